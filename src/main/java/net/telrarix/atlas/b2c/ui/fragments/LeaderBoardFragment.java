/*
 * Shows a vertical list backed by UsersAdapter in a RecyclerView. The base fragment inflates the
 * layout named by getLayoutId and then calls initViews, where the list is wired up.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.UsersAdapter;
import net.telrarix.atlas.b2c.modules.BaseFragment;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.custom_views.TaskItemDecoration;

public class LeaderBoardFragment extends BaseFragment {


    public LeaderBoardFragment() { // Required empty public constructor
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Returns a new fragment that carries an empty arguments Bundle.
     */
    public static LeaderBoardFragment newInstance(int sectionNumber) {
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initViews(View view) {
        UsersAdapter mAdapter = new UsersAdapter(contextActivity);
        // The shared helper attaches the adapter and a vertical layout manager.
        BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, mAdapter);
        // The gap between items comes from the story_divider_space dimension, which
        // getDimensionPixelOffset converts to whole pixels.
        recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leader_board;
    }


}
