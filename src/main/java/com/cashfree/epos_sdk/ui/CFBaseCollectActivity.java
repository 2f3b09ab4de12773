/*
 * Shared base for the payment collection screens: it loads the launch extras, shows a blocking
 * progress dialog, confirms before cancelling, and polls order verification until the transaction
 * reaches a final state. verifyPayment2 starts a verification call. Its success listener either
 * reports the final status to the caller or schedules another poll 2.5 seconds later. Any API
 * error or unparsable reply ends the flow with a failure. Every terminal path, including a
 * confirmed cancel, sets paymentDone, which stops later polls from sending new requests.
 * Subclasses must call loadExtras before verifying, because the stage and order details come from
 * extras.
 */
package com.cashfree.epos_sdk.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;
import com.cashfree.epos_sdk.data.remote.api.CreateOrderApi;
import com.cashfree.epos_sdk.data.remote.api.VerifyOrderApi;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;
import com.cashfree.epos_sdk.utils.CLog;
import com.cashfree.epos_sdk.utils.TxnState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CFBaseCollectActivity extends AppCompatActivity {
    public static final String TAG = "CFBaseCollectActivity";
    protected ProgressDialog progressDialog;
    protected boolean progressShowing;
    protected Bundle extras;
    protected CreateOrderApi.OrderType orderType;
    /**
     * Checked only when a poll starts, so a verification request already in flight still delivers
     * its callback after this is set.
     */
    boolean paymentDone;
    /**
     * Counts the polls that found a non-final status; it is only logged and does not limit the
     * number of polls.
     */
    private int verifyPaymentRetryCount = 0;

    protected void verifyPayment2() {
        CLog.d(TAG, "verifying Payment ....");

        if (!paymentDone)
            new VerifyOrderApi().verifyPayment(this, extras.getString("stage"), orderType, extras, verificationListener, errorListener);
    }

    APISuccessListener verificationListener = new APISuccessListener() {
        private static final String KEY_TXN_STATUS = "txStatus";

        @Override
        public void onSuccess(String response) {
            CLog.d("TAG", "On Response payment verification" + response);
            Map<String, String> map = new HashMap<>();
            try {
                JSONObject responseJSON = new JSONObject(response);
                // Only SUCCESS, FAILURE or FAILED count as final; a missing txStatus or any other
                // value leads to another poll.
                if ((responseJSON.has(KEY_TXN_STATUS) && (responseJSON.get(KEY_TXN_STATUS).equals(TxnState.SUCCESS.name())
                        || responseJSON.get(KEY_TXN_STATUS).equals(TxnState.FAILURE.name())
                        || responseJSON.get(KEY_TXN_STATUS).equals(TxnState.FAILED.name())))) {
                    // Every top-level key is copied in its string form, so nested objects arrive
                    // as JSON text, and a txStatus of SUCCESS becomes the map entry
                    // txStatus=SUCCESS.
                    Iterator<String> iter = responseJSON.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        if (key != null) {
                            Object value = responseJSON.get(key);
                            map.put(key, responseJSON.get(key).toString());
                        }
                    }

                    CFResponseGenerator.sendCFResponse(CFBaseCollectActivity.this, map);
                    paymentDone = true;
                } else {
                    // Status still pending: poll again after a short delay
                    verifyPaymentRetryCount++;
                    CLog.d(TAG, "paymentVerification retryCount : " + verifyPaymentRetryCount);
                    // Handler() binds to the current thread's looper, so the next poll runs on the
                    // thread that delivered this response.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verifyPayment2();
                        }
                    }, 2500);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CLog.e(TAG, "onResponse(): Error in verification response JSON");
                // A reply that is not valid JSON ends the flow with a failure instead of polling
                // again.
                CFResponseGenerator.sendFailureResponse(CFBaseCollectActivity.this, "Error in payment verification");
                paymentDone = true;
            }
        }
    };

    APIErrorListener errorListener = new APIErrorListener() {
        @Override
        public void onError(String error) {
            // The API's error text is replaced with a generic message, and setting the flag below
            // prevents any further polls.
            CFResponseGenerator.sendFailureResponse(CFBaseCollectActivity.this, "Unable to process request.");

            paymentDone = true;
        }
    };

    @Override
    public void onBackPressed() {
        // A back press opens the cancel confirmation instead of closing the screen directly.
        confirmCancel();
    }


    protected void showProgress(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        // The dialog is not cancelable, so the user cannot dismiss it while a request runs;
        // callers dismiss it themselves.
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressShowing = false;
            }
        });
        progressDialog.show();
    }

    protected void loadExtras() {
        Bundle b = getIntent().getExtras();
        CLog.d(TAG, "Getting values from extras bundle");
        // Extras are taken only from a non-empty bundle, so extras stays null when the intent
        // carries none; the currency defaults to INR when absent.
        if (b != null && !b.isEmpty()) {
            extras = b;
            if (!extras.containsKey("orderCurrency")) {
              extras.putString("orderCurrency","INR");
            }
        }
    }


    protected void confirmCancel() {
        new AlertDialog.Builder(CFBaseCollectActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Cancel payment")
                .setMessage("Are you sure you want to cancel payment?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes reports a cancelled result; No only closes the dialog, and the
                        // payment continues.
                        CFResponseGenerator.sendCancelledResponse(CFBaseCollectActivity.this, null);
                        paymentDone = true;
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }


}
