/*
 * Marking uses three shared collections. selectedList is used as a set of the currently ticked
 * waybills; its Boolean value only marks presence. mUndelWaybillsList maps each waybill that has a
 * reason to that reason. mUndelLeadsList is the list the adapter redraws. Ticks toggle entries in
 * selectedList, applying a reason moves them into mUndelWaybillsList, and confirm narrows and then
 * queues the list. Images captured through the parent activity are forwarded to the reason dialog
 * while it exists.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.UndelWabillSelectAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.ReasonSelectInterface;
import net.telrarix.atlas.b2c.ui.fragments.ReasonSelectFragment;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.SyncItems;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Marks waybills of a grouped task (Utils.sLead and its open leads) undelivered: the rider ticks
 * waybills and gives them a reason in ReasonSelectFragment (which applies the call and photo rules),
 * then reviews the marked ones (isMarkDelConfrim) and confirms; each is queued by
 * SyncItems.markUndel and closed, and the screen returns RESULT_OK.
 */
public class ActivityMarkUndelWaybills extends ImageCaptureActivity {

    /**
     * This list starts as every open lead of the group. The first confirm press replaces it with
     * only the marked leads.
     */
    public ArrayList<Lead> mUndelLeadsList = new ArrayList<>();
    /**
     * A waybill that is given a reason again keeps only the later reason.
     */
    public HashMap<String, Reason> mUndelWaybillsList = new HashMap<>();
    public HashMap<String, Boolean> selectedList = new HashMap<>();
    public boolean isMarkDelConfrim = false;

    Lead lead;
    /**
     * Holds only the undelivered reasons that apply to this lead's customer, as filtered in
     * initViews.
     */
    ArrayList<Reason> reasons = new ArrayList<>();
    UndelWabillSelectAdapter adapter;
    ReasonSelectFragment reasonSelectFragment;
    SharedPrefUtils prefs;
    Button buttonConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mark_undel_waybills;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.mark_undelivered);
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        lead = Utils.sLead;
        // Without a current lead the screen closes before any view is wired or any list is filled.
        if (lead == null) {
            finish();
            return;
        }
        mUndelLeadsList.addAll(Utils.openLeadsOfGroup(lead));
        Config config = GsonUtility.getInstance().fromJson(prefs.getValue("CONFIG_RESPONSE", ""), new TypeToken<Config>() {
        }.getType());
        // When the config or its undelivered reasons are absent, the reason list stays empty.
        if (config != null && config.getReasons() != null && config.getReasons().getUNDELIVERED() != null) {
            for (Reason reason : config.getReasons().getUNDELIVERED()) {
                // customerId is a comma-separated list. "0" makes a reason apply to every
                // customer; otherwise the list must contain the lead's customer id exactly.
                // Example: "0,17" applies to all customers, while "17,23" applies only to
                // customers "17" and "23". Matching is exact, so "17, 23" yields the entry " 23"
                // with a leading space.
                if (reason.getCustomerId() != null && (Arrays.asList(reason.getCustomerId().split(",")).contains("0")
                        || (lead.getCustomer() != null && Arrays.asList(reason.getCustomerId().split(",")).contains(lead.getCustomer().getId())))) {
                    reasons.add(reason);
                }
            }
        }
        adapter = new UndelWabillSelectAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, (RecyclerView) findViewById(R.id.recyclerView), adapter);
        findViewById(R.id.button_mark_undel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectReason();
            }
        });
        buttonConfirm = findViewById(R.id.button_confirm);
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void selectedWaybillForUndel(int position) {
        String waybill = mUndelLeadsList.get(position).getWaybillNo();
        // This toggles the tick. remove returns null when the waybill was not ticked, and then it
        // is added. Tapping the same row twice leaves it unticked.
        if (selectedList.remove(waybill) == null) {
            selectedList.put(waybill, true);
        }
        adapter.notifyDataSetChanged();
    }

    /** One reason for all ticked waybills; the fragment checks the call rule against the first. */
    private void selectReason() {
        if (selectedList.isEmpty()) {
            BaseUtitlity.showSnack(mContextActivity, getResources().getString(R.string.select_waybill_first));
            return;
        }
        Lead first = null;
        // The first lead is chosen in list order rather than tick order, because the ticked keys
        // sit in a HashMap with no fixed order.
        for (Lead each : mUndelLeadsList) {
            if (first == null && selectedList.containsKey(each.getWaybillNo())) {
                first = each;
            }
        }
        // The waybills are joined in HashMap key order for display in the dialog.
        reasonSelectFragment = new ReasonSelectFragment(reasons, TextUtils.join(", ", selectedList.keySet()), first,
                new ReasonSelectInterface() {
                    @Override
                    public void selectedReason(Reason reasonSelected) {
                        // Every ticked waybill gets the same reason, replacing any reason it had
                        // before.
                        for (String waybill : selectedList.keySet()) {
                            mUndelWaybillsList.put(waybill, reasonSelected);
                        }
                        // Clearing the ticks lets the next group be ticked and given its own
                        // reason. The confirm button appears only after the first reason is
                        // applied.
                        selectedList.clear();
                        buttonConfirm.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                });
        reasonSelectFragment.show(getSupportFragmentManager(), "reasons");
    }

    /** First press shows only the marked waybills for review; the second queues them. */
    private void confirm() {
        if (!isMarkDelConfrim) {
            isMarkDelConfrim = true;
            ArrayList<Lead> marked = new ArrayList<>();
            for (Lead each : mUndelLeadsList) {
                if (mUndelWaybillsList.containsKey(each.getWaybillNo())) {
                    marked.add(each);
                }
            }
            // The field is replaced with a new list rather than edited in place, and then the
            // adapter is told to redraw.
            mUndelLeadsList = marked;
            // Hiding the mark button stops new reasons from being added during review.
            findViewById(R.id.button_mark_undel).setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        for (Lead each : mUndelLeadsList) {
            // Each lead is queued with its own reason, looked up by waybill. The in-memory lead is
            // then marked completed with status UNDEL.
            SyncItems.markUndel(mContextActivity, each, null, prefs, null, mUndelWaybillsList.get(each.getWaybillNo()));
            each.setCompleted(true);
            each.setConsignmentStatus(Utils.SHIPMENT_STATUS.UNDEL.toString());
        }
        // The REFRESH_NEEDED flag is saved before the screen returns RESULT_OK.
        prefs.saveValue("REFRESH_NEEDED", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        // An image that arrives before any reason dialog has been opened is dropped.
        if (reasonSelectFragment != null) {
            reasonSelectFragment.selectedImage(attachment);
        }
    }

    @Override
    protected void onLocationResult(boolean status) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
