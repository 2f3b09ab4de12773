/*
 * Shows a list of Lead waybill numbers, each marked with a success or failure icon by whether the
 * lead was delivered. The adapter stores the list reference it is given, so a caller that changes
 * that list must notify the adapter. The context argument is not kept.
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

public class DeliveryConfirmWaybillsDisplayAdapter extends RecyclerView.Adapter<DeliveryConfirmWaybillsDisplayAdapter.SimpleViewHolder> {

    ArrayList<Lead> leads;


    public DeliveryConfirmWaybillsDisplayAdapter(Context context, ArrayList<Lead> leads) {
        this.leads = leads;
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        holder.waybillNumberTv.setText(leads.get(position).getWaybillNo());

        // Both icons are hidden first because holders are reused; exactly one is then shown, e.g.
        // isDelivery() false shows failedImage only.
        holder.successImage.setVisibility(View.GONE);
        holder.failedImage.setVisibility(View.GONE);

        if(leads.get(position).isDelivery()){
            holder.successImage.setVisibility(View.VISIBLE);
        }else {
            holder.failedImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_delivery_confirm_waybill_dispaly, parent, false);
        return new SimpleViewHolder(view);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.waybill_number_tv)
        TextView waybillNumberTv;
        @BindView(R.id.success_image)
        ImageView successImage;
        @BindView(R.id.failed_image)
        ImageView failedImage;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        /**
         * ButterKnife.bind sets the four annotated fields from the row view before any bind call
         * uses them.
         */
        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
