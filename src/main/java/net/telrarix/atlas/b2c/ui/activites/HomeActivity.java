/*
 * Drives the courier's home screen: it loads the day's leads (pickups, deliveries, RTO shipments
 * and runsheet tasks) from local storage, then refreshes them from the trip-tasks endpoint. Server
 * data is merged with still-unsynced local items, and the result is stored back in preferences.
 * The merged leadList is then grouped, optionally filtered and split into the Pending and
 * Completed tab fragments, with their counts shown in the tab titles. After each refresh the
 * Complete Tasks and Start Trip buttons are re-evaluated, and the activity can restart itself or
 * jump to the splash screen when the trip or sync date no longer matches. It also schedules the
 * repeating alarms and receivers that run outside the screen.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.HomePagerAdapter;
import net.telrarix.atlas.b2c.controller.MarshMelloPermissionManager;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.PaymentInfo;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.UserTrip;
import net.telrarix.atlas.b2c.datamodals.reponse.Leads;
import net.telrarix.atlas.b2c.datamodals.reponse.LeadsResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.interfaces.ConfigInterface;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.reciver.ConnectionUpdateReceiver;
import net.telrarix.atlas.b2c.reciver.LogFileReceiver;
import net.telrarix.atlas.b2c.reciver.NotificationReciver;
import net.telrarix.atlas.b2c.reciver.UnSyncedNotificationReciver;
import net.telrarix.atlas.b2c.ui.custom_views.Dialog3Dot;
import net.telrarix.atlas.b2c.ui.fragments.TaskFragment;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import tech.seltabex.nbsdkconnector.NbSdkConnector;
import tech.seltabex.nbsdkconnector.nbUserActivity.NBUserActivity;

/**
 * Loading and refreshing share one path: initViews calls getAllTasks(true), which builds the tabs
 * from stored leads and then calls tasks(). tasks() hands the server response to
 * getSuccessResponse, which runs mergeTaskLogic off the main thread and then calls filterTasks,
 * checkAllTasksCompleted and checkDRSOpen on it. The fields below carry state between these steps,
 * so they must keep this order.
 */
