/*
 * Supplies three pages to a pager: a ReportsFragment at position 0, a FinanceFragment at 1, and a
 * TaskFragment in reports mode for the leads list at 2. getItem keeps the last fragment it made
 * for each page in a public field. tabClicked uses those fields to ask the page for a tab index to
 * smooth-scroll.
 */
package net.telrarix.atlas.b2c.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.modules.BaseFragment;
import net.telrarix.atlas.b2c.ui.fragments.FinanceFragment;
import net.telrarix.atlas.b2c.ui.fragments.ReportsFragment;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;
import net.telrarix.atlas.b2c.utility.Utils;

public class ReportPagerAdapter extends FragmentPagerAdapter {
    public FinanceFragment mFinanceFragment;
    public TaskFragment mTaskFragment;
    public ReportsFragment mReportsFragment;
    ArrayList<Lead> leads;

    public ReportPagerAdapter(FragmentManager fragmentManager,  ArrayList<Lead> leads) {
        super(fragmentManager);
        this.leads = leads;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            mReportsFragment = new ReportsFragment();

            return mReportsFragment;
        } else if (position == 1) {
            mFinanceFragment = new FinanceFragment();

            return mFinanceFragment;
        } else{
            // Any position other than 0 or 1 lands here. getCount limits the pager to positions 0
            // to 2, so only 2 reaches this branch.
            mTaskFragment = TaskFragment.getInstance(Utils.TASK_MODES.REPORTS.toString(), leads);
            return mTaskFragment;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No titles are supplied for the tabs.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    public void tabClicked(int index) {
        // Stays null for an index outside 0 to 2, or for a page whose fragment getItem has not yet
        // created. In either case nothing happens.
        BaseFragment baseFragment = null;
        switch (index) {
            case 0:
                baseFragment = mReportsFragment;
                break;
            case 1:
                baseFragment = mFinanceFragment;
                break;
            case 2:
                baseFragment = mTaskFragment;
                break;

        }

        if (baseFragment != null) {
            // Exceptions from smoothScroll are printed and caught here, so a failing scroll does
            // not propagate out of tabClicked.
            try {
                baseFragment.smoothScroll();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
}
