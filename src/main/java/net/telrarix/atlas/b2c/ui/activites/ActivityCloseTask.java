/*
 * Reads the task sent as JSON under LEAD_DATA and shows the customer and assigned count from its
 * first summary. The confirm button sends the typed count to closeTask. closeTask builds a CLOSED
 * upload body for that first summary and marks the matching task as completed in the stored
 * TODAY_LEADS list. It then saves a PodSyncitem row flagged NOT_SYNC, starts NonAtlasTaskUpload,
 * sets REFRESH_NEEDED and returns RESULT_OK. closeTask relies on initViews having set lead, which
 * is guaranteed because the button is only wired after that check passes.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.NonAtlasTaskUpload;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Closes a non-atlas task ("LEAD_DATA"): the rider enters how many of its assigned items were
 * delivered; the closed task is queued as a NON_ATLAS_TASK row (keyed "NON_ATLAS_TASK <id>", the
 * count in drsId, as the task list reads it back) and uploaded by NonAtlasTaskUpload.
 */
public class ActivityCloseTask extends BaseActivity {

    /**
     * The task being closed, parsed from the extras; only its first summary is ever read or
     * changed.
     */
    Lead lead;
    EditText inputDeliveredCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_task;
    }

    @Override
    protected void initViews() {
        if (intentBundle != null && intentBundle.getString("LEAD_DATA") != null) {
            lead = GsonUtility.getInstance().fromJson(intentBundle.getString("LEAD_DATA"), new TypeToken<Lead>() {
            }.getType());
        }
        // With no summary there is nothing to close and every later get(0) would throw, so the
        // screen closes before any view is touched.
        if (lead == null || lead.getSummaries() == null || lead.getSummaries().size() <= 0) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.close_task);
        // A summary without a customer object shows an empty customer name instead of failing.
        String customer = lead.getSummaries().get(0).getCustomerBO() != null ? lead.getSummaries().get(0).getCustomerBO().getName() : "";
        ((TextView) findViewById(R.id.text_view_description)).setText(getString(R.string.task_assigned, customer, lead.getSummaries().get(0).getAssignedCount()));
        inputDeliveredCount = findViewById(R.id.input_delivered_count);
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a blank entry is rejected; the trimmed text goes on unchanged as a string,
                // with no number check.
                if (inputDeliveredCount.getText().toString().trim().length() > 0) {
                    closeTask(inputDeliveredCount.getText().toString().trim());
                } else {
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.enter_delivered_count));
                }
            }
        });
    }

    private void closeTask(String deliveredCount) {
        SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // Also sets the count on the in-memory lead, although only the map built below and the
        // stored lead list are persisted.
        lead.getSummaries().get(0).setDeliveredCount(deliveredCount);
        HashMap<String, Object> summary = new HashMap<>();
        summary.put("id", lead.getSummaries().get(0).getId());
        summary.put("deliveredCount", deliveredCount);
        ArrayList<HashMap<String, Object>> summaries = new ArrayList<>();
        summaries.add(summary);
        // Upload body: status CLOSED, the user from USERID (empty if unset), the close time in
        // milliseconds as a string, and a one-element summaries list holding the entered count.
        HashMap<String, Object> task = new HashMap<>();
        task.put("id", lead.getId());
        task.put("status", "CLOSED");
        task.put("userId", sharedPrefUtils.getValue("USERID", ""));
        task.put("closedAt", "" + Utils.getRealTimeCalender().getTimeInMillis());
        task.put("summaries", summaries);

        // Only the first entry that is a task with the same id is updated, and the count goes into
        // its drsCode; if nothing matches, the list is saved back unchanged.
        ArrayList<Lead> leadList = Utils.getAllLeads(sharedPrefUtils);
        for (int i = 0; i < leadList.size(); i++) {
            if (leadList.get(i).isTask() && leadList.get(i).getId().equals(lead.getId())) {
                leadList.get(i).setCompleted(true);
                leadList.get(i).setDrsCode(deliveredCount);
                break;
            }
        }
        sharedPrefUtils.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(leadList));

        // awb_num and referenceId get the same key, so a task with id 42 is queued as
        // NON_ATLAS_TASK 42.
        PodSyncitem syncItem = new PodSyncitem();
        syncItem.setAwb_num("NON_ATLAS_TASK " + lead.getId());
        syncItem.setReferenceId("NON_ATLAS_TASK " + lead.getId());
        syncItem.setSync_data(GsonUtility.fromObjToStr(task));
        syncItem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        syncItem.setType(Utils.SYNC_TYPE.NON_ATLAS_TASK.id());
        syncItem.setShipment_status("CLOSED");
        syncItem.setDrsId(deliveredCount);
        syncItem.setSync_response("");
        // The row is stored as NOT_SYNC before the uploader is started on the next line.
        syncItem.save();
        new NonAtlasTaskUpload(mContextActivity).startSync();
        // Callers that read REFRESH_NEEDED reload their data, and RESULT_OK tells the caller that
        // the task was closed.
        sharedPrefUtils.saveValue("REFRESH_NEEDED", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, but only the home button closes the screen.
        return true;
    }
}
