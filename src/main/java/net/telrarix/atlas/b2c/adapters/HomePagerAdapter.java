/*
 * Serves home screen pages from two lists held by HomeActivity, fragmentList and
 * fragmentTitleList. addFragment appends to both together, so index i in one matches index i in
 * the other and getItem and getPageTitle stay aligned.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.telrarix.atlas.b2c.ui.activites.HomeActivity;

public class HomePagerAdapter extends FragmentPagerAdapter {
    HomeActivity activity;

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Throws ClassCastException unless context is a HomeActivity.
        this.activity = (HomeActivity)context;
    }

    public void addFragment(Fragment fragment, String title) {
        activity.fragmentList.add(fragment);
        activity.fragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.fragmentTitleList.get(position);
    }
}
