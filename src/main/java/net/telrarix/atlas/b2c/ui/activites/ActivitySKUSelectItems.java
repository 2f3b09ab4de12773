/*
 * initViews folds every shipment item of the lead into one SKUItem per code. A stored row from
 * DBSqls is reused when one exists, so an earlier count survives. Public methods take a row index
 * into mSyncItemList, and each count change saves the row at once. ActivityPickupConfirmSku can
 * therefore read the latest counts from DBSqls.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.AdapterSKUSelectItems;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.SKUItem;
import net.telrarix.atlas.b2c.datamodals.Shipment;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * SKU pickup of the lead in Utils.sLead: one row per SKU of its shipments, counted with plus and
 * minus or typed in; counts are kept as SKUItem rows of the lead. Confirm opens
 * ActivityPickupConfirmSku (request 999), whose RESULT_OK is passed back.
 */
public class ActivitySKUSelectItems extends BaseActivity {
    public List<SKUItem> mSyncItemList = new ArrayList<>();
    public boolean isConfirm = true;
    public boolean isSummery = false;
    Lead lead;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initViews() {
        // Without a lead nothing can be listed, so the screen closes at once.
        lead = Utils.sLead;
        if (lead == null) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(lead.getCode());
        // The input_layout of activity_waybill_list is hidden because counting happens in the
        // rows.
        findViewById(R.id.input_layout).setVisibility(View.GONE);
        // Null shipments or item lists are skipped.
        if (lead.getShipments() != null) {
            for (Shipment shipment : lead.getShipments()) {
                if (shipment.getShipmentItems() != null) {
                    for (ShipmentItem item : shipment.getShipmentItems()) {
                        addItem(item);
                    }
                }
            }
        }
        recyclerView = findViewById(R.id.recycler_view);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new AdapterSKUSelectItems(mContextActivity));
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 999 must match onActivityResult, which passes the confirm screen's
                // success on.
                startActivityForResult(new Intent(mContextActivity, ActivityPickupConfirmSku.class), 999);
            }
        });
    }

    /**
     * Adds the item's quantity to the row of its SKU, starting from the count saved for the lead.
     */
    private void addItem(ShipmentItem item) {
        // Items with the same code (case-sensitive) add up. For example, counts 2 and 3 of code A
        // in two shipments give quantity 5.
        for (SKUItem skuItem : mSyncItemList) {
            if (skuItem.getCode().equals(item.getCode())) {
                skuItem.setQuantity(skuItem.getQuantity() + item.getCount());
                return;
            }
        }
        // A reused row keeps its saved sku_count, but its quantity is reset to this item's count.
        // Nothing is saved here; only setCount writes rows.
        SKUItem skuItem = DBSqls.getSKUItem(lead.getCode(), item.getCode());
        if (skuItem == null) {
            skuItem = new SKUItem();
            skuItem.setCode(item.getCode());
            skuItem.setLead_code(lead.getCode());
        }
        skuItem.setDescription(item.getDescription());
        skuItem.setQuantity(item.getCount());
        mSyncItemList.add(skuItem);
    }

    /**
     * Every change is saved at once and the row refreshed, so no separate save step exists.
     */
    private void setCount(int pos, int count) {
        mSyncItemList.get(pos).setSku_count(count);
        mSyncItemList.get(pos).save();
        recyclerView.getAdapter().notifyItemChanged(pos);
    }

    public void clickOnPlus(int pos) {
        setCount(pos, mSyncItemList.get(pos).getSku_count() + 1);
    }

    public void clickOnMinus(int pos) {
        // Minus stops at zero, so counts never go negative.
        if (mSyncItemList.get(pos).getSku_count() > 0) {
            setCount(pos, mSyncItemList.get(pos).getSku_count() - 1);
        }
    }

    public void goToEnterScreen(final int pos) {
        final EditText input = new EditText(mContextActivity);
        // Number input allows only digits, so no sign or decimal can be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(mContextActivity)
                .setTitle(mSyncItemList.get(pos).getDescription())
                .setMessage(R.string.leads_enter_count)
                .setView(input)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog has no cancel button; dismissing it leaves the count as it
                        // was.
                        setCount(pos, Utils.convertStingToInt(input.getText().toString().trim()));
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirm screen closes this one too. Going back from confirm
        // keeps the counts on screen.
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
