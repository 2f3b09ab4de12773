/*
 * Shows the diagnostic sync queue as a RecyclerView list, reading each entry straight from the
 * hosting ActivityDiagnostic's mAllItems rather than keeping its own copy. onCreateViewHolder
 * inflates a row whose views SimpleViewHolder binds with ButterKnife, and onBindViewHolder fills
 * that row. It sets a badge chosen by sync type, a coloured status line chosen by sync status, the
 * attempt count, the last attempt time and an optional process status. Because the list belongs to
 * the activity, the activity must notify this adapter after it changes mAllItems.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.ui.activites.ActivityDiagnostic;
import net.telrarix.atlas.b2c.utility.Utils;

public class DiagnosticAdapter extends RecyclerView.Adapter<DiagnosticAdapter.SimpleViewHolder> {
    Context context;
    ActivityDiagnostic activity;
    /**
     * Holds only the item most recently bound; each onBindViewHolder call overwrites it.
     */
    PodSyncitem currentItem;

    /**
     * The context is cast to ActivityDiagnostic here, so any other kind of context makes the
     * constructor throw ClassCastException.
     */
    public DiagnosticAdapter(Context context) {
        this.context = context;
        activity = (ActivityDiagnostic) context;
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout parameters are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.diagnostic_iteam, parent, false);
        return new DiagnosticAdapter.SimpleViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return activity.mAllItems.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // A null entry returns here, so none of the row's views are updated for that position.
        currentItem = activity.mAllItems.get(position);
        if (currentItem == null)
            return;
        holder.textViewAwb.setText(currentItem.getAwb_num());
        // The description row appears only for a non-blank sync response and shows it trimmed, for
        // example "  timeout " is displayed as "timeout".
        if (currentItem.getSync_response() != null && currentItem.getSync_response().trim().length() > 0){
            String description = currentItem.getSync_response().trim();
            holder.textViewDescription.setText(description);
            holder.textViewDescription.setVisibility(View.VISIBLE);
        }else{
            holder.textViewDescription.setVisibility(View.GONE);
        }
        // Hidden on every bind because holders are reused; it becomes visible again only when the
        // item has a non-blank process status.
        holder.processLayout.setVisibility(View.GONE);
        // Picks the badge text and background by sync type; any type not matched below falls
        // through to the delivery label.
        if (currentItem.getType()== Utils.SYNC_TYPE.NON_ATLAS_TASK.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.task));
            holder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
        }else if (currentItem.getType()== Utils.SYNC_TYPE.IMAGE.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.image));
            // For images, the ending of the AWB value picks the label: .txt shows the log file
            // text, .video shows Video, and anything else keeps the image text. The main line then
            // shows the sync data instead of the AWB.
            if (currentItem.getAwb_num().endsWith(".txt")){
                holder.textViewDelivery.setText(context.getResources().getString(R.string.log_file));
            }else if (currentItem.getAwb_num().endsWith(".video")){
                holder.textViewDelivery.setText("Video");
            }
            holder.textViewAwb.setText(currentItem.getSync_data());
            holder.textViewDelivery.setBackgroundResource(R.drawable.delivery_completed_background);
        }else if (currentItem.getType()== Utils.SYNC_TYPE.PICKUP.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.lead_pickup));
            holder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
        }else if (currentItem.getType()== Utils.SYNC_TYPE.REPORT.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.report));
            holder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
            if (currentItem.getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id()){
                holder.textViewAwb.setText("Report");
            }else{
                holder.textViewAwb.setText("Report");
            }
        }else if (currentItem.getType()== Utils.SYNC_TYPE.PICKUP_CONSINMENT.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.pickup));
            holder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
        }else if (currentItem.getType()== Utils.SYNC_TYPE.ARRIVED.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.arrived));
            holder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
            // Removes every occurrence of -ARRIVED, so an AWB stored as 12345-ARRIVED is shown as
            // 12345.
            if (currentItem.getAwb_num() != null){
                holder.textViewAwb.setText(currentItem.getAwb_num().replace("-ARRIVED",""));
            }
        }else if (currentItem.getType()== Utils.SYNC_TYPE.PICKUP_CANCELED.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.pickup_failed));
            holder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
        }else if (currentItem.getType()== Utils.SYNC_TYPE.HANDOVER.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.handed_over));
            holder.textViewDelivery.setBackgroundResource(R.drawable.pickup_cancled_completed_background);
        }else if (currentItem.getType()== Utils.SYNC_TYPE.CONSIGNMENT_HANDOVER.id()){
            holder.textViewDelivery.setText(context.getResources().getString(R.string.handed_over));
            holder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
        }else{
            holder.textViewDelivery.setText(context.getResources().getString(R.string.delivery));
            holder.textViewDelivery.setBackgroundResource(R.drawable.background_delivery);
        }

        // Status text and colour are blue for not synced, green for synced, red for failed and
        // yellow for processing; any other status leaves this text view unchanged.
        if (currentItem.getSync_status() == Utils.SYNC_STATUS.NOT_SYNC.id()){
            holder.textViewProductName.setText(context.getResources().getString(R.string.not_synced_yet));
            holder.textViewProductName.setTextColor(Color.BLUE);
        }else if (currentItem.getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id()){
            holder.textViewProductName.setText(context.getResources().getString(R.string.synced));
            holder.textViewProductName.setTextColor(Color.GREEN);
        }else if (currentItem.getSync_status() == Utils.SYNC_STATUS.SYNC_FAILED.id()){
            holder.textViewProductName.setText(context.getResources().getString(R.string.sync_failed));
            holder.textViewProductName.setTextColor(Color.RED);
        }else if (currentItem.getSync_status() == Utils.SYNC_STATUS.SYNC_PROCESS.id()){
            holder.textViewProductName.setText(context.getResources().getString(R.string.sync_processing));
            holder.textViewProductName.setTextColor(Color.YELLOW);
        }

        // Concatenation with an empty string turns the count into text for setText.
        String attempt = ""+currentItem.getAttempt_count();
        holder.textViewAttempts.setText(attempt);
        // A time of 1000 or less is treated as no recorded attempt and hides the time view.
        if (currentItem.getLast_sync_attempt_time()>1000){
            holder.textViewSyncTime.setVisibility(View.VISIBLE);
            String date = Utils.getDisplayDate(currentItem.getLast_sync_attempt_time());
            holder.textViewSyncTime.setText(date);
        }else{
            holder.textViewSyncTime.setVisibility(View.GONE);
        }
        // An S3_UPLOAD response replaces the time with a fixed message and shows the view even
        // when no attempt time was recorded. It is matched ignoring case, against the untrimmed
        // text.
        if (currentItem.getSync_response() != null && currentItem.getSync_response().trim().length()>0 && currentItem.getSync_response().equalsIgnoreCase("S3_UPLOAD")){
            holder.textViewSyncTime.setText("Uploaded to S3");
            holder.textViewSyncTime.setVisibility(View.VISIBLE);
        }
        // A non-blank process status is shown untrimmed in green. It switches to red only when its
        // trimmed value equals FAILED ignoring case, so " failed " also turns red.
        if (currentItem.getProcessStatus() != null && currentItem.getProcessStatus().trim().length()>0){
            holder.processLayout.setVisibility(View.VISIBLE);
            holder.textViewProcessStatus.setText(currentItem.getProcessStatus());
            holder.textViewProcessStatus.setTextColor(Color.GREEN);
           if (currentItem.getProcessStatus().trim().equalsIgnoreCase("FAILED")){
               holder.textViewProcessStatus.setTextColor(Color.RED);
           }
        }
    }


    /**
     * The fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills them in the constructor, so they are set once construction finishes.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_layout)
        LinearLayout topLayout;
        @BindView(R.id.text_view_awb)
        TextView textViewAwb;
        @BindView(R.id.text_view_delivery)
        TextView textViewDelivery;
        @BindView(R.id.text_view_product_name)
        TextView textViewProductName;
        @BindView(R.id.text_view_description)
        TextView textViewDescription;
        @BindView(R.id.text_view_sync_time)
        TextView textViewSyncTime;
        @BindView(R.id.text_view_attempts)
        TextView textViewAttempts;
        @BindView(R.id.text_view_process_status)
        TextView textViewProcessStatus;
        @BindView(R.id.process_layout)
        LinearLayout processLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
