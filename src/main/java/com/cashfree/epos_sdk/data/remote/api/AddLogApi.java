package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;

import com.cashfree.epos_sdk.utils.CLog;

import java.util.HashMap;

/**
 * Class to add logs for payments
 */
public class AddLogApi extends BaseApi {
    private static final String TAG = "CFAnalyticsApi";


    /**
     * This method is used to facilitate the addition of logs for payments
     * @param context Context of the app
     * @param env String for the environment
     * @param map HashMap<String, String> for the data
     * @param apiSuccessListener APISuccessListener for the response
     * @param apiErrorListener APIErrorListener for the response
     * @return void
     */
    public void addLog(Context context, String env, HashMap<String, String> map,
                       APISuccessListener apiSuccessListener,
                       APIErrorListener apiErrorListener) {

        // Only the exact string "TEST" adds the billpay/ segment, so "test" uses the non-test
        // path; a null env throws.
        String user_location = env.equals("TEST") ? "billpay/" : "";
        String url = a(env) + user_location + "sdk-util-log?";
        CLog.d(TAG, url);
        // Sent with an empty header map; the caller's map is the request body.
        a().makePOSTCall(context,
                url,
                new HashMap<>(),
                map,
                apiSuccessListener, apiErrorListener);

    }
}
