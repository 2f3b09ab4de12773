/*
 * Callback that receives the response body of a successful REST call.
 */
package com.cashfree.epos_sdk.data.remote.api;

public interface APISuccessListener {

    void onSuccess(String response);
}
