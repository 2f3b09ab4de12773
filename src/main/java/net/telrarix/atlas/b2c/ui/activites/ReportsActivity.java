/*
 * Builds ReportPagerAdapter from the leads cached in shared preferences, sets it on the ViewPager
 * and links the tabs to the pager. It then retitles the first three tabs. Of the tab events, only
 * a reselect does anything: it passes the tab's position to pagerAdapter.tabClicked.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.ReportPagerAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Reports, finance and today's tasks in three tabs (ReportPagerAdapter); tapping the current tab
 * again scrolls its page.
 */
public class ReportsActivity extends BaseActivity {

    ReportPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reports;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.nav_reports);
        ViewPager viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager(), Utils.getAllLeads(SharedPrefUtils.getInstance(mContextActivity)));
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps every page of the three tabs alive while switching, so each page
        // keeps its state.
        viewPager.setOffscreenPageLimit(3);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
        // getTabAt(i) needs the adapter to supply at least three pages; with fewer, it returns
        // null and setText throws.
        int[] titles = {R.string.report, R.string.finance, R.string.tasks};
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).setText(titles[i]);
        }
        // Select and unselect are left empty because the pager already switches pages on
        // selection.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                pagerAdapter.tabClicked(tab.getPosition());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
