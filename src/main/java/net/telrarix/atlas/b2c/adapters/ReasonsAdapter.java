/*
 * Shows a list of Reason items as single-choice rows and reports the chosen one to a
 * ReasonSelectInterface. Clicking a row or its radio button stores that Reason in selectedReason,
 * passes it to the listener and rebinds every row, so only the matching row stays checked. When
 * the chosen reason's code is "900", its row also shows three day choices. Their labels come from
 * calendars offset at construction, and picking one writes 1, 2 or 3 into that same Reason object.
 * The caller's ArrayList is held directly and read by getItemCount and binding.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;
import java.util.Calendar;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.modules.interfaces.ReasonSelectInterface;
import net.telrarix.atlas.b2c.utility.Utils;

public class ReasonsAdapter extends RecyclerView.Adapter<ReasonsAdapter.SimpleViewHolder> {

    Context context;
    ArrayList<Reason> reasons;
    /**
     * The reason last chosen by the user, handed to the listener by reference. It is null until
     * the first click, and while it is null no row is checked.
     */
    Reason selectedReason;
    ReasonSelectInterface selectListener;
    Calendar dayAfterTomorrow = Utils.getRealTimeCalender();
    Calendar threeDaysAhead = Utils.getRealTimeCalender();

    public ReasonsAdapter(Context context, ArrayList<Reason> reasons, ReasonSelectInterface selectListener) {
        this.context = context;
        // The offsets run once here, so the second and third day labels stay tied to the day the
        // adapter was created. For example, if it was created on a Monday they read Wednesday and
        // Thursday.
        dayAfterTomorrow.add(Calendar.DATE, 2);
        threeDaysAhead.add(Calendar.DATE, 3);
        this.reasons = reasons;
        this.selectListener = selectListener;

    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        holder.reasonNameTv.setText(reasons.get(position).getReasonDescription());

        // The row and the radio button share the same steps: take the Reason at this bound
        // position, tell the listener, then rebind all rows so the earlier choice is redrawn
        // unchecked.
        holder.reasonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedReason = reasons.get(position);
                selectListener.selectedReason(selectedReason);
                notifyDataSetChanged();
            }
        });

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedReason = reasons.get(position);
                selectListener.selectedReason(selectedReason);
                notifyDataSetChanged();
            }
        });

        // Hidden on every bind because holders are recycled. A holder that last showed the day
        // picker would otherwise keep it on an unselected row.
        holder.dateLayout.setVisibility(View.GONE);


        if(selectedReason!=null && selectedReason.getReasonCode() == reasons.get(position).getReasonCode()) {

            holder.radioButton.setChecked(true);

            // Reason code "900" lets the user pick a reschedule day
            if(selectedReason.getReasonCode().equalsIgnoreCase("900")){
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.tomorrow1Tv.setText(Utils.rescheduleDate(dayAfterTomorrow.getTimeInMillis()));
                holder.tomorrow2Tv.setText(Utils.rescheduleDate(threeDaysAhead.getTimeInMillis()));
                // All three day boxes and texts are reset to the plain look first, and at most one
                // is highlighted below. Without the reset, a recycled row or an earlier pick would
                // stay highlighted.
                Utils.setbackground(holder.tomorrowLyt, R.drawable.rounded_corner_edit_text_background,context);
                Utils.setbackground(holder.tomorrow1Lyt, R.drawable.rounded_corner_edit_text_background,context);
                Utils.setbackground(holder.tomorrow2Lyt, R.drawable.rounded_corner_edit_text_background,context);
                holder.tomorrow1Tv.setTextColor(context.getResources().getColor(R.color.c_de000000));
                holder.tomorrow2Tv.setTextColor(context.getResources().getColor(R.color.c_de000000));
                holder.tomorrowTv.setTextColor(context.getResources().getColor(R.color.c_de000000));

                // reScheduleDay picks the highlighted box. A value of 1 marks the first box, 2 the
                // dayAfterTomorrow box and 3 the threeDaysAhead box. Any other value, such as
                // before the user picks, leaves all three plain.
                if(selectedReason.getReScheduleDay() == 1) {
                    Utils.setbackground(holder.tomorrowLyt, R.drawable.date_select_background,context);
                    holder.tomorrowTv.setTextColor(context.getResources().getColor(R.color.c_091c9b));
                }

                else if(selectedReason.getReScheduleDay() == 2) {
                    Utils.setbackground(holder.tomorrow1Lyt, R.drawable.date_select_background,context);
                    holder.tomorrow1Tv.setTextColor(context.getResources().getColor(R.color.c_091c9b));
                }

                else if(selectedReason.getReScheduleDay() == 3) {
                    Utils.setbackground(holder.tomorrow2Lyt, R.drawable.date_select_background,context);
                    holder.tomorrow2Tv.setTextColor(context.getResources().getColor(R.color.c_091c9b));
                }

                // Day clicks change reScheduleDay on the selectedReason object itself, so the
                // reference the listener received sees the new day without another callback, and
                // the rebind moves the highlight. For example, tapping the second box sets 2, and
                // the next bind colours tomorrow1Lyt and tomorrow1Tv.
                holder.tomorrowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectedReason!=null) {
                            selectedReason.setReScheduleDay(1);
                            notifyDataSetChanged();
                        }
                    }
                });

                holder.tomorrowButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectedReason!=null) {
                            selectedReason.setReScheduleDay(2);
                            notifyDataSetChanged();
                        }
                    }
                });

                holder.tomorrowButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectedReason!=null) {
                            selectedReason.setReScheduleDay(3);
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        }
        else {
            // Unchecking every other row matters because holders are reused. A recycled row that
            // was checked would otherwise stay checked.
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_reasons, parent, false);
        return new SimpleViewHolder(itemView);
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields by id, so every id listed
     * here must exist in data_view_reasons.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reason_name_tv)
        TextView reasonNameTv;

        @BindView(R.id.reason_button)
        MaterialRippleLayout reasonButton;

        @BindView(R.id.tomorrow_tv)
        TextView tomorrowTv;

        @BindView(R.id.tomorrow_button)
        MaterialRippleLayout tomorrowButton;

        @BindView(R.id.tomorrow1_tv)
        TextView tomorrow1Tv;

        @BindView(R.id.tomorrow_button1)
        MaterialRippleLayout tomorrowButton1;

        @BindView(R.id.tomorrow2_tv)
        TextView tomorrow2Tv;

        @BindView(R.id.tomorrow_button2)
        MaterialRippleLayout tomorrowButton2;

        @BindView(R.id.date_layout)
        LinearLayout dateLayout;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        @BindView(R.id.radioButton)
        RadioButton radioButton;

        @BindView(R.id.tomorrow_lyt)
        LinearLayout tomorrowLyt;

        @BindView(R.id.tomorrow1_lyt)
        LinearLayout tomorrow1Lyt;

        @BindView(R.id.tomorrow2_lyt)
        LinearLayout tomorrow2Lyt;


        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