public class HomeActivity extends NavigationActivity {

    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.button_completed)
    ImageButton buttonCompleted;
    @BindView(R.id.button_tasks)
    ImageButton buttonTasks;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    SmartTabLayout tabs;

    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout activity_main_swipe_refresh_layout;
    public List<Fragment> fragmentList = new ArrayList<>();
    public List<String> fragmentTitleList = new ArrayList<>();
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.text_view_filter)
    TextView textViewFilter;
    @BindView(R.id.fab)
    ImageButton fab;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.text_view_filter_hint)
    TextView textViewFilterHint;
    @BindView(R.id.notice_layout)
    RelativeLayout notice_layout;
    @BindView(R.id.notice_bord_count_tv)
    TextView notice_bord_count_tv;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.fab_add_task)
    ExtendedFloatingActionButton fabAddTask;

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Current merged list of leads that the tabs, filter popup, completion popup and the next
     * merge all read; it is null until the first background load finishes.
     */
    ArrayList<Lead> leadList;
    /**
     * Carries the merge result from the background thread to onCompleted on the main thread; it is
     * reset to null there after being copied into leadList.
     */
    ArrayList<Lead> mergedLeads;
    Dialog progressDialog2;
    ConnectionUpdateReceiver connectionReceiver;
    HomePagerAdapter pagerAdapter;
    SharedPrefUtils prefUtils4;
    /**
     * Active filter name compared against Utils.FILTER_MODES; an empty string means no filter, so
     * filterTasks shows every grouped lead.
     */
    String filterMode = "";
    AppCompatButton completeTaskButton,startTripButton;
    /**
     * Set by setTAbs; until then checkFragments treats the missing fragments as "not built yet"
     * instead of restarting the activity.
     */
    boolean tabsLoaded = false;
    /**
     * Set by checkAllTasksCompleted when a delivery belongs to a customer listed in
     * summaryCustomerIds; passed to EndTasksActivity as "isSkuCustomer".
     */
    boolean skuCustomerFound = false;
    /**
     * Guards against stacking a second confirmation dialog when checkFragments runs again (for
     * example from onResume) while one is already open.
     */
    boolean fcConfirmationShowing = false;
    /**
     * pendingCount and completedCount count each listed lead plus the child leads grouped under
     * it, and are written by getPendingList and getCompletedList for the tab titles.
     */
    int pendingCount = 0;
    int completedCount = 0;
    /**
     * Counts every lead in the list passed to getPendingList, pending or completed, children
     * included.
     */
    int pendingTotalCount = 0;
    TaskFragment pendingFragment;
    TaskFragment completedFragment;
    /**
     * Loop cursor reused by mergeTaskLogic for each consignment, RTO and task lead it processes.
     */
    Lead currentLead;
    Config config;
    /**
     * Customer ids taken from the stored config; deliveries for these customers set
     * skuCustomerFound.
     */
    ArrayList<String> summaryCustomerIds;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.arrow_back_24_px_new);
        setSupportActionBar(toolbar);
        buttonCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDisplay();
            }
        });
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        prefUtils4 = SharedPrefUtils.getInstance(mContextActivity);
        Utils.saveUserDetails(prefUtils4, mContextActivity);
        // The config is the JSON cached under CONFIG_RESPONSE; summaryCustomerIds is only filled
        // when that config parses and carries a non-null reasons list, otherwise it stays null and
        // no lead counts as an SKU customer.
        String configJson = prefUtils4.getValue("CONFIG_RESPONSE", "");
        if (configJson != null) {
            config = GsonUtility.getInstance().fromJson(configJson, new TypeToken<Config>() {
            }.getType());
            if (config != null) {
                if (config.getReasons() != null) {
                    summaryCustomerIds = config.getShow_shipment_item_level_summary_customer_ids();
                }
            }
        }
        completeTaskButton = findViewById(R.id.button_complete_task);
        startTripButton = findViewById(R.id.button_start_trip);
        notice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The noticeboard user identifier falls back to one built from USERID, and a
                // non-blank stored mobile number replaces it. The same bundle of user id, location
                // and user name goes to both the open and init calls.
                String userEmailId = prefUtils4.getValue("USERID", "") + "@fieldapp.example";
                String mobilenumber = prefUtils4.getValue("MOBILENUMBER", "");
                if (mobilenumber != null && mobilenumber.trim().length() > 0) {
                    userEmailId = mobilenumber;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userId", prefUtils4.getValue("USERID", ""));
                bundle.putString("locationName", prefUtils4.getValue("LOCATION_NAME", ""));
                bundle.putString("userName", prefUtils4.getValue("USER_NAME", ""));
                NbSdkConnector.openNoticeboardWithMetadata(HomeActivity.this, userEmailId, bundle);
                NbSdkConnector.initNoticeboardWithMetadata(HomeActivity.this, userEmailId, bundle);
            }
        });
        Utils.loginDraneTec(prefUtils4, HomeActivity.this, true);
        // The noticeboard entry is shown only when the notice_board_enabled preference is true; it
        // defaults to hidden.
        if (prefUtils4.getValue("notice_board_enabled", false)){
            notice_layout.setVisibility (View.VISIBLE);
        }else{
            notice_layout.setVisibility (View.GONE);
        }
        // Clears the refresh flag at startup so the delayed check in checkDate does not restart
        // this freshly created activity.
        prefUtils4.saveValue("REFRESH_NEEDED", false);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupFilter();
            }
        });

        buttonSearch.setVisibility(View.VISIBLE);
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search and multi-select use request code 99; any RESULT_OK from them only leads
                // to checkFragments in onActivityResult.
                startActivityForResult(new Intent(mContextActivity, ActivitySearch.class), 99);
            }
        });

        buttonTasks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContextActivity, MultipleTasksSelectActivity.class), 99);
            }
        });
        mainLayout.setVisibility(View.GONE);
        textViewFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterClear();
            }
        });
        // Config refresh callbacks act only while the screen is visible. A refresh rebuilds the
        // menu, and when OTP verification is mandatory but the user is not verified, it replaces
        // this screen with the OTP screen and finishes.
        CommonWebServices.config(prefUtils4, mContextActivity, new ConfigInterface() {
            @Override
            public void appUpdate(boolean is_forceupdate) {
                if (isOnScreen) {
                    Utils.openUpdate(mContextActivity, is_forceupdate);
                }
            }

            @Override
            public void refresh() {
                if (isOnScreen) {
                    setMenuItems();
                    startTrackerService();
                    if (prefUtils4.getValue("is_otp_verification_mandatory", false) && !prefUtils4.getValue("is_verified", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("SCREENMODE", "HOME");
                        Intent i = new Intent(mContextActivity, LoginCreateOtpActivity.class);
                        i.putExtras(bundle);
                        startActivity(i);
                        finish();
                    }
                }
            }
        });

        // The Complete Tasks button starts hidden; checkAllTasksCompleted decides later whether to
        // show it from the merged leads.
        completeTaskButton.setVisibility(View.GONE);

        setupNavigationViews();
        startAlaram();
        startUnSyncedAlaram();
        startLogFileBackUp();
        completeTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ending tasks needs connectivity; offline taps do nothing. Request code 309 is
                // not handled specially in onActivityResult, so only its RESULT_OK check applies.
                if(Utils.checkInternet(mContextActivity)){
                    Intent i = new Intent(mContextActivity, EndTasksActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSkuCustomer",skuCustomerFound);
                    i.putExtras(bundle);
                    startActivityForResult(i, 309);
                }
            }
        });
        fabAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 is shared by task creation and trip start; a RESULT_OK for it
                // recreates this activity so the whole load runs again.
                startActivityForResult(new Intent(mContextActivity, ActivityCreateTask.class), 3);
            }
        });
        startTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("FROMHOME", true);
                Intent i = new Intent(mContextActivity, CaptureODOMeterActivity.class);
                i.putExtras(bundle);
                startActivityForResult(i, 3);
            }
        });
        activity_main_swipe_refresh_layout.setColorSchemeResources(R.color.theme_color, R.color.yellow, R.color.blue, R.color.pink, R.color.blue_selected, R.color.colorPrimary);
        activity_main_swipe_refresh_layout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull-to-refresh starts a server fetch only when none is running
                        // (isOnProcess) and the device is online; otherwise the spinner is just
                        // cleared through stopRefresh.
                        if (!isOnProcess) {
                            if (Utils.checkInternet(mContextActivity)) {
                                tasks();
                            } else {
                                stopRefresh();
                            }
                        } else {
                            stopRefresh();
                        }

                    }
                }
        );
        // Loads stored leads with a progress dialog; the true flag also builds the tabs and then
        // starts the server fetch.
        getAllTasks(true);
        fabAddTask.setVisibility(View.GONE);
        CommonWebServices comonWs = new CommonWebServices();
        // Once the summary call finishes, the add-task button is re-evaluated, since it depends on
        // the punch-in preference.
        comonWs.getSummery(prefUtils4, mContextActivity, new ConfigInterface() {
            @Override
            public void refresh() {
                checkFabButton();
            }

            @Override
            public void appUpdate(boolean is_forceupdate) {

            }
        });

    }





    @Override
    protected void onLocationResult(boolean isInternet) {
        // The location result triggers the online/offline call only for a click-initiated request
        // on a visible screen with internet; isClicked is cleared after every result so a later
        // automatic fix does not repeat it.
        if (isInternet && isOnScreen && isClicked) {
            callOfflineOnline();
        }

        isClicked = false;
    }

    @Override
    public void setDialog() {
        try {
            progressDialog2 = Dialog3Dot.show(mContextActivity);
            progressDialog2.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopDialog() {
        // Dismissing is skipped when the screen is not visible, and any dialog exception is only
        // printed, so a failed dismiss never crashes the flow.
        if (isOnScreen) {
            try {
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void getLastLocation() {

        // The last known fix is saved as decimal strings under latitude and longitude; nothing is
        // saved without location permission or when the fused client returns no fix.
        if (MarshMelloPermissionManager.verifyLocationPermissions(this)) {
            if (mFusedLocationClient != null) {
                mFusedLocationClient.getLastLocation()
                        .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    Location location = task.getResult();
                                    prefUtils4.saveValue("latitude", location.getLatitude() + "");
                                    prefUtils4.saveValue("longitude", location.getLongitude() + "");
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a successful result for request code 3 restarts this
        // screen. Independently, any RESULT_OK while visible runs checkFragments.
        if (requestCode == 3) {
            if(resultCode == -1) {
                startActivity(new Intent(mContextActivity, HomeActivity.class));
                finish();
            }
        }
        if (isOnScreen) {
            if (resultCode == RESULT_OK) {
                checkFragments();
            }
        }
    }

    private void checkDate() {
        /*check sync date*/
        if ( prefUtils4 != null) {
            if (prefUtils4.getValue("TODAY_TRIP_STARTED", true)) {
                if (prefUtils4.getValue("SYNC_DATE", "").equalsIgnoreCase(Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()))) {

                }

            }
            // After 300 ms on the main thread, a REFRESH_NEEDED flag set elsewhere clears both
            // refresh flags and recreates the activity. Clearing the flags first stops the new
            // instance from restarting again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        if (prefUtils4.getValue("REFRESH_NEEDED", false)) {
                            prefUtils4.saveValue("REFRESH_NEEDED", false);
                            prefUtils4.saveValue("TASK_REFRESH_NEEDED", false);
                            startActivity(new Intent(mContextActivity, HomeActivity.class));
                            finish();
                        }

                    }
                }
            }, 300L);
        }
    }


    /**
     * Rebuilds the visible lists from leadList in four steps: group undelivered deliveries and RTO
     * shipments by a shared key, sort by order position, apply filterMode, then push the pending
     * and completed parts to the fragments. For example, three pending deliveries whose consignees
     * share additionalInfo become one entry carrying the other two in getLeads(), shown once but
     * counted as three.
     */
    private void filterTasks() {
        ArrayList<Lead> mainList = leadList;
        ArrayList<Lead> groupedList = new ArrayList<>();
        ArrayList<Lead> tempList = new ArrayList<>();
        HashMap<String, Lead> hashMap = new HashMap<>();

        if (leadList != null) {
            for (int i = 0; i < leadList.size(); i++) {
                // The group key stays empty for completed leads, pickups and leads with no usable
                // id, so those are listed one by one.
                String groupId = "";
                if (leadList.get(i).isRtoConsignment() && !leadList.get(i).isCompleted()) {
                    if (leadList.get(i).getCustomer() != null && leadList.get(i).getCustomer().getId() != null) {
                        // RTO shipments are grouped by the shipper address id only for customers
                        // named in the config's RTO grouping list.
                        if (config != null && config.getRto_drs_shipment_grouping_customers() != null && config.getRto_drs_shipment_grouping_customers().contains(leadList.get(i).getCustomer().getId()) && leadList.get(i).getShipper() != null && leadList.get(i).getShipper().getAddress() != null && leadList.get(i).getShipper().getAddress().getId() != null) {
                            groupId = leadList.get(i).getShipper().getAddress().getId();
                        }
                    }
                } else if (leadList.get(i).isConsignments() && !leadList.get(i).isCompleted() && leadList.get(i).getConsignee() != null) {
                    // Manifest entries group by consignee id; other deliveries group by
                    // additionalInfo, or by phone number when additionalInfo is null.
                    if (leadList.get(i).getEntityType() != null && leadList.get(i).getEntityType().equalsIgnoreCase("MANIFEST")) {
                        groupId = leadList.get(i).getConsignee().getId();
                    } else if (leadList.get(i).getConsignee().getAdditionalInfo() != null) {
                        groupId = leadList.get(i).getConsignee().getAdditionalInfo();
                    } else if (leadList.get(i).getConsignee().getPhoneNumber() != null) {
                        groupId = leadList.get(i).getConsignee().getPhoneNumber();
                    }
                }
                // When allow_docket_grouping is false, every lead is listed on its own; the
                // preference defaults to true.
                if (!prefUtils4.getValue("allow_docket_grouping", true)) {
                    groupId = "";
                }

                // The first lead seen for a key becomes the group head and gets a fresh child
                // list. Resetting it here stops children from earlier filterTasks calls piling up,
                // since leadList holds the same objects each time.
                if (groupId.trim().length() > 0) {
                    if (hashMap.containsKey(groupId)) {
                        hashMap.get(groupId).getLeads().add(leadList.get(i));
                    } else {
                        hashMap.put(groupId, leadList.get(i));
                        hashMap.get(groupId).setLeads(new ArrayList<Lead>());
                    }
                } else {
                    tempList.add(leadList.get(i));
                }
            }
            // Group heads come out in HashMap order, which is unspecified; the sort below fixes
            // the final order.
            Iterator iterator = hashMap.keySet().iterator();
            while (iterator.hasNext()) {
                groupedList.add(hashMap.get(iterator.next()));
            }
            tempList.addAll(groupedList);
            // Collections.sort is stable, so leads with equal order_pos keep their relative order:
            // ungrouped leads first, then group heads.
            Collections.sort(tempList, new Comparator<Lead>() {
                @Override
                public int compare(Lead lhs, Lead rhs) {
                    return Integer.compare(lhs.getOrder_pos(), rhs.getOrder_pos());
                }
            });
        }
        // Each filter keeps a subset of the grouped list and sets the filter label; the final else
        // keeps every lead for an unknown mode. When tempList is empty, the label is not updated.
        if (filterMode != null && filterMode.trim().length() > 0) {
            mainList = new ArrayList<>();
            for (int i = 0; i < tempList.size(); i++) {
                // Reverse pickup keeps every non-delivery lead; its label is set only when at
                // least one such lead exists.
                if (Utils.FILTER_MODES.REVERS_PICKUP.equalsName(filterMode)) {
                    if (!tempList.get(i).isConsignments()) {
                        mainList.add(tempList.get(i));
                        textViewFilter.setText(getResources().getString(R.string.pickup_all));
                    }
                } else if (Utils.FILTER_MODES.COD.equalsName(filterMode)) {

                    if (tempList.get(i).isConsignments() && Utils.isCOD(tempList.get(i))) {
                        mainList.add(tempList.get(i));
                    }

                    textViewFilter.setText(getResources().getString(R.string.cod));
                } else if (Utils.FILTER_MODES.CARD_PAYMENT.equalsName(filterMode)) {
                    if (tempList.get(i).isConsignments() && Utils.isCOD(tempList.get(i)) && tempList.get(i).getPaymentType() != null && tempList.get(i).getPaymentType().equalsIgnoreCase("CARD")) {
                        mainList.add(tempList.get(i));
                    }
                    textViewFilter.setText(getResources().getString(R.string.card_payment));
                } else if (Utils.FILTER_MODES.PREPAID.equalsName(filterMode)) {
                    if (tempList.get(i).isConsignments() && !Utils.isCOD(tempList.get(i))) {
                        mainList.add(tempList.get(i));
                    }
                    textViewFilter.setText(getResources().getString(R.string.pre_paid));
                } else if (Utils.FILTER_MODES.DELIVERY.equalsName(filterMode)) {
                    if (tempList.get(i).isConsignments()) {
                        mainList.add(tempList.get(i));

                    }
                    textViewFilter.setText(getResources().getString(R.string.delivery_all));
                } else if (Utils.FILTER_MODES.PRIORITY.equalsName(filterMode)) {
                    if (tempList.get(i).isConsignments() && tempList.get(i).isPriority()) {
                        mainList.add(tempList.get(i));
                    }
                    textViewFilter.setText(getResources().getString(R.string.delivery) + " - " + getResources().getString(R.string.priority));
                } else if (Utils.FILTER_MODES.REVERS_PICKUP_PRIORITY.equalsName(filterMode)) {
                    if (!tempList.get(i).isConsignments() && tempList.get(i).isPriority()) {
                        mainList.add(tempList.get(i));
                    }
                    textViewFilter.setText(getResources().getString(R.string.pickup) + " - " + getResources().getString(R.string.priority));
                } else {
                    mainList.add(tempList.get(i));
                    textViewFilter.setText(getResources().getString(R.string.cod));
                }

            }
            filter_layout.setVisibility(View.GONE);
        } else {
            mainList = new ArrayList<>(tempList);
            filter_layout.setVisibility(View.GONE);
        }
        // This call refreshes pendingCount even when pendingFragment is null; the fragment path
        // calls it again to get the list it sets.
        getPendingList(mainList);
        if (pendingFragment != null) {
            pendingFragment.setTaskList(getPendingList(mainList));
            // Tab titles are rewritten with the counts just computed, and getTabAt returning null
            // skips the update.
            if (tabs.getTabAt(0) != null) {
                ((TextView) tabs.getTabAt(0)).setText(getResources().getString(R.string.pending) + " (" + pendingCount + ")");
            }
        }
        if (completedFragment != null) {
            completedFragment.setTaskList(getCompletedList(mainList));
            if (tabs.getTabAt(1) != null) {
                ((TextView) tabs.getTabAt(1)).setText(getResources().getString(R.string.completed) + " (" + completedCount + ")");
            }
        }
        // Rechecks fragment liveness and pending FC confirmations after every rebuild.
        checkFragments();
    }

    private void getNoticeboardCount() {
        // The badge shows the noticeboard count when items are present, and is hidden on error or
        // when there are none; callbacks that arrive after the screen leaves are ignored.
        NbSdkConnector.getActivity(HomeActivity.this, new NBUserActivity() {
            @Override
            public void activityError(int i, String s) {
                //UI error state
                if (isOnScreen) {
                    notice_bord_count_tv.setVisibility(View.GONE);
                }


            }

            @Override
            public void activityPresent(int i) {
                //UI when items > 0
                if (isOnScreen) {
                    notice_bord_count_tv.setVisibility(View.VISIBLE);
                    notice_bord_count_tv.setText(i + "");
                }

            }

            @Override
            public void noActivity() {
                //UI when items == 0
                if (isOnScreen) {
                    notice_bord_count_tv.setVisibility(View.GONE);
                }

            }
        });
    }

    private void tasks() {
        // isOnProcess is set before the request and cleared on every callback path, including
        // failure, empty and error responses, so pull-to-refresh can start another fetch
        // afterwards.
        isOnProcess = true;
        activity_main_swipe_refresh_layout.setRefreshing(true);
        try {
            // Any exception while building or enqueueing the call is swallowed; in that case
            // isOnProcess stays true and the spinner keeps running.
            Call<LeadsResponse> call = RetrofitWebConnector.getConnector(prefUtils4).trip_tasks();
            call.enqueue(new RetroCustumCallBack<LeadsResponse>(mContextActivity, false, false, "", "BLOCKING") {
                @Override
                public void onFailure(Call<LeadsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen) {
                        activity_main_swipe_refresh_layout.setRefreshing(false);
                    }
                }

                @Override
                protected void onSuccess(LeadsResponse response) {
                    if (isOnScreen) {
                        if (response.getStatus().getCode() == 200) {

                            // A trip reported as STARTED marks today's trip started in
                            // preferences; a non-started trip does not clear the flag here.
                            if (response.getResponse() != null && response.getResponse().getTrip() != null && response.getResponse().getTrip().getStatus() != null && response.getResponse().getTrip().getStatus().equalsIgnoreCase("STARTED")) {
                                prefUtils4.saveValue("TODAY_TRIP_STARTED", true);
                            }

                            // Manifest records are converted into consignment leads and appended,
                            // creating the consignment list if the response had none, so the merge
                            // treats them like ordinary deliveries.
                            if (response.getResponse().getManifestBOs() != null && response.getResponse().getManifestBOs().size() > 0) {
                                if (response.getResponse().getConsignments() == null) {
                                    response.getResponse().setConsignments(new ArrayList<Lead>());
                                }
                                response.getResponse().getConsignments().addAll(Utils.changeManifestTOConsignments(response.getResponse().getManifestBOs()));
                            }

                            // The spinner is cleared right after the merge has been scheduled, not
                            // after it completes; non-200 status codes go to Utils.onSuccessCode
                            // instead.
                            getSuccessResponse(response.getResponse());
                            activity_main_swipe_refresh_layout.setRefreshing(false);
                        } else {
                            Utils.onSuccessCode(response.getStatus(), mContextActivity);
                        }
                    }
                    isOnProcess = false;
                }

                @Override
                protected void onEmptyResponse() {
                    isOnProcess = false;
                    if (isOnScreen) {
                        activity_main_swipe_refresh_layout.setRefreshing(false);
                    }
                }
                @Override
                protected void onErrorResponse(int statuscode, String title) {
                    super.onErrorResponse(statuscode, title);
                    isOnProcess = false;
                    if (isOnScreen) {
                        activity_main_swipe_refresh_layout.setRefreshing(false);
                    }
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Keeps only delivery leads; a null input is caught and yields an empty list.
     */
    private ArrayList<Lead> getDelivery(ArrayList<Lead> mainList) {
        ArrayList<Lead> nowList = new ArrayList<>();
        try {
            for (int i = 0; i < mainList.size(); i++) {
                if (mainList.get(i).isConsignments()) {
                    nowList.add(mainList.get(i));
                }
            }
        } catch (Exception e) {

        }

        return nowList;
    }

    private ArrayList<Lead> getPickup(ArrayList<Lead> mainList) {
        ArrayList<Lead> nowList = new ArrayList<>();
        try {
            for (int i = 0; i < mainList.size(); i++) {
                if (!mainList.get(i).isConsignments()) {
                    nowList.add(mainList.get(i));
                }
            }
        } catch (Exception e) {

        }
        return nowList;
    }

    /**
     * Returns the not-completed leads and counts group children too. For example, one pending head
     * with two children plus one completed single lead gives pendingCount 3 and pendingTotalCount
     * 4. A null list is caught, giving zero counts and an empty list.
     */
    private ArrayList<Lead> getPendingList(ArrayList<Lead> mainList) {
        pendingCount = 0;
        pendingTotalCount = 0;
        ArrayList<Lead> nowList = new ArrayList<>();
        try {
            for (int i = 0; i < mainList.size(); i++) {
                if (!mainList.get(i).isCompleted()) {
                    nowList.add(mainList.get(i));
                    pendingCount++;
                    pendingTotalCount++;
                    if (mainList.get(i).getLeads() != null && mainList.get(i).getLeads().size() > 0) {
                        pendingCount += mainList.get(i).getLeads().size();
                        pendingTotalCount += mainList.get(i).getLeads().size();
                    }
                } else {
                    pendingTotalCount++;
                    if (mainList.get(i).getLeads() != null && mainList.get(i).getLeads().size() > 0) {
                        pendingTotalCount += mainList.get(i).getLeads().size();
                    }
                }
            }
        } catch (Exception e) {

        }
        return nowList;
    }

    /**
     * Mirrors getPendingList for completed leads: each completed head adds one plus its child
     * count to completedCount.
     */
    private ArrayList<Lead> getCompletedList(ArrayList<Lead> mainList) {
        completedCount = 0;
        ArrayList<Lead> nowList = new ArrayList<>();
        try {
            for (int i = 0; i < mainList.size(); i++) {
                if (mainList.get(i).isCompleted()) {
                    nowList.add(mainList.get(i));
                    completedCount++;
                    if (mainList.get(i).getLeads() != null && mainList.get(i).getLeads().size() > 0) {
                        completedCount += mainList.get(i).getLeads().size();
                    }
                }
            }
        } catch (Exception e) {

        }
        return nowList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connectionReceiver != null) {
            // The connectivity receiver is registered in startAlaram, so it is unregistered here
            // only if that registration happened.
            unregisterReceiver(connectionReceiver);
        }
    }

    private void gotoSplash() {
        Intent i = new Intent(HomeActivity.this, SplashActivity.class);
        // Clearing the task stack means the splash screen starts a new task and no home instance
        // stays behind it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the refresh broadcast is only received
        // while the screen is in the foreground.
        unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared selected lead on every return to this screen, then reruns the
        // fragment, date, noticeboard and add-task checks.
        Utils.sLead = null;
        checkNotifications();
        checkFragments();
        checkDate();
        getNoticeboardCount();
        checkFabButton();

        //register for message intents
        registerReceiver(mMessageReceiver, new IntentFilter("HOME_ACTIVITY"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getLastLocation();

    }

    private void checkFragments() {
        // A live pending fragment, or tabs not built yet, leads to the FC confirmation check. Once
        // the tabs exist but the fragment is no longer live, the activity is recreated so the tabs
        // are rebuilt.
        if ((pendingFragment != null && pendingFragment.checkFragmentLive()) || !tabsLoaded) {
            checkNeedFCConformation();
        } else {
            finish();
            startActivity(new Intent(mContextActivity, HomeActivity.class));
        }
    }

    private void checkNeedFCConformation() {
       final List<PodSyncitem> unSyncedFCConfirmNeed = DBSqls.getUnSyncedFCConfirmNeed();
        // Handles one unsynced item at a time, always the first in the list. The answer is written
        // into that item's stored sync JSON, then the method calls itself to show the next item,
        // until none remain.
        if (!fcConfirmationShowing && unSyncedFCConfirmNeed != null && unSyncedFCConfirmNeed.size() > 0) {
            String waybillNum = String.format(mContextActivity.getResources().getString(R.string.conformation_for_waybill), unSyncedFCConfirmNeed.get(0).getAwb_num());
            fcConfirmationShowing = true;
            Utils.showCustomDialog(mContextActivity, waybillNum, unSyncedFCConfirmNeed.get(0).getSync_response(), "CASH", "CARD", new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isOk) {

                    // The stored sync data is parsed as a generic map so that only the
                    // feConfirmation key is added before it is saved back.
                    HashMap<String, Object> syncData = GsonUtility.getInstance().fromJson(unSyncedFCConfirmNeed.get(0).getSync_data(), new TypeToken<HashMap<String, Object>>() {
                    }.getType());

                    // The positive button is labelled CARD and records CARD; the other button
                    // records CASH.
                    if (isOk) {
                        syncData.put("feConfirmation", "CARD");
                    } else {
                        syncData.put("feConfirmation", "CASH");
                    }
                    DBSqls.markSyncItemFCConfirm(unSyncedFCConfirmNeed.get(0).getAwb_num(),GsonUtility.fromObjToStr(syncData));
                    fcConfirmationShowing = false;
                    // Cancelling the dialog only resets the flag without marking the item, so the
                    // same waybill is asked again on the next check.
                    checkNeedFCConformation();


                }
            }).setOnCancelListener(dialog -> fcConfirmationShowing = false);
        }
    }

    /**
     * A HOME_ACTIVITY broadcast clears REFRESH_NEEDED and refetches tasks on the UI thread,
     * because tasks() touches the swipe layout.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    prefUtils4.saveValue("REFRESH_NEEDED", false);
                    tasks();

                }
            });

        }
    };


    /**
     * Shows the completion summary popup below the completed button; Utils.setCompletePopUpValues
     * fills the layout from the current leadList.
     */
    private void popupDisplay() {

        final PopupWindow popupWindow = new PopupWindow(this);
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(10);
        }

        Drawable d = getResources().getDrawable(R.drawable.filter_dialog_background);
        popupWindow.setBackgroundDrawable(d);
        LayoutInflater inflater = (LayoutInflater) mContextActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.complete_progress_dialog, null);

        Utils.setCompletePopUpValues(mContextActivity, layout, leadList, prefUtils4);

        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(buttonCompleted, -40, 18);
    }


    private String getSuccessResponse(final Leads response) {
        setDialog();
        try {
            // The merge and the write to TODAY_LEADS run on an IO thread; UI work waits for
            // onCompleted on the main thread.
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        // When the response has neither leads nor consignments, no merge happens,
                        // mergedLeads stays null and leadList is kept as it was.
                        if (response.getLeads() != null || response.getConsignments() != null) {
                            mergedLeads = mergeTaskLogic(response);
                            prefUtils4.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(mergedLeads));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Emits a null value only to complete the stream; no data travels through
                    // onNext.
                    return Observable.just(null);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    if (isOnScreen) {
                        // leadList is replaced only on the main thread, so the filter and buttons
                        // never read a half-built list.
                        if (mergedLeads != null) {
                            leadList = new ArrayList<>(mergedLeads);
                        }
                        mergedLeads = null;
                        filterTasks();
                        stopDialog();
                        checkAllTasksCompleted();
                        // Runs after the lists are rebuilt, because checkDRSOpen may leave for the
                        // splash screen.
                        checkDRSOpen(response.getTrips(), response.getTrip());

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String string) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Decides whether the day's run sheet is still valid. With the trip started (the preference
     * defaults to true) and the sync date equal to today, an OPEN trip in the list sends the user
     * to splash, unless the current trip is STARTED; a sync date other than today always goes to
     * splash.
     */
    private void checkDRSOpen(ArrayList<UserTrip> mainList, UserTrip userTrip) {


        if (prefUtils4 != null && prefUtils4.getValue("TODAY_TRIP_STARTED", true)) {
            startTripButton.setVisibility(View.GONE);
            /*check sync date*/
            if (prefUtils4.getValue("SYNC_DATE", "").equalsIgnoreCase(Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()))) {

                // A null trip list skips the OPEN check entirely.
                if (mainList != null) {
                    if (userTrip != null && userTrip.getStatus() != null && userTrip.getStatus().equalsIgnoreCase("STARTED")) {

                    } else {
                        // The first OPEN trip clears SYNC_DATE so splash resyncs, and the loop
                        // stops after one redirect; nothing happens once the screen is no longer
                        // visible.
                        for (int i = 0; i < mainList.size(); i++) {
                            if (isOnScreen) {
                                if (mainList.get(i).getStatus().equalsIgnoreCase("OPEN")) {
                                    prefUtils4.saveValue("SYNC_DATE", "");
                                    gotoSplash();
                                    break;
                                }
                            }

                        }
                    }
                }
            } else {
                gotoSplash();
            }

        }
    }

    /**
     * Recomputes both bottom buttons. Complete Tasks appears only when today's completion date is
     * not yet recorded and every lead is completed, and in "disabled" mode an SKU customer must
     * also be present. Start Trip appears only when the trip has not started and there are leads.
     */
    private void checkAllTasksCompleted() {
        completeTaskButton.setVisibility(View.GONE);
        startTripButton.setVisibility(View.GONE);
        skuCustomerFound = false;

            if (prefUtils4.getValue("TODAY_TRIP_STARTED", true)) {
                // Matching TASK_COMPLETED_DATE to today's sync date means tasks were already
                // closed today, so both buttons stay hidden.
                if (prefUtils4.getValue("TASK_COMPLETED_DATE", "").equalsIgnoreCase(Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()))) {

                } else {
                    if (prefUtils4.getValue("show_complete_tasks", "").equalsIgnoreCase("disabled")) {
                        boolean isAllCompleted = true;
                        // The scan stops at the first pending lead, so skuCustomerFound reflects
                        // only the leads checked up to that point.
                        for (int i = 0; i < leadList.size(); i++) {
                            if (leadList.get(i).isConsignments() && summaryCustomerIds != null && leadList.get(i).getCustomer() != null && summaryCustomerIds.contains(leadList.get(i).getCustomer().getId())) {
                                skuCustomerFound = true;
                            }
                            if (!leadList.get(i).isCompleted()) {
                                isAllCompleted = false;
                                break;
                            }
                        }
                        if (isAllCompleted && skuCustomerFound) {
                            completeTaskButton.setVisibility(View.VISIBLE);
                        } else {
                            completeTaskButton.setVisibility(View.GONE);
                        }
                    } else {
                        if (leadList != null && leadList.size() > 0) {
                            boolean isAllCompleted = true;
                            for (int i = 0; i < leadList.size(); i++) {
                                if (leadList.get(i).isConsignments() && summaryCustomerIds != null && leadList.get(i).getCustomer() != null && summaryCustomerIds.contains(leadList.get(i).getCustomer().getId())) {
                                    skuCustomerFound = true;
                                }
                                if (!leadList.get(i).isCompleted()) {
                                    isAllCompleted = false;
                                    break;
                                }
                            }
                            if (isAllCompleted) {
                                completeTaskButton.setVisibility(View.VISIBLE);
                            } else {
                                completeTaskButton.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }else{
                // Before the trip starts, Start Trip is shown whenever any lead exists, regardless
                // of completion.
                if (leadList != null && leadList.size() > 0) {
                    startTripButton.setVisibility(View.VISIBLE);
                }
            }


    }

    /**
     * Builds the new lead list from the server response plus local state: unsynced POD items from
     * Utils.getUnSyncHash, card transactions and pickup items in the database, and the previous
     * leadList. Order in the result: pickups, consignments, RTO consignments, RTO DRS entries,
     * runsheet tasks, then carried-over old leads.
     */
    private ArrayList<Lead> mergeTaskLogic(Leads response) {
        HashMap<String, Lead> oldList = null;
        // Previous leads not flagged as RTO DRS or consignment, keyed by code, supply local
        // statuses and the carry-over list at the end.
        if (leadList != null && leadList.size() > 0) {
            oldList = new HashMap<>();
            for (int i = 0; i < leadList.size(); i++) {
                if (!leadList.get(i).isRto() && !leadList.get(i).isConsignments()) {
                    oldList.put(leadList.get(i).getCode(), leadList.get(i));
                }
            }
        }

        ArrayList<Lead> nowList = new ArrayList();
        HashMap<String, Lead> newList = new HashMap<>();
        if (response.getLeads() != null && response.getLeads().size() > 0) {
            nowList.addAll(response.getLeads());
        }

        // Unsynced items are keyed by pickup code, code plus "_HAND", waybill number, or
        // "NON_ATLAS_TASK " plus task id, depending on the kind of work.
        HashMap<String, PodSyncitem> hashMap = Utils.getUnSyncHash(prefUtils4);
        for (int i = 0; i < nowList.size(); i++) {
            newList.put(nowList.get(i).getCode(), nowList.get(i));
            // For leads marked maintainLocalStatus, the previous local status replaces the server
            // status before completion is decided.
            if (nowList.get(i).isMaintainLocalStatus() && oldList != null && oldList.containsKey(nowList.get(i).getCode())) {
                nowList.get(i).setStatus(oldList.get(nowList.get(i).getCode()).getStatus());
            }


            // Server statuses that end a pickup mark it completed. Two cases undo that: a PICKEDUP
            // lead allowing handover stays pending until its "_HAND" item is COMPLETED, and
            // address-to-address leads count as completed only when their first consignment's
            // waybill has an unsynced item.
            if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(nowList.get(i).getStatus()) ||
                    Utils.PICKUP_STATUS.REJECTED.equalsName(nowList.get(i).getStatus()) ||
                    Utils.PICKUP_STATUS.PICKUP_REJECTED.equalsName(nowList.get(i).getStatus()) ||
                    Utils.PICKUP_STATUS.PICKUP_FAILED.equalsName(nowList.get(i).getStatus()) ||
                    Utils.PICKUP_STATUS.FAILED.equalsName(nowList.get(i).getStatus()) ||
                    Utils.PICKUP_STATUS.CANCELLED.equalsName(nowList.get(i).getStatus()) ||
                    Utils.PICKUP_STATUS.PICKUP_CANCELLED.equalsName(nowList.get(i).getStatus()) ||
                    Utils.PICKUP_STATUS.COMPLETED.equalsName(nowList.get(i).getStatus())
                    ) {
                nowList.get(i).setCompleted(true);
                if (Utils.PICKUP_STATUS.COMPLETED.equalsName(nowList.get(i).getStatus())) {
                    nowList.get(i).setCompleted(true);
                } else if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(nowList.get(i).getStatus()) && nowList.get(i).getAttributes() != null && nowList.get(i).getAttributes().containsKey("allow_handover")) {
                    // a picked-up lead stays pending until its unsynced handover is completed
                    if (hashMap.containsKey(nowList.get(i).getCode() + "_HAND") && Utils.PICKUP_STATUS.COMPLETED.equalsName(hashMap.get(nowList.get(i).getCode() + "_HAND").getShipment_status())) {
                        nowList.get(i).setCompleted(true);
                        nowList.get(i).setStatus(hashMap.get(nowList.get(i).getCode() + "_HAND").getShipment_status());
                    } else {
                        nowList.get(i).setCompleted(false);
                    }
                } else if (Utils.isAddressToAddress(nowList.get(i))) {
                    // An address-to-address lead with a synced-out first waybill is forced to
                    // COMPLETED; without consignments or a matching item it is pending.
                    if (nowList.get(i).getConsignments() != null && nowList.get(i).getConsignments().size() > 0 && hashMap.containsKey(nowList.get(i).getConsignments().get(0).getWaybillNo())) {
                        nowList.get(i).setCompleted(true);
                        nowList.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());

                    } else {
                        nowList.get(i).setCompleted(false);
                    }
                }
            } else {
                // A pending pickup with a local unsynced item takes its state from that item; the
                // plain-code item wins over the "_HAND" one when both exist.
                if (hashMap.containsKey(nowList.get(i).getCode()) || hashMap.containsKey(nowList.get(i).getCode() + "_HAND")) {
                    PodSyncitem podSyncitem = hashMap.get(nowList.get(i).getCode());
                    if (podSyncitem == null) {
                        podSyncitem = hashMap.get(nowList.get(i).getCode() + "_HAND");
                    }
                    // A cancellation sync item only sets CANCELLED. Otherwise the item supplies
                    // status, pickup time and a pickup count converted from its drsId string.
                    if (Utils.SYNC_TYPE.PICKUP_CANCELED.id() == podSyncitem.getType()) {
                        nowList.get(i).setStatus(Utils.PICKUP_STATUS.CANCELLED.toString());
                    } else {
                        nowList.get(i).setStatus(podSyncitem.getShipment_status());
                        nowList.get(i).setPickedupTime(podSyncitem.getCreateTime());
                        nowList.get(i).setPickedupCount(Utils.convertStingToInt(podSyncitem.getDrsId()));
                    }

                    // Any local item makes the lead completed, except a PICKEDUP lead allowing
                    // handover, which waits for the handover.
                    nowList.get(i).setCompleted(true);
                    if (Utils.PICKUP_STATUS.COMPLETED.equalsName(nowList.get(i).getStatus())) {
                        nowList.get(i).setCompleted(true);
                    } else if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(nowList.get(i).getStatus()) && nowList.get(i).getAttributes() != null && nowList.get(i).getAttributes().containsKey("allow_handover")) {
                        nowList.get(i).setCompleted(false);
                    }

                    if (Utils.isAddressToAddress(nowList.get(i))) {
                        if (nowList.get(i).getConsignments() != null && nowList.get(i).getConsignments().size() > 0 && hashMap.containsKey(nowList.get(i).getConsignments().get(0).getWaybillNo())) {
                            nowList.get(i).setCompleted(true);
                            nowList.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());

                        } else {
                            nowList.get(i).setCompleted(false);
                        }
                    }
                }
            }

            // The waybill count becomes the sum of totalShipmentCount over picked-up consignments
            // and is kept only when positive. For example, entries "3" and "2" set it to "5".
            if (nowList.get(i).getPickedupConsignments() != null && nowList.get(i).getPickedupConsignments().size() > 0) {
                int count = 0;
                for (int z = 0; z < nowList.get(i).getPickedupConsignments().size(); z++) {
                    count += Utils.convertStingToInt(nowList.get(i).getPickedupConsignments().get(z).getTotalShipmentCount());
                }
                if (count > 0) {
                    nowList.get(i).setWaybillCount(count + "");
                }
            }
        }
        if (response.getConsignments() != null && response.getConsignments().size() > 0) {
            for (int i = 0; i < response.getConsignments().size(); i++) {
                currentLead = response.getConsignments().get(i);
                // order_pos is the server index of the consignment; filterTasks sorts by it.
                currentLead.setOrder_pos(i);
                // Server statuses DEL, COMPLETED, HANDEDOVER, UNDEL and RTO close a delivery
                // regardless of local items.
                if (currentLead.getConsignmentStatus() != null && (Utils.SHIPMENT_STATUS.DEL.equalsName(currentLead.getConsignmentStatus()) || Utils.SHIPMENT_STATUS.COMPLETED.equalsName(currentLead.getConsignmentStatus()) || Utils.SHIPMENT_STATUS.HANDEDOVER.equalsName(currentLead.getConsignmentStatus()) || Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getConsignmentStatus())) || Utils.SHIPMENT_STATUS.RTO.equalsName(currentLead.getConsignmentStatus())) {
                    currentLead.setCompleted(true);
                } else {
                    // A local POD item copies a non-empty reason code into collected amount, and
                    // it completes the delivery only when it has no drsId or its drsId matches the
                    // lead's entityId.
                    if (hashMap.containsKey(currentLead.getWaybillNo())) {
                        PodSyncitem podSyncitem = hashMap.get(currentLead.getWaybillNo());
                        if (podSyncitem.getReasonCode() != null && podSyncitem.getReasonCode().length() > 0) {
                            currentLead.setCollectedAmount(podSyncitem.getReasonCode());
                        }
                        if(podSyncitem.getDrsId() == null || currentLead.getEntityId().equalsIgnoreCase(podSyncitem.getDrsId())){
                            currentLead.setConsignmentStatus(podSyncitem.getShipment_status());
                            currentLead.setCompleted(true);
                        }else{
                            // An item recorded against a different run sheet is deleted and the
                            // delivery stays pending.
                            podSyncitem.delete();
                        }

                    }
                }
                // A stored card transaction for the waybill marks the payment CARD and fills in a
                // blank transaction id.
                PaymentInfo transactionForWaybill = DBSqls.getTransactionForWaybill(currentLead.getWaybillNo());
                if (transactionForWaybill != null) {
                    currentLead.setPaymentType("CARD");
                    if (currentLead.getTransactionId() == null || currentLead.getTransactionId().trim().length() <= 0) {
                        currentLead.setTransactionId(transactionForWaybill.getTxn_id());

                    }
                }
                currentLead.setConsignments(true);
                nowList.add(currentLead);
            }
        }
        if (response.getRtoConsignments() != null && response.getRtoConsignments().size() > 0) {
            for (int i = 0; i < response.getRtoConsignments().size(); i++) {
                currentLead = response.getRtoConsignments().get(i);
                // Closed RTO statuses are normalised so the rest of the app sees DEL or UNDEL:
                // RTODEL and RTO_DELIVERED become DEL, RTOUNDEL and RTO_UNDELIVERED become UNDEL.
                if (currentLead.getConsignmentStatus() != null && (Utils.SHIPMENT_STATUS.DEL.equalsName(currentLead.getConsignmentStatus()) || Utils.SHIPMENT_STATUS.UNDEL.equalsName(currentLead.getConsignmentStatus())) || Utils.SHIPMENT_STATUS.RTODEL.equalsName(currentLead.getConsignmentStatus()) || Utils.SHIPMENT_STATUS.RTO_DELIVERED.equalsName(currentLead.getConsignmentStatus()) || Utils.SHIPMENT_STATUS.RTO_UNDELIVERED.equalsName(currentLead.getConsignmentStatus()) || Utils.SHIPMENT_STATUS.RTOUNDEL.equalsName(currentLead.getConsignmentStatus())) {
                    if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTODEL.equalsName(currentLead.getConsignmentStatus())) {
                        currentLead.setConsignmentStatus(Utils.SHIPMENT_STATUS.DEL.toString());
                    }
                    if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTO_DELIVERED.equalsName(currentLead.getConsignmentStatus())) {
                        currentLead.setConsignmentStatus(Utils.SHIPMENT_STATUS.DEL.toString());
                    }
                    if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTOUNDEL.equalsName(currentLead.getConsignmentStatus())) {
                        currentLead.setConsignmentStatus(Utils.SHIPMENT_STATUS.UNDEL.toString());
                    }

                    if (currentLead.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTO_UNDELIVERED.equalsName(currentLead.getConsignmentStatus())) {
                        currentLead.setConsignmentStatus(Utils.SHIPMENT_STATUS.UNDEL.toString());
                    }
                    currentLead.setCompleted(true);
                } else {
                    // An open RTO shipment with a local item takes the item's status and counts as
                    // completed.
                    if (hashMap.containsKey(currentLead.getWaybillNo())) {
                        PodSyncitem podSyncitem = hashMap.get(currentLead.getWaybillNo());
                        currentLead.setConsignmentStatus(podSyncitem.getShipment_status());
                        currentLead.setCompleted(true);
                    }
                }
                currentLead.setRtoConsignment(true);
                nowList.add(currentLead);
            }
        }
        // RTO DRS ids from this response, used below to close old RTO entries the server no longer
        // sends.
        HashMap<String, Lead> drsIdsList = new HashMap<>();
        if (response.getRtoDrsBO() != null && response.getRtoDrsBO().size() > 0) {
            for (int i = 0; i < response.getRtoDrsBO().size(); i++) {
                currentLead = response.getRtoDrsBO().get(i);
                // An RTO DRS closes when the server reports COMPLETED or its first consignment's
                // waybill has a local unsynced item.
                if (Utils.PICKUP_STATUS.COMPLETED.equalsName(currentLead.getStatus())) {
                    currentLead.setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                    currentLead.setCompleted(true);
                } else {
                    if (currentLead.getConsignments() != null && currentLead.getConsignments().size() > 0 && hashMap.containsKey(currentLead.getConsignments().get(0).getWaybillNo())) {
                        currentLead.setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                        currentLead.setCompleted(true);
                    }
                }

                drsIdsList.put(currentLead.getId(), currentLead);
                currentLead.setRto(true);
                nowList.add(currentLead);
            }
        }
        // Runsheet tasks close on CLOSED or COMPLETED, or when a local item keyed "NON_ATLAS_TASK
        // " plus the id exists; in that case its drsId becomes the task's DRS code.
        if (response.getNonAtlasTaskRunsheetBOS() != null && response.getNonAtlasTaskRunsheetBOS().size() > 0) {
            for (int i = 0; i < response.getNonAtlasTaskRunsheetBOS().size(); i++) {
                currentLead = response.getNonAtlasTaskRunsheetBOS().get(i);
                currentLead.setTask(true);
                if (currentLead.getStatus() != null && (currentLead.getStatus().equalsIgnoreCase("CLOSED") || currentLead.getStatus().equalsIgnoreCase("COMPLETED"))) {
                    response.getNonAtlasTaskRunsheetBOS().get(i).setCompleted(true);
                } else {
                    if (hashMap.containsKey("NON_ATLAS_TASK " + currentLead.getId())) {
                        response.getNonAtlasTaskRunsheetBOS().get(i).setCompleted(true);
                        response.getNonAtlasTaskRunsheetBOS().get(i).setDrsCode(hashMap.get("NON_ATLAS_TASK " + currentLead.getId()).getDrsId());
                    }
                }
                nowList.add(currentLead);
            }
        }
        // Old leads absent from the response are carried over when they still matter; leads
        // matching neither branch are dropped.
        if (leadList != null && leadList.size() > 0) {
            for (int i = 0; i < leadList.size(); i++) {
                // An RTO DRS missing from the response is kept and forced to COMPLETED.
                if (leadList.get(i).isRto() && !drsIdsList.containsKey(leadList.get(i).getId())) {
                    leadList.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                    leadList.get(i).setCompleted(true);
                    nowList.add(leadList.get(i));
                } else if (!leadList.get(i).isConsignments() && !leadList.get(i).isRto() && !newList.containsKey(leadList.get(i).getCode())) {

                    // A missing pickup survives if it is PICKEDUP and allows handover, or if it is
                    // not COMPLETED and still has pickup items stored locally.
                    if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(leadList.get(i).getStatus())) {
                        if (leadList.get(i).getAttributes() != null && leadList.get(i).getAttributes().containsKey("allow_handover")) {
                            nowList.add(leadList.get(i));
                        }
                    } else if (!Utils.PICKUP_STATUS.COMPLETED.equalsName(leadList.get(i).getStatus())) {
                        List<LeadPickupItem> pickupItems = DBSqls.getPickupItems(leadList.get(i).getId());
                        if (pickupItems != null && pickupItems.size() > 0) {
                            nowList.add(leadList.get(i));
                        }
                    }
                }
            }
        }

        return nowList;
    }

    private void popupFilter() {


        final PopupWindow popupWindow = new PopupWindow(this);
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.setElevation(10);
        }

        Drawable d = getResources().getDrawable(R.drawable.filter_dialog_background);
        popupWindow.setBackgroundDrawable(d);
        LayoutInflater inflater = (LayoutInflater) mContextActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.filter_dialog, null);


        // Every option starts hidden; the loop below reveals only options that at least one
        // current lead can match.
        View viewDivider = layout.findViewById(R.id.line_view);
        viewDivider.setVisibility(View.GONE);
        LinearLayout linearLayoutPickup = layout.findViewById(R.id.revers_layout);
        linearLayoutPickup.setVisibility(View.GONE);
        LinearLayout linearLayoutDelivery = layout.findViewById(R.id.delivery_layout);
        linearLayoutDelivery.setVisibility(View.GONE);
        TextView textViewDelivery = layout.findViewById(R.id.text_view_delivery);
        textViewDelivery.setVisibility(View.GONE);
        TextView textViewCOD = layout.findViewById(R.id.text_view_cod);
        textViewCOD.setVisibility(View.GONE);
        TextView textViewPrepaid = layout.findViewById(R.id.text_view_pre_paid);
        textViewPrepaid.setVisibility(View.GONE);
        TextView textViewCardPayment = layout.findViewById(R.id.text_view_card_payment);
        textViewCardPayment.setVisibility(View.GONE);
        TextView textViewPickup = layout.findViewById(R.id.text_view_revers_pickup);
        textViewPickup.setVisibility(View.GONE);
        TextView textViewClear = layout.findViewById(R.id.text_view_clear_filter);
        TextView textViewPriority = layout.findViewById(R.id.text_view_priority);
        textViewPriority.setVisibility(View.GONE);
        TextView textViewRevertsPriority = layout.findViewById(R.id.text_view_revers_pickup_priority);
        textViewRevertsPriority.setVisibility(View.GONE);

        boolean isPickup = false;
        boolean isDelivery = false;

        if (leadList != null) {
            for (int i = 0; i < leadList.size(); i++) {
                if (leadList.get(i).isConsignments()) {
                    isDelivery = true;
                    linearLayoutDelivery.setVisibility(View.VISIBLE);
                    textViewDelivery.setVisibility(View.VISIBLE);

                    // For a delivery, a priority lead reveals only the priority option.
                    // Non-priority COD leads reveal card or COD by payment type, and non-COD leads
                    // reveal prepaid.
                    if (leadList.get(i).isPriority()) {
                        textViewPriority.setVisibility(View.VISIBLE);
                    } else {
                        if (Utils.isCOD(leadList.get(i))) {
                            if (leadList.get(i).getPaymentType() != null && leadList.get(i).getPaymentType().equalsIgnoreCase("CARD")) {
                                textViewCardPayment.setVisibility(View.VISIBLE);
                            } else {
                                textViewCOD.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textViewPrepaid.setVisibility(View.VISIBLE);
                        }
                    }


                } else {
                    isPickup = true;
                    textViewPickup.setVisibility(View.VISIBLE);
                    linearLayoutPickup.setVisibility(View.VISIBLE);
                    if (leadList.get(i).isPriority()) {
                        textViewRevertsPriority.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // The divider appears only when both pickup and delivery sections are visible.
        if (isPickup && isDelivery) {
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            viewDivider.setVisibility(View.GONE);
        }

        textViewCOD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterSelected(Utils.FILTER_MODES.COD.toString());
            }
        });
        textViewPrepaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterSelected(Utils.FILTER_MODES.PREPAID.toString());
            }
        });
        textViewCardPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterSelected(Utils.FILTER_MODES.CARD_PAYMENT.toString());
            }
        });
        textViewDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterSelected(Utils.FILTER_MODES.DELIVERY.toString());
            }
        });
        textViewPickup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterSelected(Utils.FILTER_MODES.REVERS_PICKUP.toString());
            }
        });
        textViewPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterSelected(Utils.FILTER_MODES.PRIORITY.toString());
            }
        });
        textViewRevertsPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterSelected(Utils.FILTER_MODES.REVERS_PICKUP_PRIORITY.toString());
            }
        });
        textViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                filterClear();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.showAsDropDown(fab, -40, 18);
    }

    private void filterClear() {
        tabs.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        textViewFilterHint.setVisibility(View.VISIBLE);
        textViewFilter.setVisibility(View.GONE);
        filterMode = "";
        // Delegates with an empty mode so filterTasks shows the full grouped list. If leadList is
        // null, filterSelected returns at once and the views keep the state set here.
        filterSelected("");

    }

    /**
     * Ignored while no leads are loaded, so filterMode is unchanged; otherwise it stores the mode,
     * swaps hint for label and rebuilds the lists.
     */
    private void filterSelected(String reverse) {
        if (leadList == null) {
            return;
        }
        filterMode = reverse;
        textViewFilterHint.setVisibility(View.GONE);
        textViewFilter.setVisibility(View.VISIBLE);
        filterTasks();
    }

    private void setTAbs() {
        tabs.setCustomTabView(R.layout.custom_tab_layout, R.id.custom_text);
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this);
        // getPendingList and getCompletedList run before addFragment so the counts in the initial
        // tab titles are current.
        pendingFragment = TaskFragment.getInstance(Utils.TASK_MODES.PENDING.toString(), getPendingList(leadList));
        completedFragment = TaskFragment.getInstance(Utils.TASK_MODES.COMPLETED.toString(), getCompletedList(leadList));
        pagerAdapter.addFragment(pendingFragment, getResources().getString(R.string.pending) + " (" + pendingCount + ")");
        pagerAdapter.addFragment(completedFragment, getResources().getString(R.string.completed) + " (" + completedCount + ")");
        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 3 keeps both tab fragments alive, which checkFragments relies on
        // when it checks pendingFragment.
        viewPager.setOffscreenPageLimit(3);
        tabs.setViewPager(viewPager);
        // The flag is set before filterTasks so the checkFragments call inside it treats the tabs
        // as built.
        tabsLoaded = true;
        mainLayout.setVisibility(View.VISIBLE);
        filterTasks();
    }

    /**
     * Reads stored leads on an IO thread and then updates the UI on the main thread. Always
     * returns an empty string.
     */
    private String getAllTasks(final boolean isShowDialog) {

        if (isShowDialog) {
            setDialog();
        }
        try {
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        // A failed read is printed and leaves leadList as it was, possibly null.
                        leadList = Utils.getAllLeads(prefUtils4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return Observable.just(null);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    if (isOnScreen) {
                        // The first load builds the tabs and then fetches fresh data from the
                        // server; later loads only refilter and re-evaluate the buttons.
                        if (isShowDialog) {
                            setTAbs();

                            stopDialog();
                            tasks();
                        } else {
                            filterTasks();
                            checkAllTasksCompleted();
                        }
                        checkFragments();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(String string) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Clears the pull-to-refresh spinner 100 ms later through a handler on the calling thread's
     * looper, here the main thread.
     */
    private void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity_main_swipe_refresh_layout.setRefreshing(false);
            }
        }, 100L);

    }


    /**
     * An accepted order triggers a fresh server fetch.
     */
    @Override
    protected void onOrderAccepted() {
        tasks();
    }


    private void startTrackerService() {
    }


    /**
     * The add-task button needs both allowCreateNonAtlasTasks and isPunchIn to be true; either
     * false or unset hides it.
     */
    private void checkFabButton() {
        if(prefUtils4.getValue("allowCreateNonAtlasTasks",false)){
            if(prefUtils4.getValue("isPunchIn",false)) {
                fabAddTask.setVisibility(View.VISIBLE);
            }else{
                fabAddTask.setVisibility(View.GONE);
            }
        }else{
            fabAddTask.setVisibility(View.GONE);
        }

    }

    /*
     * Schedules the hourly unsynced-items notification starting at 9:00
     * */
    private void startUnSyncedAlaram() {
        // The start time is 9:00:00 today on the app's real-time calendar.
        Calendar calendar = Utils.getRealTimeCalender();
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);

        Intent intent = new Intent(getApplicationContext(), UnSyncedNotificationReciver.class);
        // The broadcast uses request code 100 with FLAG_UPDATE_CURRENT, and the interval is
        // 3600000 ms, one hour, inexact.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 3600000L, pendingIntent);
        prefUtils4.saveValue("ALARAM_STARTED", true);
    }

    private void startAlaram() {
        Calendar calendar = Utils.getRealTimeCalender();
        // The daily status notification time comes from notify_status_time, parsed by
        // Utils.convertSiftTime, and falls back to 15:00:00 when that returns null.
        Calendar utilCalendar = Utils.convertSiftTime(prefUtils4.getValue("notify_status_time", ""));
        if (utilCalendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, utilCalendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, utilCalendar.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, utilCalendar.get(Calendar.SECOND));
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 15);
            calendar.set(Calendar.MINUTE, 00);
            calendar.set(Calendar.SECOND, 00);
        }

        Intent intent = new Intent(getApplicationContext(), NotificationReciver.class);
        // Repeats every 86400000 ms, 24 hours, inexactly, with request code 100 and
        // FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 86400000L, pendingIntent);
        prefUtils4.saveValue("ALARAM_STARTED", true);
        // The connectivity receiver registered here is unregistered in onDestroy;
        // CONNECTION_STARTED records the registration in preferences.
        connectionReceiver = new ConnectionUpdateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionReceiver, intentFilter);
        prefUtils4.saveValue("CONNECTION_STARTED", true);

    }

    private void startLogFileBackUp() {
        // Log backup runs daily from 23:00:00 using request code 103 and setRepeating instead of
        // the inexact variant used above.
        Calendar calendar = Utils.getRealTimeCalender();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        Intent intent = new Intent(getApplicationContext(), LogFileReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 103, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 86400000L, pendingIntent);
    }

}
