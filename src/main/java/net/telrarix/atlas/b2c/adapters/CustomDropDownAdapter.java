/*
 * Lists the values of an ActivityCustomDropDown as selectable rows and reads all of its data live
 * from that activity. Each row shows its value from mValuesList, plus optional HTML text from
 * mValuesListDipslay and mRightValuesListDipslay at the same index. It also shows a tick when the
 * value matches previousValue, ignoring case. A tap records the row in the activity and hands the
 * value to selectedPos.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.activites.ActivityCustomDropDown;

public class CustomDropDownAdapter extends RecyclerView.Adapter<CustomDropDownAdapter.SimpleViewHolder> {

    ActivityCustomDropDown activity;

    public CustomDropDownAdapter(Context context) {
        // Only an ActivityCustomDropDown works as the context; the cast throws for any other.
        this.activity = (ActivityCustomDropDown) context;
    }

    @Override
    public int getItemCount() {
        // The row count follows mValuesList alone. The two display lists may be shorter or null,
        // and their text views are then hidden.
        return activity.mValuesList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        // Each check guards the next: a null list, a short list, a null entry or an empty string
        // all hide the line. For example, a display list of 3 entries hides it for position 5.
        if (activity.mValuesListDipslay != null && activity.mValuesListDipslay.size() > position && activity.mValuesListDipslay.get(position) != null && activity.mValuesListDipslay.get(position).length() > 0) {
            holder.textViewPlace.setVisibility(View.VISIBLE);
            holder.textViewPlace.setText(Html.fromHtml(activity.mValuesListDipslay.get(position)));
        } else {
            holder.textViewPlace.setVisibility(View.GONE);
        }

        holder.textViewName.setText(activity.mValuesList.get(position));

        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the value string back, with the row in selectedPosition, so rows that show
                // the same text are told apart.
                activity.selectedPosition = position;
                activity.selectedPos(activity.mValuesList.get(position));
            }
        });
        // Matching is by text and ignores case, so every row equal to previousValue gets a tick,
        // not only the row chosen earlier.
        if (activity.previousValue != null && activity.previousValue.equalsIgnoreCase(activity.mValuesList.get(position))) {
            holder.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.tickImage.setVisibility(View.GONE);
        }
        holder.rightMessageTv.setVisibility(View.GONE);
        if (activity.mRightValuesListDipslay != null && activity.mRightValuesListDipslay.size() > position && activity.mRightValuesListDipslay.get(position) != null && activity.mRightValuesListDipslay.get(position).length() > 0) {
            holder.rightMessageTv.setVisibility(View.VISIBLE);
            holder.rightMessageTv.setText(Html.fromHtml(activity.mRightValuesListDipslay.get(position)));
        } else {
            holder.rightMessageTv.setVisibility(View.GONE);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_custom_drop_down, viewGroup, false);
        return new SimpleViewHolder(view);
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row view when the holder is created.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.tick_image)
        ImageView tickImage;
        @BindView(R.id.text_view_place)
        TextView textViewPlace;
        @BindView(R.id.right_message_tv)
        TextView rightMessageTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.text_view_place)
    public void onViewClicked() {
    }
}
