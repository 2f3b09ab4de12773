/*
 * Collects waybill numbers for the pickup held in Utils.sLead and passes them to
 * PickupConfirmActivity. The add button appends the typed number to waybillListData, which
 * ScanItemAdapter shows and deleteItem edits. The confirm button turns each number into a Waybill
 * and starts the confirmation as request 333. When that returns RESULT_OK, this screen passes
 * RESULT_OK on and closes.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.ScanItemAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Shipments of the pickup in Utils.sLead created by scanning: the rider enters or scans each
 * waybill (no repeats) and confirms them through PickupConfirmActivity (request 333).
 */
public class ActivityCreateScanShipment extends BaseActivity {
    /**
     * Kept in order of entry; every entry is non-empty and unique because of the checks in the add
     * handler.
     */
    public List<String> waybillListData = new ArrayList<>();
    Lead lead;
    EditText inputWaybill;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initViews() {
        // The pickup comes from the shared static field, not the intent; with none set the screen
        // closes at once.
        lead = Utils.sLead;
        if (lead == null) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(lead.getCode());
        inputWaybill = findViewById(R.id.input_waybill);
        recyclerView = findViewById(R.id.recycler_view);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new ScanItemAdapter(mContextActivity));
        findViewById(R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String waybill = inputWaybill.getText().toString().trim();
                // The duplicate check runs first, so a repeat shows a message and leaves the text
                // in the field, while an empty entry is ignored silently.
                if (waybillListData.contains(waybill)) {
                    BaseUtitlity.showSnack(mContextActivity, getString(R.string.leads_duplicate));
                } else if (waybill.length() > 0) {
                    waybillListData.add(waybill);
                    inputWaybill.setText("");
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list makes confirm do nothing.
                if (waybillListData.size() > 0) {
                    ArrayList<Waybill> waybills = new ArrayList<>();
                    for (String awb : waybillListData) {
                        // Each number becomes a Waybill through Utils.pickupWaybill, passing the
                        // value 1 for every entry.
                        waybills.add(Utils.pickupWaybill(SharedPrefUtils.getInstance(mContextActivity), awb, 1));
                    }
                    Intent intent = new Intent(mContextActivity, PickupConfirmActivity.class);
                    // Both the waybills and the pickup are sent as JSON strings in the extras.
                    intent.putExtra("DATA", GsonUtility.fromObjToStr(waybills));
                    intent.putExtra("LEAD", GsonUtility.fromObjToStr(lead));
                    startActivityForResult(intent, 333);
                }
            }
        });
    }

    /**
     * position must be a valid index into waybillListData, or remove throws.
     */
    public void deleteItem(int position) {
        waybillListData.remove(position);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pickup closes this screen; cancelling the confirmation leaves the list
        // as it was for more editing.
        if (requestCode == 333 && resultCode == RESULT_OK) {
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
