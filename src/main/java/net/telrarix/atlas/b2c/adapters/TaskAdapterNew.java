/*
 * Feeds a RecyclerView from the Lead list held by a TaskFragment (mTaskList), showing each lead as
 * one of four row kinds. getItemViewType picks the kind from the lead's flags in a fixed order: 1
 * for a consignment, 3 for an RTO consignment, 4 for a task, and 5 otherwise, which is a pickup.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder sends each
 * holder to the bind method for its kind. Each bind method reads the lead at that position
 * straight from the fragment's list, fills the views, and wires taps back to fragment methods with
 * the same position. The adapter keeps no copy of the list, and its other fields are scratch
 * values overwritten on every bind.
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

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.ConsignmentBO;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;
import net.telrarix.atlas.b2c.utility.Utils;

public class TaskAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of both the data (mTaskList, mode) and the actions triggered by taps on rows.
     */
    TaskFragment taskFragment;
    /**
     * Used for string and colour resources and for price formatting.
     */
    Context context;

    /**
     * The lead currently being bound. Every bind method overwrites it, which is why the click
     * listeners capture position rather than this field.
     */
    Lead currentLead;
    /**
     * The summed COD payable amount for one delivery row. It is reset to 0 at the start of
     * bindDeliveryLayout and then rounded before display.
     */
    double codTotalAmount;
    /**
     * Both counts are reset to 0 at the start of each delivery bind. Outside that method they only
     * hold the values from the last delivery row bound.
     */
    int codCount = 0;
    int prepaidCount = 0;
    /**
     * Recomputed on every pickup bind. It is true only when the lead is PICKEDUP and its
     * attributes contain an allow_handover key; the key's value is not read.
     */
    boolean allowHandover = false;
    /**
     * Unsynced pickup items that DBSqls holds for the last bound pickup lead's code. A non-empty
     * result shows moreButton.
     */
    List<PodSyncitem> unsyncedPickupItems;
    /**
     * The consignment chosen for an ADDRESS_TO_ADDRESS pickup. It is reset to null before each
     * choice, so a lead without consignments leaves name and address at their earlier values.
     */
    ConsignmentBO currentConsignment;

    public TaskAdapterNew(Context context, TaskFragment taskFragment) {
        this.context = context;
        this.taskFragment = taskFragment;
    }

    /**
     * Fills a pickup row in layers. First come defaults: only the count line, the waybill set to
     * the lead code, and name and address from the pickup location. These are then overridden by
     * lead type, after which the status label and second info line are set from the lead status.
     * Finally moreButton is shown when local unsynced items exist.
     */
    private void bindPickupLayout(final PickupHolder holder, final int position) {

        // A null entry returns before touching any view, so the holder keeps whatever it displayed
        // for its previous position.
        currentLead = taskFragment.mTaskList.get(position);
        if (currentLead == null) {
            return;
        }
        holder.typeIv.setImageResource(R.drawable.pickup_icon);

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskFragment.gotoSingalTaskPage(position);
            }
        });

        // Status and both info pairs are hidden first because holders are recycled. The later
        // branches re-show only what applies to this lead.
        holder.statusTv.setVisibility(View.GONE);
        holder.extraInfoTv1.setVisibility(View.GONE);

        holder.extraInfoTv2.setVisibility(View.GONE);
        holder.extraInfoValueTv1.setVisibility(View.GONE);
        holder.extraInfoValueTv2.setVisibility(View.GONE);
        // The count line is always shown and always set, even when status branches further down
        // relabel it.
        holder.extraInfoTv1.setText("Count");
        holder.extraInfoValueTv1.setText("" + currentLead.getTotalCount());
        holder.extraInfoTv1.setVisibility(View.VISIBLE);
        holder.extraInfoValueTv1.setVisibility(View.VISIBLE);
        holder.waybillNumberTv.setVisibility(View.VISIBLE);
        holder.waybillExtraCountTv.setVisibility(View.GONE);
        holder.waybillNumberTv.setText(currentLead.getCode());

        if (currentLead.getPickupLocation() != null && currentLead.getPickupLocation().getName() != null) {
            holder.nameTv.setText(currentLead.getPickupLocation().getName());
        }
        // Set unconditionally, while the name is only set when the location and its name are
        // non-null.
        holder.addressTv.setText(Utils.locationTOStringAddress(currentLead.getPickupLocation()));

        // For ADDRESS_TO_LOCATION, the first consignment's waybill and shipper are preferred. With
        // no usable consignment, the row falls back to the pickup contact and the first picked-up
        // consignment.
        if (currentLead.getLeadType() != null && currentLead.getLeadType().equalsIgnoreCase("ADDRESS_TO_LOCATION")) {
            if (currentLead.getConsignments() != null && currentLead.getConsignments().size() > 0 && currentLead.getConsignments().get(0) != null) {
                holder.waybillNumberTv.setText(currentLead.getConsignments().get(0).getWaybillNo());
                if (currentLead.getConsignments() != null && currentLead.getConsignments().size() > 1) {
                    holder.waybillExtraCountTv.setVisibility(View.VISIBLE);
                    // The badge counts consignments beyond the one shown: three consignments
                    // display the first waybill and "+2".
                    holder.waybillExtraCountTv.setText("+" + (currentLead.getConsignments().size() - 1));
                }
                holder.nameTv.setText(currentLead.getConsignments().get(0).getShipper().getName());
                holder.addressTv.setText(Utils.consineeAddressTOString(currentLead.getConsignments().get(0).getShipper().getAddress()));
            } else {
                if (currentLead.getPickupContact() != null) {
                    holder.addressTv.setText(Utils.consineeAddressTOString(currentLead.getPickupContact().getAddress()));
                    holder.nameTv.setText(currentLead.getPickupContact().getName());
                }
                // Picked-up consignments only supply the waybill here, and the +N badge follows
                // the same size minus one rule.
                if (currentLead.getPickedupConsignments() != null && currentLead.getPickedupConsignments().size() > 0) {
                    holder.waybillNumberTv.setText(currentLead.getPickedupConsignments().get(0).getWaybillNo());
                }

                if (currentLead.getPickedupConsignments() != null && currentLead.getPickedupConsignments().size() > 1) {
                    holder.waybillNumberTv.setText(currentLead.getPickedupConsignments().get(0).getWaybillNo());
                    if (currentLead.getPickedupConsignments() != null && currentLead.getPickedupConsignments().size() > 1) {
                        holder.waybillExtraCountTv.setVisibility(View.VISIBLE);
                        holder.waybillExtraCountTv.setText("+" + (currentLead.getPickedupConsignments().size() - 1));
                        holder.waybillNumberTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (currentLead.getLeadType() != null && currentLead.getLeadType().equalsIgnoreCase("ADDRESS_TO_ADDRESS")) {
            // For ADDRESS_TO_ADDRESS, the first non-null consignment is used, falling back to the
            // first picked-up one. Once the lead is PICKEDUP or COMPLETED, the row shows the
            // consignee's first address line; before that it shows the shipper's. In both cases
            // the name view is replaced by the waybill.
            currentConsignment = null;
            if (currentLead.getConsignments() != null && currentLead.getConsignments().size() > 0 && currentLead.getConsignments().get(0) != null) {
                currentConsignment = currentLead.getConsignments().get(0);
            } else if (currentLead.getPickedupConsignments() != null && currentLead.getPickedupConsignments().size() > 0 && currentLead.getPickedupConsignments().get(0) != null) {
                currentConsignment = currentLead.getPickedupConsignments().get(0);
            }
            if (currentConsignment != null) {
                if (currentLead.getStatus() != null && (Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase()))) {
                    if (currentConsignment.getConsignee().getAddress() != null)
                        holder.addressTv.setText(currentConsignment.getConsignee().getAddress().getAddress1());
                } else {
                    if (currentConsignment.getShipper() != null && currentConsignment.getShipper().getAddress() != null)
                        holder.addressTv.setText(currentConsignment.getShipper().getAddress().getAddress1());
                }
                holder.nameTv.setText(currentConsignment.getWaybillNo());
            }
        }

        // Only the eight listed statuses get a status label. The status is upper-cased before each
        // comparison, and any other status skips to the final else branch.
        allowHandover = false;
        if (currentLead.getStatus() != null && (Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.REJECTED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.PICKUP_REJECTED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.PICKUP_FAILED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.FAILED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.CANCELLED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.PICKUP_CANCELLED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase()))) {

            if (currentLead.getStatus() != null && Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase()) && currentLead.getAttributes() != null && currentLead.getAttributes().containsKey("allow_handover")) {
                allowHandover = true;
            }
            if (Utils.PICKUP_STATUS.CANCELLED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.PICKUP_CANCELLED.equalsName(currentLead.getStatus().toUpperCase())) {
                holder.statusTv.setText(context.getResources().getString(R.string.pickup_cancled));
                holder.statusTv.setVisibility(View.VISIBLE);
            } else if (Utils.PICKUP_STATUS.REJECTED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.PICKUP_REJECTED.equalsName(currentLead.getStatus().toUpperCase())) {
                holder.statusTv.setText(context.getResources().getString(R.string.pickup_rejected));
                holder.statusTv.setVisibility(View.VISIBLE);
            } else if (Utils.PICKUP_STATUS.PICKUP_FAILED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.FAILED.equalsName(currentLead.getStatus().toUpperCase())) {
                holder.statusTv.setText(context.getResources().getString(R.string.pickup_failed));
                holder.statusTv.setVisibility(View.VISIBLE);
            } else {
                // Reaching here means PICKEDUP or COMPLETED. The picked-up count is shown and the
                // label starts as picked up, which the lead type may then refine.
                holder.extraInfoTv2.setVisibility(View.VISIBLE);
                holder.extraInfoValueTv2.setVisibility(View.VISIBLE);
                holder.extraInfoTv2.setText("PickedUp Count");
                holder.extraInfoValueTv2.setText("" + currentLead.getPickedupCount());
                holder.statusTv.setText(context.getResources().getString(R.string.picked_up));
                holder.statusTv.setVisibility(View.VISIBLE);
                // Address-to-address leads change the label to delivered once completed. All other
                // leads go through the handover checks.
                if (Utils.isAddressToAddress(currentLead)) {
                    if (currentLead.isCompleted() || (currentLead.getStatus() != null && Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase()))) {
                        holder.statusTv.setText(context.getResources().getString(R.string.delivered));
                        holder.statusTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // PICKEDUP with allow_handover reads handover; COMPLETED with the key reads
                    // handed over; otherwise the picked-up label stays.
                    if (allowHandover) {
                        holder.statusTv.setText(context.getResources().getString(R.string.handover));
                        holder.statusTv.setVisibility(View.VISIBLE);
                    } else if (currentLead.getStatus() != null && Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase()) && currentLead.getAttributes() != null && currentLead.getAttributes().containsKey("allow_handover")) {
                        holder.statusTv.setText(context.getResources().getString(R.string.handed_over));
                        holder.statusTv.setVisibility(View.VISIBLE);
                    }


                    // For leads with a UserBO and the allow_handover key, name and address switch
                    // to the UserBO's location, replacing the pickup location shown by default.
                    if ((currentLead.getUserBO() != null) && (currentLead.getStatus() != null && (Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase()))) && (currentLead.getAttributes() != null && currentLead.getAttributes().containsKey("allow_handover"))) {
                        holder.addressTv.setText(Utils.locationTOStringAddress(currentLead.getUserBO().getLocation()));
                        if (currentLead.getUserBO().getLocation() != null) {
                            holder.nameTv.setText(currentLead.getUserBO().getLocation().getName());
                        }
                    }

                    // Bag pickups relabel both info lines. The waybill count comes from the lead's
                    // own field when that is non-empty, otherwise from Utils.getBagWaybillCount. A
                    // count of 0 leaves the total count set earlier in the value view.
                    if (currentLead.getStatus() != null && (Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus().toUpperCase()) || Utils.PICKUP_STATUS.PICKEDUP.equalsName(currentLead.getStatus().toUpperCase())) && Utils.isBagPicup(currentLead)) {
                        holder.extraInfoTv1.setText("Waybills : ");
                        holder.extraInfoTv2.setText("Bags : ");
                        if (currentLead.getWaybillCount() != null && currentLead.getWaybillCount().length() > 0) {
                            holder.extraInfoValueTv1.setText("" + currentLead.getWaybillCount());
                        } else {
                            int countInt = Utils.getBagWaybillCount(currentLead);
                            if (countInt > 0) {
                                holder.extraInfoValueTv1.setText("" + countInt);
                            }
                        }
                    }
                }
            }
        } else {
            // Unlisted statuses keep the status and second info pair hidden. Bag pickups only get
            // the first label renamed.
            if (Utils.isBagPicup(currentLead)) {
                holder.extraInfoTv1.setText("Waybills");
            }
        }
        // Queried on every bind, keyed by the lead code, so the button reflects the local database
        // at the moment the row is drawn.
        unsyncedPickupItems = DBSqls.getShareUnSyncPickupItems(currentLead.getCode());
        if (unsyncedPickupItems != null && unsyncedPickupItems.size() > 0) {
            holder.moreButton.setVisibility(View.VISIBLE);
        } else {
            holder.moreButton.setVisibility(View.GONE);
        }
        // Set whether or not the button is visible. A tap asks the fragment to sync the lead at
        // this position.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskFragment.syncLeadConsinmnets(position);
            }
        });
    }

    /**
     * Fills a consignment row that stands for the lead plus its child leads (getLeads). It shows a
     * +N badge, a COD/prepaid split, the summed COD amount, and a status label chosen from
     * completion, consignment status and handover need. In multiple-selection mode a tap selects
     * the row instead of opening it.
     */
    private void bindDeliveryLayout(final DeliveryHolder holder, final int position) {
        currentLead = taskFragment.mTaskList.get(position);
        if (currentLead == null) {
            return;
        }
        holder.typeIv.setImageResource(R.drawable.delivery_icon);

        holder.waybillNumberTv.setText(currentLead.getWaybillNo());
        if (currentLead.getLeads() != null && currentLead.getLeads().size() > 0) {
            // The badge is the number of child leads, because the parent's own waybill is the one
            // shown: two children display "+2".
            holder.waybillExtraCountTv.setText("+" + (currentLead.getLeads().size()));
            holder.waybillExtraCountTv.setVisibility(View.VISIBLE);
        } else {
            holder.waybillExtraCountTv.setVisibility(View.GONE);
        }

        holder.addressTv.setText(Utils.consineeAddressTOString(currentLead.getConsignee().getAddress()));
        if (currentLead.isPriority()) {
            holder.prorityIv.setVisibility(View.VISIBLE);
        } else {
            holder.prorityIv.setVisibility(View.GONE);
        }
        holder.nameTv.setText(BaseUtitlity.getCaptalizeString(currentLead.getConsignee().getName()));
        // The tallies restart for each row, and the parent counts once before its children. A COD
        // parent payable 100 with one COD child payable 50 and one prepaid child gives COD 2,
        // prepaid 1 and a total of 150.
        codCount = 0;
        prepaidCount = 0;
        codTotalAmount = 0;
        if (Utils.isCOD(currentLead)) {
            codCount++;
            codTotalAmount = codTotalAmount + Utils.convertStingToDouble(currentLead.getPayableAmount());
        } else {
            prepaidCount++;
        }
        if (currentLead.getLeads() != null && currentLead.getLeads().size() > 0) {
            for (int index = 0; index < currentLead.getLeads().size(); index++) {
                if (Utils.isCOD(currentLead.getLeads().get(index))) {
                    codCount++;
                    codTotalAmount = codTotalAmount + Utils.convertStingToDouble(currentLead.getLeads().get(index).getPayableAmount());
                } else {
                    prepaidCount++;
                }
            }
        }
        // All four info views are hidden, and then only the pairs with a non-zero count are shown,
        // so a recycled row never keeps a stale label.
        holder.extraInfoTv1.setVisibility(View.GONE);

        holder.extraInfoValueTv1.setVisibility(View.GONE);
        holder.extraInfoValueTv2.setVisibility(View.GONE);
        holder.extraInfoTv2.setVisibility(View.GONE);
        if (codCount > 0) {
            holder.extraInfoTv1.setVisibility(View.VISIBLE);
            holder.extraInfoValueTv1.setVisibility(View.VISIBLE);
            holder.extraInfoValueTv1.setText("" + codCount);
            holder.extraInfoTv1.setText("Cod : ");
        }
        if (prepaidCount > 0) {
            holder.extraInfoValueTv2.setVisibility(View.VISIBLE);
            holder.extraInfoTv2.setVisibility(View.VISIBLE);
            holder.extraInfoValueTv2.setText("" + prepaidCount);
            holder.extraInfoTv2.setText("Prepaid : ");
        }
        // Rounded by Utils before formatting. When no lead is COD the total stays 0 and is still
        // displayed.
        codTotalAmount = Utils.convertStingToDoubleRound(codTotalAmount);
        holder.amountTv.setText(Utils.setPrice("" + codTotalAmount, context));

        holder.statusTv.setVisibility(View.GONE);
        // Completed rows show the outcome from the consignment status: RTO, undelivered, handed
        // over, or delivered by default. Open rows show handover when needed and delivery
        // otherwise.
        if (currentLead.isCompleted()) {
            holder.statusTv.setVisibility(View.VISIBLE);
            if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTO.equalsName(currentLead.getConsignmentStatus())) {
                holder.statusTv.setText(context.getResources().getString(R.string.rto)); //RTO
            } else if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getConsignmentStatus())) {
                holder.statusTv.setText( context.getResources().getString(R.string.undelivered));
            } else if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.HANDEDOVER.equalsName(currentLead.getConsignmentStatus())) {
                holder.statusTv.setText(context.getResources().getString(R.string.handed_over));
            } else {
                holder.statusTv.setText(context.getResources().getString(R.string.delivered));
            }
        } else {
            if (currentLead.isHandoverNeed()) {
                holder.statusTv.setText(context.getResources().getString(R.string.handover));
            } else {
                holder.statusTv.setText(context.getResources().getString(R.string.delivery));
            }
        }

        // The default tap opens the single-task page. The mode check below replaces this listener
        // in multiple-selection mode.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskFragment.gotoSingalTaskPage(position);
            }
        });
        // In multiple-selection mode a tap selects the row instead, and the selection is shown.
        if (Utils.TASK_MODES.MULTIPLE.equalsName(taskFragment.mode)) {
            holder.topLayout.setOnClickListener(view -> taskFragment.selectedItem(position));
            // The background is set in both selected and unselected states, so a recycled row does
            // not keep another row's highlight.
            holder.topLayout.setBackgroundColor(currentLead.isSelected() ? context.getResources().getColor(R.color.list_item_selector) : Color.WHITE);
        }
        if (currentLead.isCompleted()) {
            holder.statusTv.setVisibility(View.GONE);
        } else {
            holder.statusTv.setVisibility(View.VISIBLE);
        }
        holder.statusTv.setVisibility(View.VISIBLE);

    }

    /**
     * Fills a return-to-origin row. The address comes from the shipper while the name comes from
     * the consignee, there is no COD split or amount, and a status label appears only once the
     * lead is completed.
     */
    private void bindRTODeliveryLayout(final RTODeliveryHolder holder, final int position) {
        currentLead = taskFragment.mTaskList.get(position);
        if (currentLead == null) {
            return;
        }

        holder.typeIv.setImageResource(R.drawable.delivery_icon);
        holder.waybillNumberTv.setText(currentLead.getWaybillNo());
        // As for deliveries, the badge counts only the child leads, since the parent waybill is
        // the one shown.
        if (currentLead.getLeads() != null && currentLead.getLeads().size() > 0) {
            holder.waybillExtraCountTv.setText("+" + (currentLead.getLeads().size()));
            holder.waybillExtraCountTv.setVisibility(View.VISIBLE);
        } else {
            holder.waybillExtraCountTv.setVisibility(View.GONE);
        }
        holder.addressTv.setText(Utils.consineeAddressTOString(currentLead.getShipper().getAddress()));

        if (currentLead.isPriority()) {
            holder.prorityIv.setVisibility(View.VISIBLE);
        } else {
            holder.prorityIv.setVisibility(View.GONE);
        }


        holder.nameTv.setText(BaseUtitlity.getCaptalizeString(currentLead.getConsignee().getName()));
        // The completed label is "RTO " followed by the outcome string, defaulting to delivered.
        // Open RTO rows hide the status entirely.
        if (currentLead.isCompleted()) {
            holder.statusTv.setVisibility(View.VISIBLE);
            if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTO.equalsName(currentLead.getConsignmentStatus())) {
                holder.statusTv.setText("RTO " + context.getResources().getString(R.string.rto));
            } else if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getConsignmentStatus())) {
                holder.statusTv.setText("RTO " + context.getResources().getString(R.string.undelivered));
            } else {
                holder.statusTv.setText("RTO " + context.getResources().getString(R.string.delivered));
            }
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }

        // A tap always opens the single-task page; RTO rows ignore the fragment's selection mode.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskFragment.gotoSingalTaskPage(position);
            }
        });
    }

    /**
     * Fills a task summary row from the first summary only: customer name, assigned count, and the
     * creation time as both relative and absolute text. Completed tasks hide the payments control
     * and show the DRS code when it is non-empty, otherwise the delivered count.
     */
    private void bindTaskLayout(TaskHolder holder, final int position) {
        currentLead = taskFragment.mTaskList.get(position);
        if (currentLead == null) {
            return;
        }

        // Hidden up front so that a recycled row shows the completion area only when this lead
        // supplies a value for it.
        holder.completeLayout.setVisibility(View.GONE);
        if (currentLead.isCompleted()) {
            holder.managePaymentsButton.setVisibility(View.GONE);
        } else {
            holder.managePaymentsButton.setVisibility(View.VISIBLE);
        }

        if (currentLead.getSummaries() != null && currentLead.getSummaries().size() > 0) {
            holder.customerTv.setText(currentLead.getSummaries().get(0).getCustomerBO().getName());
            holder.countTv.setText("" + currentLead.getSummaries().get(0).getAssignedCount());
            // Both time views parse the same createdAt string, so the relative and absolute texts
            // always describe the same moment.
            holder.startedTv.setText(Utils.timeAgo(Utils.convertStingToLong(currentLead.getSummaries().get(0).getCreatedAt()), context));
            holder.createdTv.setText(Utils.uptoDateString(Utils.convertStingToLong(currentLead.getSummaries().get(0).getCreatedAt())));
            // The DRS code takes precedence. The delivered count is used only when the code is
            // null or empty and the count is non-null.
            if (currentLead.isCompleted() && currentLead.getDrsCode() != null && currentLead.getDrsCode().length() > 0) {
                holder.completCountTv.setText("" + currentLead.getDrsCode());
                holder.completeLayout.setVisibility(View.VISIBLE);
            } else if (currentLead.isCompleted() && currentLead.getSummaries().get(0).getDeliveredCount() != null) {
                holder.completCountTv.setText("" + currentLead.getSummaries().get(0).getDeliveredCount());
                holder.completeLayout.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached even when the control is hidden. A tap opens the same
        // single-task page used by the other row kinds.
        holder.managePaymentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskFragment.gotoSingalTaskPage(position);
            }
        });

    }

    /**
     * Reads the fragment's list at call time, so changes to mTaskList reach the screen only after
     * the adapter is notified of them.
     */
    @Override
    public int getItemCount() {
        return taskFragment.mTaskList.size();
    }

    /**
     * The order of the checks decides the row kind. A lead flagged as both consignment and RTO
     * becomes a delivery row (1), and any lead with none of the three flags becomes a pickup (5).
     * These codes must stay in step with onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        if (taskFragment.mTaskList.get(position).isConsignments()) {

            return 1;
        } else if (taskFragment.mTaskList.get(position).isRtoConsignment())
            return 3;
        else if (taskFragment.mTaskList.get(position).isTask()) {

            return 4;
        } else {

            return 5;
        }
    }

    /**
     * Dispatches on the holder's own view type rather than re-reading the lead. Any type other
     * than 1, 3 or 4 goes to the pickup binder, matching the final branch of onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 1) {
            bindDeliveryLayout((DeliveryHolder) holder, position);
        } else if (holder.getItemViewType() == 3) {
            bindRTODeliveryLayout((RTODeliveryHolder)holder,position);
        } else if (holder.getItemViewType() == 4) {
            bindTaskLayout((TaskHolder) holder, position);
        } else {
            bindPickupLayout((PickupHolder) holder, position);
        }
    }

    /**
     * Delivery, RTO and pickup rows share one row layout but get different holder classes, so each
     * binder receives the fields it expects. Inflating with attachToRoot false lets the parent
     * supply layout parameters while RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_task_adapter, parent, false);
            return new DeliveryHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_task_adapter, parent, false);
            return new RTODeliveryHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_taks, parent, false);
            return new TaskHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_task_adapter, parent, false);
            return new PickupHolder(view);
        }
    }


    /**
     * The task summary row's views. ButterKnife.bind in the constructor fills the annotated
     * fields, so they are usable as soon as the holder exists.
     */
    public static class TaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customer_tv)
        TextView customerTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.started_tv)
        TextView startedTv;
        @BindView(R.id.created_tv)
        TextView createdTv;

        @BindView(R.id.manage_payments_button)
        MaterialRippleLayout managePaymentsButton;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.complet_count_tv)
        TextView completCountTv;
        @BindView(R.id.complete_layout)
        LinearLayout completeLayout;

        public TaskHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The only holder with amountTv, so only consignment rows can show the COD total.
     */
    public static class DeliveryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waybill_number_tv)
        TextView waybillNumberTv;
        @BindView(R.id.waybill_extra_count_tv)
        TextView waybillExtraCountTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.extra_info_tv1)
        TextView extraInfoTv1;
        @BindView(R.id.extra_info_value_tv1)
        TextView extraInfoValueTv1;
        @BindView(R.id.extra_info_tv2)
        TextView extraInfoTv2;
        @BindView(R.id.extra_info_value_tv2)
        TextView extraInfoValueTv2;

        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.prority_iv)
        ImageView prorityIv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.type_iv)
        ImageView typeIv;

        @BindView(R.id.more_button)
        ImageButton moreButton;

        public DeliveryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The same views as a delivery row without amountTv. Here moreButton is driven by the local
     * unsynced-item check.
     */
    public static class PickupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waybill_number_tv)
        TextView waybillNumberTv;
        @BindView(R.id.waybill_extra_count_tv)
        TextView waybillExtraCountTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.extra_info_tv1)
        TextView extraInfoTv1;
        @BindView(R.id.extra_info_value_tv1)
        TextView extraInfoValueTv1;
        @BindView(R.id.extra_info_tv2)
        TextView extraInfoTv2;
        @BindView(R.id.extra_info_value_tv2)
        TextView extraInfoValueTv2;

        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.prority_iv)
        ImageView prorityIv;
        @BindView(R.id.type_iv)
        ImageView typeIv;
        @BindView(R.id.more_button)
        ImageButton moreButton;

        public PickupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has neither moreButton nor amountTv, so the RTO binder cannot reach those views of the
     * shared layout.
     */
    public static class RTODeliveryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waybill_number_tv)
        TextView waybillNumberTv;
        @BindView(R.id.waybill_extra_count_tv)
        TextView waybillExtraCountTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.extra_info_tv1)
        TextView extraInfoTv1;
        @BindView(R.id.extra_info_value_tv1)
        TextView extraInfoValueTv1;
        @BindView(R.id.extra_info_tv2)
        TextView extraInfoTv2;
        @BindView(R.id.extra_info_value_tv2)
        TextView extraInfoValueTv2;

        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.prority_iv)
        ImageView prorityIv;

        @BindView(R.id.type_iv)
        ImageView typeIv;

        public RTODeliveryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
