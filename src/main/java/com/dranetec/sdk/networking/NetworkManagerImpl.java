/*
 * Runs authenticated requests: execute first gets an auth token through GetAuthDataStep, then
 * sends the RequestConfig with a Bearer header through HTTPClient. A 401 on the authenticated
 * request clears the stored token and calls execute again, so a fresh token is fetched. The
 * config's attempts counter, checked against maxAttempts, ends this loop by giving a locally built
 * 401 to the caller's error listener. sendRequest skips all of this; GetAuthDataStep uses it for
 * the token request itself.
 */
package com.dranetec.sdk.networking;

import android.content.Context;

import androidx.annotation.NonNull;

import bolts.Continuation;
import bolts.Task;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;

import java.net.HttpURLConnection;

import org.greenrobot.eventbus.EventBus;

public class NetworkManagerImpl {

    private static final String TAG = NetworkManagerImpl.class.getSimpleName();

    @NonNull
    private final HTTPClient httpClient;
    @NonNull
    private final CoreSDKState coreSDKState;

    private final HTConfig mConfig;

    public NetworkManagerImpl(@NonNull Context context, @NonNull CoreSDKState coreSDKState, @NonNull HTConfig config) {
        httpClient = new HTTPClient(context);
        this.coreSDKState = coreSDKState;
        mConfig = config;
    }

    private void executeAuthenticatedNetworkRequest(@NonNull final RequestConfig requestConfig,
                                                    @NonNull final String authToken) {
        // Overwrites any earlier Authorization entry, so a retry replaces the old token instead of
        // adding a second one.
        requestConfig.headers.put("Authorization", "Bearer " + authToken);
        // The caller's listener is kept so it can be restored before a retry or called directly
        // for any other failure.
        final Response.ErrorListener errorListener = requestConfig.getErrorListener();
        requestConfig.setErrorListener(
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            NetworkResponse errorResponse = error.networkResponse;
                            if (errorResponse != null) {
                                // Only a 401 starts a retry; other statuses, and errors without a
                                // response, go to the caller's listener unchanged.
                                if (errorResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                    HTLogger.e(TAG, "invalid auth token");
                                    // The empty string makes GetAuthDataStep request a new token
                                    // on the next execute.
                                    coreSDKState.setAuthToken("");
                                    requestConfig.attempts++;
                                    // The caller's listener is restored before the retry, which
                                    // wraps it again; a stop at the limit reaches the caller.
                                    requestConfig.setErrorListener(errorListener);
                                    execute(requestConfig);
                                    return;

                                }
                            }
                        }
                        errorListener.onErrorResponse(error);
                    }
                }
        );
        // Sent with the config's own method, unlike sendRequest, which always uses POST.
        httpClient.enqueueRequest(requestConfig, requestConfig.requestType);
    }

    public void execute(@NonNull final RequestConfig requestConfig) {
        // With maxAttempts 2, a first call with attempts 0 goes ahead. A 401 raises attempts to 1
        // and retries; a second 401 raises it to 2, and this check then reports a 401 without
        // contacting the server. equals compares the Integer values.
        if (requestConfig.maxAttempts.equals(requestConfig.attempts)) {
            NetworkResponse unauthorizedError = new NetworkResponse(401, null, false, 0, null);
            VolleyError volleyError = new VolleyError(unauthorizedError);
            requestConfig.getErrorListener().onErrorResponse(volleyError);
            return;
        }
        GetAuthDataStep pipelineStep = new GetAuthDataStep(
                coreSDKState,
                this.mConfig,
                this
        );
        // Completes at once when a token is cached, otherwise after the token request answers.
        Task<String> authTokenTask = pipelineStep.execute(null);
        authTokenTask.continueWithTask(
                new Continuation<String, Task<String>>() {
                    @Override
                    public Task<String> then(Task<String> task) {
                        // A token failure reaches the caller's listener only when it is a
                        // VolleyError that is not a 403. A 403 posts AccessDeniedEvent instead,
                        // and other exception types are only logged.
                        if (task.getError() != null) {
                            if (task.getError() instanceof VolleyError) {
                                VolleyError volleyError = (VolleyError) task.getError();
                                NetworkResponse error = volleyError.networkResponse;
                                if (error != null && error.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                                    HTLogger.e(TAG, "Stopping SDK since current publishable key is no longer valid");
                                    EventBus.getDefault().post(new AccessDeniedEvent());
                                } else {
                                    HTLogger.w(TAG, "Error while fetching auth token");
                                    requestConfig.getErrorListener().onErrorResponse(volleyError);
                                }
                            } else {
                                HTLogger.w(TAG, "Unknown network error: " + task.getError());
                            }
                        } else if (task.getResult() != null) {
                            String authToken = task.getResult();
                            executeAuthenticatedNetworkRequest(requestConfig, authToken);
                        }
                        return null;
                    }
                }
        );

    }

    void sendRequest(@NonNull RequestConfig requestConfig) {
        // Unauthenticated: no token is fetched, no 401 retry wrapper is added and the method is
        // always POST.
        httpClient.enqueueRequest(requestConfig, Request.Method.POST);
    }
}
