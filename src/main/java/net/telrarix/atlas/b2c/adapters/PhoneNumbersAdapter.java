/*
 * Shows a lead's phone numbers as "Line N" rows, each with a call button. A click takes one of
 * three paths. A TaskDetailsActivity, if given, makes the call. Otherwise a
 * MultiTaskDetailsActivity makes it with the lead. If neither was given, CommonWebServices places
 * the call through the shared preferences and the context. The constructor's list replaces the
 * empty default list, so its size is the row count.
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
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.ui.activites.MultiTaskDetailsActivity;
import net.telrarix.atlas.b2c.ui.activites.TaskDetailsActivity;

public class PhoneNumbersAdapter extends RecyclerView.Adapter<PhoneNumbersAdapter.SimpleViewHolder> {

    ArrayList<String> phoneNumbers = new ArrayList<>();
    Context context;
    Lead lead;
    TaskDetailsActivity taskDetailsActivity;
    MultiTaskDetailsActivity multiTaskDetailsActivity;


    /**
     * Either activity may be null; which one is non-null decides the call path in
     * onBindViewHolder.
     */
    public PhoneNumbersAdapter(Context context, ArrayList<String> phoneNumbers, Lead lead,
                               TaskDetailsActivity taskDetailsActivity, MultiTaskDetailsActivity multiTaskDetailsActivity)
    {
        this.phoneNumbers = phoneNumbers;
        this.context = context;
        this.lead = lead;
        this.taskDetailsActivity = taskDetailsActivity;
        this.multiTaskDetailsActivity = multiTaskDetailsActivity;
    }


    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // The row position is stored as the view's tag and read back on click, so the listener
        // uses the position from the latest bind of this holder.
        holder.callButtonLayout.setTag(position);
        holder.callButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Clicks whose stored position is no longer inside the list do nothing, which
                // avoids an index error if the list shrank.
                if (phoneNumbers.size() > pos) {
                    // The activities are checked in a fixed order, so if both are set,
                    // TaskDetailsActivity wins and the lead is not passed.
                    if (taskDetailsActivity != null) {
                        taskDetailsActivity.makeCall(phoneNumbers.get(pos));
                    } else if (multiTaskDetailsActivity != null) {
                        multiTaskDetailsActivity.makeCall(phoneNumbers.get(pos), lead);
                    } else {
                        CommonWebServices commonWebServices = new CommonWebServices();
                        commonWebServices.call(SharedPrefUtils.getInstance(context),
                                context, lead, phoneNumbers.get(pos), null);
                    }
                }
            }
        });
        int num = position;
        holder.textviewNum.setText("Line " + ++num);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.phone_number_item, parent, false);

        return new SimpleViewHolder(itemView);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_num)
        TextView textviewNum;
        @BindView(R.id.call_button_layout)
        LinearLayout callButtonLayout;
        @BindView(R.id.line_view)
        View lineView;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
