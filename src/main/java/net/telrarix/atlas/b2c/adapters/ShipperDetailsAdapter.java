/*
 * Shows the activity's shipping details as rows, each with a two-digit index, a
 * dimensions-and-weight line, the goods type and an edit button. The adapter reads
 * shippingDetailsList straight from the ActivityAddWayBill it was built with, so the activity owns
 * the data and must notify the adapter when it changes. Tapping edit passes the row's position
 * back to the activity's clickUpdate.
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
import net.telrarix.atlas.b2c.datamodals.ShippingDetails;
import net.telrarix.atlas.b2c.ui.activites.ActivityAddWayBill;

public class ShipperDetailsAdapter extends RecyclerView.Adapter<ShipperDetailsAdapter.SimpleViewHolder> {
    ActivityAddWayBill activity;
    ShippingDetails currentDetails;

    /**
     * The context must be an ActivityAddWayBill; any other context makes this cast throw
     * ClassCastException.
     */
    public ShipperDetailsAdapter(Context context) {
        activity = (ActivityAddWayBill) context;
    }

    @Override
    public int getItemCount() {
        return activity.shippingDetailsList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // For a null entry the method returns early, so the recycled holder keeps the texts and
        // listener of the row it last showed.
        currentDetails = activity.shippingDetailsList.get(position);
        if (currentDetails == null)
            return;
        // For length 10, breadth 5, height 4 and weight 2 the text reads "10*5*4 - 2Kg".
        String dimension = currentDetails.getLength() + "*" + currentDetails.getBreath() + "*" + currentDetails.getHeight() + " - " + currentDetails.getWeight() + "Kg";
        holder.textViewDimensions.setText(dimension);
        holder.textViewGoodsType.setText(currentDetails.getGoods_type());

        // The position is stored on the button as a tag, and the listener reads it back at click
        // time.
        holder.editButton.setTag(position);
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (Integer) view.getTag();
                activity.clickUpdate(pos);

            }
        });

        // Two-digit row number, zero-padded for the first nine rows
        if (position < 9)
            holder.textViewId.setText("0" + (position + 1));
        else
            holder.textViewId.setText("" + (position + 1));
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.iteam_shipper_details, parent, false);

        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_id)
        TextView textViewId;
        @BindView(R.id.text_view_dimensions)
        TextView textViewDimensions;
        @BindView(R.id.text_view_goods_type)
        TextView textViewGoodsType;
        @BindView(R.id.edit_button)
        ImageButton editButton;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
