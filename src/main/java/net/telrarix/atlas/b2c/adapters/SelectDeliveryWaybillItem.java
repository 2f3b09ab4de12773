/*
 * Lists shipment lines inside one card of ScannedWaybillsDistributionAdapter, one row per
 * ShipmentItem with its description and count. The outer adapter builds a new instance with a new
 * list on each bind, and this adapter never replaces its list after construction.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;

public class SelectDeliveryWaybillItem extends RecyclerView.Adapter<SelectDeliveryWaybillItem.SimpleViewHolder> {
    ArrayList<ShipmentItem> items;
    /**
     * Holds the item of the latest bind only.
     */
    ShipmentItem currentItem;

    public SelectDeliveryWaybillItem(Context context, ArrayList<ShipmentItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // An empty list, as built when a lead matches no config rule, yields no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentItem = items.get(position);
        holder.itemNameTv.setText(currentItem.getDescription());
        // The count is appended to a fixed label, so an item with count 5 reads "Total Quantity:
        // 5".
        holder.totalQuantityTv.setText("Total Quantity: " + currentItem.getCount());
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_selected_waybill_item, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name_tv)
        TextView itemNameTv;
        @BindView(R.id.total_quantity_tv)
        TextView totalQuantityTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
