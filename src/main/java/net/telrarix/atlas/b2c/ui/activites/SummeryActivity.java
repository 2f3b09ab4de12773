/*
 * Shows the rider's task summary for the day before a trip starts, then sends the rider on to the
 * next screen. tasks() fetches trip tasks from the server and hands the result to setValues, which
 * tallies each category, builds one combined task list stored in prefs under TODAY_LEADS, and
 * fills the count views. checkSkus builds skuItems, an aggregated item list that the confirm and
 * proceed buttons show in the RecyclerView on the first tap before calling proceced. proceced
 * records trip state in prefs and opens HomeActivity or CaptureODOMeterActivity. The fields leads,
 * trip, skuItems, codCount, prePaidCount and hasConsignments are written by setValues and read by
 * the click handlers, and the inherited isOnProcess flag stops swipe refreshes from overlapping a
 * fetch.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.AdapterSkuConfirm;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;
import net.telrarix.atlas.b2c.datamodals.UserTrip;
import net.telrarix.atlas.b2c.datamodals.reponse.Leads;
import net.telrarix.atlas.b2c.datamodals.reponse.LeadsResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.ConfigInterface;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.ui.custom_views.TaskItemDecoration;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

import tech.seltabex.nbsdkconnector.NbSdkConnector;
import tech.seltabex.nbsdkconnector.nbUserActivity.NBUserActivity;

/**
 * Relies on inherited members from NavigationActivity (mContextActivity, isOnScreen, isOnProcess,
 * isClicked), and overrides its hooks for layout, view setup, order acceptance and location
 * results.
 */
public class SummeryActivity extends NavigationActivity {

    /**
     * Pulling this layout down re-runs tasks(), unless a fetch is already running or there is no
     * internet.
     */
    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout activity_main_swipe_refresh_layout;

