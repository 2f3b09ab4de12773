/*
 * Shows the picked-up waybill numbers in ActivityPickedupWaybillList.mDataList as iteam_awb_number
 * rows. The check image is visible only when the activity is neither pending nor rejected. Both
 * the list and those two flags are read from the activity at bind time, so after a flag changes
 * the rows must be rebound before the image updates.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.ui.activites.ActivityPickedupWaybillList;

public class WaybillsListAdapter extends RecyclerView.Adapter<WaybillsListAdapter.SimpleViewHolder> {

    ActivityPickedupWaybillList activity;

    LeadPickupItem currentItem;

    public WaybillsListAdapter(Context context) {

        // Throws ClassCastException unless the context is an ActivityPickedupWaybillList; the
        // Context itself is not kept.
        activity = (ActivityPickedupWaybillList) context;
    }

    public int getItemCount() {
        // Read live from the activity, so the count always matches the list's current size.
        return activity.mDataList.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        LeadPickupItem item = activity.mDataList.get(position);

        currentItem = item;

        // Null items are counted but left unbound, so a recycled holder keeps its old text and
        // image state.
        if (currentItem == null)
            return;

        holder.textViewAwb.setText(item.getWaybill_number());

        // The flags are checked on every bind: pending or rejected hides the check, and any other
        // combination shows it.
        if (activity.isPending || activity.isRejected)
        {
            holder.checkImage.setVisibility(View.GONE);
        }
        else
        {
            holder.checkImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public WaybillsListAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_awb_number, parent, false);
        return new SimpleViewHolder(view);
    }


    /**
     * Holds the two views of one iteam_awb_number row, filled by ButterKnife.bind in the
     * constructor.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_awb)
        TextView textViewAwb;

        @BindView(R.id.check_image)
        ImageView checkImage;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
