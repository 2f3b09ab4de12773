/*
 * Lists the waybill strings held by the ActivityCreateScanShipment that created it, numbering rows
 * from 1 and offering a delete control on each row. getItemCount and binding read the activity's
 * waybillListData directly, and deletion is handed back to the activity's deleteItem.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.activites.ActivityCreateScanShipment;

public class ScanItemAdapter extends RecyclerView.Adapter<ScanItemAdapter.SimpleViewHolder> {

    ActivityCreateScanShipment activity;

    public ScanItemAdapter(Context context) {
        // The context must be an ActivityCreateScanShipment, or this cast throws
        // ClassCastException.
        this.activity = (ActivityCreateScanShipment)context;
    }

    @Override
    public int getItemCount() {
        return activity.waybillListData.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        holder.textViewWaybill.setText(activity.waybillListData.get(position));
        // The shown numbers are one-based: position 0 reads "1" and position 4 reads "5".
        holder.textViewId.setText((position+1)+"");

        // The listener passes the position this holder was bound at. Removing the entry and
        // redrawing rows is left to the activity.
        holder.deleteLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.deleteItem(position);
            }
        });



     }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_scan_item, parent, false);
        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_waybill)
        TextView textViewWaybill;

        @BindView(R.id.text_view_id)
        TextView textViewId;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        @BindView(R.id.delete_lyt)
        MaterialRippleLayout deleteLyt;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
