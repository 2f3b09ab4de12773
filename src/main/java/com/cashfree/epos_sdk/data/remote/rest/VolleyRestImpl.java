/*
 * Sends HTTP calls through Volley: the two GET variants return the raw response body as a string,
 * and the POST sends the params map as a JSON body and returns the JSON reply as text. Each call
 * builds its own request queue, drops any cached entry for the URL, and sets a 20-second timeout
 * with up to five retries. On either outcome the callback stops that queue before handing the
 * result to the success or error listener. Either listener may be null. Errors pass on only the
 * Volley message, which can itself be null.
 */
package com.cashfree.epos_sdk.data.remote.rest;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;
import com.cashfree.epos_sdk.utils.CLog;

import java.util.Map;

import org.json.JSONObject;

public class VolleyRestImpl implements RestInterface {
    public static final String FORM_URLENCODED_UTF_8 = "application/x-www-form-urlencoded; charset=UTF-8";
    private static String TAG = "VolleyRestImpl";

    @Override
    public void makeGETCall(Context context, String url, final APISuccessListener successListener, final APIErrorListener errorListener) {
        // A fresh queue is built for every call, and the callbacks below stop it once its single
        // request finishes, so no queue is shared between calls.
        final RequestQueue queue = Volley.newRequestQueue(context);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        if (successListener != null)
                            successListener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                if (errorListener != null)
                    errorListener.onError(error.getMessage());
                // The log falls back to fixed text when the VolleyError has no message, but the
                // listener above still receives the possibly null message.
                Log.d(TAG, error.getMessage() != null ? error.getMessage() : "volley error");
            }
        });

        // Removing the cached entry and disabling caching means every call goes to the network
        // instead of returning a stored response.
        queue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        int socketTimeout = 20000;// 20 seconds
        // Five retries allow up to six attempts, and with the default backoff multiplier of 1 the
        // timeout doubles on each retry (20 s, then 40 s, then 80 s), so an unresponsive server
        // can keep the call pending for minutes before the error listener fires.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
// Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    @Override
    public void makePOSTCall(Context context, String url, final Map<String, String> headers, Map<String, String> params, final APISuccessListener successListener, final APIErrorListener errorListener) {
        final RequestQueue queue = Volley.newRequestQueue(context);
        // This constructor sends POST because the body is not null; params become a flat JSON
        // object of string fields, for example {"a":"1"}, and a reply that does not parse as a
        // JSON object goes to the error listener instead.
        JsonObjectRequest objectRequest = new JsonObjectRequest(url, new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                queue.stop();
                if (successListener != null)
                    successListener.onSuccess(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                if (errorListener != null)
                    errorListener.onError(error.getMessage());
                CLog.e(TAG, error.getMessage() != null ? error.getMessage() : "volley error");
            }
        }){

            @Override
            public Map<String, String> getHeaders() {
                // The caller's map is returned as the complete header set, in place of Volley's
                // default empty headers.
                return headers;
            }
        };

        queue.getCache().remove(url);
        objectRequest.setShouldCache(false);
        int socketTimeout = 20000;// 20 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        objectRequest.setRetryPolicy(policy);
        // Add the request to the RequestQueue.
        queue.add(objectRequest);
    }

    @Override
    public void makeGETCall(Context context, String url, final Map<String, String> headers, final APISuccessListener successListener, final APIErrorListener errorListener) {
        final RequestQueue queue = Volley.newRequestQueue(context);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        if (successListener != null)
                            successListener.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                if (errorListener != null)
                    errorListener.onError(error.getMessage());
                Log.d(TAG, error.getMessage() != null ? error.getMessage() : "volley error");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };

        queue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        int socketTimeout = 20000;// 20 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
// Add the request to the RequestQueue.
        queue.add(stringRequest);
    }
}