    /**
     * Badge holding the noticeboard activity count; getNoticeboardCount shows it only when the SDK
     * reports activity.
     */
    @BindView(R.id.notice_bord_count_tv)
    TextView noticeBordCountTv;
    @BindView(R.id.button_share)
    ImageButton buttonShare;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    @BindView(R.id.notice_layout)
    RelativeLayout noticeLayout;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.text_view_name)
    TextView textViewName;
    @BindView(R.id.text_view_app_version)
    TextView textViewAppVersion;
    @BindView(R.id.text_view_all_count)
    TextView textViewAllCount;
    @BindView(R.id.text_view_cod_count)
    TextView textViewCodCount;
    @BindView(R.id.text_view_pre_paid_count)
    TextView textViewPrePaidCount;
    @BindView(R.id.text_view_revers_pickup_count)
    TextView textViewReversPickupCount;
    @BindView(R.id.text_view_rto_drs_count)
    TextView textViewRtoDrsCount;
    @BindView(R.id.text_view_consignment_count)
    TextView textViewConsignmentCount;
    @BindView(R.id.text_view_task_count)
    TextView textViewTaskCount;
    @BindView(R.id.text_view_pin_codes)
    TextView textViewPinCodes;
    @BindView(R.id.save_button)
    TextView saveButton;
    @BindView(R.id.top_layout)
    NestedScrollView topLayout;
    @BindView(R.id.text_view_empty)
    TextView textViewEmpty;
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.button_proceed)
    AppCompatButton buttonProceed;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.fab_add_task)
    ExtendedFloatingActionButton fabAddTask;

    /**
     * Taken from the fetched leads in setValues; a status of STARTED makes setValues and proceced
     * skip the odometer step and go straight to HomeActivity.
     */
    UserTrip trip;
    /**
     * Set to true in setValues once a fetch returns forward consignments; the confirm button then
     * asks about COD and prepaid work before proceeding.
     */
    boolean hasConsignments = false;
    /**
     * Set back to zero at the start of every setValues call, then counts forward consignments that
     * Utils.isCOD reports as cash on delivery.
     */
    int codCount = 0;
    /**
     * Counts the forward consignments that are not COD; together with codCount it decides whether
     * the confirm dialog appears.
     */
    int prePaidCount = 0;
    /**
     * Assigned in initViews and read by checkFabButton, so every prefs access in this class
     * depends on initViews having set it.
     */
    SharedPrefUtils prefs;
    /**
     * Aggregated items from checkSkus, sorted by description, with a "Total Items" row added last;
     * when non-empty it is shown before the buttons proceed.
     */
    ArrayList<ShipmentItem> skuItems;
    /**
     * Last successful server result; while it is null the buttons treat consignments as still
     * syncing.
     */
    Leads leads;
    /**
     * Customer ids from cached config; only consignments of these customers add entries to
     * skuItems.
     */
    ArrayList<String> shipmentSummaryCustomerIds;
    /**
     * Customer ids, also from config, whose consignments are summed per waybill instead of per
     * item code in checkSkus.
     */
    ArrayList<String> consignmentSummaryCustomerIds;

    /**
     * On a successful return from task creation, relaunches this screen and closes the current
     * one, so the summary is rebuilt with a fresh fetch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the request code used when opening ActivityCreateTask
        if (requestCode == 3 && resultCode == RESULT_OK) {
            startActivity(new Intent(mContextActivity, SummeryActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each time the screen returns to the foreground, it refreshes notifications, the noticeboard
     * badge and the visibility of the add-task button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkNotifications();
        getNoticeboardCount();
        checkFabButton();
    }

    /**
     * Shows the add-task button only when both flags are true, and a missing key counts as false.
     * getSummery's refresh callback calls this again so that updated flags take effect.
     */
    private void checkFabButton() {
        if (prefs.getValue("allowCreateNonAtlasTasks", false) && prefs.getValue("isPunchIn", false)) {
            fabAddTask.setVisibility(View.VISIBLE);
        } else {
            fabAddTask.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the toolbar, prefs, button handlers, config-derived customer lists and the
     * noticeboard, then hides the summary views and starts the first fetch.
     */
    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.menu);
        setSupportActionBar(toolbar);
        messageTitle.setText(getResources().getString(R.string.task_brief));
        // Must come before every other prefs use below, including the listeners that run later.
        prefs = SharedPrefUtils.getInstance(mContextActivity);

        // Clears the trip-started flag on every entry; only proceced sets it back to true, and
        // only for a trip whose status is STARTED.
        prefs.saveValue("TODAY_TRIP_STARTED", false);
        Utils.saveUserDetails(prefs, mContextActivity);

        // The proceed button passes false to proceced, so for a trip that has not started it goes
        // to HomeActivity without the odometer capture.
        buttonProceed.setOnClickListener(v -> {
            // Waits until asynchronous consignments have all arrived. For example, with a total of
            // 40 and 25 received, a toast is shown; once 40 or more are received, it continues.
            if (leads != null && (!leads.isContainsAsyncConsignments() || leads.getConsignments().size() >= leads.getTotalConsignments())) {
                // The first tap shows the item list when there are items; the next tap, with the
                // list visible, proceeds.
                if (recyclerView.getVisibility() != View.VISIBLE && skuItems != null && skuItems.size() > 0) {
                    setListView();
                } else {
                    proceced(false);
                }
            } else {
                BaseUtitlity.showToast(mContextActivity, "Please wait consignments are syncing");
            }
        });
        // The boolean passed to Utils.loginDraneTec follows the enableOnlineOffline preference,
        // which defaults to false.
        if (prefs != null && prefs.getValue("enableOnlineOffline", false)) {
            Utils.loginDraneTec(prefs, SummeryActivity.this, true);
        } else {
            Utils.loginDraneTec(prefs, SummeryActivity.this, false);
        }

        // Hidden at start; the button handlers read this visibility to tell a first tap (show the
        // list) from a second tap (proceed).
        recyclerView.setVisibility(View.GONE);

        // Parses the cached config JSON; the customer-id lists are set only when the config has
        // reasons, and otherwise they stay null and checkSkus adds nothing.
        String response = prefs.getValue("CONFIG_RESPONSE", "");
        if (response != null) {
            Config config = GsonUtility.getInstance().fromJson(response, new TypeToken<Config>() {
            }.getType());
            if (config != null && config.getReasons() != null) {
                shipmentSummaryCustomerIds = config.getShow_shipment_item_level_summary_customer_ids();
                consignmentSummaryCustomerIds = config.getShow_consignment_level_summary();
            }
        }

        // Opens the noticeboard for an identifier built from the user id, but a non-blank stored
        // mobile number takes its place.
        noticeLayout.setOnClickListener(v -> {
            String userId = prefs.getValue("USERID", "") + "@b2c-users.example";
            String mobile = prefs.getValue("MOBILENUMBER", "");
            if (mobile != null && mobile.trim().length() > 0) {
                userId = mobile;
            }

            // Concatenating with an empty string makes each value a String, so a missing
            // preference that comes back as null is sent as the text "null".
            Bundle bundle = new Bundle();
            bundle.putString("userId", "" + prefs.getValue("USERID", ""));
            bundle.putString("locationName", "" + prefs.getValue("LOCATION_NAME", ""));
            bundle.putString("userName", "" + prefs.getValue("USER_NAME", ""));
            NbSdkConnector.openNoticeboardWithMetadata(SummeryActivity.this, userId, bundle);
            NbSdkConnector.initNoticeboardWithMetadata(SummeryActivity.this, userId, bundle);
        });
        // The noticeboard entry is shown only when notice_board_enabled is true in prefs.
        if (prefs.getValue("notice_board_enabled", false)) {
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }

        // Fetches summary settings; only the refresh callback does anything here, and it
        // re-evaluates the add-task button.
        new CommonWebServices().getSummery(prefs, mContextActivity, new ConfigInterface() {
            @Override
            public void refresh() {
                checkFabButton();
            }

            @Override
            public void appUpdate(boolean istrue) {

            }
        });
// intialize notice board
        Utils.intializeNoticeBoard(prefs, SummeryActivity.this);


        // The confirm button uses the same sync gate as proceed. With consignments, the first tap
        // shows the item list, then a confirmation dialog appears when there is COD or prepaid
        // work; every path that proceeds passes true so the odometer step can run.
        buttonConfirm.setOnClickListener(v -> {
            if (leads != null && (!leads.isContainsAsyncConsignments() || leads.getConsignments().size() >= leads.getTotalConsignments())) {
                if (hasConsignments) {
                    if (recyclerView.getVisibility() != View.VISIBLE && skuItems != null && skuItems.size() > 0) {
                        setListView();
                    } else {
                        if (codCount > 0 || prePaidCount > 0) {
                            Utils.showCustomDialog(mContextActivity, null, mContextActivity.getResources().getString(R.string.conform_trip_start),
                                    mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.proceed),
                                    new CustomDialoInterface() {
                                        @Override
                                        public void clickonButton(boolean isProceed) {
                                            // Cancel only closes the dialog; the rider stays on
                                            // the summary.
                                            if (isProceed) {
                                                proceced(true);
                                            }
                                        }
                                    });
                        } else {
                            proceced(true);
                        }
                    }
                } else {
                    proceced(true);
                }
            } else {
                BaseUtitlity.showToast(mContextActivity, "Please wait consignments are syncing");
            }
        });
        // Keeps the summary, confirm button and empty message hidden until setValues decides which
        // of them to show.
        topLayout.setVisibility(View.GONE);
        buttonConfirm.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);
        textViewEmpty.setVisibility(View.GONE);
        textViewName.setText(prefs.getValue("USER_NAME", ""));
        // Starts the first fetch; setValues then fills the views when the response arrives.
        tasks();
        setupNavigationViews();
        // Both config callbacks act only while the screen is visible, so no dialog or menu change
        // happens after it has been left.
        CommonWebServices.config(prefs, mContextActivity, new ConfigInterface() {
            @Override
            public void appUpdate(boolean istrue) {
                if (isOnScreen) {
                    Utils.openUpdate(mContextActivity, istrue);
                }
            }

            @Override
            public void refresh() {
                if (isOnScreen) {
                    setMenuItems();
                }
            }
        });
        activity_main_swipe_refresh_layout.setColorSchemeResources(R.color.theme_color, R.color.yellow,
                R.color.blue, R.color.pink, R.color.blue_selected, R.color.colorPrimary);
        // Skips a new fetch while one is in progress or when offline; in both cases stopRefresh
        // clears the spinner.
        activity_main_swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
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
        });
        Utils.intializeNoticeBoard(prefs, SummeryActivity.this);
        // Request code 3 is the one onActivityResult checks before relaunching this screen.
        fabAddTask.setOnClickListener(v -> {
            startActivityForResult(new Intent(mContextActivity, ActivityCreateTask.class), 3);
        });

        // Hidden by default; checkFabButton in onResume and the getSummery callback decide whether
        // to show it.
        fabAddTask.setVisibility(View.GONE);
    }

    /**
     * Asks the noticeboard SDK for activity. A count shows the badge with that number, while an
     * error or no activity hides it, and each callback acts only while the screen is visible.
     */
    private void getNoticeboardCount() {

        NbSdkConnector.getActivity(SummeryActivity.this, new NBUserActivity() {
            @Override
            public void activityPresent(int activityCount) {
                if (isOnScreen) {
                    noticeBordCountTv.setVisibility(View.VISIBLE);
                    noticeBordCountTv.setText("" + activityCount);
                }
            }

            @Override
            public void activityError(int errorCode, String errorString) {
                if (isOnScreen) {
                    noticeBordCountTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void noActivity() {
                if (isOnScreen) {
                    noticeBordCountTv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Exports data, clears successful DB records and the card-attempt value, then routes the
     * rider. A STARTED trip records the sync date, trip id and reset flags and opens HomeActivity;
     * otherwise isOdo picks the odometer screen or HomeActivity. This screen is always finished at
     * the end.
     */
    private void proceced(boolean isOdo) {
        Utils.getExportString(prefs, mContextActivity, null);
        DBSqls.clearSuccessRecords(mContextActivity);
        prefs.saveValue("TODAY_CARD_ATTAMPTES", "");
        // The status is compared without regard to case, so "started" also counts as a started
        // trip.
        if (trip != null && trip.getStatus() != null && trip.getStatus().equalsIgnoreCase("STARTED")) {
            prefs.saveValue("SYNC_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()));
            prefs.saveValue("TRIPID", trip.getId());
            prefs.saveValue("TODAY_TRIP_STARTED", true);
            prefs.saveValue("ALARAM_STARTED", false);
            prefs.saveValue("TASK_COMPLETED_DATE", "");
            prefs.saveValue("LOG_FILE_SYNC", false);
            startActivity(new Intent(mContextActivity, HomeActivity.class));
        } else {
            // True on the confirm-button path and from setValues; the proceed button passes false
            // and only stores the sync date.
            if (isOdo) {
                startActivity(new Intent(mContextActivity, CaptureODOMeterActivity.class));
            } else {
                prefs.saveValue("SYNC_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()));
                startActivity(new Intent(mContextActivity, HomeActivity.class));
            }
        }
        finish();
    }

    /**
     * Refetches the trip tasks so that an accepted order appears in the counts.
     */
    @Override
    protected void onOrderAccepted() {
        tasks();
    }

    /**
     * Runs the online/offline change only when the location result is positive, the screen is
     * visible and isClicked was set; isClicked is cleared every time.
     */
    @Override
    protected void onLocationResult(boolean istrue) {
        if (istrue && isOnScreen) {
            if (isClicked) {
                callOfflineOnline();
            }
        }
        isClicked = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_summery;
    }


    /**
     * Replaces the details view with the SKU list. The button handlers call this only while the
     * list is hidden, so it runs once before proceeding.
     */
    private void setListView() {
        detailsLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        AdapterSkuConfirm adapter = new AdapterSkuConfirm(mContextActivity, skuItems);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, adapter);
        recyclerView.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
    }

    @Override
    protected void selectedImage(Attachment attachment) {

    }

    /**
     * Rebuilds skuItems from the consignments of customers in shipmentSummaryCustomerIds.
     * Customers also in consignmentSummaryCustomerIds get one row per waybill with the summed
     * shipment counts; the others get one row per trimmed item code. The rows are then sorted by
     * description and a total row is added.
     */
    private void checkSkus(Leads leads) {
        skuItems = new ArrayList<>();
        HashMap<String, ShipmentItem> hashMap = new HashMap<>();
        ShipmentItem skuItem;
        int totalCount = 0;
        if (leads.getConsignments() != null) {
            for (int i = 0; i < leads.getConsignments().size(); i++) {
                // When the config list is null, no consignment qualifies and skuItems stays empty.
                if (shipmentSummaryCustomerIds != null) {
                    if (leads.getConsignments().get(i).getCustomer() != null) {
                        if (shipmentSummaryCustomerIds.contains(leads.getConsignments().get(i).getCustomer().getId())) {
                            if (leads.getConsignments().get(i).getShipmentBOs() != null && consignmentSummaryCustomerIds != null && consignmentSummaryCustomerIds.contains(leads.getConsignments().get(i).getCustomer().getId())) {
                                // Waybill-level summary: for example, shipment counts 2 and 3
                                // under waybill W1, plus a later consignment on W1 with count 4,
                                // give a single W1 row with count 9.
                                int count = 0;
                                for (int j = 0; j < leads.getConsignments().get(i).getShipmentBOs().size(); j++) {
                                    count += leads.getConsignments().get(i).getShipmentBOs().get(j).getCount();
                                }
                                String waybillNo;
                                if (leads.getConsignments().get(i).getCode() != null && leads.getConsignments().get(i).getCode().trim().length() > 0) {
                                    waybillNo = leads.getConsignments().get(i).getWaybillNo();
                                } else {
                                    waybillNo = leads.getConsignments().get(i).getWaybillNo();
                                }
                                if (hashMap.containsKey(waybillNo)) {
                                    skuItem = hashMap.get(waybillNo);
                                    skuItem.setCount(skuItem.getCount() + count);
                                    hashMap.put(waybillNo, skuItem);
                                } else {
                                    skuItem = new ShipmentItem();
                                    skuItem.setCount(count);
                                    skuItem.setDescription(leads.getConsignments().get(i).getDescription());
                                    hashMap.put(waybillNo, skuItem);
                                }
                                continue;
                            }
                            // Consignments of customers not in the waybill list but with no
                            // shipments add nothing.
                            if (leads.getConsignments().get(i).getShipmentBOs() == null) {
                                continue;
                            }
                            for (int j = 0; j < leads.getConsignments().get(i).getShipmentBOs().size(); j++) {
                                if (leads.getConsignments().get(i).getShipmentBOs().get(j).getShipmentItems() != null) {
                                    for (int k = 0; k < leads.getConsignments().get(i).getShipmentBOs().get(j).getShipmentItems().size(); k++) {
                                        ShipmentItem shipmentItem = leads.getConsignments().get(i).getShipmentBOs().get(j).getShipmentItems().get(k);
                                        // Codes are trimmed before matching, so " A1" with count 2
                                        // and "A1" with count 5 merge into one A1 row with count
                                        // 7.
                                        if (hashMap.containsKey(shipmentItem.getCode().trim())) {
                                            skuItem = hashMap.get(shipmentItem.getCode().trim());
                                            skuItem.setCount(skuItem.getCount() + shipmentItem.getCount());
                                            hashMap.put(shipmentItem.getCode().trim(), skuItem);
                                        } else {
                                            skuItem = new ShipmentItem();
                                            skuItem.setCount(shipmentItem.getCount());
                                            skuItem.setCode(shipmentItem.getCode().trim());
                                            skuItem.setDescription(shipmentItem.getDescription());
                                            hashMap.put(shipmentItem.getCode().trim(), skuItem);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        // Sums every aggregated row; for example, rows of 9 and 7 give a total of 16.
        for (ShipmentItem value : hashMap.values()) {
            skuItems.add(value);
            totalCount += value.getCount();
        }
        if (skuItems != null && skuItems.size() > 0) {

            // String.compareTo is case-sensitive, so uppercase descriptions sort before lowercase
            // ones.
            Collections.sort(skuItems, new Comparator<ShipmentItem>() {
                public int compare(ShipmentItem o1, ShipmentItem o2) {
                    return o1.getDescription().compareTo(o2.getDescription());
                }
            });
            // The total row is added after sorting so that it always stays last in the list.
            ShipmentItem desc = new ShipmentItem();
            desc.setDescription("Total Items");
            desc.setTotal(true);
            desc.setCount(totalCount);
            skuItems.add(desc);
        }
    }

    /**
     * Merges every task source into one list in this order: reverse pickups, RTO DRS, RTO
     * consignments, forward consignments, non-Atlas tasks, then qualifying local pickups. It
     * tallies each category and unique pin codes, saves the list, and updates the views. A null
     * result changes nothing.
     */
    private void setValues(Leads leads) {
        if (leads != null) {
            this.leads = leads;
            // Runs before counting so that skuItems matches the leads now stored in the field.
            checkSkus(leads);
            trip = leads.getTrip();
            List<Lead> consignments = new ArrayList<>();
            codCount = 0;
            prePaidCount = 0;
            int rtoDrsCount = 0;
            int reversCount = 0;
            int nonAtlasTasksCount = 0;

            if (leads.getLeads() != null && leads.getLeads().size() > 0) {
                reversCount = leads.getLeads().size();
                consignments.addAll(leads.getLeads());
            }
            // Used as a set so each pin code appears once in first-seen order; for example,
            // 560001, 560002 and 560001 give "560001, 560002".
            HashMap<String, String> pinCodesHashMap = new HashMap<>();
            String pinCodes = "";
            HashMap<String, Lead> orderIdHashMap = new HashMap<>();
            for (int i = 0; i < consignments.size(); i++) {
                // At this point the list holds only reverse-pickup leads, so this map keys just
                // those codes; it is used later to skip local pickups the server already returned.
                orderIdHashMap.put(consignments.get(i).getCode(), consignments.get(i));
                // Leads without a pickup location stay in the list and the code map but add no pin
                // code.
                if (consignments.get(i).getPickupLocation() == null) {
                    continue;
                }
                if (!pinCodesHashMap.containsKey(consignments.get(i).getPickupLocation().getAddress().getPincode().getZipcode())) {
                    pinCodesHashMap.put(consignments.get(i).getPickupLocation().getAddress().getPincode().getZipcode(), "");
                    if (pinCodes.trim().length() > 0) {
                        pinCodes = pinCodes + ", " + consignments.get(i).getPickupLocation().getAddress().getPincode().getZipcode();
                    } else {
                        pinCodes = consignments.get(i).getPickupLocation().getAddress().getPincode().getZipcode();
                    }
                }
            }
            if (leads.getRtoDrsBO() != null && leads.getRtoDrsBO().size() > 0) {
                for (int i = 0; i < leads.getRtoDrsBO().size(); i++) {
                    // Marks each entry as RTO before it joins the combined list, and the
                    // local-pickup filter below relies on that flag.
                    leads.getRtoDrsBO().get(i).setRto(true);
                    consignments.add(leads.getRtoDrsBO().get(i));

                    String pin = Utils.consineeAddressTOPincode(leads.getRtoDrsBO().get(i).getCustomerLocation().getAddress());
                    if (!pinCodesHashMap.containsKey(pin)) {
                        pinCodesHashMap.put(pin, "");
                        if (pinCodes.trim().length() > 0) {
                            pinCodes = pinCodes + ", " + pin;
                        } else {
                            pinCodes = pin;
                        }
                    }
                }
                rtoDrsCount = leads.getRtoDrsBO().size();
            }
            // Counts the raw RTO consignments, while each of them also adds to rtoDrsCount,
            // subject to grouping.
            int rtoConsignmentsSize = 0;
            if (leads.getRtoConsignments() != null && leads.getRtoConsignments().size() > 0) {

                Config config = null;
                String response = prefs.getValue("CONFIG_RESPONSE", "");
                if (response != null) {
                    config = GsonUtility.getInstance().fromJson(response, new TypeToken<Config>() {
                    }.getType());
                }
                HashMap<String, String> shipperMap = new HashMap<>();

                for (int i = 0; i < leads.getRtoConsignments().size(); i++) {
                    leads.getRtoConsignments().get(i).setRtoConsignment(true);
                    consignments.add(leads.getRtoConsignments().get(i));

                    boolean isEnabledGroping = false;
                    if (leads.getRtoConsignments().get(i).getCustomer() != null && leads.getRtoConsignments().get(i).getCustomer().getId() != null) {
                        if (config != null && config.getRto_drs_shipment_grouping_customers() != null) {
                            if (config.getRto_drs_shipment_grouping_customers().contains(leads.getRtoConsignments().get(i).getCustomer().getId())) {
                                isEnabledGroping = true;
                            }
                        }
                    }
                    // For example, three RTO consignments of a grouping customer, two sharing
                    // address id X and one with no address id, add 2 to rtoDrsCount: X once and
                    // the missing id once.
                    if (isEnabledGroping) {
                        // grouped customers count once per shipper address
                        String shipperAddressId = null;
                        if (leads.getRtoConsignments().get(i).getShipper() != null && leads.getRtoConsignments().get(i).getShipper().getAddress() != null && leads.getRtoConsignments().get(i).getShipper().getAddress().getId() != null) {
                            shipperAddressId = leads.getRtoConsignments().get(i).getShipper().getAddress().getId();
                        }
                        if (shipperAddressId == null || shipperAddressId.trim().length() == 0) {
                            rtoDrsCount++;
                        } else {
                            if (!shipperMap.containsKey(shipperAddressId)) {
                                rtoDrsCount++;
                                shipperMap.put(shipperAddressId, shipperAddressId);
                            }
                        }
                    } else {
                        rtoDrsCount++;
                    }
                }
                rtoConsignmentsSize = leads.getRtoConsignments().size();
            }
            // Each forward consignment counts as COD or prepaid, adds its consignee pin code, and
            // is flagged before joining the list.
            if (leads.getConsignments() != null && leads.getConsignments().size() > 0) {
                hasConsignments = true;
                for (int i = 0; i < leads.getConsignments().size(); i++) {
                    if (Utils.isCOD(leads.getConsignments().get(i))) {
                        codCount++;
                    } else {
                        prePaidCount++;
                    }
                    String pin = Utils.consineeAddressTOPincode(leads.getConsignments().get(i).getConsignee().getAddress());
                    if (!pinCodesHashMap.containsKey(pin)) {
                        pinCodesHashMap.put(pin, "");
                        if (pinCodes.trim().length() > 0) {
                            pinCodes = pinCodes + ", " + pin;
                        } else {
                            pinCodes = pin;
                        }
                    }
                    leads.getConsignments().get(i).setConsignments(true);
                    consignments.add(leads.getConsignments().get(i));
                }
            }
            // Each non-Atlas runsheet entry is flagged as a task and counted for the task view.
            if (leads.getNonAtlasTaskRunsheetBOS() != null && leads.getNonAtlasTaskRunsheetBOS().size() > 0) {
                for (int i = 0; i < leads.getNonAtlasTaskRunsheetBOS().size(); i++) {
                    leads.getNonAtlasTaskRunsheetBOS().get(i).setTask(true);
                    consignments.add(leads.getNonAtlasTaskRunsheetBOS().get(i));
                    nonAtlasTasksCount++;
                }
            }

            // Locally stored pickups are added only when they are not consignment or RTO entries
            // and not already returned by the server. Completed ones are skipped, picked-up ones
            // need an allow_handover attribute, and the rest need stored pickup items.
            ArrayList<Lead> allPickups = Utils.getAllLeads(prefs);

            if (allPickups != null && allPickups.size() > 0) {
                for (int i = 0; i < allPickups.size(); i++) {
                    if (allPickups.get(i).isConsignments() || allPickups.get(i).isRto()) {
                        continue;
                    }
                    if (orderIdHashMap.containsKey(allPickups.get(i).getCode())) {
                        continue;
                    }
                    if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(allPickups.get(i).getStatus())) {
                        if (allPickups.get(i).getAttributes() != null && allPickups.get(i).getAttributes().containsKey("allow_handover")) {
                            consignments.add(allPickups.get(i));
                        }
                        continue;
                    }
                    if (Utils.PICKUP_STATUS.COMPLETED.equalsName(allPickups.get(i).getStatus())) {
                        continue;
                    }
                    List<LeadPickupItem> leadPickupItems = DBSqls.getPickupItems(allPickups.get(i).getId());
                    if (leadPickupItems != null && leadPickupItems.size() > 0) {
                        consignments.add(allPickups.get(i));
                    }
                }
            }

            // The combined list is stored as JSON in prefs, replacing the earlier value on every
            // successful fetch.
            prefs.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(consignments));
            // The total is the size of the combined list, which includes local pickups that no
            // category counter covers.
            textViewAllCount.setText("" + consignments.size());
            textViewCodCount.setText("" + codCount);
            textViewPrePaidCount.setText("" + prePaidCount);
            textViewReversPickupCount.setText("" + reversCount);
            textViewRtoDrsCount.setText("" + rtoDrsCount);
            textViewConsignmentCount.setText("" + rtoConsignmentsSize);
            textViewTaskCount.setText("" + nonAtlasTasksCount);
            textViewPinCodes.setText(pinCodes);
            // A non-empty list shows the summary and an enabled confirm button; an empty list
            // shows the empty-state image and message instead.
            if (consignments.size() > 0) {
                textViewEmpty.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                buttonConfirm.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                buttonConfirm.setEnabled(true);
                buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
            } else {
                textViewEmpty.setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.GONE);
                buttonConfirm.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
                buttonConfirm.setEnabled(false);
                buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
                textViewEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_summary, 0, 0);
                textViewEmpty.setText(getResources().getString(R.string.no_items_currently));
            }
            // When the trip has already started, confirmation is skipped, and proceced with a
            // STARTED trip goes straight to HomeActivity.
            if (trip != null && trip.getStatus() != null && trip.getStatus().equalsIgnoreCase("STARTED")) {
                proceced(true);
            }
        }
    }

    /**
     * Clears the refresh spinner after a 100 ms delay, posted through a Handler on the calling
     * thread's looper.
     */
    private void stopRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity_main_swipe_refresh_layout.setRefreshing(false);
            }
        }, 100);
    }

    /**
     * Marks a fetch in progress, shows the spinner, and requests trip tasks. Every callback clears
     * isOnProcess, but only on-screen callbacks touch the views; a 200 status goes to setValues
     * and any other status is reported through Utils.onSuccessCode and a snackbar.
     */
    private void tasks() {
        isOnProcess = true;
        activity_main_swipe_refresh_layout.setRefreshing(true);
        try {
            Call<LeadsResponse> consignmentResponseCall = RetrofitWebConnector.getConnector(prefs).trip_tasks();
            consignmentResponseCall.enqueue(new RetroCustumCallBack<LeadsResponse>(mContextActivity, true, false, "", "BLOCKING") {
                @Override
                public void onFailure(Call<LeadsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    if (isOnScreen)
                        activity_main_swipe_refresh_layout.setRefreshing(false);
                }

                @Override
                protected void onSuccess(LeadsResponse merchantResponse) {
                    if (isOnScreen) {
                        if (merchantResponse.getStatus().getCode() == 200) {
                            // Manifests are converted into consignments and appended; a null
                            // consignment list is replaced first so that addAll has a list to add
                            // to.
                            if (merchantResponse.getResponse().getManifestBOs() != null && merchantResponse.getResponse().getManifestBOs().size() > 0) {
                                if (merchantResponse.getResponse().getConsignments() == null) {
                                    merchantResponse.getResponse().setConsignments(new ArrayList<>());
                                }
                                List<Lead> manifestAsConsignment = Utils.changeManifestTOConsignments(merchantResponse.getResponse().getManifestBOs());
                                merchantResponse.getResponse().getConsignments().addAll(manifestAsConsignment);
                            }
                            setValues(merchantResponse.getResponse());
                        } else {
                            Utils.onSuccessCode(merchantResponse.getStatus(), mContextActivity);
                            BaseUtitlity.showSnackWithButton(mContextActivity, merchantResponse.getStatus().getMessage());
                        }
                        activity_main_swipe_refresh_layout.setRefreshing(false);
                    }
                    // Cleared even when the screen is not visible, so a later swipe refresh is not
                    // blocked.
                    isOnProcess = false;
                }

                @Override
                protected void onErrorResponse(int code, String message) {
                    super.onErrorResponse(code, message);
                    isOnProcess = false;
                    if (isOnScreen)
                        activity_main_swipe_refresh_layout.setRefreshing(false);
                }

                @Override
                protected void onEmptyResponse() {
                    // An empty response leaves the current summary unchanged and only clears the
                    // in-progress flag and the spinner.
                    isOnProcess = false;
                    if (isOnScreen)
                        activity_main_swipe_refresh_layout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
