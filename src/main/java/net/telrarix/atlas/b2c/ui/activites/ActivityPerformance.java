/*
 * Makes two calls one after the other through PerformanceCallBack: the profile first, then the
 * leaderboard, and only after that builds the tabs. The callbacks write the three public fields
 * before setTabs runs, so pages created after that see the final values. getRequest is built again
 * for each call, so the leaderboard's toDate is slightly later than the profile's.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.User;
import net.telrarix.atlas.b2c.datamodals.UserPerformance;
import net.telrarix.atlas.b2c.datamodals.reponse.GetPerformanceProfileResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.ui.fragments.LeaderBoardFragment;
import net.telrarix.atlas.b2c.ui.fragments.PerformanceFragment;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Fetches the rider's performance profile and the leaderboard for this month, then shows them in
 * two tabs: PerformanceFragment (mUserPerformance, or message when there is none) and
 * LeaderBoardFragment (mUsersList).
 */
public class ActivityPerformance extends BaseActivity {

    public UserPerformance mUserPerformance;
    /**
     * The default comes from resources in initViews. Only a non-success answer to the profile call
     * replaces it, with the server's message.
     */
    public String message = "";
    /**
     * A successful leaderboard answer replaces this list rather than adding to it.
     */
    public ArrayList<User> mUsersList = new ArrayList<>();
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.nav_performance);
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        message = getString(R.string.performance_empty);
        // The false argument marks the profile phase; that callback then starts the leaderboard
        // phase.
        RetrofitWebConnector.getConnector(prefs).performance_profile(getRequest()).enqueue(new PerformanceCallBack(false));
    }

    /**
     * The rider and the range from the first of this month to now.
     */
    private HashMap<String, Object> getRequest() {
        Calendar calendar = Utils.getRealTimeCalender();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", prefs.getValue("USERID", ""));
        map.put("partnerId", prefs.getValue("PARTNER_ID", ""));
        // toDate must be read before the set calls below change the calendar.
        map.put("toDate", calendar.getTimeInMillis());
        // Example: at 14:30:10.250 on the 15th, fromDate becomes 00:00:00.250 on the 1st.
        // MILLISECOND is not reset, so the current millisecond carries into fromDate.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        map.put("fromDate", calendar.getTimeInMillis());
        return map;
    }

    private void setTabs() {
        // If the rider has left the screen by the time the calls end, no pager is built.
        if (!isOnScreen) {
            return;
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is performance and page 1 is the leaderboard; each page gets its
                // position.
                return position == 0 ? PerformanceFragment.newInstance(position) : LeaderBoardFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.nav_performance : R.string.leader_board);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    /**
     * The profile call is followed by the leaderboard call; the tabs are shown once that ends,
     * whatever either answered.
     */
    class PerformanceCallBack extends RetroCustumCallBack<GetPerformanceProfileResponse> {
        /**
         * False for the profile call and true for the leaderboard call.
         */
        boolean isLeaderBoard;

        PerformanceCallBack(boolean isLeaderBoard) {
            super(mContextActivity, true, true, "", "BLOCKING");
            this.isLeaderBoard = isLeaderBoard;
        }

        /**
         * Every callback path below calls next exactly once. So the profile call always leads to
         * the leaderboard call, and that always leads to setTabs.
         */
        private void next() {
            if (isLeaderBoard) {
                setTabs();
            } else {
                RetrofitWebConnector.getConnector(prefs).performance_leaderboard(getRequest()).enqueue(new PerformanceCallBack(true));
            }
        }

        @Override
        protected void onSuccess(GetPerformanceProfileResponse response) {
            // Only 200 or 202 with a response body counts as success. For the profile,
            // mUserPerformance takes the value as given, even null. For the leaderboard, null
            // details keep the earlier list.
            if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) && response.getResponse() != null) {
                if (isLeaderBoard) {
                    if (response.getResponse().getUserLeaderBoardDetails() != null) {
                        mUsersList = response.getResponse().getUserLeaderBoardDetails();
                    }
                } else {
                    mUserPerformance = response.getResponse().getUserPerformanceLBResponseBO();
                }
            } else if (!isLeaderBoard && response.getStatus().getMessage() != null) {
                message = response.getStatus().getMessage();
            }
            next();
        }

        @Override
        public void onFailure(Call<GetPerformanceProfileResponse> call, Throwable t) {
            super.onFailure(call, t);
            next();
        }

        @Override
        protected void onErrorResponse(int code, String msg) {
            // Unlike onFailure, this does not call the base handler; it only moves to the next
            // step.
            next();
        }

        @Override
        protected void onEmptyResponse() {
            next();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
