/*
 * Declares the GET and POST requests the API classes issue; each call reports through the success
 * listener or the error listener it is given.
 */
package com.cashfree.epos_sdk.data.remote.rest;

import android.content.Context;

import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;

import java.util.Map;

/**
 * Transport used by the API classes; VolleyRestImpl implements it.
 */
public interface RestInterface {

    /**
     * Plain GET with no extra headers.
     */
    void makeGETCall(Context context, String url, APISuccessListener successListener, APIErrorListener errorListener);

    /**
     * POST that sends params as request parameters along with the headers.
     */
    void makePOSTCall(Context context, String url, Map<String, String> headers, Map<String, String> params, APISuccessListener successListener, APIErrorListener errorListener);

    /**
     * GET with headers, such as BaseApi's appId and token pair.
     */
    void makeGETCall(Context context, String url, Map<String, String> headers, APISuccessListener successListener, APIErrorListener errorListener);
}
