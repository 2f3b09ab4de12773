/*
 * Shows scanned leads as cards, each with a nested list of shipment lines, a selling-price or
 * prepaid label and an optional MRP label. The constructor reads customer id lists from a config
 * JSON kept in shared preferences. For each lead, onBindViewHolder uses those lists to decide
 * which shipment lines to build, then hands them to a SelectDeliveryWaybillItem adapter on the
 * card's inner RecyclerView. The fields currentLead, shipmentItems, summaryItem and totalCount are
 * scratch state reused by every bind.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class ScannedWaybillsDistributionAdapter extends RecyclerView.Adapter<ScannedWaybillsDistributionAdapter.SimpleViewHolder> {

    Context context;
    ArrayList<Lead> leads;
    Lead currentLead;

    /**
     * These lists stay null if the stored config parses to null. In that case no lead matches
     * either rule, and every card gets an empty inner list.
     */
    ArrayList<String> summaryCustomerIds;
    ArrayList<String> nikiDeliveryCustomerIds;
    ArrayList<String> maskedCustomerNames;

    ArrayList<ShipmentItem> shipmentItems;
    ShipmentItem summaryItem;
    int totalCount;

    public ScannedWaybillsDistributionAdapter(Context context, ArrayList<Lead> leads) {
        this.context = context;
        this.leads = leads;
        String configJson = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (configJson != null) {
            Config config = GsonUtility.getInstance().fromJson(configJson, new TypeToken<Config>() {
            }.getType());
            if (config != null) {
                summaryCustomerIds = config.getShow_shipment_item_level_summary_customer_ids();
                nikiDeliveryCustomerIds = config.getNiki_delivery_customer_ids();
                maskedCustomerNames = config.getMasked_customer_names();
            }
        }
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    public void setList(ArrayList<Lead> leads) {
        this.leads = leads;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentLead = leads.get(position);

        // A fresh list per bind is needed because the inner adapter keeps the reference it is
        // given; clearing one shared list would alter rows already bound.
        shipmentItems = new ArrayList<>();

        // The item-level rule is tested first, so a customer id present in both config lists gets
        // one line per shipment item, not a summary. A lead with no customer gets no lines.
        if (nikiDeliveryCustomerIds != null && currentLead.getCustomer() != null && nikiDeliveryCustomerIds.contains(currentLead.getCustomer().getId())) {
            // list every item of every shipment
            if (currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {
                for (int j = 0; j < currentLead.getShipmentBOs().size(); j++) {
                    if (currentLead.getShipmentBOs().get(j).getShipmentItems() != null) {
                        for (int k = 0; k < currentLead.getShipmentBOs().get(j).getShipmentItems().size(); k++) {
                            summaryItem = new ShipmentItem();
                            summaryItem.setDescription(currentLead.getShipmentBOs().get(j).getShipmentItems().get(k).getDescription());
                            summaryItem.setCount(currentLead.getShipmentBOs().get(j).getShipmentItems().get(k).getCount());
                            shipmentItems.add(summaryItem);
                        }
                    }
                }
            }
        } else if (summaryCustomerIds != null && currentLead.getCustomer() != null && summaryCustomerIds.contains(currentLead.getCustomer().getId())) {
            // one summary row with the total count of all shipments
            if (currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {
                // totalCount is a field, so it is reset here. For shipments with counts 2 and 3,
                // the card shows one line with the lead's description and a count of 5.
                totalCount = 0;
                for (int j = 0; j < currentLead.getShipmentBOs().size(); j++) {
                    totalCount = totalCount + currentLead.getShipmentBOs().get(j).getCount();
                }
                summaryItem = new ShipmentItem();
                summaryItem.setDescription(currentLead.getDescription());
                summaryItem.setCount(totalCount);
                shipmentItems.add(summaryItem);
            }
        }

        // A new inner adapter is attached on every bind, so a recycled holder never shows the
        // previous lead's lines.
        BaseUtitlity.setVerticalLayoutManager(context, holder.recyclerView, new SelectDeliveryWaybillItem(context, shipmentItems));

        if (Utils.isCOD(currentLead)) {
            // The payable amount is turned into a string before formatting and prefixed with a
            // fixed label; non-COD leads show the prepaid resource text.
            holder.codAmountTv.setText("Selling Price " + Utils.setPrice(currentLead.getPayableAmount() + "", context));
        } else {
            holder.codAmountTv.setText(context.getResources().getText(R.string.pre_paid));
        }

        // Both labels are hidden first because holders are recycled. The MRP label returns only
        // when the lead's attributes hold a non-null mrp_amount, which is shown through its
        // toString.
        holder.doneIv.setVisibility(View.GONE);
        holder.mrpTv.setVisibility(View.GONE);
        if (currentLead.getAttributes() != null && currentLead.getAttributes().get("mrp_amount") != null) {
            holder.mrpTv.setVisibility(View.VISIBLE);
            holder.mrpTv.setText("MRP " + Utils.setPrice(currentLead.getAttributes().get("mrp_amount").toString() + "", context));
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_select_waybill_new, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.mrp_tv)
        TextView mrpTv;
        @BindView(R.id.cod_amount_tv)
        TextView codAmountTv;
        @BindView(R.id.done_iv)
        ImageView doneIv;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.card_view)
        MaterialCardView cardView;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
