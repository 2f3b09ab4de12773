/*
 * Creates a payment order and routes the user to the screen that collects it. onCreate reads
 * COLLECT_MODE from the extras. NORMAL mode shows a QR or payment-link choice and waits for the
 * create-order button, while QR and REMOTE_LINK modes create the order at once. startPayment calls
 * the create-order API and, depending on whether the reply holds a QR image or a payment link,
 * launches the QR or remote-link screen for a result. The result intent from that screen is passed
 * back to this activity's caller, and failures at each step are reported through the shared
 * response generator.
 */
package com.cashfree.epos_sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.cashfree.epos_sdk.CFPOSService;
import com.cashfree.epos_sdk.R;
import com.cashfree.epos_sdk.data.remote.api.APIErrorListener;
import com.cashfree.epos_sdk.data.remote.api.APISuccessListener;
import com.cashfree.epos_sdk.data.remote.api.CreateOrderApi;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;
import com.cashfree.epos_sdk.utils.CLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CFCollectPayActivity extends CFBaseCollectActivity {
    public static final String TAG = "CFCollectPayActivity";
    public static final String EPOS_ORDER_ID = "eposOrderId";
    public static final String JWT_TOKEN = "jwtToken";
    public static final String QR_DATA = "QR_DATA";

    protected void startPayment(final CreateOrderApi.OrderType orderType) {
        // The chosen type is recorded in the base class field before the request is made.
        this.orderType = orderType;
        showProgress("Initiating Payment", "Please wait...");
        CreateOrderApi createOrderApi = new CreateOrderApi();
        createOrderApi.createOrder(this, getIntent().getStringExtra("stage"), orderType, extras, new APISuccessListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissing before parsing means the dialog never stays up after a reply,
                // whatever the outcome.
                progressDialog.dismiss();
                try {
                    CLog.d(TAG, response);
                    JSONObject responseJsonObject = new JSONObject(response);
                    if (responseJsonObject.has("qr")) {
                        Intent intent = new Intent(CFCollectPayActivity.this, CFQRActivity.class);
                        // Forwarding the launch extras gives the QR screen the stage, amount and
                        // order details it needs for verification and cancellation.
                        intent.putExtras(getIntent());
                        // Keeps the text after the first comma of the qr value, so
                        // "prefix,payload" gives "payload", which the QR screen decodes as Base64
                        // image bytes.
                        String qrDate = responseJsonObject.getString("qr").split(",")[1];
                        intent.putExtra(QR_DATA, qrDate);
                        // getString throws when any of these keys is missing, and the catch below
                        // turns that into a failure response.
                        intent.putExtra(EPOS_ORDER_ID, responseJsonObject.getString(EPOS_ORDER_ID));
                        intent.putExtra("transactionId", responseJsonObject.getString("transactionId"));
                        intent.putExtra(JWT_TOKEN, responseJsonObject.getString(JWT_TOKEN));
                        // Both branches use request code 9090, and onActivityResult does not check
                        // the code.
                        startActivityForResult(intent, 9090);
                    } else if (responseJsonObject.has("paymentLink")) {
                        Intent intent = new Intent(CFCollectPayActivity.this, CFRemoteLinkActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra(EPOS_ORDER_ID, responseJsonObject.getString(EPOS_ORDER_ID));
                        startActivityForResult(intent, 9090);
                    } else {
                        // A reply with neither qr nor paymentLink is treated as a failure.
                        CFResponseGenerator.sendFailureResponse(CFCollectPayActivity.this, "Unable to process request");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CFResponseGenerator.sendFailureResponse(CFCollectPayActivity.this, "Unable to process request");
                }
            }
        }, new APIErrorListener() {
            @Override
            public void onError(String error) {
                CLog.e(TAG, String.valueOf(error));
                progressDialog.dismiss();
                // String.valueOf turns a null error message into the text "null".
                CFResponseGenerator.sendFailureResponse(CFCollectPayActivity.this, String.valueOf(error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is relayed as RESULT_OK whatever the child's result code, leaving
        // the caller to read the status from its extras.
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A null intent, as when the child finishes without setting a result, becomes a
            // failure response.
            CFResponseGenerator.sendFailureResponse(this, "Something went wrong");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // QR is the default until a radio button changes it.
        orderType = CreateOrderApi.OrderType.QR;
        setContentView(R.layout.activity_cf_selection);
        // Must run before the COLLECT_MODE checks below, which read extras.
        loadExtras();
        if (extras.getString("COLLECT_MODE").equals(CFPOSService.CFCollectMode.NORMAL.name())) {
            RadioButton qrButton = findViewById(R.id.qr);
            RadioButton linkButton = findViewById(R.id.link);
            findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmCancel();
                }
            });
            // The choice toggle and the create button are shown only in NORMAL mode; the
            // auto-start modes go straight to the progress dialog.
            findViewById(R.id.toggle).setVisibility(View.VISIBLE);
            findViewById(R.id.createOrderBtn).setVisibility(View.VISIBLE);
            qrButton.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked)
                    orderType = CreateOrderApi.OrderType.QR;
            });
            linkButton.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked)
                    orderType = CreateOrderApi.OrderType.REMOTE_LINK;
            });
            findViewById(R.id.createOrderBtn).setOnClickListener((View view) -> {
                startPayment(orderType);
            });
        } else if (extras.getString("COLLECT_MODE").equals(CFPOSService.CFCollectMode.QR.name())) {
            startPayment(CreateOrderApi.OrderType.QR);
        } else if (extras.getString("COLLECT_MODE").equals(CFPOSService.CFCollectMode.REMOTE_LINK.name())) {
            // Any other COLLECT_MODE leaves the screen idle, with no order started.
            startPayment(CreateOrderApi.OrderType.REMOTE_LINK);
        }
    }
}
