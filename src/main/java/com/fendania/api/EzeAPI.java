package com.fendania.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.obronex.sdk.EzeConstants.AppMode;
import com.obronex.sdk.ObronexApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Card payments through the card terminal's service app. Each call starts this activity (it has no
 * screen), which checks the request with EzeAPIUtils, hands it to the service app by intent (action
 * SERVICE_APP + "." + operation, extras "appKey" and "requestData") and turns the service app's
 * reply (extra "responseData") into the caller's result: extra "response" holding
 * {status:"success", result:{...}} with RESULT_OK, or {status:"fail", error:{code, message}}.
 */
public class EzeAPI extends Activity {

    /** Package of the card terminal's service app. */
    public static final String SERVICE_APP = "com.obronex.service";
    private static final String INITIALIZE = "initializeDevice";
    private static final String PAY = "startCardPayment";
    private static final String SEARCH = "searchTransaction";
    private static final String EXTRA_OPERATION = "operation";
    private static final String EXTRA_REQUEST = "request";
    private static final int SERVICE_REQUEST_CODE = 1;

    /**
     * Sets up the SDK for the merchant (app key for the app mode, merchant name, user name,
     * currency code, captureSignature, prepareDevice) and registers the device with the service app.
     */
    public static void initialize(Activity activity, int requestCode, JSONObject request) {
        start(activity, requestCode, INITIALIZE, request.toString());
    }

    /**
     * A card sale of request.amount, with options.customer and options.references.reference1.
     */
    public static void pay(Activity activity, int requestCode, JSONObject request) {
        start(activity, requestCode, PAY, request.toString());
    }

    /**
     * Looks up the transactions whose reference1 is the given reference; the result holds them in
     * result.data.
     */
    public static void getTransaction(Activity activity, int requestCode, String reference) {
        start(activity, requestCode, SEARCH, reference);
    }

    private static void start(Activity activity, int requestCode, String operation, String request) {
        Intent intent = new Intent(activity, EzeAPI.class);
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_REQUEST, request);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the service app's reply is still on its way to onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(serviceIntent(getIntent().getStringExtra(EXTRA_OPERATION), getIntent().getStringExtra(EXTRA_REQUEST)), SERVICE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            finishWithError("SERVICE_APP_MISSING", "Card payment service app is not installed");
        } catch (Exception e) {
            finishWithError("INVALID_REQUEST", e.getMessage());
        }
    }

    private Intent serviceIntent(String operation, String request) throws Exception {
        JSONObject requestData = new JSONObject();
        ObronexApiConfig config;
        if (INITIALIZE.equals(operation)) {
            JSONObject json = new JSONObject(request);
            AppMode mode = EzeAPIUtils.getAppMode(json.optString("appMode"));
            if (mode == null) {
                throw new IllegalArgumentException("Invalid appMode");
            }
            config = new ObronexApiConfig(EzeAPIUtils.getLoginAuthCode(EzeAPIUtils.getData(json, "authMode")),
                    EzeAPIUtils.getData(json, mode == AppMode.OBRONEX_PROD ? "prodAppKey" : "demoAppKey"),
                    EzeAPIUtils.getData(json, "merchantName"), EzeAPIUtils.getData(json, "currencyCode"), mode,
                    Boolean.parseBoolean(EzeAPIUtils.getData(json, "captureSignature")));
            ObronexUserConfig.setEzeUserConfig(config);
            ObronexUserConfig.setUserName(EzeAPIUtils.getData(json, "userName"));
            ObronexUserConfig.setPrepareDevice(Boolean.parseBoolean(EzeAPIUtils.getData(json, "prepareDevice")));
            requestData.put("merchantName", config.getMerchantName());
            requestData.put("userName", ObronexUserConfig.getUserName());
            requestData.put("currencyCode", config.getCurrencyCode());
            requestData.put("appMode", mode.name());
            requestData.put("captureSignature", config.isCaptureSignature());
            requestData.put("prepareDevice", ObronexUserConfig.isPrepareDevice());
        } else if (PAY.equals(operation)) {
            JSONObject json = new JSONObject(request);
            Double amount = EzeAPIUtils.getAmount(json);
            if (EzeAPIUtils.isAmountInvalid(amount, EzeAPIUtils.getAmountCashBack(json), "SALE")) {
                throw new IllegalArgumentException("Invalid amount");
            }
            config = EzeAPIUtils.getPayToAccAppKey(json);
            requestData.put("amount", amount);
            requestData.put("currencyCode", config.getCurrencyCode());
            requestData.put("customerName", EzeAPIUtils.getCustomerName(json));
            requestData.put("customerMobile", EzeAPIUtils.getMobileNumber(json));
            requestData.put("customerEmail", EzeAPIUtils.getEmailID(json));
            requestData.put("externalRefNumber", EzeAPIUtils.getOrderNumber(json));
        } else {
            config = ObronexUserConfig.getEzeUserConfig();
            requestData.put("externalRefNumber", request);
        }
        if (config.getAppKey() == null) {
            throw new IllegalStateException("Card payments are not initialised");
        }
        Intent intent = new Intent(SERVICE_APP + "." + operation);
        intent.setPackage(SERVICE_APP);
        intent.putExtra("appKey", config.getAppKey());
        intent.putExtra("requestData", requestData.toString());
        return intent;
    }

    /**
     * A sale counts only when EzeAPIUtils finds it authorised; a search returns every transaction
     * the service app found, each as {txn, references}.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String operation = getIntent().getStringExtra(EXTRA_OPERATION);
        try {
            String responseData = data != null ? data.getStringExtra("responseData") : null;
            JSONObject reply = responseData != null ? new JSONObject(responseData) : new JSONObject();
            if (resultCode != RESULT_OK || (PAY.equals(operation) && !EzeAPIUtils.isTransactionAuthorized(data))) {
                String message = EzeAPIUtils.getData(reply, "message");
                finishWithError(EzeAPIUtils.getData(reply, "code"), message != null ? message : "Transaction failed");
                return;
            }
            JSONObject result;
            if (PAY.equals(operation)) {
                result = transaction(responseData);
            } else if (SEARCH.equals(operation)) {
                JSONArray txns = EzeAPIUtils.getJSONArrayFromObject(reply, "txns");
                JSONArray list = new JSONArray();
                for (int i = 0; i < txns.length(); i++) {
                    list.put(transaction(txns.get(i).toString()));
                }
                result = new JSONObject().put("data", list);
            } else {
                result = new JSONObject().put("message", EzeAPIUtils.getValueForKey(reply, "message"));
            }
            sendResult(RESULT_OK, new JSONObject().put("status", "success").put("result", result));
        } catch (Exception e) {
            finishWithError("INVALID_RESPONSE", e.getMessage());
        }
    }

    private static JSONObject transaction(String transactionResponse) throws Exception {
        return new JSONObject()
                .put("txn", EzeAPIUtils.returnTransactionObject(transactionResponse))
                .put("references", EzeAPIUtils.returnReferencesObject(transactionResponse));
    }

    private void finishWithError(String code, String message) {
        try {
            sendResult(RESULT_CANCELED, new JSONObject().put("status", "fail")
                    .put("error", new JSONObject().put("code", code).put("message", message)));
        } catch (Exception e) {
            finish();
        }
    }

    private void sendResult(int resultCode, JSONObject response) {
        Intent intent = new Intent();
        intent.putExtra("response", response.toString());
        setResult(resultCode, intent);
        finish();
    }
}
