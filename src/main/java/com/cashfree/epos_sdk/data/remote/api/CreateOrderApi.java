package com.cashfree.epos_sdk.data.remote.api;

import android.content.Context;
import android.os.Bundle;

import com.cashfree.epos_sdk.CFPOSService;
import com.cashfree.epos_sdk.utils.CLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to handle API calls to create orders
 */
public class CreateOrderApi extends BaseApi {
    private static final String TAG = "CreateOrderApi";

    /**
     * Creates Parameters for the order
     * @param collectType Collect type of the order
     * @param payload Bundle with the order details
     * @return Parameter Map of the order creation API call of type<String , String>
     */
    private Map<String, String> getOrderCreationParams(OrderType collectType, Bundle payload){
        CLog.d(TAG,"Order Creation params ");
        Map<String, String> map = new HashMap<>();
        // Each missing field defaults to an empty string, so every key below is always sent, even
        // when the value is blank.
        String orderId = payload.getString(CFPOSService.PARAM_ORDER_ID,"");
        String orderCurrency = payload.getString(CFPOSService.PARAM_ORDER_CURRENCY,"");
        String source = payload.getString(CFPOSService.KEY_SOURCE,"");
        String orderNote  = payload.getString(CFPOSService.PARAM_ORDER_NOTE,"");
        String appId = payload.getString(CFPOSService.PARAM_APP_ID,"");
        String customerName = payload.getString(CFPOSService.PARAM_CUSTOMER_NAME,"");
        String customerEmail = payload.getString(CFPOSService.PARAM_CUSTOMER_EMAIL,"");
        String customerPhone = payload.getString(CFPOSService.PARAM_CUSTOMER_PHONE,"");
        String orderAmount = payload.getString(CFPOSService.PARAM_ORDER_AMOUNT,"");
        String alias = payload.getString(CFPOSService.PARAM_AGENT_ALIAS,"");
        String notifyUrl = payload.getString(CFPOSService.PARAM_NOTIFY_URL,"");
        map.put(CFPOSService.PARAM_ORDER_ID, orderId);
        map.put(CFPOSService.PARAM_ORDER_CURRENCY, orderCurrency);
        // The source value is whatever CFPOSService placed in the bundle, normally app-sdk.
        map.put(CFPOSService.KEY_SOURCE, source);
        map.put(CFPOSService.PARAM_ORDER_NOTE, orderNote);
        map.put(CFPOSService.PARAM_APP_ID, appId);
        map.put(CFPOSService.PARAM_CUSTOMER_NAME, customerName);
        map.put(CFPOSService.PARAM_AGENT_ALIAS, alias);
        map.put(CFPOSService.PARAM_CUSTOMER_EMAIL, customerEmail);
        map.put(CFPOSService.PARAM_CUSTOMER_PHONE, customerPhone);
        map.put(CFPOSService.PARAM_ORDER_AMOUNT, orderAmount);
        map.put(CFPOSService.PARAM_NOTIFY_URL,notifyUrl);
        return map;
    }

    /**
     * Creates the endpoint for creation of the order
     * @param environment The environment where the SDK is being used
     * @param collectType Collect type of the order
     * @return Endpoint for order creation
     */
    private String getOrderCreationPath(String environment, OrderType collectType){
        // The environment argument is not used; only the collect type selects the path.
        String relativePath;
        switch (collectType){
            case QR:
                relativePath = "eposapi/v1/payment/qr";
                break;
            case REMOTE_LINK:
                relativePath = "eposapi/v1/payment/link";
                break;
            default:
                // Only QR and REMOTE_LINK are handled; a null collectType throws a
                // NullPointerException at the switch instead of reaching this line.
                throw new RuntimeException("Unsupported collect type");
        }
        return relativePath;
    }

    /**
     * Collect type of the order
     */
    public enum OrderType{
        /**
         * Has no NORMAL value, so a normal collect mode has no order-creation endpoint.
         */
        QR,REMOTE_LINK
    }

    /**
     * Function implementation for the creation API
     * @param context Context of the application
     * @param environment The environment where the SDK is being used
     * @param collectType The type of the order
     * @param payload Bundle with the order details and token
     * @param successListener SDK implementation of the callback
     * @param errorListener SDK implementation of the callback
     */
    public void createOrder(Context context, String environment, OrderType collectType, Bundle payload,
                            APISuccessListener successListener,
                            APIErrorListener errorListener) {
        String baseUrl = a(environment);
        // Building the path first means an unsupported type throws before any network call is
        // made.
        String url = baseUrl + getOrderCreationPath(environment,collectType);

        a().makePOSTCall(context,
                url,
                a(payload.getString(CFPOSService.PARAM_APP_ID),payload.getString(CFPOSService.PARAM_TOKEN_DATA)),
                getOrderCreationParams(collectType, payload),
                successListener,errorListener);
    }

    public static final String TAGS = "tags";
}
