package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;
import android.os.Bundle;

public class VerifyOrderApi extends BaseApi{
    private static final String TAG = "VerifyOrderApi";
    private static final String KEY_TOKEN = "token";

    /**
     * Creates the relative path for the payment verification API call
     * @param orderId The id of the order being verified
     * @return The relative path for the given order id
     */
    private String getOrderVerifyPath(String orderId){
        // For example, order id 42 becomes eposapi/v1/orders/42/status.
        return "eposapi/v1/orders/" + orderId + "/status";
    }

    /**
     * Function implementation of the payment verification API
     * @param context Context of the application
     * @param environment The environment which is running the app
     * @param collectType THe type of payment verification API to interact with .. QR or LINK
     * @param payload Bundle with the order id, app id and token
     * @param successListener SDK implementation for success callback
     * @param errorListener SDK implementation for error callback
     */
    public void verifyPayment(Context context, String environment, CreateOrderApi.OrderType collectType, Bundle payload,
                            APISuccessListener successListener,
                            APIErrorListener errorListener) {
        String baseUrl = a(environment);
        // Uses the eposOrderId key, the same key cancellation reads, not the merchant's orderId.
        String url = baseUrl + getOrderVerifyPath(payload.getString(EPOS_ORDER_ID));
        a().makeGETCall(context,
                url,
                a(payload.getString("appId"),payload.getString("tokenData")),
                successListener,errorListener);
    }

    public static final String EPOS_ORDER_ID = "eposOrderId";
}
