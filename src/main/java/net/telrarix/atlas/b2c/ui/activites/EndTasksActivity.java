/*
 * initViews counts the saved leads once through setCounts, which also adds up cashCollected and
 * gathers the shipment items. endTasks later sends that same total with the trip id, the closing
 * reading and the photo's address. The photo file goes into the upload queue only after a 200
 * answer, using the key made before the call. isOnProcess, shared with OdometerActivity, is on
 * from the send until a callback runs, so repeated taps on Confirm meanwhile do nothing.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.AdapterSkuConfirm;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.ConsShipment;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;
import net.telrarix.atlas.b2c.datamodals.reponse.TasksResponse;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

/**
 * Ends the day once every task is done: shows the day's counts, the cash collected and, for SKU
 * customers ("isSkuCustomer"), the items delivered and returned; the rider enters the closing
 * odometer reading and photo (the photo when odometerNeededForTrip is on), the trip's tasks are
 * closed on the server (tasks) and TASK_COMPLETED_DATE is set to today, which hides the complete
 * button of the task list.
 */
public class EndTasksActivity extends OdometerActivity {

    @BindView(R.id.text_view_date)
    TextView textViewDate;
    @BindView(R.id.button_capture_odo)
    ImageView buttonCaptureOdo;
    @BindView(R.id.text_view_cash_summery)
    TextView textViewCashSummery;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.text_view_total)
    TextView textViewTotal;
    @BindView(R.id.text_view_total_count)
    TextView textViewTotalCount;
    @BindView(R.id.text_view_completed_count)
    TextView textViewCompletedCount;
    @BindView(R.id.text_view_cod_count)
    TextView textViewCodCount;
    @BindView(R.id.text_view_pre_paid_count)
    TextView textViewPrePaidCount;
    @BindView(R.id.text_view_revers_pickup_count)
    TextView textViewReversPickupCount;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.top_layout)
    NestedScrollView topLayout;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.delivered_count_layout)
    LinearLayout deliveredCountLayout;
    @BindView(R.id.text_view_delivered_count)
    TextView textViewDeliveredCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bm_spinner)
    MaterialBetterSpinner bmSpinner;
    @BindView(R.id.text_view_mask_awb)
    TextView textViewMaskAwb;
    @BindView(R.id.input_first)
    EditText inputFirst;
    @BindView(R.id.input_second)
    EditText inputSecond;
    @BindView(R.id.input_third)
    EditText inputThird;
    @BindView(R.id.input_fourth)
    EditText inputFourth;
    @BindView(R.id.otp_layout)
    LinearLayout otpLayout;
    @BindView(R.id.sku_layout)
    LinearLayout skuLayout;
    @BindView(R.id.text_view_task_count)
    TextView textViewTaskCount;

    /**
     * Running total of cash from delivered COD consignments; only setCounts adds to it, and
     * endTasks sends it as cashCollected.
     */
    double cashCollected = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_tasks;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        messageTitle.setText(getResources().getString(R.string.end_day));
        // prefs must be set before setCounts below, which reads the leads through it, and before
        // odometerReading and putOdometerImage use it.
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        textViewDate.setText(Utils.getDateString(Utils.getRealTimeCalender().getTimeInMillis()));
        // No branch manager list or OTP is served for the end of the day.
        bmSpinner.setVisibility(View.GONE);
        otpLayout.setVisibility(View.GONE);
        setCounts(Utils.getAllLeads(prefs));
        buttonCaptureOdo.setOnClickListener(v -> openAddImageLayout());
        buttonConfirm.setOnClickListener(v -> endTasks());
    }

    private void setCounts(ArrayList<Lead> leads) {
        // Each completed lead adds to completed whatever its kind, but a lead adds to at most one
        // of tasks, the consignment counts or pickups.
        int completed = 0, delivered = 0, cod = 0, prepaid = 0, pickups = 0, tasks = 0;
        ArrayList<ShipmentItem> skuItems = new ArrayList<>();
        for (Lead lead : leads) {
            completed += lead.isCompleted() ? 1 : 0;
            // The checks run in order, so a task is never counted as a consignment. A lead that is
            // neither, but is an RTO lead or an RTO consignment, adds to no count except the total
            // and completed.
            if (lead.isTask()) {
                tasks++;
            } else if (lead.isConsignments()) {
                // A consignment is delivered only when its status matches DEL by name; any other
                // status is treated as not delivered.
                boolean isDelivered = Utils.SHIPMENT_STATUS.DEL.equalsName(lead.getConsignmentStatus());
                if (Utils.isCOD(lead)) {
                    cod++;
                    if (isDelivered) {
                        // The collected amount is used when set, else the payable amount. For
                        // example, a COD lead payable 500 with 450 collected adds 450, and with no
                        // collected amount it adds 500. Undelivered COD leads add nothing.
                        cashCollected += Utils.convertStingToDouble(lead.getCollectedAmount() != null ? lead.getCollectedAmount() : lead.getPayableAmount());
                    }
                } else {
                    prepaid++;
                }
                delivered += isDelivered ? 1 : 0;
                if (lead.getShipmentBOs() != null) {
                    for (ConsShipment shipment : lead.getShipmentBOs()) {
                        if (shipment.getShipmentItems() != null) {
                            for (ShipmentItem item : shipment.getShipmentItems()) {
                                // Every item of a consignment that is not delivered is flagged as
                                // a return, and the flag is written onto the lead's own item
                                // objects that AdapterSkuConfirm is given.
                                item.setReturn(!isDelivered);
                                skuItems.add(item);
                            }
                        }
                    }
                }
            } else if (!lead.isRto() && !lead.isRtoConsignment()) {
                pickups++;
            }
        }
        textViewTotal.setText(getResources().getString(R.string.task_brief));
        // The total is the full lead count, so it includes the RTO leads that no other line
        // counts.
        textViewTotalCount.setText(getResources().getString(R.string.end_total_count, leads.size()));
        textViewCompletedCount.setText(getResources().getString(R.string.end_completed_count, completed));
        textViewDeliveredCount.setText(getResources().getString(R.string.end_delivered_count, delivered));
        textViewCodCount.setText(getResources().getString(R.string.end_cod_count, cod));
        textViewPrePaidCount.setText(getResources().getString(R.string.end_prepaid_count, prepaid));
        textViewReversPickupCount.setText(getResources().getString(R.string.end_pickup_count, pickups));
        textViewTaskCount.setText(getResources().getString(R.string.end_task_count, tasks));
        textViewCashSummery.setText(getResources().getString(R.string.cash_summary, Utils.setPrice("" + cashCollected, mContextActivity)));
        donutProgress.setMax(100);
        // Integer percentage, with the divisor kept at least 1 so an empty day shows 0 instead of
        // dividing by zero; 3 of 8 completed gives 300 / 8 = 37.
        donutProgress.setProgress(completed * 100 / Math.max(leads.size(), 1));
        // The SKU list is made visible only for SKU customers with at least one shipment item;
        // otherwise the layout keeps the visibility it was inflated with.
        if (intentBundle != null && intentBundle.getBoolean("isSkuCustomer", false) && skuItems.size() > 0) {
            skuLayout.setVisibility(View.VISIBLE);
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new AdapterSkuConfirm(mContextActivity, skuItems));
        }
    }

    private void endTasks() {
        // Returns early when the reading or a required photo is missing, or when a call is already
        // running.
        String reading = odometerReading();
        if (reading == null) {
            return;
        }
        HashMap<String, Object> postData = new HashMap<>();
        postData.put("tripId", prefs.getValue("TRIPID", ""));
        postData.put("userId", prefs.getValue("USERID", ""));
        postData.put("odometerReading", reading);
        postData.put("cashCollected", cashCollected);
        postData.put("endTime", Utils.getRealTimeCalender().getTimeInMillis());
        // Adds the photo's address to the data before sending; the key is kept for the upload
        // after success.
        final String imageKey = putOdometerImage(postData);
        isOnProcess = true;
        RetrofitWebConnector.getConnector(prefs).tasks(postData).enqueue(new RetroCustumCallBack<TasksResponse>(mContextActivity, true, false, "", "BLOCKING") {
            @Override
            public void onFailure(Call<TasksResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Clearing isOnProcess on each callback lets the rider tap Confirm again after a
                // failure.
                isOnProcess = false;
            }

            @Override
            protected void onSuccess(TasksResponse response) {
                isOnProcess = false;
                // Once the screen has gone, a non-200 answer is dropped silently, but a 200 answer
                // is still saved and finishes the activity.
                if (!isOnScreen && response.getStatus().getCode() != 200) {
                    return;
                }
                if (response.getStatus().getCode() == 200) {
                    uploadOdometerImage(imageKey);
                    // The completion date is written with the same Utils.syncDate formatting used
                    // for the trip's SYNC_DATE, then RESULT_OK goes back to the opener.
                    prefs.saveValue("TASK_COMPLETED_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Only a non-200 answer on a showing screen reaches this branch.
                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                    BaseUtitlity.showSnackWithButton(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onEmptyResponse() {
                isOnProcess = false;
            }

            @Override
            protected void onErrorResponse(int code, String message) {
                super.onErrorResponse(code, message);
                isOnProcess = false;
            }
        });
    }
}
