/*
 * Shows the bag entries of an ActivityAddBags, reading activity.list and the iShowDelete flag
 * directly each time a row is bound. Each row shows a waybill number and the image pay load value.
 * An optional delete button hands the row's position back to activity.deleteItem.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.activites.ActivityAddBags;

public class BagsAdapter extends RecyclerView.Adapter<BagsAdapter.SimpleViewHolder> {

    ActivityAddBags activity;

    /**
     * The context must be an ActivityAddBags, otherwise the cast throws a ClassCastException.
     */
    public BagsAdapter(Context context) {
        activity = (ActivityAddBags) context;
    }

    @Override
    public int getItemCount() {
        return activity.list.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        holder.textViewWaybill.setText(activity.list.get(position).getWaybill_number());
        // Concatenating with an empty string turns the value into its text form, whatever its
        // type.
        holder.textViewCount.setText("" + activity.list.get(position).getImage_pay_load());
        // Visibility is set on every bind, so recycled rows follow the current iShowDelete value.
        if (activity.iShowDelete)
            holder.deleteButton.setVisibility(View.VISIBLE);
        else
            holder.deleteButton.setVisibility(View.GONE);
        // The listener keeps the position from this bind call and passes that value to deleteItem.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.deleteItem(position);
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_item, parent, false);
        return new SimpleViewHolder(v);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_waybill)
        TextView textViewWaybill;
        @BindView(R.id.text_view_count)
        TextView textViewCount;
        @BindView(R.id.delete_button)
        ImageButton deleteButton;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
