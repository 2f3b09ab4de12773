/*
 * Shows the waybills held in ActivityAddWayBilList.wayBillList as rows of the
 * iteam_add_way_bill_number layout. Each row has the AWB, a zero-padded shipment count, the
 * destination address, a product description and an edit button. Tapping the edit button hands the
 * row position back to the activity's clickOnUpdate. The list lives in the activity and is read on
 * every count and bind.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.ui.activites.ActivityAddWayBilList;
import net.telrarix.atlas.b2c.utility.Utils;

public class WaybillsAdapter extends RecyclerView.Adapter<WaybillsAdapter.SimpleViewHolder> {

    Context context;
    ActivityAddWayBilList activity;

    Waybill currentWaybill;

    public WaybillsAdapter(Context context) {
        this.context = context;

        // Throws ClassCastException unless the adapter is built with an ActivityAddWayBilList,
        // which it needs for both the list and the update callback.
        activity = (ActivityAddWayBilList) context;
    }

    public int getItemCount() {
        return activity.wayBillList.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        // currentWaybill is shared across binds and refers only to the last row bound.
        Waybill waybill = activity.wayBillList.get(position);

        currentWaybill = waybill;

        // A null entry still counts as an item, but the recycled holder keeps the text and tag of
        // its previous row.
        if (currentWaybill == null)
            return;

        holder.textViewAwb.setText(waybill.getAwb());

        // Counts below 10 get a leading zero: 7 shows "07" and 12 shows "12".
        if(currentWaybill.getShipment_count() < 10)
        {
            holder.textViewCount.setText("0" + currentWaybill.getShipment_count());
        }
        else
        {
            holder.textViewCount.setText("" + currentWaybill.getShipment_count());
        }

        // The destination location is turned into text by Utils.locationTOStringAddress.
        holder.textViewAddress.setText(Utils.locationTOStringAddress(currentWaybill.getDestination_location()));

        // The localized product_description label comes first, then ": " and the product type
        // name. A waybill without a product type throws NullPointerException here.
        holder.textViewProductName.setText(context.getResources().getString(R.string.product_description)+": "+currentWaybill.getProduct_type().getName());

        // The position is stored in the tag so the click handler reads the tapped row. It is the
        // position at bind time and is refreshed on each rebind.
        holder.editButton.setTag(position);

        // Each bind sets a new listener, which replaces the one left from the holder's earlier
        // row.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = (Integer) v.getTag();

                activity.clickOnUpdate(position);

            }
        });

    }

    @Override
    public WaybillsAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_add_way_bill_number, parent, false);
        return new SimpleViewHolder(view);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_awb)
        TextView textViewAwb;

        @BindView(R.id.text_view_count)
        TextView textViewCount;

        @BindView(R.id.text_view_shipment)
        TextView textViewShipment;

        @BindView(R.id.text_view_product_name)
        TextView textViewProductName;

        @BindView(R.id.text_view_address)
        TextView textViewAddress;

        @BindView(R.id.edit_button)
        ImageButton editButton;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
