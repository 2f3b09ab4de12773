/*
 * Registers the device's collected data with the backend as one step of the initialization
 * pipeline. It skips the network call when that data has not changed since the last successful
 * registration. It compares a hash of a freshly built DeviceInfo with the version stored in
 * CoreSDKState, sends a registration request through the network manager, and turns the Volley
 * callbacks into a Bolts task through a TaskCompletionSource. The stored version changes only on
 * success, so a failed request is retried on the next run.
 */
package com.dranetec.sdk.pipelines;

import android.content.Context;

import androidx.annotation.NonNull;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.TrackingInitError;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.models.DeviceInfo;
import com.dranetec.sdk.networking.NetworkManagerImpl;
import com.dranetec.sdk.networking.RequestConfig;

public class DeviceRegistrationStep implements PipelineStep<Void, Void> {

    private static final String TAG = DeviceRegistrationStep.class.getSimpleName();

    private final String mDeviceInfoUrlBase;
    private final NetworkManagerImpl networkManager;
    private final CoreSDKState sdkState;
    private final Context context;

    public DeviceRegistrationStep(@NonNull final Context context,
                                  @NonNull final NetworkManagerImpl networkManager,
                                  @NonNull final CoreSDKState sdkState,
                                  @NonNull final HTConfig config) {
        this.context = context;
        this.networkManager = networkManager;
        this.sdkState = sdkState;
        mDeviceInfoUrlBase = config.deviceInfoUrlBase;
    }

    @Override
    public Task<Void> execute(Void input) {
        HTLogger.i(TAG, "executing device registration step on url " + mDeviceInfoUrlBase);
        final DeviceInfo deviceInfo = DeviceInfo.getDeviceData(context, sdkState);
        // A match means this same data was already registered, so the step completes at once with
        // a null result and sends no request.
        if (deviceInfo.hashCode() == sdkState.getDeviceDataVersion()) {
            return Task.forResult(null);
        }
        final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        RequestConfig config = RequestConfig.createRegisterDeviceRequest(
                TAG,
                mDeviceInfoUrlBase,
                sdkState.getDeviceId(),
                deviceInfo,
                new Response.Listener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject response) {
                        HTLogger.d(TAG, "device registration step succeeded");
                        // Stores the hash of the exact DeviceInfo that was sent rather than a
                        // fresh one, so the next run compares against what the server received.
                        sdkState.setDeviceDataVersion(deviceInfo.hashCode());
                        taskSource.setResult(null);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        HTLogger.e(TAG, "device registration step failed");
                        if (error.networkResponse != null) {
                            HTLogger.d(TAG, "Got network response code for registration request " + error.networkResponse.statusCode);
                        }
                        // Every failure, whatever the status code, surfaces to the pipeline as
                        // TrackingInitError; the status code is only logged.
                        taskSource.setError(new TrackingInitError());
                    }
                }
        );

        // When no request could be built, neither listener is ever invoked, so the step must fail
        // here or the returned task would never complete.
        if (config == null) {
            return Task.forError(new TrackingInitError());
        } else {
            networkManager.execute(config);
            return taskSource.getTask();
        }
    }
}
