/*
 * Lists cancelled consignments from a private copy of the list given at construction, so the
 * RecyclerView sees no later changes to the caller's list. Each row shows the waybill, the id as
 * ORN, the consignee's name and phone, the description and the total shipment count, each after a
 * fixed label.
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

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.ConsignmentBO;

public class CancelledOrdersAdapter extends RecyclerView.Adapter<CancelledOrdersAdapter.SimpleViewHolder>
{

    ConsignmentBO selectedOrder;
    ArrayList<ConsignmentBO> orders = new ArrayList<>();

    public CancelledOrdersAdapter(Context context, ArrayList<ConsignmentBO> lines)
    {
        // Copying the list means a null lines argument throws a NullPointerException here.
        orders = new ArrayList<ConsignmentBO>(lines);
    }

    @Override
    public int getItemCount()
    {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position)
    {
        selectedOrder = orders.get(position);

        holder.textViewAwb.setText("AWB : " + selectedOrder.getWaybillNo());
        holder.textViewOrn.setText("ORN : " + selectedOrder.getId());
        // The labels are first reset to their bare form, so a recycled row never keeps a previous
        // order's name or phone when this consignment has no consignee.
        holder.textViewName.setText("Name : ");
        holder.textViewPhone.setText("Phone No : ");

        // Only a non-null consignee fills in name and phone. If the consignee's own name is null,
        // string concatenation shows it as the text null.
        if(selectedOrder.getConsignee() != null)
        {
            holder.textViewName.setText("Name : " + selectedOrder.getConsignee().getName());
            holder.textViewPhone.setText("Phone No : " + selectedOrder.getConsignee().getPhoneNumber());
        }

        holder.textViewDesc.setText("Item Desc : " + selectedOrder.getDescription());
        holder.textViewQnty.setText("Item Quantity : " + selectedOrder.getTotalShipmentCount());
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false, because RecyclerView adds the row to its parent
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_cancelled_orders, parent, false);
        return new SimpleViewHolder(v);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_awb)
        TextView textViewAwb;

        @BindView(R.id.text_view_orn)
        TextView textViewOrn;

        @BindView(R.id.text_view_name)
        TextView textViewName;

        @BindView(R.id.text_view_phone)
        TextView textViewPhone;

        @BindView(R.id.text_view_desc)
        TextView textViewDesc;

        @BindView(R.id.text_view_qnty)
        TextView textViewQnty;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
