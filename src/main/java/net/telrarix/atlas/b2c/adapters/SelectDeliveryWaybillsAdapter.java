/*
 * Lists waybills for selection, with one row per Lead in the hosting
 * ActivitySelectedDeliverWaybills. Each row shows the waybill number and a checkbox ticked when
 * that number is in the activity's scannedWaybills. It also shows either the lead description, a
 * per-item summary or a total shipment count, followed by a cash-on-delivery or prepaid label.
 * Which detail appears depends on two customer-id lists parsed once from the cached config JSON in
 * the constructor. The row data lives in the activity, which must be the context passed in. Taps
 * go back to activity.selectWaybills(position).
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.ui.activites.ActivitySelectedDeliverWaybills;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class SelectDeliveryWaybillsAdapter extends RecyclerView.Adapter<SelectDeliveryWaybillsAdapter.SimpleViewHolder> {
    Context context;
    ActivitySelectedDeliverWaybills activity;
    Lead currentLead;
    /**
     * Scratch state shared by all binds; summary and totalCount are reset before use each time, so
     * they carry nothing between rows.
     */
    String summary = "";
    int totalCount;

    /**
     * Both stay null when no config is stored or it does not parse, and every row then falls
     * through to the plain description.
     */
    ArrayList<String> summaryCustomerIds, itemDescriptionCustomerIds;

    public SelectDeliveryWaybillsAdapter(Context context) {
        this.context = context;
        // The cast throws ClassCastException unless the adapter is created from
        // ActivitySelectedDeliverWaybills.
        this.activity = (ActivitySelectedDeliverWaybills) context;
        // When nothing is stored, the default is parsed; Gson yields no Config for empty input, so
        // the null check below skips both lists.
        String config = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (config != null) {
            Config config1 = GsonUtility.getInstance().fromJson(config, new TypeToken<Config>() {
            }.getType());
            if (config1 != null) {
                summaryCustomerIds = config1.getShow_shipment_item_level_summary_customer_ids();
                itemDescriptionCustomerIds = config1.getNiki_delivery_customer_ids();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count always follows the activity's current list, so the activity must notify
        // this adapter after changing waybillsList.
        return activity.waybillsList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Row state is read from the activity on every bind rather than kept in the adapter.
        currentLead = activity.waybillsList.get(position);
        holder.textViewLocation.setText(currentLead.getWaybillNo());
        if (activity.scannedWaybills.containsKey(currentLead.getWaybillNo())) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }
        // Rows are recycled, so the optional views are reset to hidden and the description to
        // visible before any branch decides what to show.
        holder.productQuantityLyt.setVisibility(View.GONE);
        holder.skuLevelTv.setVisibility(View.GONE);
        holder.skuLevelTv.setVisibility(View.GONE);
        holder.textViewDes.setVisibility(View.VISIBLE);
        // The item-description list is checked first; a customer id listed in both config lists
        // gets the item summary, never the total count.
        if (itemDescriptionCustomerIds != null && currentLead.getCustomer() != null && itemDescriptionCustomerIds.contains(currentLead.getCustomer().getId())) {
            summary = "";
            if (currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {
                for (int i = 0; i < currentLead.getShipmentBOs().size(); i++) {
                    if (currentLead.getShipmentBOs().get(i).getShipmentItems() != null) {
                        for (int j = 0; j < currentLead.getShipmentBOs().get(i).getShipmentItems().size(); j++) {
                            // Builds one line per shipment item. For example, items "Shoes" with
                            // count 2 and "Bag" with count 1 give "Shoes : 2\nBag : 1\n", and the
                            // trailing newline is trimmed on display.
                            summary += currentLead.getShipmentBOs().get(i).getShipmentItems().get(j).getDescription() + " : " + currentLead.getShipmentBOs().get(i).getShipmentItems().get(j).getCount() + "\n";
                        }
                    }
                }
            }

            // The summary replaces the description only for consignment leads with at least one
            // non-blank line; otherwise the description stays visible.
            if (summary.trim().length() > 0 && currentLead.isConsignments()) {
                holder.productQuantityLyt.setVisibility(View.GONE);
                holder.skuLevelTv.setVisibility(View.VISIBLE);
                holder.skuLevelTv.setText(summary.trim());
                holder.textViewDes.setVisibility(View.GONE);
            }
        } else if (summaryCustomerIds != null && currentLead.getCustomer() != null && summaryCustomerIds.contains(currentLead.getCustomer().getId()) && currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {
            // Shows the sum of each shipment's count. For example, shipments with counts 3 and 4
            // display "7".
            holder.productQuantityLyt.setVisibility(View.VISIBLE);
            totalCount = 0;
            for (int i = 0; i < currentLead.getShipmentBOs().size(); i++) {
                totalCount += currentLead.getShipmentBOs().get(i).getCount();
            }
            holder.productQuantityTv.setText(totalCount + "");
        }
        // The description text is set even when the view was hidden above, and null becomes an
        // empty string so a recycled row never shows old text.
        if (currentLead.getDescription() != null) {
            holder.textViewDes.setText(currentLead.getDescription());
        } else {
            holder.textViewDes.setText("");
        }
        // COD rows show the formatted payable amount followed by the cash-on-delivery label; all
        // others show only the prepaid label.
        if (Utils.isCOD(currentLead)) {
            holder.textViewAmount.setText(Utils.setPrice(currentLead.getPayableAmount() + "", context) + " - " + context.getResources().getText(R.string.cash_on_delivery));
        } else {
            holder.textViewAmount.setText(context.getResources().getText(R.string.pre_paid));
        }

        // The checkbox and the whole row both pass the position captured at bind time to the
        // activity, which owns the selection.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectWaybills(position);
            }
        });

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectWaybills(position);
            }
        });

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_selected_waybills, parent, false);
        return new SimpleViewHolder(view);
    }


    /**
     * The fields are package-private so the companion binding class can assign them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.text_view_location)
        TextView textViewLocation;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.text_view_des)
        TextView textViewDes;
        @BindView(R.id.text_view_amount)
        TextView textViewAmount;
        @BindView(R.id.product_quantity_tv)
        TextView productQuantityTv;
        @BindView(R.id.product_quantity_lyt)
        LinearLayout productQuantityLyt;
        @BindView(R.id.sku_level_tv)
        TextView skuLevelTv;

        public SimpleViewHolder(View view) {
            super(view);
            // Fills every @BindView field through the matching ViewBinding class; this fails at
            // once if the row layout lacks one of the ids.
            ButterKnife.bind(this, view);

        }
    }
}
