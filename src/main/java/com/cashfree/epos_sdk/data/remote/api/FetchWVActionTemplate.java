/*
 * Builds the sdk-util-js URL for a mode and app id, then fetches it with a GET call that reports
 * to the given listeners.
 */
package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;

public class FetchWVActionTemplate extends BaseApi {
    private static final String TAG = "FetchWVActionTemplate";

    private String getUrl(String mode, String appId){
        // The mode must not be null. Example: mode "TEST" and appId "A1" give a(mode) +
        // "billpay/sdk-util-js?version=1.0&appId=A1", and any other mode leaves out "billpay/".
        return String.format("%s%ssdk-util-js?version=%s&appId=%s",a(mode),
                mode.equals("TEST") ? "billpay/": "", "1.0",appId);
    }

    public void fetchTemplate(Context context, String mode, String appId,
                                     APISuccessListener successListener,
                                     APIErrorListener errorListener){
        String url = getUrl(mode,appId);
        a().makeGETCall(context,url,successListener,errorListener);
    }
}
