package com.cashfree.epos_sdk;

import android.app.Activity;

import java.util.Map;

/**
 * The SDK's public calls: each starts a collection and returns the result to the caller's
 * onActivityResult under CFPOSService.REQ_CODE.
 */
public interface CFCollectAPI {

    /**
     * Each call returns at once; the outcome arrives later in onActivityResult, not as a return
     * value.
     */
    void collectPayment(Activity currentActivity, Map<String, String> payload, String token, String stage);

    void collectQRPayment(Activity currentActivity, Map<String, String> payload, String token, String stage);

    void collectRemotePayment(Activity currentActivity, Map<String, String> payload, String token, String stage);
}
