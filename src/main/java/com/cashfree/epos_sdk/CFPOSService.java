package com.cashfree.epos_sdk;

import android.app.Activity;
import android.content.Intent;

import com.cashfree.epos_sdk.data.local.repository.SDKPreferencesRepository;
import com.cashfree.epos_sdk.ui.CFCollectPayActivity;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;

import java.util.Map;

/**
 * This Class is used to provide the service of the CFPOSService and implements the CFCollectAPI
 */
public class CFPOSService implements CFCollectAPI {

    /**
     * Sent as the "source" extra on every payment intent, so downstream screens can tell the
     * request came through this entry point.
     */
    private static final String APP_SDK = "app-sdk";
    private static final String TAG = "CFPOSService";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_STAGE = "stage";
    public static final String COLLECT_MODE = "COLLECT_MODE";
    private final SDKPreferencesRepository preferencesRepository;
    /**
     * Request code passed to startActivityForResult; the calling activity must match on this value
     * in onActivityResult to pick up the payment result.
     */
    public static final int REQ_CODE = 9910;
    public static final String PARAM_APP_ID = "appId";
    public static final String PARAM_ORDER_ID = "orderId";
    public static final String PARAM_ORDER_AMOUNT = "orderAmount";
    public static final String PARAM_CUSTOMER_EMAIL = "customerEmail";
    public static final String PARAM_CUSTOMER_PHONE = "customerPhone";
    public static final String PARAM_AGENT_ALIAS = "agentAlias";
    public static final String PARAM_TOKEN_DATA = "tokenData";
    public static final String PARAM_CUSTOMER_NAME = "customerName";
    public static final String PARAM_ORDER_CURRENCY = "orderCurrency";
    public static final String PARAM_NOTIFY_URL = "notifyUrl";
    public static final String PARAM_ORDER_NOTE = "orderNote";

    private CFPOSService() {
        preferencesRepository = new SDKPreferencesRepository();
    }

    /**
     * Lazily created in getCFPOSServiceInstance with no synchronization, so two threads racing on
     * first use can each build an instance.
     */
    private static CFPOSService instance;

    /**
     * This method initializes the CFPOSService
     *
     * @return CFCollectAPI
     */
    public static CFCollectAPI getCFPOSServiceInstance() {
        if (instance == null) {
            instance = new CFPOSService();
        }
        return instance;
    }

    /**
     * This method validates the payload and starts the payment activity
     *
     * @param currentActivity Activity
     * @param payload         Map<String, String>
     * @param stage           String
     * @param token           String
     * @return void
     */
    private void triggerPayment(Activity currentActivity, Map<String, String> payload, String token, String stage, CFCollectMode collectMode) {

        // The collect mode travels as the enum's name() string, so renaming a CFCollectMode
        // constant changes the extra the activity receives.
        Intent intent = new Intent(currentActivity, CFCollectPayActivity.class);
        if (collectMode == CFCollectMode.REMOTE_LINK) {
            intent.putExtra(COLLECT_MODE, CFCollectMode.REMOTE_LINK.name());
        } else if (collectMode == CFCollectMode.QR) {
            intent.putExtra(COLLECT_MODE, CFCollectMode.QR.name());
        } else {
            intent.putExtra(COLLECT_MODE, CFCollectMode.NORMAL.name());
        }
        intent.putExtra(KEY_STAGE, stage);
        // The stage is persisted before validation, so it stays stored even when a required key or
        // the token check fails below.
        preferencesRepository.storePref(KEY_STAGE, stage);

        // Only presence of the key is checked; a key mapped to an empty or null value passes.
        String[] paramsToCheck = {
        PARAM_APP_ID, PARAM_ORDER_ID, PARAM_ORDER_AMOUNT,
        PARAM_CUSTOMER_EMAIL, PARAM_CUSTOMER_PHONE, PARAM_AGENT_ALIAS }; for (String key : paramsToCheck) {
        if (!payload.containsKey(key)) {
            CFResponseGenerator.sendFailureResponse(currentActivity, key + " not provided");
            return;
        }
        }

        // Every payload entry is copied as an extra, including keys outside the checked list, so a
        // payload key equal to tokenData or source is overwritten by the two puts that follow.
        for (String key : payload.keySet())
            intent.putExtra(key, payload.get(key));
        intent.putExtra(PARAM_TOKEN_DATA, token);
        intent.putExtra(KEY_SOURCE, APP_SDK);
        // A null token throws here rather than reporting a failure response; an empty one reports
        // failure and the activity is never started.
        if (token.isEmpty()) {
            CFResponseGenerator.sendFailureResponse(currentActivity, "Please provide a valid token");
            return;
        }
        // Preferences are archived just before the activity launches, so they are saved only on
        // the path that actually starts a payment.
        preferencesRepository.archive(currentActivity);
        currentActivity.startActivityForResult(intent, REQ_CODE);
    }

    /**
     * This method initiates and starts the payment process
     *
     * @param currentActivity Activity
     * @param payload         Map<String, String>
     * @param stage           String
     * @param token           String
     * @return void
     */
    @Override
    public void collectPayment(Activity currentActivity, Map<String, String> payload, String token, String stage) {
        triggerPayment(currentActivity, payload, token, stage, CFCollectMode.NORMAL);
    }

    /**
     * This method initiates and starts the QR payment process
     *
     * @param currentActivity Activity
     * @param payload         Map<String, String>
     * @param stage           String
     * @param token           String
     * @return void
     */
    @Override
    public void collectQRPayment(Activity currentActivity, Map<String, String> payload, String token, String stage) {
        triggerPayment(currentActivity, payload, token, stage, CFCollectMode.QR);
    }

    /**
     * This method initiates and starts the remote payment process
     *
     * @param currentActivity Activity
     * @param payload         Map<String, String>
     * @param stage           String
     * @param token           String
     * @return void
     */
    @Override
    public void collectRemotePayment(Activity currentActivity, Map<String, String> payload, String token, String stage) {
        triggerPayment(currentActivity, payload, token, stage, CFCollectMode.REMOTE_LINK);
    }

    /**
     * Placeholder for fetching the payment history; currently does nothing
     *
     * @param currentActivity Activity
     * @param payload         Map<String, String>
     * @param stage           String
     * @param token           String
     * @return void
     */
    public void getPaymentHistory(Activity currentActivity, Map<String, String> payload, String token, String stage) {
    }

    /**
     * triggerPayment maps each value to the COLLECT_MODE extra by name; NORMAL is also the
     * fallback for any other value.
     */
    public enum CFCollectMode {
        QR,REMOTE_LINK,NORMAL
    }
}
