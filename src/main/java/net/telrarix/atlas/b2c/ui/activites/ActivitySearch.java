/*
 * Runs a case-insensitive substring search over the stored leads on every edit. The matches and
 * the query go to a single SEARCH-mode TaskFragment, which is created empty when the screen
 * starts.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Finds tasks among the day's tasks (TODAY_LEADS) by waybill, code, consignee name or phone, and
 * lists them in a SEARCH-mode TaskFragment, whose rows open their task as the task list does.
 */
public class ActivitySearch extends BaseActivity {

    TaskFragment searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_tasks;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getResources().getString(R.string.search));
        // Starts with an empty list. commitNow attaches the fragment at once, so the first
        // keystroke already has a fragment to update.
        searchFragment = TaskFragment.getInstance(Utils.TASK_MODES.SEARCH.toString(), new ArrayList<Lead>());
        getSupportFragmentManager().beginTransaction().replace(R.id.task_container, searchFragment).commitNow();
        EditText inputSearch = findViewById(R.id.input_search);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit on the trimmed text, so "  ab " searches for "ab".
                search(s.toString().trim());
            }
        });
    }

    private void search(String text) {
        ArrayList<Lead> found = new ArrayList<>();
        // An empty query finds no tasks rather than all of them, but it still resets the
        // fragment's search string and list.
        if (text.length() > 0) {
            for (Lead lead : Utils.getAllLeads(SharedPrefUtils.getInstance(mContextActivity))) {
                // Both the query and each key are lower-cased, so "ab12" finds the waybill
                // "XAB123".
                if (matches(lead, text.toLowerCase())) {
                    found.add(lead);
                }
            }
        }
        searchFragment.setSearchString(text);
        searchFragment.setTaskList(found);
    }

    private boolean matches(Lead lead, String text) {
        // A lead with no consignee is matched on waybill and code only. Null keys are skipped, and
        // the first hit ends the scan.
        ArrayList<String> keys = new ArrayList<>();
        keys.add(lead.getWaybillNo());
        keys.add(lead.getCode());
        if (lead.getConsignee() != null) {
            keys.add(lead.getConsignee().getName());
            keys.add(lead.getConsignee().getPhoneNumber());
        }
        for (String key : keys) {
            if (key != null && key.toLowerCase().contains(text)) {
                return true;
            }
        }
        return false;
    }
}
