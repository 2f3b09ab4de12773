/*
 * Sends the SDK's JSON requests through one lazily created Volley queue. enqueueRequest turns a
 * RequestConfig into the nested Request, setting its tag, a 30-second timeout policy and no
 * caching, then adds it to the queue. The queue runs the request and calls back the config's
 * listeners. The nested Request sends its body as UTF-8 JSON and merges fixed identification
 * headers with the config's extra headers. It parses each response body into a Gson JsonObject and
 * reports unreadable or malformed bodies as ParseError.
 */
package com.dranetec.sdk.networking;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

class HTTPClient {

    private static final String TAG = HTTPClient.class.getSimpleName();

    private static final int mMaxRetries = -1;
    private static final int TIMEOUT_MILLISECONDS = 30000;

    private RequestQueue mRequestQueue;

    private final Context mContext;

    HTTPClient(@NonNull Context context) {
        mContext = context;
    }

    @NonNull
    private RequestQueue getRequestQueue() {
        // Created on first use. The check is repeated inside the class lock so two racing threads
        // build only one queue, which is built on the application context.
        if (mRequestQueue == null) {
            synchronized (HTTPClient.class) {
                if (mRequestQueue == null) {
                    mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
                }
            }
        }
        return this.mRequestQueue;
    }

    void enqueueRequest(@NonNull RequestConfig requestConfig,
                        int method) {
        // The body is the JSON string from RequestConfig.getRequestBody. The config's headers map
        // is passed by reference and only read in getHeaders.
        Request currentRequest = new Request(method, requestConfig.getUrl(), mContext,
                requestConfig.getListener(), requestConfig.getErrorListener(),
                requestConfig.getRequestBody().toString(),
                requestConfig.headers);
        // The config's TAG marks the request in the queue, so requests can be grouped or cancelled
        // by that tag.
        currentRequest.setTag(requestConfig.getTAG());
        // Each attempt times out after 30000 ms, and the backoff multiplier of 1.0 keeps that
        // timeout unchanged between attempts.
        currentRequest.setRetryPolicy(new DefaultRetryPolicy(
                TIMEOUT_MILLISECONDS,
                mMaxRetries, 1.0f));
        // Responses are never served from Volley's cache, so every call reaches the server.
        currentRequest.setShouldCache(false);
        getRequestQueue().add(currentRequest);
    }

    /**
     * A Volley request that sends a JSON string body and delivers the parsed response object to
     * the given listener.
     */
    static class Request extends JsonRequest<JsonObject> {

        private final Response.Listener<JsonObject> mListener;
        private final String mRequestBody;
        private final Gson mGson;
        private final String packageName;
        private final HashMap<String, String> additionalHeaders;

        Request(int method, String url, Context context,
                @NonNull final Response.Listener<JsonObject> listener,
                Response.ErrorListener errorListener,
                @NonNull String requestBody,
                HashMap<String, String> headers) {
            super(method, url, requestBody, listener, errorListener);
            mListener = listener;
            mGson = StaticUtilsAdapter.getGson();
            additionalHeaders = headers;
            this.packageName = context.getPackageName();
            this.mRequestBody = requestBody;
        }

        @Override
        protected void deliverResponse(JsonObject response) {
            mListener.onResponse(response);
        }

        @Override
        public byte[] getBody() {
            try {
                // Returns the UTF-8 bytes of the body string. It returns null, meaning no body,
                // only if UTF-8 were unsupported.
                return mRequestBody.getBytes("utf-8");
            } catch (UnsupportedEncodingException uee) {
                HTLogger.e(TAG, "Exception occurred while " +
                        "getRequestBody: " + uee);
                return null;
            }
        }

        @Override
        public Map<String, String> getHeaders() {
            // Fixed headers go in first. The config's extra headers are copied over them, so an
            // extra header with the same name replaces the fixed value.
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", "DraneTec Android 3.5.0 (Android " + Build.VERSION.RELEASE + ")");
            headers.put("Device-Time", StaticUtilsAdapter.sInstance.getCurrentTime());
            headers.put("App-ID", this.packageName);
            // The ID of the device's default zone, for example "Europe/Berlin".
            headers.put("timezone", TimeZone.getDefault().getID());
            if (additionalHeaders != null) {
                Iterator it = additionalHeaders.entrySet().iterator();

                while(it.hasNext()) {
                    Map.Entry<String, String>
                            pair = (Map.Entry)it.next();
                    headers.put(pair.getKey(), pair.getValue());
                }
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            // Matches getBody, which always encodes the body as UTF-8 JSON.
            return "application/json; charset=utf-8";
        }

        @Override
        protected Response<JsonObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // Decodes with the charset named in the response headers, or Volley's default when
                // none is given, then parses with the shared Gson.
                String jsonString = new String(
                        response.data, HttpHeaderParser.parseCharset(response.headers));
                return Response.success(mGson.fromJson(jsonString, JsonObject.class),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                HTLogger.e(TAG, "parseNetworkResponse: ", e);
                return Response.error(new ParseError(response));
            } catch (JsonSyntaxException e) {
                HTLogger.e(TAG, "parseNetworkResponse: ", e);
                return Response.error(new ParseError(response));
            }
        }
    }
}
