/*
 * Shows performance figures held by the host ActivityPerformance. After the base fragment inflates
 * the layout named by getLayoutId, initViews reads the activity's mUserPerformance, and setDetails
 * copies each figure into its label. When there is no data, setDetails hides the figures and shows
 * the activity's message instead.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Calendar;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.UserPerformance;
import net.telrarix.atlas.b2c.modules.BaseFragment;
import net.telrarix.atlas.b2c.ui.activites.ActivityPerformance;
import net.telrarix.atlas.b2c.utility.Utils;

public class PerformanceFragment extends BaseFragment  {


    public PerformanceFragment() { // Required empty public constructor
    }

    @BindView(R.id.points_count_tv)
    TextView pointsCountTv;
    @BindView(R.id.points_count_upt_tv)
    TextView pointsCountUptTv;
    @BindView(R.id.earned_count_tv)
    TextView earnedCountTv;
    @BindView(R.id.earned_count_upt_tv)
    TextView earnedCountUptTv;
    @BindView(R.id.rating_tv)
    TextView ratingTv;
    @BindView(R.id.rating_upto_tv)
    TextView ratingUptoTv;
    @BindView(R.id.delivery_percentage_tv)
    TextView deliveryPercentageTv;
    @BindView(R.id.delivery_count_tv)
    TextView deliveryCountTv;
    @BindView(R.id.delivery_sucess_count_tv)
    TextView deliverySucessCountTv;
    @BindView(R.id.delivery_total_count_tv)
    TextView deliveryTotalCountTv;
    @BindView(R.id.un_delivery_count_tv)
    TextView unDeliveryCountTv;
    @BindView(R.id.csat_tv)
    TextView csatTv;
    @BindView(R.id.csat_upto_tv)
    TextView csatUptoTv;
    @BindView(R.id.feed_backs_count_tv)
    TextView feedBacksCountTv;
    @BindView(R.id.feed_backs_total_count_tv)
    TextView feedBacksTotalCountTv;
    @BindView(R.id.udbd_feedback_count_tv)
    TextView udbdFeedbackCountTv;
    @BindView(R.id.cod_con_count_tv)
    TextView codConCountTv;
    @BindView(R.id.cod_con_upto_tv)
    TextView codConUptoTv;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.delivery_upto)
    TextView deliveryUpto;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    /**
     * Set in initViews; setDetails reads both its mUserPerformance and its message.
     */
    ActivityPerformance performanceActivity;

    public static PerformanceFragment newInstance(int sectionNumber) {
        PerformanceFragment fragment = new PerformanceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setDetails(){
        UserPerformance mPerformance = performanceActivity.mUserPerformance;
        if (mPerformance != null) {
            topLayout.setVisibility(View.VISIBLE);
            // One calendar read serves every "as of" label, so they all show the same moment.
            Calendar mCalendar = Utils.getRealTimeCalender();
            // Concatenating with "" turns this value into text before setText.
            codConCountTv.setText("" + mPerformance.getCodToCardConversion());
            codConUptoTv.setText("as of " + Utils.uptoDateString(mCalendar.getTimeInMillis()));
            feedBacksCountTv.setText(mPerformance.getPositiveFeedbacks());
            feedBacksTotalCountTv.setText(mPerformance.getTotalFeedbacks());
            udbdFeedbackCountTv.setText(mPerformance.getUdbadFeedbacks());
            csatTv.setText(mPerformance.getCsatScore());
            csatUptoTv.setText("as of " + Utils.uptoDateString(mCalendar.getTimeInMillis()));
            deliverySucessCountTv.setText(mPerformance.getTotalDel());
            // The delivered and total counts sit in separate labels. With 45 delivered out of 50,
            // this label reads "/50" beside "45", and deliveryCountTv repeats the pair as
            // "(45/50)".
            deliveryTotalCountTv.setText("/" + mPerformance.getTotalOfd());
            unDeliveryCountTv.setText(mPerformance.getTotalUndel());
            // The conversion value is shown as received, with "%" appended; it is not computed
            // here.
            deliveryPercentageTv.setText(mPerformance.getDeliveryConversion() + "%");
            deliveryCountTv.setText("(" + mPerformance.getTotalDel() + "/" + mPerformance.getTotalOfd() + ")");
            deliveryUpto.setText("as of " + Utils.uptoDateString(mCalendar.getTimeInMillis()));
            ratingTv.setText(mPerformance.getOverallRating());
            ratingUptoTv.setText("as of " + Utils.uptoDateString(mCalendar.getTimeInMillis()));
            pointsCountTv.setText(mPerformance.getTotalPoints());
            pointsCountUptTv.setText("as of " + Utils.uptoDateString(mCalendar.getTimeInMillis()));
            earnedCountTv.setText(mPerformance.getPointsEarnedForDateRange());
        } else {
            // Without data, the figures block is removed and the activity's message takes its
            // place.
            topLayout.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
            emptyTv.setText(performanceActivity.message);
        }
    }

    @Override
    protected void initViews(View view) {
        SharedPrefUtils.getInstance(contextActivity);
        // The host must be an ActivityPerformance, or this cast throws. Its data must be loaded
        // before this fragment's views are built, because setDetails reads it only once, here.
        performanceActivity = (ActivityPerformance)contextActivity;
        setDetails();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_performance;
    }


}
