/*
 * Supplies a RecyclerView with one row per Lead in the fragment's mTaskList, drawing each Lead as
 * a delivery, RTO DRS, RTO delivery or pickup row. getItemViewType picks the row kind from the
 * Lead's flags. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * passes the holder to a per-kind bind method that sets texts, backgrounds and visibility from the
 * Lead's status fields. The bind methods reuse the adapter fields currentLead, undeliveredCount,
 * handoverAllowed, currentConsignment and unsyncedPickupItems as scratch state that each bind
 * overwrites. Row clicks call back into the TaskFragment to open a task, toggle selection in
 * multiple mode, place a call or sync a lead's consignments.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.ConsignmentBO;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.AppUtitlity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;
import net.telrarix.atlas.b2c.utility.Utils;

public class TasksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of mTaskList, the current mode and every click callback. getItemCount reads the
     * list's size, so the list must be non-null whenever the RecyclerView asks.
     */
    TaskFragment taskFragment;
    Context context;
    /**
     * The Lead of the row being bound. Every bind method sets it first thing, so its value between
     * binds is just whatever row was bound last.
     */
    Lead currentLead;
    /**
     * Holds the result of the database lookup in the most recent pickup bind. It is only used to
     * decide whether the more button shows.
     */
    List<PodSyncitem> unsyncedPickupItems;
    /**
     * Reset at the start of each address-to-address pickup bind. A row with no consignments
     * leaves it null.
     */
    ConsignmentBO currentConsignment;
    /**
     * Recomputed on each pickup bind. It becomes true only for a PICKEDUP lead whose attributes
     * contain the key allow_handover, whatever that key's value.
     */
    boolean handoverAllowed=false;
    /**
     * Reset and counted inside the completed branch of each delivery and RTO delivery bind. It
     * counts the parent shipment and its child leads that carry an UNDEL status.
     */
    int undeliveredCount = 0;
    /**
     * Both arguments are kept as they are. context supplies string, colour and drawable resources
     * and is passed to the call service.
     */
    public TasksAdapter(Context context, TaskFragment taskFragment) {
        this.context = context;
        this.taskFragment = taskFragment;
    }

    // view types: 1 delivery, 2 RTO DRS, 3 RTO delivery, anything else pickup
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 3 inflate the same view_iteam_task layout and differ only in holder class
        // and bind method. Inflating with attachToRoot false leaves attaching the row to the
        // RecyclerView.
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_iteam_task, parent, false);
            return new DeliveryHolder(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_iteam_rto_drs, parent, false);
            return new RTODrsHolder(view);
        }else if(viewType == 3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_iteam_task, parent, false);
            return new RTODeliveryHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_leads_view, parent, false);
            return new PickupHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The casts are safe only because onCreateViewHolder built the holder class that matches
       // the same type value. Changing one mapping without the other causes a ClassCastException.
       if(holder.getItemViewType() == 1){
            bindDeliveryLayout((DeliveryHolder) holder, position);
        }else if(holder.getItemViewType() == 2){
            bindRTODrsLayout((RTODrsHolder) holder, position);
        }else if(holder.getItemViewType() == 3){
            bindRTODeliveryLayout((RTODeliveryHolder) holder, position);
        } else{
            bindPickupLayout((PickupHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the fragment's list directly. The fragment must notify the adapter after changing
        // mTaskList so that count and positions agree.
        return taskFragment.mTaskList.size();
    }


    /**
     * The fields stay package-visible so the binding class in this package can assign and clear
     * them. ButterKnife.bind fills them in the constructor.
     */
    public static class DeliveryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_layout)
        LinearLayout topLayout;
        @BindView(R.id.text_view_num)
        TextView textViewNum;
        @BindView(R.id.text_view_awb)
        TextView textViewAwb;
        @BindView(R.id.text_view_delivery)
        TextView textViewDelivery;
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.text_view_product_name)
        TextView textViewProductName;
        @BindView(R.id.text_view_product_address)
        TextView textViewProductAddress;
        @BindView(R.id.text_view_priority)
        TextView textViewPriority;
        @BindView(R.id.image_pre)
        ImageView imagePre;
        @BindView(R.id.image_cod)
        LinearLayout imageCod;
        @BindView(R.id.image_call)
        ImageView imageCall;
        @BindView(R.id.done_image)
        ImageView doneImage;
        @BindView(R.id.text_view_cod_or_card)
        TextView textViewCodOrCard;
        @BindView(R.id.layout_additional_instructions)
        LinearLayout layoutAdditionalInstructions;
        @BindView(R.id.text_view_additional_instructions)
        TextView textViewAdditionalInstructions;
        @BindView(R.id.text_view_pod_suspicious)
        TextView textViewPodSuspicious;

        /**
         * Binds before the holder is returned. Every annotated id must exist in view_iteam_task,
         * or construction throws.
         */
        public DeliveryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Fills a delivery row from mTaskList[position]. The row shows the waybill, a status badge
     * including partial delivery, the payment type, selection or navigation clicks, additional
     * instructions and a suspicious-POD note. Consignee and its address are dereferenced without
     * checks, so a non-null Lead must have a consignee.
     */
    private void bindDeliveryLayout(DeliveryHolder itemHolder, int position) {
        currentLead = taskFragment.mTaskList.get(position);
        // A null entry returns before any view is touched, so a recycled row keeps the content of
        // the Lead it showed before.
        if (currentLead  == null) {
            return;
        }
        // With child leads the waybill gets their count appended. For example, waybill W1 with 2
        // child leads shows "W1 + 2".
        if (currentLead .getLeads()!=null&&currentLead.getLeads().size()>0){
            itemHolder.textViewAwb.setText(currentLead.getWaybillNo()+" + "+currentLead.getLeads().size());
        }else {
            itemHolder.textViewAwb.setText(currentLead.getWaybillNo());
        }
        AppUtitlity.setText(currentLead.getDescription(), itemHolder.textViewProductName);
        itemHolder.textViewProductAddress.setText(Utils.consineeAddressTOString(currentLead.getConsignee().getAddress()));
        // Sets the done mark and badge background from the completed flag. The status checks
        // further down may replace this background.
        if (currentLead.isCompleted()) {
            itemHolder.doneImage.setVisibility(View.VISIBLE);
            itemHolder.textViewDelivery.setBackgroundResource(R.drawable.delivery_completed_background);

        } else {
            itemHolder.doneImage.setVisibility(View.INVISIBLE);
            itemHolder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
        }
        if (currentLead.isPriority()) {
            itemHolder.textViewPriority.setVisibility(View.VISIBLE);
        } else {
            itemHolder.textViewPriority.setVisibility(View.GONE);
        }

        itemHolder.textViewName.setText(BaseUtitlity.getCaptalizeString(currentLead.getConsignee().getName()));
        // For completed leads the badge text comes from the first match among consignment status
        // RTO, UNDEL, HANDEDOVER, then the handover-needed flag, then plain delivered. The first
        // three also switch to the undelivered background.
        if (currentLead.isCompleted()) {
            // Starts the undelivered tally at 0, or at 1 when the parent itself is UNDEL, before
            // adding undelivered child leads.
            undeliveredCount = 0;
            if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTO.equalsName(currentLead.getConsignmentStatus())) {
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.rto));
                itemHolder.textViewDelivery.setBackgroundResource(R.drawable.undelivery_completed_background);
            } else if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getConsignmentStatus())) {
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.undelivered));
                undeliveredCount = 1;
                itemHolder.textViewDelivery.setBackgroundResource(R.drawable.undelivery_completed_background);
            } else if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.HANDEDOVER.equalsName(currentLead.getConsignmentStatus())) {
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.handed_over));
                itemHolder.textViewDelivery.setBackgroundResource(R.drawable.undelivery_completed_background);
            }else if (currentLead.isHandoverNeed()){
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.handed_over));
            } else {
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.delivered));
            }
            // Counts undelivered child leads and, when some but not all of the size+1 shipments
            // failed, overrides the badge. For example, with 3 children, the parent UNDEL and one
            // child UNDEL, the count is 2 of 4 and the badge reads "Part Delivery (2/4)". If all 4
            // are undelivered the UNDEL text stays.
            if (currentLead.getLeads()!=null&&currentLead.getLeads().size()>0){
                for(int i=0;i<currentLead.getLeads().size();i++){
                    if (currentLead.getLeads().get(i).getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getLeads().get(i).getConsignmentStatus())) {
                        undeliveredCount++;
                    }
                }
                if (undeliveredCount>0&&undeliveredCount<(currentLead.getLeads().size()+1)){
                    itemHolder.textViewDelivery.setText("Part Delivery ("+ (currentLead.getLeads().size()+1-undeliveredCount) +"/"+ (currentLead.getLeads().size()+1) + ")");
                }
            }
        }
        else {
            // An open lead shows the handover label when a handover is needed, otherwise the
            // delivery label.
            if (currentLead.isHandoverNeed()){
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.handover));
            }else{
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.delivery));
            }

        }

        // The payment views are made visible on every bind, so a recycled row always shows them.
        itemHolder.imagePre.setVisibility(View.VISIBLE);
        itemHolder.imageCod.setVisibility(View.VISIBLE);
        itemHolder.textViewCodOrCard.setVisibility(View.VISIBLE);
        // COD leads show the COD icon and read CARD when the trimmed payment type equals CARD in
        // any case, otherwise COD. All other leads show the prepaid icon and label.
        if (Utils.isCOD(currentLead)) {
            itemHolder.imagePre.setImageResource(R.drawable.cod_icn);
            if (currentLead.getPaymentType() != null && currentLead.getPaymentType().trim().equalsIgnoreCase("CARD")) {
                itemHolder.textViewCodOrCard.setText(context.getResources().getString(R.string.card));
            } else {
                itemHolder.textViewCodOrCard.setText(context.getResources().getString(R.string.cod));
            }

        } else {
            itemHolder.imagePre.setImageResource(R.drawable.pre_icn);
            itemHolder.textViewCodOrCard.setText(context.getResources().getString(R.string.pre));
        }

        // The position goes into the views' tags, and each click handler reads it back from the
        // tag. Because every bind rewrites the tags, a recycled row reports the position it now
        // shows.
        itemHolder.topLayout.setTag(position);
        itemHolder.imageCall.setTag(position);

        // Tapping the call icon creates a CommonWebServices and places a call for the lead at the
        // tagged position, looked up again in mTaskList at click time.
        itemHolder.imageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                CommonWebServices commonWebServices = new CommonWebServices();
                commonWebServices.call(SharedPrefUtils.getInstance(context), context, taskFragment.mTaskList.get(position), null, null);
            }
        });
        // In multiple mode the done image is always shown, whatever the completed flag set above,
        // and serves as the selection radio mark drawn below.
        if (Utils.TASK_MODES.MULTIPLE.equalsName(taskFragment.mode)) {
            itemHolder.doneImage.setVisibility(View.VISIBLE);
        }
        if (Utils.TASK_MODES.MULTIPLE.equalsName(taskFragment.mode)) {
            // In multiple mode a row tap toggles selection through the fragment. The radio icon
            // and the highlight colour are then drawn from the Lead's selected flag.
            itemHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer) view.getTag();
                    taskFragment.selectedItem(position);
                }
            });
            if (currentLead.isSelected()) {
                itemHolder.doneImage.setImageResource(R.drawable.ic_radio_button_checked);
                itemHolder.topLayout.setBackgroundColor(context.getResources().getColor(R.color.list_item_selector));
            } else {
                itemHolder.topLayout.setBackgroundColor(Color.WHITE);
                itemHolder.doneImage.setImageResource(R.drawable.ic_radio_button_unchecked);
            }

        } else {
            // In single mode a row tap opens the task page for the tagged position.
            itemHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer) view.getTag();
                    taskFragment.gotoSingalTaskPage(position);
                }
            });
        }

        // The instructions block appears only when the text is non-blank after trimming. The text
        // is wrapped in two single quotes on each side, so "Leave at door" shows as ''Leave at
        // door''.
        if (currentLead.getAdditional_instructions() != null && currentLead.getAdditional_instructions().trim().length() > 0) {
            itemHolder.layoutAdditionalInstructions.setVisibility(View.VISIBLE);
            itemHolder.textViewAdditionalInstructions.setText("''" + currentLead.getAdditional_instructions() + "''");
        } else {
            itemHolder.layoutAdditionalInstructions.setVisibility(View.GONE);
        }
        // When the POD is flagged suspicious the note is shown, with its message or empty text
        // when the message is null. Otherwise the note is hidden.
        if (currentLead.isIs_pod_suspicious()) {
            itemHolder.textViewPodSuspicious.setVisibility(View.VISIBLE);
            if (currentLead.getPod_suspicious_msg() != null) {
                itemHolder.textViewPodSuspicious.setText(currentLead.getPod_suspicious_msg());
            } else {
                itemHolder.textViewPodSuspicious.setText("");
            }
        } else {
            itemHolder.textViewPodSuspicious.setVisibility(View.GONE);
        }

    }


    /**
     * Views of a pickup row, taken from iteam_leads_view. The binding class assigns and clears
     * these fields.
     */
    public static class PickupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_layout) LinearLayout topLayout;
        @BindView(R.id.text_view_num) TextView textViewNum;
        @BindView(R.id.text_view_awb) TextView textViewAwb;
        @BindView(R.id.text_view_delivery) TextView textViewDelivery;
        @BindView(R.id.text_view_address) TextView textViewAddress;
        @BindView(R.id.text_view_pickup_time) TextView textViewPickupTime;
        @BindView(R.id.text_view_pickup_date) TextView textViewPickupDate;
        @BindView(R.id.text_shipper_count) TextView textShipperCount;
        @BindView(R.id.done_image) ImageView doneImage;
        @BindView(R.id.picked_up_time_layout) LinearLayout picked_up_time_layout;
        @BindView(R.id.text_view_pickup_count) TextView textViewPickupCount;
        @BindView(R.id.picked_up_count_layout) LinearLayout pickedUpCountLayout;
        @BindView(R.id.text_view_address_name) TextView textViewAddressName;
        @BindView(R.id.pickedup_count_tv) TextView pickedupCountTv;
        @BindView(R.id.count_tv) TextView countTv;
        @BindView(R.id.more_button) ImageButton moreButton;

        /**
         * Construction throws if any of the sixteen ids is missing from the inflated pickup
         * layout.
         */
        public PickupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills a pickup row in this order: the code and click target, an address chosen by lead type,
     * then a status badge and counts chosen from the upper-cased status, then the more button from
     * unsynced database items. Every header and optional layout is reset first, so a recycled row
     * starts from defaults.
     */
    private void bindPickupLayout(PickupHolder itemHolder, int position) {
        currentLead = taskFragment.mTaskList.get(position);
        // As in the other bind methods, a null entry leaves the recycled row unchanged.
        if (currentLead == null) {
            return;
        }
        // The row tap reads the position from the tag written here and opens that task.
        itemHolder.topLayout.setTag(position);
        itemHolder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                taskFragment.gotoSingalTaskPage(position);
            }
        });
        // Restores the header labels and hides the picked-up layouts on each bind. The bag-pickup
        // and picked-up branches below change them only for rows that need it.
        itemHolder.countTv.setText("Count");
        itemHolder.pickedupCountTv.setText(context.getResources().getString(R.string.pickedup_count));
        itemHolder.textViewAwb.setText(currentLead.getCode());
        itemHolder.pickedUpCountLayout.setVisibility(View.GONE);
        itemHolder.picked_up_time_layout.setVisibility(View.GONE);

        // The default name and address come from the pickup location. The lead-type branches below
        // may replace both.
        if (currentLead.getPickupLocation() != null && currentLead.getPickupLocation().getName() != null) {
            itemHolder.textViewAddressName.setText(currentLead.getPickupLocation().getName());
        }
        itemHolder.textViewAddress.setText(Utils.locationTOStringAddress(currentLead.getPickupLocation()));

        // An ADDRESS_TO_LOCATION lead with consignments shows the first waybill, plus the number
        // of others when there are several. For example, 3 consignments show "W1 + 2". The address
        // comes from the first consignment's shipper, which must be non-null. Without consignments
        // it falls back to the pickup contact, if there is one.
        if (currentLead.getLeadType() != null && currentLead.getLeadType().equalsIgnoreCase("ADDRESS_TO_LOCATION")) {
            if (currentLead.getConsignments() != null && currentLead.getConsignments().size() > 0 && currentLead.getConsignments().get(0) != null) {
                itemHolder.textViewAddressName.setText(currentLead.getConsignments().get(0).getWaybillNo());
                if (currentLead.getConsignments() != null && currentLead.getConsignments().size() > 1) {
                    itemHolder.textViewAddressName.setText(currentLead.getConsignments().get(0).getWaybillNo() + " + " + (currentLead.getConsignments().size() - 1));
                }
                itemHolder.textViewAddress.setText(Utils.consineeAddressTOString(currentLead.getConsignments().get(0).getShipper().getAddress()));
            } else {
                if (currentLead.getPickupContact() != null) {
                    itemHolder.textViewAddress.setText(Utils.consineeAddressTOString(currentLead.getPickupContact().getAddress()));
                    itemHolder.textViewAddressName.setText(currentLead.getPickupContact().getName());
                }

            }
        } else if (currentLead.getLeadType() != null && currentLead.getLeadType().equalsIgnoreCase("ADDRESS_TO_ADDRESS")) {
            // An ADDRESS_TO_ADDRESS lead uses its first consignment, or else its first picked-up
            // consignment. Once the lead is PICKEDUP or COMPLETED the address shown is the
            // consignee's, whose consignee must be non-null; before that it is the shipper's. The
            // name becomes that consignment's waybill.
            currentConsignment = null;
            if (currentLead.getConsignments() != null && currentLead.getConsignments().size() > 0 && currentLead.getConsignments().get(0) != null) {
                currentConsignment = currentLead.getConsignments().get(0);
            } else if (currentLead.getPickedupConsignments() != null && currentLead.getPickedupConsignments().size() > 0 && currentLead.getPickedupConsignments().get(0) != null) {
                currentConsignment = currentLead.getPickedupConsignments().get(0);
            }
            if (currentConsignment != null) {
                if (currentLead.getStatus() != null && (Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase())||Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase())) ) {
                    if (currentConsignment.getConsignee().getAddress() != null) {
                        itemHolder.textViewAddress.setText(currentConsignment.getConsignee().getAddress().getAddress1());
                    }
                } else {
                    if (currentConsignment.getShipper() != null && currentConsignment.getShipper().getAddress() != null) {
                        itemHolder.textViewAddress.setText(currentConsignment.getShipper().getAddress().getAddress1());
                    }
                }
                itemHolder.textViewAddressName.setText(currentConsignment.getWaybillNo());
            }
        }

        // The count shows the lead's total. Bag pickups further down may replace it with a waybill
        // count.
        itemHolder.textShipperCount.setText("" + currentLead.getTotalCount());
        // Cleared before the status checks, so a value left from a previous row cannot carry over.
        handoverAllowed=false;
        // Eight statuses, compared after upper-casing, count as reached: picked up, rejected,
        // failed, cancelled and completed. Any other status, or a null one, takes the pending
        // branch at the end.
        if (currentLead .getStatus() != null && (Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase())
                || Utils.PICKUP_STATUS.REJECTED.equalsName(currentLead.getStatus().toUpperCase())
                ||Utils.PICKUP_STATUS.PICKUP_REJECTED.equalsName(currentLead.getStatus().toUpperCase())
                || Utils.PICKUP_STATUS.PICKUP_FAILED.equalsName(currentLead.getStatus().toUpperCase())
                || Utils.PICKUP_STATUS.FAILED.equalsName(currentLead.getStatus().toUpperCase())
                || Utils.PICKUP_STATUS.CANCELLED.equalsName(currentLead.getStatus().toUpperCase())
                || Utils.PICKUP_STATUS.PICKUP_CANCELLED.equalsName(currentLead.getStatus().toUpperCase())
                || Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead .getStatus().toUpperCase()))) {
                // Handover is allowed only when the status is exactly PICKEDUP and the attributes
                // hold the key allow_handover. The done mark is then hidden because the task is
                // still open.
                if (currentLead .getStatus() != null && Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase())&&currentLead.getAttributes()!=null&&currentLead.getAttributes().containsKey("allow_handover")){
                handoverAllowed=true;
            }
            if (!handoverAllowed){
                itemHolder.doneImage.setVisibility(View.VISIBLE);
            }else {
                itemHolder.doneImage.setVisibility(View.GONE);
            }
            // Cancelled, rejected and failed statuses each get their own label over the same
            // background. The remaining two, PICKEDUP and COMPLETED, fall through to the picked-up
            // branch.
            if (Utils.PICKUP_STATUS.CANCELLED.equalsName(currentLead .getStatus().toUpperCase())||Utils.PICKUP_STATUS.PICKUP_CANCELLED.equalsName(currentLead .getStatus().toUpperCase())) {
                itemHolder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.pickup_cancled));
            } else if (Utils.PICKUP_STATUS.REJECTED.equalsName(currentLead .getStatus().toUpperCase())||Utils.PICKUP_STATUS.PICKUP_REJECTED.equalsName(currentLead .getStatus().toUpperCase())) {
                   itemHolder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
                   itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.pickup_rejected));
            } else if (Utils.PICKUP_STATUS.PICKUP_FAILED.equalsName(currentLead .getStatus().toUpperCase()) || Utils.PICKUP_STATUS.FAILED.equalsName(currentLead .getStatus().toUpperCase())) {
                 itemHolder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
                 itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.pickup_failed));
            }else {
                // Shows the picked-up count, and shows time and date only when the picked-up time
                // string is non-blank. Both are derived from the same parsed timestamp.
                itemHolder.pickedUpCountLayout.setVisibility(View.VISIBLE);
               itemHolder.textViewPickupCount.setText("" + currentLead .getPickedupCount());
                itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.picked_up));
                if (currentLead .getPickedupTime() != null && currentLead .getPickedupTime().trim().length() > 0) {
                    itemHolder.picked_up_time_layout.setVisibility(View.VISIBLE);
                    itemHolder.textViewPickupTime.setText(Utils.timeFormate(Utils.convertStingToLongCAll(currentLead .getPickedupTime())));
                   itemHolder.textViewPickupDate.setText(Utils.syncDate(Utils.convertStingToLongCAll(currentLead .getPickedupTime())));
                }
                itemHolder.textViewDelivery.setBackgroundResource(R.drawable.delivery_completed_background);
                // For address-to-address leads the badge switches to the delivery step. It reads
                // delivered when either the completed flag or the COMPLETED status is set;
                // otherwise the done mark is hidden because delivery is still pending.
                if (Utils.isAddressToAddress(currentLead)) {
                    itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.delivery));
                    if (currentLead .isCompleted()||(currentLead .getStatus() != null && Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead .getStatus().toUpperCase()))) {
                        itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.delivered));
                        itemHolder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
                    }else {
                        itemHolder.doneImage.setVisibility(View.GONE);
                    }
                }else {
                    // For other leads the badge reads handover while handover is allowed. It reads
                    // handed over when the lead is COMPLETED and carries allow_handover.
                    if (handoverAllowed){
                        itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.handover));
                    }else if (currentLead.getStatus() != null && Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase())&&currentLead.getAttributes()!=null&&currentLead.getAttributes().containsKey("allow_handover")){
                        itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.handed_over));
                        itemHolder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
                    }
                    // With a user and allow_handover on a PICKEDUP or COMPLETED lead, the address
                    // switches to the user's location. The name is replaced only when that
                    // location is non-null.
                    if (currentLead.getUserBO()!=null&&currentLead.getStatus()!=null&&(Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase())||Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase()))&&currentLead.getAttributes()!=null&&currentLead.getAttributes().containsKey("allow_handover")){
                        itemHolder.textViewAddress.setText(Utils.locationTOStringAddress(currentLead.getUserBO().getLocation()));
                        if (currentLead.getUserBO().getLocation()!=null){
                            itemHolder.textViewAddressName.setText(currentLead.getUserBO().getLocation().getName());
                        }
                    }
                    // Picked-up or completed bag pickups relabel the counters as Waybills and
                    // Bags. The waybill figure is the waybillCount string when non-empty, else the
                    // count computed from the lead, applied only when it is above 0. Otherwise the
                    // total count set earlier stays.
                    if (currentLead .getStatus()!=null&&(Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead .getStatus().toUpperCase())||Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead .getStatus().toUpperCase()))&&Utils.isBagPicup(currentLead)) {
                        itemHolder.countTv.setText("Waybills");
                        itemHolder.pickedupCountTv.setText("Bags");
                        if (currentLead .getWaybillCount() != null && currentLead .getWaybillCount().length() > 0) {
                            itemHolder.textShipperCount.setText("" + currentLead .getWaybillCount());
                        } else {
                            int count = Utils.getBagWaybillCount(currentLead);
                            if (count > 0) {
                               itemHolder.textShipperCount.setText("" + count);
                            }
                        }
                    }
                }

            }

        }else {
            // A pending pickup shows the pickup badge with the open background and no done mark.
            // Bag pickups also relabel the count header as Waybills.
            if (Utils.isBagPicup(currentLead)){
                itemHolder.countTv.setText("Waybills");
            }
            itemHolder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
            itemHolder.textViewDelivery.setText(context.getResources().getString(R.string.pickup));
            itemHolder.doneImage.setVisibility(View.GONE);
        }
        // Looks up the unsynced pickup items for this lead's code on every bind. The more button
        // appears only when at least one is found.
        unsyncedPickupItems = DBSqls.getShareUnSyncPickupItems(currentLead.getCode());
        if (unsyncedPickupItems != null && unsyncedPickupItems.size() > 0) {
            itemHolder.moreButton.setVisibility(View.VISIBLE);
        } else {
            itemHolder.moreButton.setVisibility(View.GONE);
        }
        // This handler uses the position passed to this bind, not the view's tag, to ask the
        // fragment to sync the lead's consignments.
        itemHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskFragment.syncLeadConsinmnets(position);
            }
        });
        // The number view is always hidden on pickup rows.
        itemHolder.textViewNum.setVisibility(View.GONE);
    }

    /**
     * Views of an RTO DRS row. These six ids must exist in view_iteam_rto_drs.
     */
    public static class RTODrsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_layout)
        LinearLayout topLayout;
        @BindView(R.id.text_view_awb)
        TextView textViewAwb;
        @BindView(R.id.text_view_delivery)
        TextView textViewDelivery;
        @BindView(R.id.text_view_location_name)
        TextView textViewLocationName;
        @BindView(R.id.text_view_product_address)
        TextView textViewProductAddress;
        @BindView(R.id.text_waybill_count)
        TextView textWaybillCount;

        public RTODrsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Fills an RTO DRS row: the DRS code, a badge that reads completed only for COMPLETED status,
     * a waybill count, and the customer location, or NA for both name and address when it is
     * absent.
     */
    private void bindRTODrsLayout(RTODrsHolder itemHolder, int position) {
        currentLead = taskFragment.mTaskList.get(position);
        if (currentLead  == null) {
            return;
        }
        itemHolder.textViewAwb.setText(currentLead.getDrsCode());
        if (currentLead.getStatus() != null && Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase())) {
            itemHolder.textViewDelivery.setText("RTO DRS Completed");
        }else {
            itemHolder.textViewDelivery.setText("RTO DRS");
        }
        // Starts at "Waybills : 0" and switches to the consignment count when there are any. For
        // example, 5 consignments show "Waybills : 5".
        itemHolder.textWaybillCount.setText("Waybills : 0");
        if (currentLead .getConsignments()!=null&&currentLead .getConsignments().size()>0){
            itemHolder.textWaybillCount.setText("Waybills : "+ currentLead .getConsignments().size());
        }
        if (currentLead.getCustomerLocation()!=null) {
            itemHolder.textViewLocationName.setText(currentLead.getCustomerLocation().getName());
            itemHolder.textViewProductAddress.setText(Utils.locationTOStringAddress(currentLead.getCustomerLocation()));
        }else {
            itemHolder.textViewLocationName.setText("NA");
            itemHolder.textViewProductAddress.setText("NA");
        }
        // The tap handler captures this bind's position directly, since this row sets no tag, and
        // opens that task.
        itemHolder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskFragment.gotoSingalTaskPage(position);
            }
        });
    }


    /**
     * Views of an RTO delivery row. It shares view_iteam_task and its ids with the delivery row.
     */
    public static class RTODeliveryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_layout)
        LinearLayout topLayout;
        @BindView(R.id.text_view_num)
        TextView textViewNum;
        @BindView(R.id.text_view_awb)
        TextView textViewAwb;
        @BindView(R.id.text_view_delivery)
        TextView textViewDelivery;
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.text_view_product_name)
        TextView textViewProductName;
        @BindView(R.id.text_view_product_address)
        TextView textViewProductAddress;
        @BindView(R.id.text_view_priority)
        TextView textViewPriority;
        @BindView(R.id.image_pre)
        ImageView imagePre;
        @BindView(R.id.image_cod)
        LinearLayout imageCod;
        @BindView(R.id.image_call)
        ImageView imageCall;
        @BindView(R.id.done_image)
        ImageView doneImage;
        @BindView(R.id.text_view_cod_or_card)
        TextView textViewCodOrCard;
        @BindView(R.id.layout_additional_instructions)
        LinearLayout layoutAdditionalInstructions;
        @BindView(R.id.text_view_additional_instructions)
        TextView textViewAdditionalInstructions;
        @BindView(R.id.text_view_pod_suspicious)
        TextView textViewPodSuspicious;

        /**
         * Construction throws if the shared task layout lacks any of these ids.
         */
        public RTODeliveryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Mirrors bindDeliveryLayout with three differences: the address comes from the shipper
     * instead of the consignee, every badge text is prefixed with "RTO ", and there are no
     * handover branches. The shipper and the consignee name are both dereferenced without checks.
     */
    private void bindRTODeliveryLayout(RTODeliveryHolder itemHolder, int position) {
        currentLead = taskFragment.mTaskList.get(position);
        if (currentLead  == null) {
            return;
        }
        // Appends the child lead count to the waybill, for example "W1 + 2" with 2 children.
        if (currentLead .getLeads()!=null&&currentLead.getLeads().size()>0){
            itemHolder.textViewAwb.setText(currentLead.getWaybillNo()+" + "+currentLead.getLeads().size());
        }else {
            itemHolder.textViewAwb.setText(currentLead.getWaybillNo());
        }
        AppUtitlity.setText(currentLead.getDescription(), itemHolder.textViewProductName);
        itemHolder.textViewProductAddress.setText(Utils.consineeAddressTOString(currentLead.getShipper().getAddress()));
        // Sets the done mark and badge background from the completed flag. An RTO or UNDEL status
        // below replaces the background.
        if (currentLead.isCompleted()) {
            itemHolder.doneImage.setVisibility(View.VISIBLE);
            itemHolder.textViewDelivery.setBackgroundResource(R.drawable.delivery_completed_background);

        } else {
            itemHolder.doneImage.setVisibility(View.INVISIBLE);
            itemHolder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
        }
        if (currentLead.isPriority()) {
            itemHolder.textViewPriority.setVisibility(View.VISIBLE);
        } else {
            itemHolder.textViewPriority.setVisibility(View.GONE);
        }

        itemHolder.textViewName.setText(BaseUtitlity.getCaptalizeString(currentLead.getConsignee().getName()));
        // A completed RTO delivery checks only the RTO and UNDEL statuses; anything else reads
        // delivered. The tally starts at 1 when the parent is UNDEL.
        if (currentLead.isCompleted()) {
            undeliveredCount = 0;
            if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTO.equalsName(currentLead.getConsignmentStatus())) {
                itemHolder.textViewDelivery.setText("RTO "+context.getResources().getString(R.string.rto));
                itemHolder.textViewDelivery.setBackgroundResource(R.drawable.undelivery_completed_background);
            } else if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getConsignmentStatus())) {
                itemHolder.textViewDelivery.setText("RTO "+context.getResources().getString(R.string.undelivered));
                undeliveredCount = 1;
                itemHolder.textViewDelivery.setBackgroundResource(R.drawable.undelivery_completed_background);
            }  else {
                itemHolder.textViewDelivery.setText("RTO "+context.getResources().getString(R.string.delivered));
            }
            // Same partial rule as deliveries. For example, 2 children with the parent and one
            // child UNDEL give 2 undelivered of 3, so the badge reads "RTO Part Delivery (1/3)".
            if (currentLead.getLeads()!=null&&currentLead.getLeads().size()>0){
                for(int i=0;i<currentLead.getLeads().size();i++){
                    if (currentLead.getLeads().get(i).getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getLeads().get(i).getConsignmentStatus())) {
                        undeliveredCount++;
                    }
                }
                if (undeliveredCount>0&&undeliveredCount<(currentLead.getLeads().size()+1)){
                    itemHolder.textViewDelivery.setText("RTO Part Delivery ("+ (currentLead.getLeads().size()+1-undeliveredCount) +"/"+ (currentLead.getLeads().size()+1) + ")");
                }
            }
        }
        else {
            // Open RTO deliveries always show the RTO delivery label.
            itemHolder.textViewDelivery.setText("RTO "+context.getResources().getString(R.string.delivery));
        }

        // Payment views are shown on every bind. The icon and label follow the same COD, CARD and
        // prepaid rule as delivery rows.
        itemHolder.imagePre.setVisibility(View.VISIBLE);
        itemHolder.imageCod.setVisibility(View.VISIBLE);
        itemHolder.textViewCodOrCard.setVisibility(View.VISIBLE);
        if (Utils.isCOD(currentLead)) {
            itemHolder.imagePre.setImageResource(R.drawable.cod_icn);
            if (currentLead.getPaymentType() != null && currentLead.getPaymentType().trim().equalsIgnoreCase("CARD")) {
                itemHolder.textViewCodOrCard.setText(context.getResources().getString(R.string.card));
            } else {
                itemHolder.textViewCodOrCard.setText(context.getResources().getString(R.string.cod));
            }

        } else {
            itemHolder.imagePre.setImageResource(R.drawable.pre_icn);
            itemHolder.textViewCodOrCard.setText(context.getResources().getString(R.string.pre));
        }

        // Tags carry the current position for the call and row handlers, and are rewritten on each
        // bind so recycled rows stay correct.
        itemHolder.topLayout.setTag(position);
        itemHolder.imageCall.setTag(position);

        // Looks the lead up again by its tagged position at click time and places a call for it.
        itemHolder.imageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                CommonWebServices commonWebServices = new CommonWebServices();
                commonWebServices.call(SharedPrefUtils.getInstance(context), context, taskFragment.mTaskList.get(position), null, null);
            }
        });
        // Multiple mode forces the done image visible as a selection radio. A row tap then toggles
        // selection, and the icon and background follow the selected flag.
        if (Utils.TASK_MODES.MULTIPLE.equalsName(taskFragment.mode)) {
            itemHolder.doneImage.setVisibility(View.VISIBLE);
        }
        if (Utils.TASK_MODES.MULTIPLE.equalsName(taskFragment.mode)) {
            itemHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer) view.getTag();
                    taskFragment.selectedItem(position);
                }
            });
            if (currentLead.isSelected()) {
                itemHolder.doneImage.setImageResource(R.drawable.ic_radio_button_checked);
                itemHolder.topLayout.setBackgroundColor(context.getResources().getColor(R.color.list_item_selector));
            } else {
                itemHolder.topLayout.setBackgroundColor(Color.WHITE);
                itemHolder.doneImage.setImageResource(R.drawable.ic_radio_button_unchecked);
            }

        } else {
            // Outside multiple mode a tap opens the task page for the tagged position.
            itemHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer) view.getTag();
                    taskFragment.gotoSingalTaskPage(position);
                }
            });
        }

        // Shows non-blank instructions inside doubled single quotes, and hides the block
        // otherwise.
        if (currentLead.getAdditional_instructions() != null && currentLead.getAdditional_instructions().trim().length() > 0) {
            itemHolder.layoutAdditionalInstructions.setVisibility(View.VISIBLE);
            itemHolder.textViewAdditionalInstructions.setText("''" + currentLead.getAdditional_instructions() + "''");
        } else {
            itemHolder.layoutAdditionalInstructions.setVisibility(View.GONE);
        }
        // Shows the suspicious-POD note with its message, or empty text when the message is null,
        // and hides it when the POD is not flagged.
        if (currentLead.isIs_pod_suspicious()) {
            itemHolder.textViewPodSuspicious.setVisibility(View.VISIBLE);
            if (currentLead.getPod_suspicious_msg() != null) {
                itemHolder.textViewPodSuspicious.setText(currentLead.getPod_suspicious_msg());
            } else {
                itemHolder.textViewPodSuspicious.setText("");
            }
        } else {
            itemHolder.textViewPodSuspicious.setVisibility(View.GONE);
        }

    }

    /**
     * Flags are tested in order, so a Lead that is both a consignment and RTO gets type 1, and
     * anything matching no flag gets type 4, which becomes a pickup row. Methods are called on the
     * entry directly, so a null list entry throws here before any bind method's null check runs.
     */
    @Override
    public int getItemViewType(int position) {
        if (taskFragment.mTaskList.get(position).isConsignments()) {
            return 1;
        }else if (taskFragment.mTaskList.get(position).isRto()) {
            return 2;
        }else if (taskFragment.mTaskList.get(position).isRtoConsignment()) {
            return 3;
        } else {
            return 4;
        }
    }
}
