/*
 * Reports screen with no logic: it inflates the operations layout and does nothing in initViews.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.view.View;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseFragment;

public class ReportsFragment extends BaseFragment {

    public static ReportsFragment getInstance() {
        return new ReportsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operations;
    }

    @Override
    protected void initViews(View view) {

    }


}
