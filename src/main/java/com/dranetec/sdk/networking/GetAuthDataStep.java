/*
 * Supplies the auth token that authenticated requests need, as a pipeline step that takes no input
 * and yields the token string. When the shared SDK state already holds a non-empty token, that
 * token is returned at once. Otherwise a POST is sent to the configured authentication URL with
 * the device id, using the publishable key as Basic credentials, and the returned Task completes
 * when the Volley callback fires. A successful response stores the token back into the shared
 * state, so later calls reuse it until something clears it. Failures become TrackingInitError
 * subtypes on the Task and are also posted as TrackingErrorEvent on the default EventBus.
 */
package com.dranetec.sdk.networking;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;
import bolts.TaskCompletionSource;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.TrackingError;
import com.dranetec.sdk.TrackingInitError;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.eventbus.TrackingErrorEvent;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.pipelines.PipelineStep;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GetAuthDataStep implements PipelineStep<Void, String> {

    private static final String TAG = GetAuthDataStep.class.getSimpleName();

    @NonNull
    private final String mAuthUrl;

    @NonNull
    private final String publishableKey;

    @NonNull
    private final CoreSDKState sdkState;

    @NonNull
    private final NetworkManagerImpl mNetworkManager;

    public GetAuthDataStep(
            @NonNull CoreSDKState coreSDKState,
            @NonNull HTConfig config,
            @NonNull NetworkManagerImpl networkManager) {
        sdkState = coreSDKState;
        // The key is read once at construction, so a key changed in the state later is not seen by
        // this instance; execute rejects a null or empty one.
        publishableKey = coreSDKState.getPublishableKey();
        mAuthUrl = config.authenticationUrl;
        mNetworkManager = networkManager;
    }


    @NonNull
    private static String getAuthToken(JsonObject responseJson) {
        // Reads the string member "access_token" from the token response body.
        return responseJson.get("access_token").getAsString();
    }

    @NonNull
    @Override
    public Task<String> execute(@Nullable Void input) {
        HTLogger.d(TAG, "executing get auth token step for url " + mAuthUrl);
        // A missing key fails at once without any network call, since the Basic header below is
        // built from it.
        if (publishableKey == null || publishableKey.isEmpty()) {
            return Task.forError(new TrackingInitError.InvalidPublishableKeyError());
        }
        // An empty string counts as absent here, which is how NetworkManagerImpl invalidates the
        // cached token after a 401.
        String authToken = sdkState.getAuthToken();
        if (authToken == null || authToken.equals("")) {
            // Bridges Volley's callbacks to the returned Task; each response path calls exactly
            // one of setResult or setError.
            final TaskCompletionSource<String> taskCompletionSource = new TaskCompletionSource<>();
            HTLogger.i(TAG, "requesting auth token");
            String deviceId = sdkState.getDeviceId();
            Map<String, String> body = new HashMap<>();
            body.put("device_id", deviceId);
            // Serialized below into a JSON object with the keys device_id and scope.
            body.put("scope", "generation");
            JsonElement jsonElement = StaticUtilsAdapter.getGson().toJsonTree(body);
            RequestConfig requestConfig = new RequestConfig(
                    TAG, mAuthUrl, jsonElement,
                    new Response.Listener<JsonObject>() {
                        @Override
                        public void onResponse(JsonObject response) {
                            HTLogger.d(TAG, "get auth token step succeeded");
                            String authToken = getAuthToken(response);
                            // Stored before the task completes, so any continuation that reads the
                            // state already sees the new token.
                            sdkState.setAuthToken(authToken);
                            taskCompletionSource.setResult(authToken);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            HTLogger.d(TAG, "Auth token step failed with error " + (error != null ?
                                    error : "null"));
                            if (error != null) {
                                NetworkResponse errorResponse = error.networkResponse;
                                if (errorResponse != null) {
                                    // Only 400, 403 and 401 get specific handling; any other
                                    // status, an error without a response such as a timeout, or a
                                    // null error falls through to the generic TrackingInitError
                                    // below.
                                    switch (errorResponse.statusCode) {
                                        case HttpURLConnection.HTTP_BAD_REQUEST:
                                        case HttpURLConnection.HTTP_FORBIDDEN: {
                                            // The raw response body, decoded as UTF-8, becomes the
                                            // error message; it stays empty when the body is
                                            // absent.
                                            String errorMessage = "";
                                            if (error.networkResponse.data != null) {
                                                errorMessage = new String(error.networkResponse.data,
                                                        StandardCharsets.UTF_8);
                                            }
                                            EventBus.getDefault().post(
                                                    new TrackingErrorEvent(
                                                            new TrackingError(TrackingError.AUTHORIZATION_ERROR, errorMessage)
                                                    )
                                            );
                                            // Only a body mentioning "trial ended" ends here with
                                            // AuthorizationError; other 400 or 403 bodies break
                                            // out to the generic error, so two error events are
                                            // posted in that case.
                                            if (errorMessage.contains("trial ended")) {
                                                taskCompletionSource.setError(new TrackingInitError.AuthorizationError());
                                                return;
                                            }
                                            break;
                                        }
                                        // A 401 means the publishable key itself was rejected, so
                                        // the task fails with InvalidPublishableKeyError.
                                        case HttpURLConnection.HTTP_UNAUTHORIZED: {
                                            EventBus.getDefault().post(
                                                    new TrackingErrorEvent(
                                                            new TrackingError(TrackingError.INVALID_PUBLISHABLE_KEY_ERROR)
                                                    )
                                            );
                                            taskCompletionSource.setError(new TrackingInitError.InvalidPublishableKeyError());
                                            return;
                                        }
                                    }
                                }
                            }
                            taskCompletionSource.setError(new TrackingInitError());
                            EventBus.getDefault().post(new TrackingErrorEvent(
                                    new TrackingError(TrackingError.UNKNOWN_NETWORK_ERROR)
                            ));
                        }
                    },
                    Request.Method.POST);
            // Basic credentials are the key as username with an empty password: key "pk" gives
            // "pk:", encoded as "cGs6". NO_WRAP keeps line breaks out of the header value.
            String headerValue = String.format("%s:", publishableKey);
            String basicAuthValue =
                    Base64.encodeToString(
                            headerValue.getBytes(StandardCharsets.UTF_8),
                            Base64.NO_WRAP);
            requestConfig.headers.put("Authorization", "Basic " + basicAuthValue);
            HTLogger.d(TAG, "Executing request with additional headers: " + requestConfig.headers.keySet().toString());
            // Sent through sendRequest rather than execute, because execute would itself run this
            // step to get a token.
            mNetworkManager.sendRequest(requestConfig);
            return taskCompletionSource.getTask();
        } else {
            HTLogger.d(TAG, "auth token already present");
            // A cached token completes the task immediately, with no request sent.
            return Task.forResult(authToken);
        }
    }
}
