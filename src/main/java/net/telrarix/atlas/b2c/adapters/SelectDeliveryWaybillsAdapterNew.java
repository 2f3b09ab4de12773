/*
 * Shows one lead's waybills as a header followed by selectable cards, reading rows from
 * ActivitySelectDeliveryWaybillsNew.searchWaybillList. A row whose isHeader() is true gets view
 * type 1, and every other row gets type 2. The header shows the needed and scanned counts, the
 * payable amount, and the consignee address and name from the lead passed in. It also has call and
 * undelivered buttons. Each card builds a ShipmentItem list according to config customer-id rules
 * and hands it to a nested SelectDeliveryWaybillItem adapter. The card also shows the price, the
 * MRP and whether the activity has scanned the waybill.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.activites.ActivitySelectDeliveryWaybillsNew;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class SelectDeliveryWaybillsAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ActivitySelectDeliveryWaybillsNew activity;
    /**
     * lead is the constructor's lead and feeds only the header; currentLead is overwritten on
     * every card bind.
     */
    Lead lead, currentLead;
    ArrayList<ShipmentItem> items;
    ShipmentItem currentItem;
    int totalCount;
    ArrayList<String> summaryCustomerIds, itemDescriptionCustomerIds, maskedCustomerNames;

    public SelectDeliveryWaybillsAdapterNew(Context context, Lead lead) {
        this.context = context;
        // Throws ClassCastException unless the context is ActivitySelectDeliveryWaybillsNew, whose
        // lists and methods the adapter uses directly.
        this.activity = (ActivitySelectDeliveryWaybillsNew) context;
        this.lead = lead;
        String config = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        // A missing or unparsable config leaves all three id lists null, and cards then get an
        // empty item list.
        Config config1 = config != null ? GsonUtility.getInstance().fromJson(config, new TypeToken<Config>() {
        }.getType()) : null;
        if (config1 != null) {
            summaryCustomerIds = config1.getShow_shipment_item_level_summary_customer_ids();
            itemDescriptionCustomerIds = config1.getNiki_delivery_customer_ids();
            maskedCustomerNames = config1.getMasked_customer_names();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the header row, so positions index searchWaybillList directly with no
        // offset.
        return activity.searchWaybillList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1 and 2 must match the checks in onCreateViewHolder and onBindViewHolder, or the
        // holder casts there would fail.
        if (activity.searchWaybillList.get(position).isHeader()) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own type is used, so the cast always matches the holder that
        // onCreateViewHolder built for that type.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindLeadLayout((SimpleViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_select_waybill_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_select_waybill_new, parent, false);
            return new SimpleViewHolder(view);
        }
    }

    private void bindHeaderLayout(HeaderHolder holder, int position) {
        // Counts come from the activity's maps at bind time; for example, 5 needed and 2 scanned
        // show ": 5" and ": 2". The header must be rebound to refresh them.
        holder.totalItemCountTv.setText(": " + activity.neededWaybills.size());
        holder.selectedItemCountTv.setText(": " + activity.scannedWaybills.size());
        holder.collectbelAmountTv.setText(Utils.setPrice(activity.paybillAmount + "", context));
        // Assumes the lead has a consignee; this line and the name lines below dereference it
        // without a null check.
        holder.addressTv.setText(Utils.consineeAddressTOString(lead.getConsignee().getAddress()));
        // The delivery-type view shows the customer name, and it keeps the layout's text when the
        // lead has no customer.
        if (lead.getCustomer() != null) {
            holder.deliveryTypeTv.setText(lead.getCustomer().getName());
        }
        // A named store takes precedence over the consignee's own name.
        if (lead.getConsignee().getStore() != null && lead.getConsignee().getStore().getName() != null)
            holder.customerNameTv.setText(lead.getConsignee().getStore().getName());
        else
            holder.customerNameTv.setText(lead.getConsignee().getName());
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CommonWebServices object is created per tap and given the header's lead,
                // not the tapped row's.
                CommonWebServices services = new CommonWebServices();
                services.call(SharedPrefUtils.getInstance(context), context, lead, null, null);
            }
        });
        holder.undelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The undelivered button only asks the activity to show its confirmation dialog.
                activity.conformationUndelDialog();
            }
        });
    }

    private void bindLeadLayout(SimpleViewHolder holder, int position) {
        currentLead = activity.searchWaybillList.get(position);
        // A fresh list on each bind ensures the nested adapter gets only this lead's items.
        items = new ArrayList<>();
        // Item-description customers take precedence. Each shipment item is copied into a new
        // ShipmentItem with only its description and count, so the nested list never holds the
        // lead's own objects.
        if (itemDescriptionCustomerIds != null && currentLead.getCustomer() != null && itemDescriptionCustomerIds.contains(currentLead.getCustomer().getId())) {
            if (currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {
                for (int i = 0; i < currentLead.getShipmentBOs().size(); i++) {
                    if (currentLead.getShipmentBOs().get(i).getShipmentItems() != null) {
                        for (int j = 0; j < currentLead.getShipmentBOs().get(i).getShipmentItems().size(); j++) {
                            currentItem = new ShipmentItem();
                            currentItem.setDescription(currentLead.getShipmentBOs().get(i).getShipmentItems().get(j).getDescription());
                            currentItem.setCount(currentLead.getShipmentBOs().get(i).getShipmentItems().get(j).getCount());
                            items.add(currentItem);
                        }
                    }
                }
            }
        } else if (summaryCustomerIds != null && currentLead.getCustomer() != null && summaryCustomerIds.contains(currentLead.getCustomer().getId()) && currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {
            // The summary rule collapses all shipments into one item with the lead description and
            // the summed count. For example, counts 3 and 4 give a single item of 7.
            totalCount = 0;
            for (int i = 0; i < currentLead.getShipmentBOs().size(); i++) {
                totalCount += currentLead.getShipmentBOs().get(i).getCount();
            }
            currentItem = new ShipmentItem();
            currentItem.setDescription(currentLead.getDescription());
            currentItem.setCount(totalCount);
            items.add(currentItem);
        }
        // A new nested adapter and layout manager are set on every bind. When neither rule
        // matches, items is empty and the nested list shows nothing.
        BaseUtitlity.setVerticalLayoutManager(context, holder.recyclerView, new SelectDeliveryWaybillItem(context, items));
        if (Utils.isCOD(currentLead)) {
            // COD cards prefix the formatted payable amount with "Selling Price "; prepaid cards
            // show only the prepaid label.
            holder.codAmountTv.setText("Selling Price " + Utils.setPrice(currentLead.getPayableAmount() + "", context));
        } else {
            holder.codAmountTv.setText(context.getResources().getText(R.string.pre_paid));
        }
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the activity decides what selecting it
                // means.
                activity.selectWaybills(position);
            }
        });
        // Both branches set the colour and the icon, so a recycled card never keeps the scanned
        // look of a previous waybill.
        if (activity.scannedWaybills.containsKey(currentLead.getWaybillNo())) {
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.color_00df67));
            holder.doneIv.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setCardBackgroundColor(Color.WHITE);
            holder.doneIv.setVisibility(View.GONE);
        }
        // MRP is hidden by default and shown only when the lead's attributes hold a non-null
        // mrp_amount, whose toString() is formatted as a price.
        holder.mrpTv.setVisibility(View.GONE);
        if (currentLead.getAttributes() != null && currentLead.getAttributes().get("mrp_amount") != null) {
            holder.mrpTv.setVisibility(View.VISIBLE);
            holder.mrpTv.setText("MRP " + Utils.setPrice("" + currentLead.getAttributes().get("mrp_amount").toString(), context));
        }
    }


    /**
     * Fields are package-private so the companion binding class can fill them when
     * ButterKnife.bind runs.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cod_amount_tv)
        TextView codAmountTv;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.done_iv)
        ImageView doneIv;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.card_view)
        MaterialCardView cardView;
        @BindView(R.id.mrp_tv)
        TextView mrpTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    /**
     * The holder for view type 1; its fields are filled by the HeaderHolder binding class.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delivery_type_tv)
        TextView deliveryTypeTv;
        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.call_button)
        MaterialRippleLayout callButton;
        @BindView(R.id.total_item_count_tv)
        TextView totalItemCountTv;
        @BindView(R.id.selected_item_count_tv)
        TextView selectedItemCountTv;
        @BindView(R.id.collectbel_amount_tv)
        TextView collectbelAmountTv;
        @BindView(R.id.undel_button)
        MaterialRippleLayout undelButton;


        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * The body is empty; the call button's real click handling is the listener set in
     * bindHeaderLayout.
     */
    @OnClick({R.id.call_button})
    public void onViewClicked() {
    }
}
