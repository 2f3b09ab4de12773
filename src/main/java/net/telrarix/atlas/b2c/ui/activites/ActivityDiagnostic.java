/*
 * Shows the rows that DBSqls.getAllItems returns, each with its sync state, and lets the rider
 * push all pending uploads at once. loadItems reads the rows into mAllItems for DiagnosticAdapter
 * and toggles the empty message. syncNow starts ten uploaders that share one callback, and each
 * time it fires the list is read again on the UI thread while the screen is shown. With the
 * boolean extra SYNC set, the sync starts right after the first load.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.DiagnosticAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.NonAtlasTaskUpload;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadConsignmentHandover;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadHandoverItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineArrived;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineDeliveryItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickup;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickupFailed;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineReport;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadPickupConsignments;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;

/**
 * Lists the queued rows with their sync state (DiagnosticAdapter) and syncs the unsynced ones now
 * through the app's uploaders, one per row type; started with "SYNC" = true the sync runs at once.
 */
public class ActivityDiagnostic extends BaseActivity {

    /**
     * Replaced rather than changed in place by loadItems; it starts empty so a list exists before
     * the first load.
     */
    public List<PodSyncitem> mAllItems = new ArrayList<>();
    DiagnosticAdapter mAdapter;
    TextView emptyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diagnostic;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.nav_diagnostic);
        emptyTv = findViewById(R.id.empty_tv);
        mAdapter = new DiagnosticAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, (RecyclerView) findViewById(R.id.recyclerView), mAdapter);
        findViewById(R.id.button_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncNow();
            }
        });
        // The list is loaded before any sync starts, so the screen first shows the current state.
        loadItems();
        if (intentBundle != null && intentBundle.getBoolean("SYNC", false)) {
            syncNow();
        }
    }

    /**
     * A null result from the database is treated as an empty list, which brings up the empty
     * message.
     */
    private void loadItems() {
        List<PodSyncitem> items = DBSqls.getAllItems();
        mAllItems = items != null ? items : new ArrayList<PodSyncitem>();
        mAdapter.notifyDataSetChanged();
        emptyTv.setVisibility(mAllItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts every uploader; each reports back when its work ends, and the list is read again on
     * the UI thread.
     */
    private void syncNow() {
        // One callback serves all the uploaders and ignores the status flag, so a single sync can
        // reload the list up to ten times, once per report.
        CustomDialoInterface refresh = new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean status) {
                // The reload is posted to the UI thread and skipped once the screen is gone,
                // because reports can arrive after the user has left.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isOnScreen) {
                            loadItems();
                        }
                    }
                });
            }
        };
        // Started back to back in this order; nothing here waits for one uploader to report before
        // starting the next.
        new UploadOfflineDeliveryItems(mContextActivity, refresh).startSync();
        new UploadOfflinePickup(mContextActivity, refresh).startSync();
        new UploadPickupConsignments(mContextActivity, refresh).startSync();
        new UploadOfflinePickupFailed(mContextActivity, refresh).startSync();
        new UploadOfflineArrived(mContextActivity, refresh).startSync();
        new UploadConsignmentHandover(mContextActivity, refresh).startSync();
        new UploadHandoverItems(mContextActivity, refresh).startSync();
        new NonAtlasTaskUpload(mContextActivity, refresh).startSync();
        new UploadOfflineReport(mContextActivity, refresh).startSync();
        new MultipleImageUploader(mContextActivity, refresh).startSync();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, but only the home button closes the screen.
        return true;
    }
}
