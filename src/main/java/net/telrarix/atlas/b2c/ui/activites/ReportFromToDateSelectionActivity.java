/*
 * Shows a range calendar spanning the past year up to today, with yesterday preselected, under a
 * toolbar whose back icon closes the screen.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.utility.Utils;

public class ReportFromToDateSelectionActivity extends BaseActivity  {

    @BindView(R.id.message_title)
    TextView messageTitle;

    @BindView(R.id.calendar_view)
    CalendarPickerView calendarView;

    @BindView(R.id.button_confirm)
    Button buttonConfirm;

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        messageTitle.setText(getResources().getString(R.string.brief));
        // The earliest selectable day is the same date one year back, passed to init as the lower
        // bound.
        Calendar lastYear = Utils.getRealTimeCalender();
        lastYear.set(Calendar.YEAR, Utils.getRealTimeCalender().get(Calendar.YEAR) -1);

        ArrayList<Date> selectedDates  =new ArrayList<>();

        // default selection
        Calendar lastMonth = Utils.getRealTimeCalender();
        lastMonth.set(Calendar.MONTH, lastMonth.get(Calendar.MONTH) -1);

        // Calendar is lenient by default, so on the 1st the day value 0 rolls back to the last day
        // of the previous month.
        Calendar yesterday = Utils.getRealTimeCalender();
        yesterday.set(Calendar.DAY_OF_MONTH, yesterday.get(Calendar.DAY_OF_MONTH) -1);
        selectedDates.add(yesterday.getTime());

        // RANGE mode lets the user pick a start and an end, but only yesterday is selected at
        // first.
        calendarView.init(lastYear.getTime(), Utils.getRealTimeCalender().getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(selectedDates);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.getSelectedDates();

            }
        });

    }


    /**
     * Returns true for every item, so no item reaches the superclass. Only home has an effect.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reports_from_to_date_selection;
    }

}
