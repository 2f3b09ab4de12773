/*
 * Callback that receives the error text of a failed REST call.
 */
package com.cashfree.epos_sdk.data.remote.api;

public interface APIErrorListener {

    void onError(String error);
}
