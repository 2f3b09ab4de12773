/*
 * Returns a payment result to whichever activity started the given Activity, then closes it. Each
 * method builds an Intent tagged with TYPE set to CASH_FREE_RESPONSE, adds status extras, sets
 * RESULT_OK and finishes the activity.
 */
package com.cashfree.epos_sdk.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class CFResponseGenerator {

    private static final String KEY_TXN_STATUS = "txStatus";
    private static final String KEY_TXN_MESSAGE = "txMsg";
    public static final String RESP_TYPE = "TYPE";
    public static final String CASH_FREE_RESPONSE = "CASH_FREE_RESPONSE";


    public static void sendCFResponse(Activity activity, Map<String, String> map) {
        Intent intent = new Intent();
        intent.putExtra(RESP_TYPE, CASH_FREE_RESPONSE);
        // Map entries are copied unchanged after the marker, so a map key of TYPE would overwrite
        // it.
        for(Map.Entry<String, String> entry: map.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void sendCancelledResponse(Activity activity, String msg) {
        Intent intent = new Intent();
        intent.putExtra(RESP_TYPE, CASH_FREE_RESPONSE);
        intent.putExtra(KEY_TXN_STATUS, TxnState.CANCELLED.name());
        // A null or empty message leaves txMsg out entirely, unlike the failure path.
        if(msg != null && !msg.isEmpty()) {
            intent.putExtra(KEY_TXN_MESSAGE, msg);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void sendFailureResponse(Activity activity, String msg) {
        Intent intent = new Intent();
        intent.putExtra(RESP_TYPE, CASH_FREE_RESPONSE);
        intent.putExtra(KEY_TXN_STATUS, TxnState.FAILED.name());
        intent.putExtra(KEY_TXN_MESSAGE, msg);
        // The failure status travels only in txStatus, because the result code is still RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
