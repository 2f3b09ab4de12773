/*
 * Fills the profile from shared preferences, the device details from Build, and the internet and
 * GPS state from Utils checks. Each of those two states is shown by toggling a pair of on/off
 * views. showCounts reads every PodSyncitem row once and tallies the rows by sync type and status.
 * It runs at start and again after Export, which calls Utils.getExportString and starts
 * MultipleImageUploader before recounting. The Verify button opens LoginCreateOtpActivity with
 * SCREENMODE "HOME".
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * The rider's profile and the device's state: who is signed in, network and GPS, and how many
 * deliveries, pickups and images are queued and synced. Export queues the data export for upload;
 * Verify opens the OTP verification while the number is not verified.
 */
public class ProfileActivity extends BaseActivity {
    @BindView(R.id.profile_image)
    RoundedImageView profileImage;
    @BindView(R.id.button_image)
    ImageButton buttonImage;
    @BindView(R.id.text_view_name)
    TextView textViewName;
    @BindView(R.id.text_view_phone)
    TextView textViewPhone;
    @BindView(R.id.text_view_courier_name)
    TextView textViewCourierName;
    @BindView(R.id.text_view_last_login)
    TextView textViewLastLogin;
    @BindView(R.id.text_view_network)
    TextView textViewNetwork;
    @BindView(R.id.text_view_type)
    TextView textViewType;
    @BindView(R.id.text_view_internet)
    TextView textViewInternet;
    @BindView(R.id.text_view_gps)
    TextView textViewGps;
    @BindView(R.id.text_view_sync_with_image)
    TextView textViewSyncWithImage;
    @BindView(R.id.text_view_pod_count)
    TextView textViewPodCount;
    @BindView(R.id.text_view_vesrion)
    TextView textViewVesrion;
    @BindView(R.id.text_view_db_vesrion)
    TextView textViewDbVesrion;
    @BindView(R.id.text_view_os_vesrion)
    TextView textViewOsVesrion;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.text_view_internet_off)
    TextView textViewInternetOff;
    @BindView(R.id.text_view_gps_off)
    TextView textViewGpsOff;
    @BindView(R.id.text_view_all_delivery)
    TextView textViewAllDelivery;
    @BindView(R.id.text_view_sync_delivery)
    TextView textViewSyncDelivery;
    @BindView(R.id.text_view_all_pickup)
    TextView textViewAllPickup;
    @BindView(R.id.text_view_sync_pickup)
    TextView textViewSyncPickup;
    @BindView(R.id.text_view_all_images)
    TextView textViewAllImages;
    @BindView(R.id.text_view_sync_images)
    TextView textViewSyncImages;
    @BindView(R.id.button_export)
    Button buttonExport;
    @BindView(R.id.button_verfiy)
    Button buttonVerfiy;
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        messageTitle.setText(prefs.getValue("USER_NAME", ""));
        textViewName.setText(prefs.getValue("USER_NAME", ""));
        textViewPhone.setText(prefs.getValue("MOBILENUMBER", ""));
        textViewCourierName.setText(prefs.getValue("COMPANY_NAME", ""));
        // LAST_LOGIN defaults to 0, so a missing value is formatted from zero milliseconds.
        textViewLastLogin.setText(Utils.getDisplayDate(prefs.getValue("LAST_LOGIN", 0L)));
        // The network view shows the device maker and model rather than a network name.
        textViewNetwork.setText(Build.MANUFACTURER + " " + Build.MODEL);
        textViewType.setText(prefs.getValue("NETWORK_TYPE", ""));
        boolean internet = Utils.checkInternet(mContextActivity);
        // Exactly one view of each on/off pair is visible, for internet here and for GPS below.
        textViewInternet.setVisibility(internet ? View.VISIBLE : View.GONE);
        textViewInternetOff.setVisibility(internet ? View.GONE : View.VISIBLE);
        boolean gps = Utils.isLocationEnabled(mContextActivity);
        textViewGps.setVisibility(gps ? View.VISIBLE : View.GONE);
        textViewGpsOff.setVisibility(gps ? View.GONE : View.VISIBLE);
        textViewVesrion.setText("8.0.7 (87)");
        textViewDbVesrion.setText("" + dbVersion());
        textViewOsVesrion.setText(Build.VERSION.RELEASE);
        // The image button is hidden every time the screen is built.
        buttonImage.setVisibility(View.GONE);
        showCounts();
        buttonExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.getExportString(prefs, mContextActivity, null);
                new MultipleImageUploader(mContextActivity).startSync();
                // Recounts after Export, so the totals include whatever the export queued.
                showCounts();
            }
        });
        // A missing is_verified counts as not verified, so the button shows.
        buttonVerfiy.setVisibility(prefs.getValue("is_verified", false) ? View.GONE : View.VISIBLE);
        buttonVerfiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContextActivity, LoginCreateOtpActivity.class);
                intent.putExtra("SCREENMODE", "HOME");
                startActivity(intent);
            }
        });
    }

    /**
     * The database version as ActiveAndroid takes it: the manifest's AA_DB_VERSION, else 1.
     */
    private int dbVersion() {
        try {
            // getInt gives 1 when the key is absent. A null metaData bundle or a failed package
            // lookup also gives 1.
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData.getInt("AA_DB_VERSION", 1) : 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /**
     * Counts the queued rows per kind: all of them, and those synced.
     */
    private void showCounts() {
        // Index 0 counts deliveries, 1 pickups and 2 images, and 3 counts every other type. Index
        // 3 is tallied but never shown.
        int[] all = new int[5];
        int[] synced = new int[5];
        List<PodSyncitem> items = DBSqls.getAllItems();
        if (items != null) {
            for (PodSyncitem item : items) {
                int kind = item.getType() == Utils.SYNC_TYPE.DELIVERY.id() ? 0
                        : item.getType() == Utils.SYNC_TYPE.PICKUP.id() ? 1
                        : item.getType() == Utils.SYNC_TYPE.IMAGE.id() ? 2 : 3;
                all[kind]++;
                // Only SYNC_SUCCESS counts as synced; every other status counts toward the pending
                // figure.
                if (item.getSync_status() == Utils.SYNC_STATUS.SYNC_SUCCESS.id()) {
                    synced[kind]++;
                }
            }
        }
        textViewAllDelivery.setText("" + all[0]);
        textViewSyncDelivery.setText("" + synced[0]);
        textViewAllPickup.setText("" + all[1]);
        textViewSyncPickup.setText("" + synced[1]);
        textViewAllImages.setText("" + all[2]);
        textViewSyncImages.setText("" + synced[2]);
        // Pending figures are totals minus synced. For example, 12 delivery rows with 9 synced
        // shows 3 in the POD count, and images are counted the same way.
        textViewPodCount.setText("" + (all[0] - synced[0]));
        textViewSyncWithImage.setText("" + (all[2] - synced[2]));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
