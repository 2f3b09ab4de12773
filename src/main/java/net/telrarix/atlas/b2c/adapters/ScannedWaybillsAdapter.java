/*
 * Shows scanned leads as rows of waybill number, description and amount, with a separator line
 * under every row but the last. onCreateViewHolder inflates a row, and SimpleViewHolder binds its
 * views by id. onBindViewHolder then fills those views from the lead at that position. setList
 * swaps in a new list and redraws every row.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.utility.Utils;

public class ScannedWaybillsAdapter extends RecyclerView.Adapter<ScannedWaybillsAdapter.SimpleViewHolder> {

    Context context;
    ArrayList<Lead> leads;
    /**
     * Holds only the lead of the most recent bind; each call to onBindViewHolder overwrites it.
     */
    Lead currentLead;

    public ScannedWaybillsAdapter(Context context, ArrayList<Lead> leads) {
        this.context = context;
        this.leads = leads;
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    /**
     * Keeps the given list reference itself. notifyDataSetChanged rebinds all rows, so the
     * last-row separator rule is applied again to the new list.
     */
    public void setList(ArrayList<Lead> leads) {
        this.leads = leads;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentLead = leads.get(position);
        holder.waybillNumberTv.setText(currentLead.getWaybillNo());

        // Non-COD leads show a formatted zero instead of the payable amount.
        if (Utils.isCOD(currentLead)) {
            holder.amountTv.setText(Utils.setPrice(currentLead.getPayableAmount(), context));
        } else {
            holder.amountTv.setText(Utils.setPrice("0", context));
        }
        holder.desTv.setText(currentLead.getDescription());

        // hide the separator line under the last row
        if (leads.size() - 1 == position) {
            // Both branches set visibility because holders are recycled, and a row once bound as
            // last would otherwise keep its line hidden. With five leads, only position 4 hides
            // it.
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_scanned_waybills_adapter, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waybill_number_tv)
        TextView waybillNumberTv;
        @BindView(R.id.des_tv)
        TextView desTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.line_view)
        ImageView lineView;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
