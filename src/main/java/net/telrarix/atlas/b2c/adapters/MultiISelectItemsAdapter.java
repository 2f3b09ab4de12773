/*
 * Lists the leads of the hosting MultiTaskDetailsActivity as cards. Each card shows the waybill,
 * delivery status, an item summary or quantity, the sender, address, payment type and amount, and
 * extra phone numbers, with buttons to call and to open a map. The constructor copies
 * activity.mTaskList once and parses the stored CONFIG_RESPONSE JSON into three customer lists
 * that control the item display and sender names. onBindViewHolder resets and refills each
 * optional section for every position, because holders are recycled. It reuses the shared fields
 * currentLead, totalQuantity and skuSummary as scratch space for the bind.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.AppUtitlity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.activites.MultiTaskDetailsActivity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class MultiISelectItemsAdapter extends RecyclerView.Adapter<MultiISelectItemsAdapter.SimpleViewHolder> {


    @BindView(R.id.recyclerView_alternative_mobile_num)
    RecyclerView recyclerViewAlternativeMobileNum;
    /**
     * Holds the lead of the row currently being bound and is overwritten on every bind. For that
     * reason, click listeners read leadList.get(position) instead of this field.
     */
    Lead currentLead;
    /**
     * A snapshot of the activity's task list taken in the constructor. Later changes to mTaskList
     * are not seen by this adapter.
     */
    ArrayList<Lead> leadList;
    Context context;
    MultiTaskDetailsActivity taskActivity;


    SharedPrefUtils sharedPrefUtils;
    int totalQuantity;
    String skuSummary = "";
    /**
     * Customer ids whose rows show a total shipment quantity. It stays null when the config is
     * absent or lacks the list, which simply turns that display off.
     */
    ArrayList<String> showSummaryCustomerIds;
    /**
     * Names passed to Utils.displayFromName. The list is replaced by an empty one when a non-null
     * config string supplies none.
     */
    ArrayList<String> maskedCustomerNames;
    /**
     * Customer ids whose rows get a per-item summary. These ids are tested before
     * showSummaryCustomerIds, so a customer in both lists gets the item summary.
     */
    ArrayList<String> nikiDeliveryCustomerIds;

    public MultiISelectItemsAdapter(Context context) {
        this.context = context;
        // The context must be a MultiTaskDetailsActivity, or this cast throws ClassCastException.
        taskActivity = (MultiTaskDetailsActivity) context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        leadList = new ArrayList<>(taskActivity.mTaskList);

        // The config value defaults to an empty string. If parsing yields null, all three lists
        // stay null, and only maskedCustomerNames is then replaced with an empty list.
        String config = sharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        if (config != null) {

            Config data = GsonUtility.getInstance().fromJson(config, new TypeToken<Config>() {
            }.getType());
            if (data != null) {
                showSummaryCustomerIds = data.getShow_shipment_item_level_summary_customer_ids();
                maskedCustomerNames = data.getMasked_customer_names();
                nikiDeliveryCustomerIds = data.getNiki_delivery_customer_ids();
            }

            if (maskedCustomerNames == null)
                maskedCustomerNames = new ArrayList<>();

        }
    }

    @Override
    public int getItemCount() {
        return leadList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        currentLead = leadList.get(position);
        holder.textViewAwbNum.setText(currentLead.getWaybillNo());

        if (currentLead.isCompleted())
            holder.textViewDelivery.setBackgroundResource(R.drawable.delivery_completed_background);


        // Status text: a completed lead with an UNDEL consignment status shows "undelivered" on
        // the undelivered background. Other completed leads show "handed over" or "delivered", and
        // open leads show "handover" or "delivery", depending on isHandoverNeed.
        if (currentLead.isCompleted()) {
            if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getConsignmentStatus())) {
                holder.textViewDelivery.setText(context.getResources().getString(R.string.undelivered));
                holder.textViewDelivery.setBackgroundResource(R.drawable.undelivery_completed_background);
            } else {
                if (currentLead.isHandoverNeed()) {
                    holder.textViewDelivery.setText(context.getResources().getString(R.string.handed_over));
                } else {
                    holder.textViewDelivery.setText(context.getResources().getString(R.string.delivered));
                }
            }
        } else {

            if (currentLead.isHandoverNeed()) {
                holder.textViewDelivery.setText(context.getResources().getString(R.string.handover));
            } else {
                holder.textViewDelivery.setText(context.getResources().getString(R.string.delivery));
            }
        }

        // The quantity and summary sections are reset to their defaults first, so that a recycled
        // holder does not keep another row's display.
        holder.productQuantityLyt.setVisibility(View.GONE);
        totalQuantity=0;

        holder.productDesLayout.setVisibility(View.VISIBLE);
        holder.skuLevelTv.setVisibility(View.GONE);

        //Niki delivery
        if (nikiDeliveryCustomerIds != null && currentLead.getCustomer() != null && nikiDeliveryCustomerIds.contains(currentLead.getCustomer().getId())) {
            // Builds one "description : count" line for every shipment item across all shipment
            // BOs. For example, items Shoes x2 and Bag x1 give "Shoes : 2\nBag : 1" once the text
            // is trimmed.
            skuSummary = "";

            if (currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {

                for (int i = 0; i < currentLead.getShipmentBOs().size(); i++) {

                    if (currentLead.getShipmentBOs().get(i).getShipmentItems() != null) {

                        for (int j = 0; j < currentLead.getShipmentBOs().get(i).getShipmentItems().size(); j++) {
                            skuSummary = skuSummary + currentLead.getShipmentBOs().get(i).getShipmentItems().get(j).getDescription() + " : " + currentLead.getShipmentBOs().get(i).getShipmentItems().get(j).getCount() + "\n";
                        }
                    }
                }
            }
            // Only a non-blank summary replaces the product description. With no items, the
            // description layout stays visible and the summary stays hidden.
            if (skuSummary.trim().length() > 0) {

                holder.productDesLayout.setVisibility(View.GONE);
                holder.skuLevelTv.setVisibility(View.VISIBLE);
                holder.skuLevelTv.setText(skuSummary.trim());

            }
        } else if (showSummaryCustomerIds != null && currentLead.getCustomer()!=null && showSummaryCustomerIds.contains(currentLead.getCustomer().getId()) && currentLead.getShipmentBOs() != null && currentLead.getShipmentBOs().size() > 0) {


            // The total is the sum of getCount over the shipment BOs. For example, counts 2 and 3
            // display "5".
            holder.productQuantityLyt.setVisibility(View.VISIBLE);

            for (int i = 0; i < currentLead.getShipmentBOs().size(); i++) {
                totalQuantity= totalQuantity + currentLead.getShipmentBOs().get(i).getCount();
            }

            holder.productQuantityTv.setText(""+totalQuantity);
        }


        holder.fromTv.setText(Utils.displayFromName(currentLead, maskedCustomerNames));

        // Consignment leads show the sender row and the consignee's address. Other leads hide the
        // sender row and show the shipper's address.
        if (currentLead.isConsignments())
            holder.fromLayout.setVisibility(View.VISIBLE);
        else
            holder.fromLayout.setVisibility(View.GONE);

        if (currentLead.isConsignments())
            holder.textViewAddress.setText(Utils.consineeAddressTOString(currentLead.getConsignee().getAddress()));
        else
            holder.textViewAddress.setText(Utils.consineeAddressTOString(currentLead.getShipper().getAddress()));

        AppUtitlity.setText(currentLead.getDescription(), holder.textViewProductDescription);

        // getConsignee() is read here without a null check, so every lead must carry a consignee.
        holder.textViewName.setText(BaseUtitlity.getCaptalizeString(currentLead.getConsignee().getName()));
        holder.codLayout.setVisibility(View.GONE);
        if (currentLead.getConsignee().getAddress() != null)
            holder.textViewLandMark.setText(currentLead.getConsignee().getAddress().getLandmark());

        holder.imageCall.setTag(position);


        // Consignment leads place the call through the activity. Other leads go through
        // CommonWebServices.call with the shared preferences instance.
        holder.imageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = (Integer) v.getTag();
                if (leadList.get(position).isConsignments())
                    taskActivity.makeCall(null, leadList.get(position));
                else {
                    CommonWebServices obj1 = new CommonWebServices();
                    obj1.call(SharedPrefUtils.getInstance(context), context, leadList.get(position), null, null);

                }
            }
        });

        // COD rows show the payable amount formatted by Utils.setPrice together with the currency
        // label, and a "CARD" payment type adds the card-payment note to the type text. Prepaid
        // rows clear the currency text, show the prepaid drawable and hide the amount.
        if (Utils.isCOD(currentLead)) {
            holder.codLayout.setVisibility(View.VISIBLE);
            holder.textViewAmount.setVisibility(View.VISIBLE);
            holder.textViewAmount.setText(Utils.setPrice(currentLead.getPayableAmount() + "", context));
            holder.textViewDeliveryType.setText(context.getResources().getString(R.string.cash_on_delivery));
            if (currentLead.getPaymentType() != null && currentLead.getPaymentType().equalsIgnoreCase("CARD")) {
                holder.textViewDeliveryType.setText(context.getResources().getString(R.string.cash_on_delivery) + " (" + context.getResources().getString(R.string.card_payment) + ")");
            }

            Utils.setCurrency(holder.codAmountImage, sharedPrefUtils, context);
        } else {
            holder.codLayout.setVisibility(View.VISIBLE);

            holder.codAmountImage.setText("");
            Utils.setbackground(holder.codAmountImage, R.drawable.prepaid_amount_marked, context);
            holder.textViewDeliveryType.setText(context.getResources().getString(R.string.pre_paid));
            holder.textViewAmount.setVisibility(View.GONE);
        }

        // Extra numbers are shown only for consignment leads with at least one feature number. A
        // new PhoneNumbersAdapter and horizontal layout manager are attached on each bind.
        if (currentLead.getFeatureNos() != null && currentLead.getFeatureNos().size() > 0) {
            if (currentLead.isConsignments()) {
                holder.recyclerViewAlternativeMobileNum.setVisibility(View.VISIBLE);
                PhoneNumbersAdapter phoneNumbersAdapter = new PhoneNumbersAdapter(context, currentLead.getFeatureNos(), currentLead, null, taskActivity);
                BaseUtitlity.setHorizontalLayoutManager(context, holder.recyclerViewAlternativeMobileNum, phoneNumbersAdapter);
            } else
                holder.recyclerViewAlternativeMobileNum.setVisibility(View.GONE);
        } else {
            holder.recyclerViewAlternativeMobileNum.setVisibility(View.GONE);
        }

        // The map button is hidden by default. It is shown only when the consignee's address has a
        // non-null latitude and longitude and the latitude is not blank.
        holder.btnMaps.setVisibility(View.GONE);
        if (currentLead.isConsignments() && currentLead.getConsignee() != null && currentLead.getConsignee().getAddress() != null && currentLead.getConsignee().getAddress().getLatitude() != null && currentLead.getConsignee().getAddress().getLongitude() != null && currentLead.getConsignee().getAddress().getLatitude().trim().length() > 0) {
            holder.btnMaps.setVisibility(View.VISIBLE);
            holder.btnMaps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A geo URI of the form geo:0,0?q=lat,lng(label) asks a maps app to pin the
                    // coordinates with the consignee's name. For example, 12.9, 77.6 and name A
                    // give geo:0,0?q=12.9,77.6(A).
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + leadList.get(position).getConsignee().getAddress().getLatitude() + "," + leadList.get(position).getConsignee().getAddress().getLongitude() + "(" + leadList.get(position).getConsignee().getName() + ")"));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because the RecyclerView adds the item view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_multiple_tasks, parent, false);
        return new SimpleViewHolder(view);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_awb_num)
        TextView textViewAwbNum;
        @BindView(R.id.text_view_delivery)
        TextView textViewDelivery;
        @BindView(R.id.cod_layout)
        LinearLayout codLayout;
        @BindView(R.id.text_view_delivery_type)
        TextView textViewDeliveryType;
        @BindView(R.id.text_view_amount)
        TextView textViewAmount;
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.text_view_address)
        TextView textViewAddress;
        @BindView(R.id.text_view_land_mark)
        TextView textViewLandMark;
        @BindView(R.id.text_view_product_description)
        TextView textViewProductDescription;
        @BindView(R.id.image_call)
        ImageView imageCall;
        @BindView(R.id.cod_amount_image)
        TextView codAmountImage;
        @BindView(R.id.recyclerView_alternative_mobile_num)
        RecyclerView recyclerViewAlternativeMobileNum;
        @BindView(R.id.product_quantity_tv)
        TextView productQuantityTv;
        @BindView(R.id.product_quantity_lyt)
        LinearLayout productQuantityLyt;
        @BindView(R.id.from_tv)
        TextView fromTv;
        @BindView(R.id.sku_level_tv)
        TextView skuLevelTv;
        @BindView(R.id.product_des_layout)
        LinearLayout productDesLayout;
        @BindView(R.id.from_layout)
        LinearLayout fromLayout;
        @BindView(R.id.btn_maps)
        MaterialButton btnMaps;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
