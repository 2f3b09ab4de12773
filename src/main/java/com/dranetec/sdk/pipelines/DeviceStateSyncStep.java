/*
 * Asks the backend for device settings at most once per five minutes and runs any command found in
 * the response on the device. The last sync time in CoreSDKState acts as a throttle: it is written
 * before the request is sent and reset to -1 on failure, so the next call retries at once. The
 * response JSON is parsed with the shared Gson instance into a DraneTecMessagingService.Command.
 * The Volley callbacks complete a Bolts task that the caller waits on.
 */
package com.dranetec.sdk.pipelines;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.DraneTecMessagingService;
import com.dranetec.sdk.TrackingInitError;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.networking.NetworkManagerImpl;
import com.dranetec.sdk.networking.RequestConfig;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.concurrent.TimeUnit;

public class DeviceStateSyncStep implements PipelineStep<Void, Void> {

    private static final String TAG = "DeviceStateSyncStep";

    private final CoreSDKState sdkState;
    private final NetworkManagerImpl networkManager;
    private final String mDeviceSettingsUrl;
    private final Context context;

    public DeviceStateSyncStep(@NonNull Context context,
                               @NonNull NetworkManagerImpl networkManager,
                               @NonNull CoreSDKState sdkState,
                               @NonNull HTConfig config) {
        this.context = context;
        this.networkManager = networkManager;
        this.sdkState = sdkState;
        mDeviceSettingsUrl = config.deviceSettingsUrl;
    }

    @Override
    public Task<Void> execute(Void input) {
        HTLogger.i(TAG, "executing device sync step on url " + mDeviceSettingsUrl);
        final long currentTime = System.currentTimeMillis();
        final long cachedTime = sdkState.getLastSyncTime();
        // Five minutes is 300000 ms, so if the stored sync time is 120000 ms old the step returns
        // a completed task without any request.
        if (currentTime - cachedTime < TimeUnit.MINUTES.toMillis(5)) {
            return Task.forResult(null);
        }
        // The time is recorded before the request goes out, so a second call made while this
        // request is still in flight falls inside the window and is skipped.
        sdkState.updateLastSyncTime(System.currentTimeMillis());

        final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        RequestConfig config = RequestConfig.createSyncDeviceRequest(
                TAG,
                mDeviceSettingsUrl,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        HTLogger.d(TAG, "device sync step succeeded");
                        Gson gson = StaticUtilsAdapter.getGson();

                        DraneTecMessagingService.Command command;
                        try {
                            // A body that cannot be parsed is logged and treated as no command,
                            // and the step still completes successfully.
                            command = gson.fromJson(response, DraneTecMessagingService.Command.class);
                        } catch (JsonSyntaxException e) {
                            Log.w(TAG, "response: mailformed json", e);
                            command = null;
                        }

                        if (command != null) {
                            command.executeCommand(context);
                        }
                        taskSource.setResult(null);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        HTLogger.e(TAG, "device sync step failed");
                        // With -1 stored, currentTime minus -1 is far beyond five minutes, so the
                        // next execute sends the request again instead of waiting out the window.
                        sdkState.updateLastSyncTime(-1L);
                        if (error.networkResponse != null) {
                            HTLogger.d(TAG, "Got network response code for sync request "
                                    + error.networkResponse.statusCode);
                        }
                        taskSource.setError(new TrackingInitError());
                    }
                }
        );

        // Returns a failed task directly, because without a request neither listener would ever
        // complete taskSource.
        if (config == null) {
            return Task.forError(new TrackingInitError());
        } else {
            networkManager.execute(config);
            return taskSource.getTask();
        }
    }
}
