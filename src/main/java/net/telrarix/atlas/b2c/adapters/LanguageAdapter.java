/*
 * Shows the languages held by the hosting LanguageActivity in a RecyclerView, one row per entry,
 * and marks the row whose code matches the stored "LANGUAGE" preference. The adapter keeps no list
 * of its own: the item count and the row data are read from activity.mDataList on every call.
 * Because of this, the activity must change that list and notify the adapter together. A tap on a
 * row is handed back to activity.selectdLanguage as that row's position.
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

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.activites.LanguageActivity;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.SimpleViewHolder> {

    LanguageActivity activity;

    /**
     * The context must be a LanguageActivity. Any other Context fails this cast with
     * ClassCastException.
     */
    public LanguageAdapter(Context context) {
        activity = (LanguageActivity) context;
    }

    @Override
    public int getItemCount() {
        return activity.mDataList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        holder.textViewLanguage.setText(activity.mDataList.get(position).getName());
        holder.textViewLanguage1.setVisibility(View.INVISIBLE);
        holder.topLayout.setTag(position);
        // The listener uses the position captured at bind time, not the tag set on topLayout.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.selectdLanguage(position);
            }
        });

        // The stored language defaults to "en" when unset, and the match ignores case, so a stored
        // "EN" checks the row with code "en". Both branches set the radio icon and the tick,
        // because a recycled holder would otherwise keep the previous row's state.
        if (activity.mSharedPrefUtils.getValue("LANGUAGE", "en").equalsIgnoreCase(activity.mDataList.get(position).getCode())) {
            holder.radioImage.setImageResource(R.drawable.ic_radio_button_checked);
            holder.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.radioImage.setImageResource(R.drawable.ic_radio_button_unchecked);
            holder.tickImage.setVisibility(View.GONE);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_language, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_image)
        ImageView radioImage;
        @BindView(R.id.text_view_language)
        TextView textViewLanguage;
        @BindView(R.id.text_view_language1)
        TextView textViewLanguage1;
        @BindView(R.id.tick_image)
        ImageView tickImage;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
