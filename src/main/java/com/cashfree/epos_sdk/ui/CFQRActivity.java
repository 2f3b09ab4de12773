/*
 * Displays the order's QR image and amount, then polls payment verification until the payment
 * reaches a final status or is cancelled. Cancelling here also asks the server to cancel the QR
 * order before the cancelled result is reported.
 */
package com.cashfree.epos_sdk.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cashfree.epos_sdk.R;
import com.cashfree.epos_sdk.data.remote.api.CancelOrderApi;
import com.cashfree.epos_sdk.data.remote.api.CreateOrderApi;
import com.cashfree.epos_sdk.utils.CFResponseGenerator;
import com.cashfree.epos_sdk.utils.CLog;

public class CFQRActivity extends CFBaseCollectActivity {

    public static final String TAG = "CFQRActivity";


    @Override
    protected void confirmCancel() {

        AlertDialog.Builder builder = new AlertDialog.Builder(CFQRActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Cancel payment")
                .setMessage("Are you sure you want to cancel payment?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CancelOrderApi cancelOrderApi = new CancelOrderApi();
                        // With null listeners the outcome of the cancel request is ignored, and
                        // the cancelled result is sent at once without waiting for it.
                        cancelOrderApi.cancelOrder(getApplicationContext(), extras.getString("stage"), CreateOrderApi.OrderType.QR, extras, null, null);
                        CFResponseGenerator.sendCancelledResponse(CFQRActivity.this, null);
                        paymentDone = true;
                    }
                })
                .setNegativeButton("No", null);
        // Any exception from showing the dialog is swallowed, so the cancel prompt simply does not
        // appear.
        try {
            builder.show();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be loaded before the amount text and the verification polling read them.
        loadExtras();
        setContentView(R.layout.activity_cf_qr);
        ((TextView) findViewById(R.id.tv2)).setText(String.format("Collecting payment Rs.%s...", extras.getString("orderAmount")));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCancel();
            }
        });
        findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCancel();
            }
        });
        if (getIntent() != null && getIntent().getExtras() != null) {
            // QR_DATA holds Base64 image bytes prepared by the collect screen; decodeByteArray
            // returns null for undecodable data, which leaves the image view empty.
            byte[] decodedString = Base64.decode(getIntent().getStringExtra(CFCollectPayActivity.QR_DATA), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            ((ImageView) findViewById(R.id.qr)).setImageBitmap(decodedByte);
            CLog.d(TAG, "New Qr Set");
        }

        // Polling starts right away, and each reply with a non-final status schedules the next
        // check through the base class.
        verifyPayment2();

    }
}
