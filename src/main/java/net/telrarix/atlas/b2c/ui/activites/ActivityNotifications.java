/*
 * Reads every stored notification once, when the screen is created, into the public
 * notificationArrayList, then attaches the adapter to the list view. The list is not reloaded
 * while the screen stays open, so a notification stored later appears only when the screen is
 * opened again.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.NotificationAdapter;
import net.telrarix.atlas.b2c.datamodals.Notification;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;

/**
 * Drawer screen listing every stored order-request notification with its waybill, status and
 * time; NotificationAdapter reads notificationArrayList from here.
 */
public class ActivityNotifications extends BaseActivity {
    public List<Notification> notificationArrayList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notifications;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getResources().getString(R.string.nav_notifications));
        notificationArrayList = DBSqls.getAllNotifications();
        RecyclerView recyclerView = findViewById(R.id.recycler_view_notifications);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new NotificationAdapter(mContextActivity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen. Returning true for every item keeps any item from
        // reaching the default menu handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
