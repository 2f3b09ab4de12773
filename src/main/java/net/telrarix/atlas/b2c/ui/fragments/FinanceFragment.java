package net.telrarix.atlas.b2c.ui.fragments;

import android.view.View;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseFragment;

/**
 * Finance page of the reports pager; like ReportsFragment it has no views set up yet and reuses
 * the operations layout.
 */
public class FinanceFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        // This fragment shares fragment_operations; any view it binds must exist in that layout.
        return R.layout.fragment_operations;
    }

    @Override
    protected void initViews(View view) {

    }
}
