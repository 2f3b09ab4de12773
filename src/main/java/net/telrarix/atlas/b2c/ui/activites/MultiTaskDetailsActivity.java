/*
 * initViews rebuilds the lead from its JSON extra and closes the screen when there is none. It
 * then lists the lead, followed by its grouped leads, in mTaskList for the recycler. The scan
 * screen gets the lead through the static Utils.sLead rather than an extra. Its RESULT_OK comes
 * back through onActivityResult and closes this screen for the opener as well. makeCall is public
 * and takes the lead to call, letting the rider choose a number first when the lead has more than
 * one.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.MultiISelectItemsAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.PhoneNumberSelectionInterface;
import net.telrarix.atlas.b2c.ui.fragments.PhoneNumbersBottamSheet;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Several consignments of one task ("LEAD_DATA": the lead and the leads grouped under it), one
 * card each with its calls; Scan opens the scan of all of them (request 999), whose RESULT_OK
 * ends this screen with RESULT_OK.
 */
public class MultiTaskDetailsActivity extends BaseActivity {

    /**
     * Public, and filled in initViews with the lead first and then its leads, before the adapter
     * is attached.
     */
    public ArrayList<Lead> mTaskList = new ArrayList<>();
    Lead lead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_task_details;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (intentBundle != null && intentBundle.getString("LEAD_DATA") != null)
            lead = GsonUtility.getInstance().fromJson(intentBundle.getString("LEAD_DATA"), new TypeToken<Lead>() {
            }.getType());
        // A missing extra, or one that parses to null, ends the screen before any view is filled;
        // the return keeps the code below from running on a null lead.
        if (lead == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.message_title)).setText(getResources().getString(R.string.task_brief));
        mTaskList.add(lead);
        if (lead.getLeads() != null)
            mTaskList.addAll(lead.getLeads());
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, (RecyclerView) findViewById(R.id.recyclerView), new MultiISelectItemsAdapter(mContextActivity));

        Button buttonScan = findViewById(R.id.button_scan);
        // A completed lead shows no Scan button, so no new scan can start from here.
        buttonScan.setVisibility(lead.isCompleted() ? View.GONE : View.VISIBLE);
        buttonScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan screen is handed the lead through this static field, so it is set just
                // before the start.
                Utils.sLead = lead;
                startActivityForResult(new Intent(mContextActivity, ActivityPickupScan.class), 999);
            }
        });
    }

    /**
     * Calls the number given, or else the lead's; a lead that lists several phone numbers lets the
     * rider choose one first ("Connection 1", "Connection 2", ...).
     */
    public void makeCall(String phone, final Lead lead) {
        // Only a call with no number chosen and more than one number on the lead opens the
        // chooser. The chosen number comes back into makeCall, now not null, and goes straight to
        // the call. With one number or none, the call service is given the lead with a null
        // number.
        if (phone == null && lead.getPhoneNos() != null && lead.getPhoneNos().size() > 1) {
            new PhoneNumbersBottamSheet(lead.getPhoneNos(), new PhoneNumberSelectionInterface() {
                @Override
                public void selectedPhoneNumber(String number) {
                    makeCall(number, lead);
                }
            }).show(getSupportFragmentManager(), "phone_numbers");
            return;
        }
        new CommonWebServices().call(SharedPrefUtils.getInstance(mContextActivity), mContextActivity, lead, phone, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled scan, leaves this screen open.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
