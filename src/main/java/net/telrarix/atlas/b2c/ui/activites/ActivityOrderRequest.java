/*
 * Decodes the notification passed in the extra, shows its waybill, type, distance and delivery
 * time, and offers accept or close. Every exit path that ends the screen writes a status back to
 * the row through saveStatus. "Accepted" is written when the server has processed the accept.
 * "Closed" is written on close, on back, or when the server did not process it. A non-200 answer,
 * an empty data list or an empty body leaves the screen open and the status unchanged.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Notification;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.NotificationResponseObject;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

/**
 * Shows one order request from the "NOTIFICATION" extra (the Gson of a saved Notification row).
 * Accepting posts bookings_accept and, once the server has processed it, finishes with RESULT_OK;
 * closing leaves the request unaccepted. Either way the row stops being an open request.
 */
public class ActivityOrderRequest extends BaseActivity {
    Notification mNotification;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_request;
    }

    @Override
    protected void initViews() {
        // Both intentBundle and the "NOTIFICATION" extra are read without null checks, so the
        // caller must supply them.
        mNotification = GsonUtility.fromStrToObj(intentBundle.getString("NOTIFICATION"), Notification.class);
        ((TextView) findViewById(R.id.text_view_waybil)).setText(mNotification.getWaybillNo());
        ((TextView) findViewById(R.id.type_tv)).setText(mNotification.getType());
        ((TextView) findViewById(R.id.km_tv)).setText(mNotification.getDistance() + " Kms");
        ((TextView) findViewById(R.id.delivery_in)).setText(mNotification.getDeliveryTime() + " Min");
        findViewById(R.id.action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptOrder();
            }
        });
        findViewById(R.id.clsose_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through onBackPressed, so it records "Closed" in the same
                // way as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The status is saved before super.onBackPressed finishes the activity.
        saveStatus("Closed");
        super.onBackPressed();
    }

    /** Keeps the row's status; the row id travels in the Gson extra, so save() updates it. */
    private void saveStatus(String status) {
        mNotification.setNotificationStatus(status);
        mNotification.save();
    }

    /** Sends the accept in the same body as NotificationAceptFragment.acceptOrder. */
    void acceptOrder() {
        HashMap<String, Object> mInputMap = new HashMap<>();
        HashMap<String, Object> mDataMap = new HashMap<>();
        // The booking request id is sent as the consignmentID in the body and also as the call's
        // second argument. The body holds a single entry with isRequestAccepted always true.
        mDataMap.put("consignmentID", mNotification.getBookingRequestId());
        mDataMap.put("waybillNo", mNotification.getWaybillNo());
        mDataMap.put("customerId", mNotification.getCustomerId());
        mDataMap.put("isRequestAccepted", true);
        ArrayList<Object> mDatalist = new ArrayList<>();
        mDatalist.add(mDataMap);
        mInputMap.put("data", mDatalist);
        RetrofitWebConnector.getConnector(SharedPrefUtils.getInstance(context))
                .bookings_accept(mInputMap, mNotification.getBookingRequestId())
                .enqueue(new RetroCustumCallBack<GeneralResponse>(context, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GeneralResponse response) {
                        if (response.getStatus().getCode() == 200) {
                            // A 200 answer with a null or empty data list does nothing, and the
                            // screen stays open.
                            if (response.getResponse().getData() != null && response.getResponse().getData().size() > 0) {
                                NotificationResponseObject result = response.getResponse().getData().get(0);
                                // Only the first data entry is read. If it is processed, the row
                                // becomes "Accepted" and the screen returns RESULT_OK. If not, the
                                // server's exception text is shown, the row becomes "Closed", and
                                // the screen finishes without setting a result.
                                if (result.isProcessed()) {
                                    saveStatus("Accepted");
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    BaseUtitlity.showToast(context, result.getExceptionMessage());
                                    saveStatus("Closed");
                                    finish();
                                }
                            }
                        } else {
                            // For a non-200 code, the message is shown and then
                            // Utils.onSuccessCode runs. The screen stays open and the row keeps
                            // its status.
                            BaseUtitlity.showToast(context, response.getStatus().getMessage());
                            Utils.onSuccessCode(response.getStatus(), context);
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {

                    }
                });
    }
}
