package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;
import android.os.Bundle;

import com.cashfree.epos_sdk.utils.CLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to handle the cancellation of order
 */
public class CancelOrderApi extends BaseApi {
    private static final String TAG = "CancelOrderApi";
    public static final String KEY_TXN_ID = "transactionId";

    /**
     * This method is used to get the params for the order cancellation API
     * @param payload Bundle for the data
     * @return Map<String, String> for the params
     */
    private Map<String,String> getOrderCancellationParams(Bundle payload){
        CLog.d(TAG,"Order Cancellation API params");
        Map<String, String> params = new HashMap<>();
        // A missing key yields null, which goes into the params map unchanged.
        String jwtToken=payload.getString("jwtToken");
        String transactionId = payload.getString(KEY_TXN_ID);
        params.put("jwtToken", jwtToken);
        // Logs only whether the token exists, never its value.
        CLog.d(TAG,"jwtToken present: " + (jwtToken != null));
        params.put(KEY_TXN_ID, transactionId);
        // The transaction id is logged without a separator, e.g. "transactionIdT123".
        CLog.d(TAG,KEY_TXN_ID+transactionId);
        return params;
    }

    /**
     * This method is used to get the relative path for the order cancellation API
     * @param orderId String for the order ID
     * @param orderType OrderType for the order type
     * @return String for the relative path
     */
    private String getOrderCancellationPath(String orderId, CreateOrderApi.OrderType orderType){
        // The order type argument is ignored, so QR and link orders share the same drop path, e.g.
        // eposapi/v1/orders/42/status/drop.
        return "eposapi/v1/orders/" + orderId + "/status/drop";
    }

    /**
     * This method is used to handle the cancellation of an order
     * @param context Context of the app
     * @param environment String for the environment
     * @param collectType OrderType for the order type
     * @param payload Bundle for the data
     * @param successListener APISuccessListener for the response
     * @param errorListener APIErrorListener for the response
     * @return void
     */
    public void cancelOrder(Context context, String environment, CreateOrderApi.OrderType collectType, Bundle payload,
                            APISuccessListener successListener,
                            APIErrorListener errorListener) {
        String baseUrl = a(environment);
        // The order id comes from the eposOrderId key, not orderId; if it is missing the URL
        // contains the text "null".
        String url = baseUrl + getOrderCancellationPath(payload.getString(VerifyOrderApi.EPOS_ORDER_ID), collectType);
        CLog.d(TAG,"Cancel Order Request Header : ");
        a().makePOSTCall(context,
                url,
                a(payload.getString("appId"),payload.getString("jwtToken")),
                getOrderCancellationParams(payload),
                successListener,errorListener);

    }
}
