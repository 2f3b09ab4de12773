/*
 * Reads the group from Utils.sLead, lists its open waybills and keeps two maps keyed by waybill
 * number. neededWaybills holds every open waybill with false, and scannedWaybills holds the tapped
 * ones with true. Confirm sends both maps as upper-cased JSON to the confirm screen under request
 * 999, and passes that screen's RESULT_OK back to the caller. loadWaybills and createAdapter are
 * hooks that a subclass overrides, and initViews calls loadWaybills before createAdapter.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.SelectDeliveryWaybillsAdapter;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Choosing which waybills of a grouped task (Utils.sLead and its leads) to deliver, instead of
 * scanning them: the chosen ones go on as "scannedWaybills", all open ones as "neededWaybills", to
 * ActivityRTODRSConfirm, which delivers the chosen and marks the rest undelivered.
 */
public class ActivitySelectedDeliverWaybills extends BaseActivity {

    public ArrayList<Lead> waybillsList = new ArrayList<>();
    public HashMap<String, Boolean> neededWaybills = new HashMap<>();
    public HashMap<String, Boolean> scannedWaybills = new HashMap<>();
    Lead lead;
    RecyclerView.Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_waybills;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.select_waybills);
        lead = Utils.sLead;
        // Without a group there is nothing to list. The return stops initViews, because finish
        // alone does not.
        if (lead == null) {
            finish();
            return;
        }
        loadWaybills();
        adapter = createAdapter();
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, (RecyclerView) findViewById(R.id.recyclerView), adapter);
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelivery();
            }
        });
    }

    protected RecyclerView.Adapter createAdapter() {
        return new SelectDeliveryWaybillsAdapter(mContextActivity);
    }

    /** The group's waybills that are still open; a selection of one that closed is dropped. */
    protected void loadWaybills() {
        waybillsList.clear();
        neededWaybills.clear();
        // Example: A1 and A2 are open and A3 was selected earlier but is now closed, so retainAll
        // drops A3 and only A1 and A2 can be chosen.
        for (Lead each : Utils.openLeadsOfGroup(lead)) {
            waybillsList.add(each);
            neededWaybills.put(each.getWaybillNo(), false);
        }
        // Removing keys through keySet removes the map entries themselves.
        scannedWaybills.keySet().retainAll(neededWaybills.keySet());
    }

    public void selectWaybills(int position) {
        toggle(waybillsList.get(position));
    }

    protected void toggle(Lead selected) {
        // remove returns null only when the key was absent, so one call both tests and deselects:
        // the first tap adds a waybill and the second tap removes it.
        if (scannedWaybills.remove(selected.getWaybillNo()) == null) {
            scannedWaybills.put(selected.getWaybillNo(), true);
        }
        adapter.notifyDataSetChanged();
    }

    private void confirmDelivery() {
        // With nothing chosen there is nothing to deliver, so the confirm screen is not opened.
        if (scannedWaybills.isEmpty()) {
            BaseUtitlity.showSnack(mContextActivity, getResources().getString(R.string.select_waybill_first));
            return;
        }
        // Written back because the confirm screen reads the group from this static field.
        Utils.sLead = lead;
        Bundle bundle = new Bundle();
        bundle.putString("scannedWaybills", GsonUtility.fromObjToStr(upperCased(scannedWaybills)));
        bundle.putString("neededWaybills", GsonUtility.fromObjToStr(upperCased(neededWaybills)));
        Intent intent = new Intent(mContextActivity, ActivityRTODRSConfirm.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 999);
    }

    /** The waybill numbers upper-cased, as the confirm screen looks them up. */
    private static HashMap<String, Boolean> upperCased(HashMap<String, Boolean> waybills) {
        HashMap<String, Boolean> upper = new HashMap<>();
        for (String waybillNo : waybills.keySet()) {
            // Two numbers that differ only in case collapse into one key.
            upper.put(waybillNo.toUpperCase(), waybills.get(waybillNo));
        }
        return upper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 999 with RESULT_OK closes this screen as well. A cancel leaves the current
        // choice in place.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
