/*
 * Lists AWB numbers held by an AdHocPickupActivity, reading its data live. mAwbArrayList gives the
 * row order and row count. Each entry in it is used as a key into mAwbList to fetch the AWBNum to
 * display.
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

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.AWBNum;
import net.telrarix.atlas.b2c.ui.activites.AdHocPickupActivity;

public class AwbListAdapter extends RecyclerView.Adapter<AwbListAdapter.SimpleViewHolder>
{

    AdHocPickupActivity activity;
    AWBNum selectedAwb;

    /**
     * The context must be an AdHocPickupActivity, otherwise the cast throws a ClassCastException.
     */
    public AwbListAdapter(Context context)
    {
        activity = (AdHocPickupActivity) context;
    }

    @Override
    public int getItemCount() {
        return activity.mAwbArrayList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position)
    {
        selectedAwb = activity.mAwbList.get(activity.mAwbArrayList.get(position));
        // If the lookup finds no AWBNum, the method returns without setting the text.
        if(selectedAwb == null)
            return;

        holder.textViewAwb.setText(selectedAwb.getIn_awb_no());
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_awb_number, parent, false);
        return new SimpleViewHolder(v);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_awb)
        TextView textViewAwb;

        public SimpleViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
