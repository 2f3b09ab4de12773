/*
 * initViews filters the saved leads down to pending consignments and hands them to the fragment.
 * proceed reads the rows back from that fragment's mTaskList through each lead's selected flag.
 * The chosen leads travel to the details screen both as the static Utils.sLead and as JSON in the
 * extras. When that screen returns RESULT_OK, this one returns RESULT_OK too and closes.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Lists the day's pending deliveries in a MULTIPLE-mode TaskFragment, where a tap selects a row;
 * Proceed opens the selected ones together in MultiTaskDetailsActivity, the first as the lead
 * and the others as its leads ("LEAD_DATA"). Like a row of the list, nothing opens before the
 * trip has started.
 */
public class MultipleTasksSelectActivity extends BaseActivity {

    TaskFragment selectFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multiple_tasks_select;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getResources().getString(R.string.select_tasks));
        ArrayList<Lead> pending = new ArrayList<>();
        for (Lead lead : Utils.getAllLeads(SharedPrefUtils.getInstance(mContextActivity))) {
            // Only consignments that are not completed are offered; leads that are not
            // consignments never appear here.
            if (lead.isConsignments() && !lead.isCompleted()) {
                pending.add(lead);
            }
        }
        selectFragment = TaskFragment.getInstance(Utils.TASK_MODES.MULTIPLE.toString(), pending);
        // commitNow attaches the fragment at once, so selectFragment and its list are in place
        // before Proceed can be tapped.
        getSupportFragmentManager().beginTransaction().replace(R.id.task_container, selectFragment).commitNow();
        findViewById(R.id.button_proceed).setOnClickListener(v -> proceed());
    }

    private void proceed() {
        // The flag defaults to false, so nothing opens while TODAY_TRIP_STARTED has never been
        // saved.
        if (!SharedPrefUtils.getInstance(mContextActivity).getValue("TODAY_TRIP_STARTED", false)) {
            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.pls_start_trip_first));
            return;
        }
        ArrayList<Lead> selected = new ArrayList<>();
        for (Lead lead : selectFragment.mTaskList) {
            if (lead.isSelected()) {
                selected.add(lead);
            }
        }
        if (selected.isEmpty()) {
            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.select_one_task));
            return;
        }
        // The first selected row becomes the lead and the rest hang under it: selecting A, B and C
        // gives lead A with leads B and C, and selecting one gives a lead with an empty list.
        Lead lead = selected.remove(0);
        lead.setLeads(selected);
        Utils.sLead = lead;
        Bundle bundle = new Bundle();
        bundle.putString("LEAD_DATA", GsonUtility.fromObjToStr(lead));
        Intent intent = new Intent(mContextActivity, MultiTaskDetailsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A details screen closed without RESULT_OK leaves the selection open for another try.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
