/*
 * Shows one delivery task (a Lead read from the launching intent) and routes the courier to
 * delivery, undelivery, arrival or trip-start screens. initViews parses the task, fills the views
 * and wires the buttons; checkArrived then decides whether the arrival pair or the
 * deliver/undeliver pair is visible. The delivery and undelivery buttons set deliveryMode, which
 * goToConfirmAwb, goTODelorUnde and scanGroup read to pick the next screen, usually started with
 * request code 99. onActivityResult dispatches on request codes 99, 3, 1909, 0, 1 and 1234, and
 * several of those branches re-enter the same routing with the mTask, deliveryMode and
 * questionLevel2 state set earlier.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Activity;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.PhoneNumbersAdapter;
import net.telrarix.atlas.b2c.adapters.WaybillsDisplayAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineArrived;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.AppUtitlity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class TaskDetailsActivity extends ReportActivity {

    /**
     * Request code for the GPS settings prompt; a RESULT_OK reply continues through
     * navigateToScreen.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    /**
     * Parsed in initViews from the "DATA" extra, or "LEAD_DATA" when "DATA" is absent; if neither
     * yields a task the activity finishes before any view is filled.
     */
    public Lead mTask;
    /**
     * Non-null only when the task has child leads, holding the task first and then its children;
     * its presence makes scanGroup take over both the delivery and undelivery paths.
     */
    public ArrayList<Lead> mLeadsList;
    /**
     * True after the delivery button or a 1909 result, false after the undelivery button;
     * goTODelorUnde and scanGroup branch on it, and the location-result paths reuse whatever value
     * it last held.
     */
    boolean deliveryMode = false;
    boolean skipConfirm = false;
    /**
     * Set by makeCall when a call is requested while a report is being captured, instead of
     * placing the call.
     */
    boolean pendingCallReport = false;
    /**
     * Customer ids from the stored config for which the shipment-item count is shown; stays null
     * when no config parses.
     */
    ArrayList<String> summaryCustomerIds;
    /**
     * Assigned in initViews, so onCreateOptionsMenu null-checks it in case it runs first.
     */
    SharedPrefUtils sharedPrefs2;
    @BindView(R.id.text_view_awb_num)
    TextView textViewAwbNum;
    @BindView(R.id.text_view_name)
    TextView textViewName;
    @BindView(R.id.text_view_address)
    TextView textViewAddress;
    @BindView(R.id.text_view_amount)
    TextView textViewAmount;
    @BindView(R.id.text_view_product_description)
    TextView textViewProductDescription;
    @BindView(R.id.text_view_land_mark)
    TextView textViewLandMark;
    @BindView(R.id.text_view_delivery)
    TextView textViewDelivery;
    @BindView(R.id.image_call)
    ImageView imageCall;
    @BindView(R.id.text_view_delivery_type)
    TextView textViewDeliveryType;
    @BindView(R.id.cod_amount_image)
    TextView codAmountImage;
    @BindView(R.id.text_view_attempt_count)
    TextView textViewAttemptCount;
    @BindView(R.id.cod_layout)
    LinearLayout codLayout;
    @BindView(R.id.button_start_trip)
    Button buttonStartTrip;
    @BindView(R.id.button_arriaved)
    Button buttonArriaved;
    @BindView(R.id.button_skip_arrived)
    Button buttonSkipArrived;
    @BindView(R.id.button_delivery)
    Button buttonDelivery;
    @BindView(R.id.button_un_delivery)
    Button buttonUnDelivery;
    @BindView(R.id.arrival_button_layouts)
    LinearLayout arrivalButtonLayouts;
    @BindView(R.id.confirm_button_layouts)
    LinearLayout confirmButtonLayouts;
    @BindView(R.id.recyclerView_alternative_mobile_num)
    RecyclerView recyclerViewAlternativeMobileNum;
    @BindView(R.id.alternative_mobile_num_layout)
    LinearLayout alternativeMobileNumLayout;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.product_quantity_tv)
    TextView productQuantityTv;
    @BindView(R.id.product_quantity_lyt)
    LinearLayout productQuantityLyt;
    /**
     * QC answers returned by a 1909 result and forwarded to DeliveryConfirmActivity under
     * "QCDATA".
     */
    QuestionLevel questionLevel2;



    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private int mScreenDensity;
    private MediaRecorder mMediaRecorder;
    private static final int DISPLAY_WIDTH = 720;
    private static final int DISPLAY_HEIGHT = 1280;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();



    static  {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }


    /**
     * Recomputes button visibility from scratch: both layouts are hidden first, then at most one
     * is shown. b is true only from the skip button. Example: a completed task with status UNDEL
     * and "enable_drs_multiple_pods" unset (default true) can still be acted on, while a completed
     * delivered task leaves both layouts hidden.
     */
    private void checkArrived(boolean b){
        arrivalButtonLayouts.setVisibility(View.GONE);
        confirmButtonLayouts.setVisibility(View.GONE);
            if(!mTask.isCompleted() || ( mTask.isCompleted() &&
                    sharedPrefs2.getValue("enable_drs_multiple_pods",true) && Utils.SHIPMENT_STATUS.UNDEL.equalsName(mTask.getConsignmentStatus()))) {
            // The arrival pair appears only when the feature flag is on (default off) and no
            // record keyed "<waybill>-ARRIVED" exists, the same key saveDataToOffline writes.
            if ( !b && sharedPrefs2.getValue("enable_is_arrived_feature" ,false)
                    &&  !DBSqls.isArrivaed(mTask.getWaybillNo()+"-ARRIVED")) {//arrival
                arrivalButtonLayouts.setVisibility(View.VISIBLE);
            } else {//delivery or undel
                confirmButtonLayouts.setVisibility(View.VISIBLE);
                buttonDelivery.setVisibility(View.VISIBLE);
                if((mTask.getEntityType() != null && mTask.getEntityType().equalsIgnoreCase("MANIFEST"))
                        || (mTask.getPaymentType() != null && mTask.getPaymentType().equalsIgnoreCase("CARD")
                        && mTask.getTransactionId() != null && mTask.getTransactionId().trim().length() > 0)){
                    // Hide undel button in case of manifest shipment or a card payment with a transaction id.
                    buttonUnDelivery.setVisibility(View.GONE);
                }else {
                buttonUnDelivery.setVisibility(View.VISIBLE);
                }
                // After skipping arrival only undelivery stays available, and not even that for
                // manifest or card-with-transaction tasks.
                if (b) {
                    buttonDelivery.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Grouped tasks are diverted by scanGroup first; otherwise delivery opens
     * DeliveryConfirmActivity with the task JSON (plus QC data when present) for request 99, and
     * undelivery goes to the inherited gotoUndel.
     */
    private void goTODelorUnde(){
        if (scanGroup())
            return;
        if(deliveryMode){
            Bundle bundle= new Bundle();
            bundle.putString("DATA", GsonUtility.fromObjToStr(mTask));
            if(questionLevel2 != null)
                bundle.putString("QCDATA", GsonUtility.fromObjToStr(questionLevel2));
            Intent intent = new Intent(mContextActivity, DeliveryConfirmActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        }else {
            gotoUndel();
        }
    }
    /**
     * A card payment that already carries a transaction id skips the confirm scan and goes
     * straight to delivery or undelivery; every other task goes through the inherited
     * gotoConfirmScan first.
     */
    private void goToConfirmAwb() {
        if (scanGroup())
            return;

        if(mTask.getPaymentType() != null && mTask.getPaymentType().equalsIgnoreCase("CARD")
                && mTask.getTransactionId() != null && mTask.getTransactionId().trim().length()>0 )
        {
            goTODelorUnde();
        }
        else
            gotoConfirmScan();
    }





    /**
     * A grouped task (its leads under "LEAD_DATA") is delivered by scanning all its waybills: the
     * scanned ones are delivered, the others marked undelivered.
     */
    private boolean scanGroup() {
        // A single task needs no waybill selection, so the caller continues its own flow.
        if (mLeadsList == null)
            return false;
        // The task is handed over through the static Utils.sLead rather than as an intent extra.
        Utils.sLead = mTask;
        // With groupingDeliveryWaybillsSelectFlow the waybills are chosen instead of scanned (the
        // distribution details choose on the distribution variant) or marked undelivered.
        Class<?> next = ActivityPickupScan.class;
        // With the flag on: undelivery opens ActivityMarkUndelWaybills; delivery from an
        // ActivityDistibutionDeliveryDeatils instance opens ActivitySelectDeliveryWaybillsNew; any
        // other delivery opens ActivitySelectedDeliverWaybills.
        if (sharedPrefs2.getValue("groupingDeliveryWaybillsSelectFlow", false))
            next = !deliveryMode ? ActivityMarkUndelWaybills.class : this instanceof ActivityDistibutionDeliveryDeatils
                    ? ActivitySelectDeliveryWaybillsNew.class : ActivitySelectedDeliverWaybills.class;
        // Request code 99 makes the result handling the same as for a single task.
        startActivityForResult(new Intent(mContextActivity, next), 99);
        return true;
    }

    /**
     * Re-entry point after location is enabled (request 0) or the GPS settings prompt succeeds
     * (request 1).
     */
    private void navigateToScreen()
    {
            goToConfirmAwb();

    }




    /**
     * Records the courier's arrival offline and then refreshes the buttons. The payload describes
     * the consignment within its DRS runsheet; latitude, longitude, partner, user and location
     * come from shared preferences and are empty strings when unset.
     */
    private void saveDataToOffline() {
        HashMap map = new HashMap();
        HashMap arrivalInfomap = new HashMap();
        arrivalInfomap.put("runSheetEntityId", mTask.getEntityId());
        arrivalInfomap.put("runSheetEntityType", "DRS");
        arrivalInfomap.put("runSheetEntityCode", mTask.getEntityCode());
        arrivalInfomap.put("tripType", "FORWARD");
        arrivalInfomap.put("entityId", mTask.getId());
        arrivalInfomap.put("entityType", "CONSIGNMENT");
        arrivalInfomap.put("entityCode", mTask.getWaybillNo());
        arrivalInfomap.put("latitude", sharedPrefs2.getValue("latitude", ""));
        arrivalInfomap.put("longitude", sharedPrefs2.getValue("longitude", ""));
        // Arrival time is sent as a millisecond string taken from Utils.getRealTimeCalender.
        arrivalInfomap.put("arrivedAt", "" + Utils.getRealTimeCalender().getTimeInMillis());
        arrivalInfomap.put("partnerId", sharedPrefs2.getValue("PARTNER_ID", ""));
        arrivalInfomap.put("userId", sharedPrefs2.getValue("USERID", ""));
        arrivalInfomap.put("locationId", sharedPrefs2.getValue("LOCATION_ID", ""));
        map.put("runsheetArrivalInfo", arrivalInfomap);
        map.put("action", "CREATE");
        map.put("runsheetCode", mTask.getWaybillNo());
        // Both referenceId and the sync row's key use "<waybill>-ARRIVED", the key checkArrived
        // looks up, so the arrival pair is not shown again once the row is stored.
        map.put("referenceId",mTask.getWaybillNo()+"-ARRIVED");

        PodSyncitem item = new PodSyncitem();
        item.setAwb_num(mTask.getWaybillNo()+"-ARRIVED");
        item.setSync_data(GsonUtility.fromObjToStr(map));
        // Stored as not yet synced so UploadOfflineArrived can pick it up; the save happens before
        // the sync starts.
        item.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        item.setType(Utils.SYNC_TYPE.ARRIVED.id());
        item.setSync_response("");
        item.save();
        new UploadOfflineArrived(mContextActivity).startSync();
        // Passing false keeps both delivery and undelivery available now that arrival is recorded.
        checkArrived(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        sharedPrefs2  = SharedPrefUtils.getInstance( mContextActivity);
        if (intentBundle != null) {
            // Bundle.getString with a default returns the "LEAD_DATA" value only when "DATA" has
            // no value.
            String datastring = intentBundle.getString("DATA", intentBundle.getString("LEAD_DATA"));
            if (datastring != null) {
                mTask = GsonUtility.getInstance().fromJson(datastring, new TypeToken<Lead>() {
                }.getType());
            }
        }
        // The call icon is wired before the null-task check and passes no number, leaving the
        // number choice to makeCall's callee.
        imageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall(null);
            }
        });

        if (mTask == null) {
            finish();
            return;
        }
        // The config JSON gives the customer ids used by the shipment-quantity rule near the end
        // of this method; an unparsable or missing config leaves summaryCustomerIds null.
        String config = sharedPrefs2.getValue("CONFIG_RESPONSE", "");
        if (config != null) {
            Config respone = GsonUtility.getInstance().fromJson(config, new TypeToken<Config>() {
            }.getType());
            if (respone != null) {
                summaryCustomerIds = respone.getShow_shipment_item_level_summary_customer_ids();
            }
        }
        setTask(mTask);
        // The parent task goes first in mLeadsList, followed by its child leads, and the waybill
        // list is made visible.
        if (mTask.getLeads() != null && mTask.getLeads().size() > 0) {
            mLeadsList = new ArrayList<>();
            mLeadsList.add(mTask);
            mLeadsList.addAll(mTask.getLeads());
            RecyclerView recyclerViewWaybills = findViewById(R.id.recyclerView_waybills);
            recyclerViewWaybills.setVisibility(View.VISIBLE);
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerViewWaybills, new WaybillsDisplayAdapter(mContextActivity));
        }

        buttonDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "TODAY_TRIP_STARTED" defaults to true, so a missing flag lets the courier
                // proceed.
                if (sharedPrefs2.getValue("TODAY_TRIP_STARTED", true)) {
                    // Set before navigation because goToConfirmAwb, scanGroup and later result
                    // handlers read it.
                    deliveryMode = true;
                    if(skipConfirm){
                        goToConfirmAwb();
                    }else {
                        goToConfirmAwb();
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.pls_start_trip_first));
                }
            }
        });

        productQuantityLyt.setVisibility(View.GONE);

        buttonUnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sharedPrefs2.getValue("TODAY_TRIP_STARTED", true)) {
                    // Undelivery skips the confirm scan that the delivery button goes through.
                    deliveryMode = false;
                    if(skipConfirm){
                        goTODelorUnde();
                    }else {
                        goTODelorUnde();
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.pls_start_trip_first));
                }
            }
        });

        // Start Trip appears only when the trip is recorded as not started; confirming opens the
        // odometer capture with "FROMHOME" for request 3.
        if (!sharedPrefs2.getValue("TODAY_TRIP_STARTED", true)) {
            buttonStartTrip.setVisibility(View.VISIBLE);
            buttonStartTrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showCustomDialog(mContextActivity, null, mContextActivity.getResources().getString(R.string.conform_trip_start), mContextActivity.getResources().getString(R.string.cancel), mContextActivity.getResources().getString(R.string.proceed), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean status) {

                            if (status) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("FROMHOME", true);
                                Intent intent = new Intent(mContextActivity, CaptureODOMeterActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 3);
                            }

                        }
                    });
                }
            });
        }

        if (mTask.getAttempts() > 0) {
            textViewAttemptCount.setVisibility(View.VISIBLE);
            textViewAttemptCount.setText(mTask.getAttempts() + " " + getResources().getString(R.string.attempt));
        } else {
            textViewAttemptCount.setVisibility(View.GONE);
        }
        // An RTO status replaces the attempt-count text with a return instruction, even when the
        // attempt count is zero.
        if(mTask.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.RTO.equalsName(mTask.getConsignmentStatus()))
        {
            textViewAttemptCount.setVisibility(View.VISIBLE);
            textViewAttemptCount.setText("This shipment has been marked RTO. Please return it to the branch");
        }

        // A completed task gets the completed background here; an UNDEL status swaps in the
        // undelivered background further down.
        if (mTask.isCompleted()) {
            textViewDelivery.setBackgroundResource(R.drawable.delivery_completed_background);
        }

        if (mTask.getPaymentType() != null && mTask.getPaymentType().equalsIgnoreCase("CARD")
                && mTask.getTransactionId() != null && mTask.getTransactionId().trim().length() > 0) {
            buttonUnDelivery.setVisibility(View.GONE);
        }
        // Scrolling is enabled so a long product description can be read within the view's bounds.
        try {
            textViewProductDescription.setMovementMethod(new ScrollingMovementMethod());
        }catch (Exception e){}

        messageTitle.setText(getResources().getString(R.string.task_brief));
        textViewAwbNum.setText(mTask.getWaybillNo());
        textViewName.setText(BaseUtitlity.getCaptalizeString(mTask.getConsignee().getName()));

        // Status label: completed tasks show undelivered, handed over or delivered; pending tasks
        // show handover or delivery, depending on isHandoverNeed.
        if (mTask.isCompleted()) {
            if(mTask.getConsignmentStatus() != null && Utils.SHIPMENT_STATUS.UNDEL.equalsName(mTask.getConsignmentStatus())){
                textViewDelivery.setText(getResources().getString(R.string.undelivered));
                textViewDelivery.setBackgroundResource(R.drawable.undelivery_completed_background);
            }else if (mTask.isHandoverNeed())
                textViewDelivery.setText(getResources().getString(R.string.handed_over));
            else
                textViewDelivery.setText(getResources().getString(R.string.delivered));
        } else {
            if (mTask.isHandoverNeed())
                textViewDelivery.setText(getResources().getString(R.string.handover));
            else
                textViewDelivery.setText(getResources().getString(R.string.delivery));
        }
        textViewProductDescription.setText(mTask.getDescription());
        // The COD layout is shown in both branches; COD shows the formatted payable amount with a
        // card-payment suffix when needed, and prepaid hides the amount and shows the prepaid
        // drawable.
        if (Utils.isCOD(mTask)) {
            codLayout.setVisibility(View.VISIBLE);
            textViewAmount.setText(Utils.setPrice(mTask.getPayableAmount()  + "", mContextActivity));
            textViewDeliveryType.setText(getResources().getString(R.string.cash_on_delivery));
            if(mTask.getPaymentType() !=null && mTask.getPaymentType().equalsIgnoreCase("CARD"))
                textViewDeliveryType.setText(getResources().getString(R.string.cash_on_delivery) + " (" + getResources().getString(R.string.card_payment) + ')');
            Utils.setCurrency(codAmountImage,sharedPrefs2,mContextActivity);
        } else {

            codLayout.setVisibility(View.VISIBLE);

            codAmountImage.setText("");
            Utils.setbackground(codAmountImage, R.drawable.prepaid_amount_marked, mContextActivity);
            textViewDeliveryType.setText(getResources().getString(R.string.pre_paid));
            textViewAmount.setVisibility(View.GONE);

        }
        textViewAddress.setText(Utils.consineeAddressTOString(mTask.getConsignee().getAddress()));
        // The landmark is set only when an address object exists.
        if (mTask.getConsignee().getAddress() != null) {
            AppUtitlity.setText(mTask.getConsignee().getAddress().getLandmark(), textViewLandMark);
        }

        // Alternative numbers are listed horizontally only when the task has at least one.
        if (mTask.getFeatureNos() != null && mTask.getFeatureNos().size() > 0) {
            alternativeMobileNumLayout.setVisibility(View.VISIBLE);
            PhoneNumbersAdapter adapter = new PhoneNumbersAdapter(mContextActivity, mTask.getFeatureNos(), mTask, this, null);
            BaseUtitlity.setHorizontalLayoutManager(mContextActivity, recyclerViewAlternativeMobileNum, adapter);
        } else {
            alternativeMobileNumLayout.setVisibility(View.GONE);
        }

        // Runs after the card and manifest rules above and applies both again itself;
        // the manifest rule is also applied once more at the end.
        checkArrived(false);
        buttonArriaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a location fix; a successful result arrives in onLocationResult, which
                // saves the arrival.
                startLocation(true);

            }
        });
        buttonSkipArrived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skipping arrival shows the confirm pair with the delivery button hidden.
                checkArrived(true);
            }
        });

        // Example: if the config lists this task's customer id and the task has 3 shipment items,
        // the quantity row appears showing "3"; otherwise it stays hidden as set earlier.
        if(summaryCustomerIds != null &&  mTask.getCustomer() != null && summaryCustomerIds.contains(mTask.getCustomer().getId())
                && mTask.getShipmentBOs() != null && mTask.getShipmentBOs().size() > 0)
        {
            productQuantityLyt.setVisibility(View.VISIBLE);
            productQuantityTv.setText(mTask.getShipmentBOs().size()+"");
        }

        if(mTask.isHandoverNeed() ) {
            buttonDelivery.setText("Handover");
        }

        // Runs after checkArrived so the undelivery button stays hidden for manifest shipments
        // whatever checkArrived showed.
        if(mTask.getEntityType() != null && mTask.getEntityType().equalsIgnoreCase("MANIFEST")){
            buttonUnDelivery.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 99 covers every delivery, undelivery and waybill-scan screen started here;
        // success finishes this screen with RESULT_OK so the caller can refresh.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
            else
            {
                // When the undelivery screen returns without success during an active undelivery
                // report, the inherited recordStop ends the recording as "UNDEL"; the flag is
                // cleared either way.
                if(isClickedUndeliveryReport)
                {
                    recordStop("UNDEL","");
                }
            }
            isClickedUndeliveryReport  =false;
        }
        else if(requestCode ==3 && resultCode == RESULT_OK)
        {

                // After the odometer capture succeeds this screen closes with RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();


        }
        else if(requestCode == 1909 && resultCode == RESULT_OK)
        {

            if (RESULT_OK == resultCode) {
                if (intent != null && intent.hasExtra("QCDATA")) {
                    String strTask = intent.getStringExtra("QCDATA");
                    if(strTask != null && strTask.trim().length()>0 ) {
                         // Stored QC answers are later attached as "QCDATA" by goTODelorUnde.
                         questionLevel2 = GsonUtility.getInstance().fromJson(strTask, new TypeToken<QuestionLevel>() {
                        }.getType());
                    }
                }
                if (intent != null && intent.hasExtra("txnId")) {
                    String strTxnId = intent.getStringExtra("txnId");
                    // A returned transaction id is stored on the task; its absence is stored as an
                    // empty string, which the card rules treat as having no transaction.
                    mTask.setTransactionId(strTxnId);


                }else {
                    mTask.setTransactionId("");
                }
                // A 1909 result always continues as a delivery, bypassing the confirm scan.
                deliveryMode = true;
                goTODelorUnde();
            }
        }
        else if ( requestCode == 0 && Utils.isLocationEnabled(mContextActivity)) {
            navigateToScreen();
        } else if (requestCode == REQUEST_CHECK_SETTINGS_GPS) {

            switch (resultCode) {
                case Activity.RESULT_OK:
                    navigateToScreen();
                    break;
            }
        }
        else if (requestCode == 1234 ) {



            // On success the inherited stratRecord receives the result code and data; otherwise
            // the report click is reset so later calls go through normally.
            if (resultCode == RESULT_OK) {
                stratRecord(resultCode,intent);


            }
            else {
                isClickedReport = false;
            }

        }





    }



    /**
     * While a report is being captured, the number is parked in clickedPhone and the inherited
     * voidCheckMedia runs instead of the call; otherwise CommonWebServices places the call for
     * this task.
     */
    public void makeCall(String phone) {
        if(isClickedReport){
            clickedPhone = phone;
            pendingCallReport=true;
            voidCheckMedia();
            return;
        }
        new CommonWebServices().call(sharedPrefs2, mContextActivity, mTask, phone, null);
    }
    @Override
    protected void onLocationResult(boolean success) {
        if (success) {
            saveDataToOffline();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reporting menu is added only when call-connectivity reporting is enabled (default
        // off); true is returned either way.
        if(sharedPrefs2 != null && sharedPrefs2.getValue("enable_call_connectivity_issue_reporting",false))
        getMenuInflater().inflate(R.menu.task_details_menu, menu);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the superclass onCreate, so the @BindView fields are filled only from
        // this point on.
        ButterKnife.bind(this);
    }

    /**
     * Selected attachments are ignored on this screen.
     */
    @Override
    protected void selectedImage(Attachment imagePath) {

    }
}
