/*
 * The in-memory list mirrors the saved LeadPickupItem rows of the lead: it is loaded from
 * DBSqls.getPickupItems, addBag saves each row before adding it, and deleteItem deletes the row as
 * it removes it. Each row stores the bag number as its waybill number and the bag's waybill count
 * in its image payload field. The rows persist until PickupConfirmActivity answers RESULT_OK, when
 * they are cleared and this screen closes with the same result.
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
import net.telrarix.atlas.b2c.adapters.BagsAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Bags of the bag pickup in Utils.sLead: the rider adds each bag's number with the count of
 * waybills in it (kept as LeadPickupItem rows of the lead) and confirms the bags through
 * PickupConfirmActivity (request 333).
 */
public class ActivityAddBags extends BaseActivity {
    /**
     * Kept in step with the saved rows of this lead, so an element must only be removed through
     * deleteItem.
     */
    public List<LeadPickupItem> list = new ArrayList<>();
    public boolean iShowDelete = true;
    Lead lead;
    EditText inputWaybill;
    EditText inputCount;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initViews() {
        // Without a lead there is nothing to attach bags to, so the screen closes before any view
        // is set up.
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
        inputCount = findViewById(R.id.input_count);
        // The count field is made visible here because each bag needs both a number and a count.
        inputCount.setVisibility(View.VISIBLE);
        // The query runs twice, once for the null check and once for the items. A null result
        // leaves the list empty.
        if (DBSqls.getPickupItems(lead.getId()) != null) {
            list.addAll(DBSqls.getPickupItems(lead.getId()));
        }
        recyclerView = findViewById(R.id.recycler_view);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new BagsAdapter(mContextActivity));
        findViewById(R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBag(inputWaybill.getText().toString().trim(), inputCount.getText().toString().trim());
            }
        });
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    confirmBags();
                }
            }
        });
    }

    private void addBag(String bag, String count) {
        // If either field is empty after trimming, nothing is added and no message is shown.
        if (bag.length() <= 0 || count.length() <= 0) {
            return;
        }
        // A bag number already saved for this lead is refused, so the same bag cannot be listed
        // twice.
        if (DBSqls.getPickupItem(bag, lead.getId()) != null) {
            BaseUtitlity.showSnack(mContextActivity, getString(R.string.leads_duplicate));
            return;
        }
        LeadPickupItem item = new LeadPickupItem();
        item.setLead_id(lead.getId());
        item.setWaybill_number(bag);
        // The count is stored as the trimmed text, e.g. "12"; confirmBags parses it back with
        // Utils.convertStingToInt.
        item.setImage_pay_load(count);
        // The row is saved before it joins the list, so the bag survives leaving the screen until
        // the pickup is confirmed.
        item.save();
        list.add(item);
        inputWaybill.setText("");
        inputCount.setText("");
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        // remove returns the row, which is then deleted from the database, keeping the list and
        // the table in step. position must be a valid index.
        list.remove(position).delete();
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void confirmBags() {
        ArrayList<Waybill> waybills = new ArrayList<>();
        for (LeadPickupItem item : list) {
            // One Waybill is made per bag; for example, bag "B1" with count "12" becomes
            // pickupWaybill(prefs, "B1", 12).
            waybills.add(Utils.pickupWaybill(SharedPrefUtils.getInstance(mContextActivity), item.getWaybill_number(), Utils.convertStingToInt(item.getImage_pay_load())));
        }
        Intent intent = new Intent(mContextActivity, PickupConfirmActivity.class);
        // The waybills and the lead are passed as JSON strings under DATA and LEAD.
        intent.putExtra("DATA", GsonUtility.fromObjToStr(waybills));
        intent.putExtra("LEAD", GsonUtility.fromObjToStr(lead));
        startActivityForResult(intent, 333);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 333 && resultCode == RESULT_OK) {
            // Only a RESULT_OK reply clears the saved bags; any other result keeps them for the
            // next visit.
            DBSqls.deletePickupItem(lead.getId());
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so every menu selection counts as handled.
        return true;
    }
}
