/*
 * Shows the notification list owned by an ActivityNotifications as rows with the waybill number,
 * status and creation time. The adapter keeps no list of its own: the item count and each bind
 * read activity.notificationArrayList directly. For rows to match, the activity must change that
 * list and then notify this adapter. Rows are inflated from iteam_notification, and the holder
 * constructor binds their views through ButterKnife.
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

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.activites.ActivityNotifications;
import net.telrarix.atlas.b2c.utility.Utils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.SimpleViewHolder>
{

    ActivityNotifications activity;

    /**
     * The cast throws ClassCastException unless the given context is an ActivityNotifications.
     */
    public NotificationAdapter(Context context)
    {
        activity = (ActivityNotifications) context;
    }

    @Override
    public int getItemCount()
    {
        return activity.notificationArrayList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position)
    {
        holder.textViewAwbNum.setText(activity.notificationArrayList.get(position).getWaybillNo());
        holder.textStatus.setText(activity.notificationArrayList.get(position).getNotificationStatus());
        // createTime is turned into a string, parsed as a long and multiplied by 1000, so it is
        // read as seconds; for example 90 becomes 90000 ms before getDisplayDate formats it.
        long timeInmilliSeconds = Utils.convertStingToLong(activity.notificationArrayList.get(position).getCreateTime() + "") * 1000;
        holder.textViewTime.setText(Utils.getDisplayDate(timeInmilliSeconds));
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_notification, parent, false);
        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.text_view_awb_num)
        TextView textViewAwbNum;
        @BindView(R.id.text_view_time)
        TextView textViewTime;
        @BindView(R.id.text_status)
        TextView textStatus;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        public SimpleViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
