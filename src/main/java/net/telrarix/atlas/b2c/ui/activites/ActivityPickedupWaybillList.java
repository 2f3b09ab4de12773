/*
 * Builds mDataList from one of two sources. An explicit "pendin_waybills" list takes priority.
 * Otherwise the lead in "LEAD" is used, either its unscanned consignments or its stored pickup
 * items. Waybills from either list become bare LeadPickupItems that carry only the waybill number.
 * Stored items keep their full data. isRejected is static and reads the stored payload of an item.
 * The title checks isPending first, then isRejected.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.WaybillsListAdapter;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;

/**
 * Lists the waybills of a lead ("LEAD"): the given "pendin_waybills", or those scanned for it
 * ("isRejected": only the rejected ones), or with "isPending" and no list, its consignments not
 * scanned yet.
 */
public class ActivityPickedupWaybillList extends BaseActivity {

    /**
     * This list is filled once in initViews and may hold stored items or bare waybill-only items.
     */
    public List<LeadPickupItem> mDataList = new ArrayList<>();
    public boolean isPending = false;
    public boolean isRejected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickedup_waybill_list;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        Lead lead = null;
        ArrayList<String> waybills = null;
        if (intentBundle != null) {
            // Both flags default to false when absent from the bundle.
            isPending = intentBundle.getBoolean("isPending");
            isRejected = intentBundle.getBoolean("isRejected");
            waybills = intentBundle.getStringArrayList("pendin_waybills");
            String leadJson = intentBundle.getString("LEAD");
            if (leadJson != null) {
                lead = GsonUtility.getInstance().fromJson(leadJson, new TypeToken<Lead>() {
                }.getType());
            }
        }
        // A given waybill list wins, and the lead is then not used at all.
        if (waybills == null && lead != null) {
            if (isPending) {
                waybills = new ArrayList<>();
                for (int i = 0; lead.getConsignments() != null && i < lead.getConsignments().size(); i++) {
                    // A consignment counts as pending when no stored item matches its upper-cased
                    // waybill for this lead. The list keeps the waybill in its original case.
                    if (DBSqls.getPickupItem(lead.getConsignments().get(i).getWaybillNo().toUpperCase(), lead.getId()) == null) {
                        waybills.add(lead.getConsignments().get(i).getWaybillNo());
                    }
                }
            } else if (DBSqls.getPickupItems(lead.getId()) != null) {
                for (LeadPickupItem item : DBSqls.getPickupItems(lead.getId())) {
                    // Without isRejected every stored item is listed; with it, only the rejected
                    // ones.
                    if (!isRejected || isRejected(item)) {
                        mDataList.add(item);
                    }
                }
            }
        }
        for (int i = 0; waybills != null && i < waybills.size(); i++) {
            LeadPickupItem item = new LeadPickupItem();
            item.setWaybill_number(waybills.get(i));
            mDataList.add(item);
        }
        ((TextView) findViewById(R.id.message_title)).setText(isPending ? R.string.pending_waybills
                : isRejected ? R.string.rejected_waybills : R.string.pickedup_waybills);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_waybill);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new WaybillsListAdapter(mContextActivity));
    }

    /**
     * Whether a scanned item was saved as a rejected pickup (its consignment PICKUP_REJECTED).
     */
    public static boolean isRejected(LeadPickupItem item) {
        // Example: a payload of {"consignment":{"consignmentStatus":"PICKUP_REJECTED"}} gives
        // true. A payload that parses to null, a missing "consignment", or a "consignment" that is
        // not an object gives false.
        HashMap<String, Object> payload = GsonUtility.getInstance().fromJson(item.getPay_load(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        Object consignment = payload != null ? payload.get("consignment") : null;
        return consignment instanceof Map && "PICKUP_REJECTED".equals(((Map) consignment).get("consignmentStatus"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
