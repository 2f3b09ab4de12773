package com.cashfree.epos_sdk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cashfree.epos_sdk.R;
import com.cashfree.epos_sdk.data.remote.api.CreateOrderApi;

/**
 * Shown once the payment link has been sent to the customer: it polls payment status from as soon
 * as the screen opens, like the QR screen.
 */
public class CFRemoteLinkActivity extends CFBaseCollectActivity {

    public static final String TAG = "CFRemoteLinkActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be loaded before the text below reads them.
        loadExtras();
        orderType = CreateOrderApi.OrderType.REMOTE_LINK;
        // The layout must be set before findViewById, which otherwise returns null.
        setContentView(R.layout.activity_cf_remote_link);
        ((TextView) findViewById(R.id.tv2)).setText(String.format("Payment link for Rs.%s sent to %s", extras.getString("orderAmount"), extras.getString("customerPhone")));
        // Back and cancel both ask for confirmation instead of closing at once.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCancel();
            }
        };
        findViewById(R.id.back_btn).setOnClickListener(cancel);
        findViewById(R.id.cancel_btn).setOnClickListener(cancel);
        // Polling starts here, before any user action.
        verifyPayment2();
    }
}
