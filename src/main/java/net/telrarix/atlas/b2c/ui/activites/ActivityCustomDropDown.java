/*
 * Shows the list passed in through extras in a RecyclerView whose adapter receives this activity,
 * and sends the pick back to the caller. selectedPos reports selectedPosition, so whatever calls
 * it must set that field first, or -1 is returned. Subclasses can override initViews to fill
 * mValuesList themselves and override selectedPos to act on the pick instead of returning it.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.CustomDropDownAdapter;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;

/**
 * Lets the rider pick one value of a list. Extras: "TITLE", "VALUES" (the values), "DISPLAY" and
 * "RIGHT" (optional texts per row) and "PREVIOUS" (the value picked before, ticked). The picked
 * value comes back as "VALUE", and its row as "POSITION", with RESULT_OK.
 */
public class ActivityCustomDropDown extends BaseActivity {
    /**
     * Starts empty and is kept when VALUES is absent, so the list is never null.
     */
    public ArrayList<String> mValuesList = new ArrayList<>();
    /**
     * Both optional lists stay null when their extras are missing.
     */
    public ArrayList<String> mValuesListDipslay;
    public ArrayList<String> mRightValuesListDipslay;
    public String previousValue;
    /**
     * -1 until a row sets it; returned as POSITION.
     */
    public int selectedPosition = -1;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        // The search box of the shared layout is hidden on this screen.
        findViewById(R.id.search_layout).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view);
        if (intentBundle != null) {
            ((TextView) findViewById(R.id.message_title)).setText(intentBundle.getString("TITLE", ""));
            if (intentBundle.getStringArrayList("VALUES") != null) {
                mValuesList = intentBundle.getStringArrayList("VALUES");
            }
            mValuesListDipslay = intentBundle.getStringArrayList("DISPLAY");
            mRightValuesListDipslay = intentBundle.getStringArrayList("RIGHT");
            previousValue = intentBundle.getString("PREVIOUS");
        }
        // The adapter is built after the extras are read; a subclass that adds values later has to
        // notify it itself.
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new CustomDropDownAdapter(mContextActivity));
    }

    /**
     * Returns the value text and its index together; callers index their own lists by POSITION.
     */
    public void selectedPos(String value) {
        Intent intent = new Intent();
        intent.putExtra("VALUE", value);
        intent.putExtra("POSITION", selectedPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
