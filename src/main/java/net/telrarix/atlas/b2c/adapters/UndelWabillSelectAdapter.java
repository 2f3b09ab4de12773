/*
 * Lists waybills for marking as undelivered, each row with its number, description, payable
 * amount, a divider and a checkbox. Every row reads three structures owned by
 * ActivityMarkUndelWaybills: mUndelLeadsList supplies the rows, mUndelWaybillsList, keyed by
 * waybill number, holds waybills already marked with a reason, and selectedList holds the current
 * picks. Taps report the row position through selectedWaybillForUndel, and when isMarkDelConfrim
 * is set, every row instead shows its reason without a checkbox.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.ui.activites.ActivityMarkUndelWaybills;
import net.telrarix.atlas.b2c.utility.Utils;

public class UndelWabillSelectAdapter extends RecyclerView.Adapter<UndelWabillSelectAdapter.SimpleViewHolder> {
    ActivityMarkUndelWaybills activity;
    Lead currentLead;
    Context context;

    public UndelWabillSelectAdapter(Context context) {
        this.context = context;
        // The context must be an ActivityMarkUndelWaybills; any other context makes this cast
        // throw ClassCastException.
        activity = (ActivityMarkUndelWaybills) context;


    }

    @Override
    public int getItemCount() {
        return activity.mUndelLeadsList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        currentLead = (activity.mUndelLeadsList.get(position));
        holder.waybillNumberTv.setText(currentLead.getWaybillNo());

        // COD waybills show their payable amount and every other waybill shows zero, both
        // formatted by Utils.setPrice.
        if (Utils.isCOD(currentLead)) {
            String amount = Utils.setPrice(currentLead.getPayableAmount(), context);
            holder.amountTv.setText(amount);
        } else {
            String amount = Utils.setPrice("0", context);
            holder.amountTv.setText(amount);

        }

        // Only the last row hides its divider; with three rows, position 2 hides it and positions
        // 0 and 1 show it.
        if(activity.mUndelLeadsList.size() - 1 == position)
            holder.lineView.setVisibility(View.GONE);
        else
            holder.lineView.setVisibility(View.VISIBLE);


        holder.desTv.setText(currentLead.getDescription());
        // This no-op listener is replaced or cleared in every branch below, so a recycled holder
        // never keeps its previous row's row-tap action.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The unmarked-state defaults are reset before branching because holders are reused across
        // rows.
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.undelReasonTv.setVisibility(View.GONE);
        holder.markUndelTv.setVisibility(View.GONE);

        // In confirm mode every listed waybill must have an entry in mUndelWaybillsList, since its
        // reason is read without a containsKey check.
        if (activity.isMarkDelConfrim){
            holder.topLayout.setOnClickListener(null);
            holder.checkBox.setVisibility(View.GONE);
            holder.markUndelTv.setVisibility(View.VISIBLE);
            holder.undelReasonTv.setVisibility(View.VISIBLE);
            holder.undelReasonTv.setText(activity.mUndelWaybillsList.get(currentLead.getWaybillNo()).getReasonDescription());
        }
        else {
            // A waybill already marked is shown checked and disabled with its reason, and its row
            // ignores taps.
            if (activity.mUndelWaybillsList.containsKey(currentLead.getWaybillNo())) {

                holder.topLayout.setOnClickListener(null);
                holder.checkBox.setEnabled(false);
                holder.markUndelTv.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(true);
                holder.undelReasonTv.setVisibility(View.VISIBLE);
                holder.undelReasonTv.setText(activity.mUndelWaybillsList.get(currentLead.getWaybillNo()).getReasonDescription());

            } else {

                holder.checkBox.setEnabled(true);
                // Otherwise the checkbox shows whether selectedList holds this waybill number.
                if (activity.selectedList.containsKey(currentLead.getWaybillNo()))
                    holder.checkBox.setChecked(true);
                else
                    holder.checkBox.setChecked(false);

                // The checkbox and the whole row report the same position, so either tap goes
                // through selectedWaybillForUndel.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.selectedWaybillForUndel(position);
                    }
                });
                holder.topLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.selectedWaybillForUndel(position);
                    }
                });

            }
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_undel_waybill_select_adapter, parent, false);

        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.waybill_number_tv)
        TextView waybillNumberTv;
        @BindView(R.id.des_tv)
        TextView desTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.mark_undel_tv)
        TextView markUndelTv;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.undel_reason_tv)
        TextView undelReasonTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
