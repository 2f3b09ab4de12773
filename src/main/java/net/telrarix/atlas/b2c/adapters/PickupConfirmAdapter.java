/*
 * Shows a list of waybills as rows for confirming a pickup. Each row shows the waybill number, a
 * two-digit shipment count, the destination address and the product name. The list given to the
 * constructor is used directly, so later changes to it show up through getItemCount. Rows are
 * inflated from one layout, and their views are found through the holder's binding.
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

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.utility.Utils;

public class PickupConfirmAdapter extends RecyclerView.Adapter<PickupConfirmAdapter.SimpleViewHolder> {

    Context context;
    ArrayList<Waybill> waybills;

    /**
     * Overwritten on every bind with the item being shown, so it only ever holds the last bound
     * waybill.
     */
    Waybill currentWaybill;


    public PickupConfirmAdapter(Context context, ArrayList<Waybill> waybills) {
        this.context = context;
        this.waybills = waybills;

    }


    @Override
    public int getItemCount() {
        return waybills.size();
    }

    /**
     * method to bind data into ui
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {


        currentWaybill= waybills.get(position);
        if (currentWaybill==null){
            return;
        }
        holder.textViewAwb.setText(currentWaybill.getAwb());

        // Counts below 10 get a leading zero: 7 shows as "07", while 12 shows as "12".
        if (currentWaybill.getShipment_count()<10){
            holder.textViewCount.setText("0"+currentWaybill.getShipment_count());
        }else {
            holder.textViewCount.setText(""+currentWaybill.getShipment_count());
        }




        holder.textViewAddress.setText(Utils.locationTOStringAddress(currentWaybill.getDestination_location()));

        // The label comes from string resources and is followed by a colon, a space and the
        // product type's name.
        holder.textViewProductName.setText(context.getResources().getString(R.string.product_description)+": "+currentWaybill.getProduct_type().getName());



        holder.editButton.setTag(position);
        // The position is stored in the tag even though the edit button is hidden in every row.
        holder.editButton.setVisibility(View.GONE);


    }


    @Override
    public PickupConfirmAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_add_way_bill_number, parent, false);
        return new PickupConfirmAdapter.SimpleViewHolder(view);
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



        public SimpleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
