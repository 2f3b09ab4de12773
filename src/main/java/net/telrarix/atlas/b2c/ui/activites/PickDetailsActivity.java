/*
 * Reads the lead from the static Utils.sLead and fills the header, customer, address and count
 * views. Each of the three buttons starts a follow-up screen with request code 999. The pick-up
 * button chooses that screen from the lead's shape and from one shared preference, while cancel
 * and reject both go through gotoCancel and differ only in a flag. The lead is written back to
 * Utils.sLead before the bag, SKU, scan and cancel screens start. The waybill screen gets the lead
 * as JSON under "DATA" instead.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Details of one pickup lead (handed over in Utils.sLead) and its next steps: pick up, a bag lead
 * by adding its bags, a lead with SKU items by counting them, else by adding waybills when the
 * config lets the rider enter them, else by scanning (creating the shipments by scanning when the
 * lead names none); cancel; reject. A step
 * that ends with RESULT_OK ends this screen with RESULT_OK too.
 */
public class PickDetailsActivity extends BaseActivity {

    Lead lead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_details;
    }

    @Override
    protected void initViews() {
        // Without a lead there is nothing to show, so the screen closes; the return skips the view
        // setup below, which would otherwise dereference null.
        if ((lead = Utils.sLead) == null) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(lead.getCode());
        // The customer and the pickup location can both be absent; their text views then keep
        // whatever text the layout gives them.
        if (lead.getCustomer() != null) {
            ((TextView) findViewById(R.id.text_view_customer)).setText(lead.getCustomer().getName());
        }
        if (lead.getPickupLocation() != null) {
            ((TextView) findViewById(R.id.text_view_address)).setText(lead.getPickupLocation().getName());
        }
        ((TextView) findViewById(R.id.text_view_count)).setText(getString(R.string.shipments_count, lead.getTotalCount()));
        findViewById(R.id.button_pickup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Intent intent;
                // A lead counts as item-based when its first shipment has a non-null item list;
                // only the first shipment is checked. Bag leads take precedence, so when
                // isBagPicup is true the bag screen opens even if items exist.
                if (Utils.isBagPicup(lead) || (lead.getShipments() != null && !lead.getShipments().isEmpty() && lead.getShipments().get(0).getShipmentItems() != null)) {
                    Utils.sLead = lead;
                    intent = new Intent(mContextActivity, Utils.isBagPicup(lead) ? ActivityAddBags.class : ActivitySKUSelectItems.class);
                } else if (SharedPrefUtils.getInstance(mContextActivity).getValue("allow_user_entered_waybill_attributes", true)) {
                    // Here the lead travels as JSON in the bundle, and Utils.sLead is left as it
                    // was.
                    bundle.putString("DATA", GsonUtility.fromObjToStr(lead));
                    intent = new Intent(mContextActivity, ActivityAddWayBilList.class);
                } else {
                    Utils.sLead = lead;
                    // nothingToScan is true only when consignments and child leads are both null
                    // or empty. For example, a lead with no consignments but one child lead still
                    // goes to ActivityPickupScan.
                    boolean nothingToScan = (lead.getConsignments() == null || lead.getConsignments().isEmpty()) && (lead.getLeads() == null || lead.getLeads().isEmpty());
                    intent = new Intent(mContextActivity, nothingToScan ? ActivityCreateScanShipment.class : ActivityPickupScan.class);
                }
                // In the first and last branches the bundle is empty, so these extras add nothing.
                intent.putExtras(bundle);
                startActivityForResult(intent, 999);
            }
        });
        findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCancel(true);
            }
        });
        findViewById(R.id.button_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCancel(false);
            }
        });
    }

    /**
     * isCanceled true means cancel and false means reject. The lead is passed both through
     * Utils.sLead and as JSON under "LEAD".
     */
    private void gotoCancel(boolean isCanceled) {
        Utils.sLead = lead;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanceled", isCanceled);
        bundle.putString("LEAD", GsonUtility.fromObjToStr(lead));
        Intent intent = new Intent(mContextActivity, ActivityPickupCanceled.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 999);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickup, cancel and reject all use request code 999, so any of them ending with RESULT_OK
        // closes this screen. Any other result leaves the rider here to choose again.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen without setting a result. True is returned for every item, so the
        // event is consumed and the superclass never sees it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
