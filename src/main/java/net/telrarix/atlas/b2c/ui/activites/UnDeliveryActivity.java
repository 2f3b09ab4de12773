/*
 * Lets a courier mark one consignment as undelivered, or rescheduled, and queues the result for
 * later upload. initViews reads the lead from the intent and sets up the image slots and views. It
 * fills the reason dropdown from the cached config and opens the QC screen when the lead has
 * delivery questions. Confirming runs a yes/no dialog, then saveDataToOffline, which may first
 * wait for a location fix or apply the reason's call-handling rule. uploadData then runs on an IO
 * thread. It builds the POD payload, marks the lead done in TODAY_LEADS, saves one delivery sync
 * item plus one per local image, and starts the sync uploaders.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.ReversPickUpImagesAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineDeliveryItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.ProductImage;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.datamodals.UndelHandling;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.base.BaseDateTime;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Gets call history, location requests, isOnScreen, mContextActivity and intentBundle from the
 * parent activity, and receives date picks through onDateSet.
 */
public class UnDeliveryActivity extends GetCallHistoryActivity implements DatePickerDialog.OnDateSetListener {


    @BindView(R.id.text_view_awb_num)
    TextView textViewAwbNum;
    @BindView(R.id.text_view_address)
    TextView textViewAddress;
    @BindView(R.id.reason_spinner)
    MaterialBetterSpinner reasonSpinner;
    @BindView(R.id.input_refund_exchange)
    EditText inputRefundExchange;
    @BindView(R.id.text_view_remain)
    TextView textViewRemain;
    @BindView(R.id.text_view_date)
    TextView textViewDate;
    @BindView(R.id.button_date_selection)
    LinearLayout buttonDateSelection;
    @BindView(R.id.reschedule_check_box)
    CheckBox rescheduleCheckBox;
    @BindView(R.id.text_view_schedule_date)
    TextView textViewScheduleDate;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.reschedule_layout)
    LinearLayout rescheduleLayout;

    @BindView(R.id.images_layout)
    LinearLayout imagesLayout;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;

    /**
     * Reschedule date. It starts as now, initViews moves it to tomorrow, and only accepted picks
     * in onDateSet replace it. uploadData sends it as epoch milliseconds.
     */
    Calendar scheduleCalendar = Utils.getRealTimeCalender();
    /**
     * -1 means no reason is chosen; checkButton needs 0 or more unless the reschedule box is
     * checked, and toggling that box resets it to -1.
     */
    int selectedReasonIndex = -1;
    /**
     * Taken from the lead's UNDELIVERED image config; confirm stays disabled until
     * selectedImageCount reaches this number.
     */
    public int mandatoryCount = 0;
    ArrayList<Reason> reasons = new ArrayList<>();

    /**
     * Null when no images are configured, otherwise one empty slot per configured image;
     * selectedImage fills the slots in order.
     */
    public ArrayList<ProductImage> mProductImagesList;

    public int imagesCount = 0;

    /**
     * Read from the LOCATION_MANDOTARY preference; when true, saveDataToOffline waits for a
     * received location before doing anything else.
     */
    boolean locationMandatory = false;

    /**
     * Number of filled image slots, which is also the index of the next slot that selectedImage
     * will fill.
     */
    int selectedImageCount = 0;


    /**
     * Code of the chosen reason; compared with reschedule_code and used to find the matching entry
     * in undelHandlings.
     */
    String reasonCode = "";

    SharedPrefUtils sharedPrefUtils7;
    Lead lead;


    /**
     * Read from the intent's RECORD_MODE flag; in block handling with no qualifying call, it makes
     * the screen close with RESULT_CANCELED.
     */
    boolean recordMode = false;

    /**
     * QC answers returned by ActivityQC; it stays null when no QC ran, and uploadData then leaves
     * out qualityChecks.
     */
    QuestionLevel qcLevel;

    /**
     * Scratch calendar in onDateSet that holds a candidate date until it passes the range check.
     */
    Calendar pickedDate = Utils.getRealTimeCalender();


    /**
     * Created only when image slots exist.
     */
    ReversPickUpImagesAdapter imagesAdapter;

    /**
     * Called after every change that affects checkButton (reason pick, checkbox toggle, image
     * pick) and once at the end of setup, so the button's enabled state and its background always
     * agree.
     */
    private void changeDoneButtonBackground() {
        if (checkButton()) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }


    /**
     * Rules are checked in order: missing mandatory images block confirm even when rescheduling.
     * Example: mandatoryCount 2 with one image picked gives false; with two images and reason
     * index 0 it gives true.
     */
    private boolean checkButton() {

        if (mProductImagesList != null && selectedImageCount < mandatoryCount)
            return false;

        if (rescheduleCheckBox.isChecked()) {
            return true;
        }

        return (selectedReasonIndex >= 0);

    }

    /**
     * Both branches differ only in title and message; each appends the waybill number and calls
     * saveDataToOffline(true) on yes, so the handling rules are always applied on the first pass.
     */
    private void clickOnConfirm() {

        if (rescheduleCheckBox.isChecked()) {

            Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.reschedule), getResources().getString(R.string.are_you_sure_reschedule)
                            + "\n" + lead.getWaybillNo() + "?", getResources().getString(R.string.no)
                    , getResources().getString(R.string.yes), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean isYes) {
                            if (isYes) {
                                saveDataToOffline(true);
                            }
                        }
                    });
        } else {
            Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.un_delivery),
                    getResources().getString(R.string.are_you_sure_undelivery) +
                            "\n" + lead.getWaybillNo() + "?", getResources().getString(R.string.no)
                    , getResources().getString(R.string.yes), new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean isYes) {
                            if (isYes) {
                                saveDataToOffline(true);
                            }
                        }
                    });
        }


    }

    /**
     * checkThreshHold true means the reason's handling rule must be applied first.
     * handleHandlingMode then calls back with false so the rule is not applied twice. Exceptions
     * are printed and swallowed, so a failure leaves the screen open.
     */
    private void saveDataToOffline(boolean checkThreshHold) {

        try {

                        // Without mandatory location the save goes ahead at once; the mandatory
                        // branch below repeats the same steps only after a location has been
                        // received.
                        if (!locationMandatory) {
                            // Any configured handling entries send the flow to handleHandlingMode,
                            // which decides whether and when to save.
                            if (checkThreshHold && undelHandlings != null && undelHandlings.size() > 0) {
                                handleHandlingMode();
                            } else {

                                // defer runs uploadData on the IO scheduler when subscribed. Its
                                // exceptions are caught, so the stream always emits one null item
                                // and completes, and onCompleted runs on the main thread.
                                Observable.defer(new Func0<Observable<String>>() {
                                    @Override
                                    public Observable<String> call() {
                                        try {
                                            uploadData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return Observable.just(null);
                                    }
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {

                                                // Finishing is skipped when the screen is no longer
                                                // shown; the sync items are already saved by then.
                                                // REFRESH_NEEDED tells other screens to reload their
                                                // leads.
                                                if (isOnScreen) {
                                                    sharedPrefUtils7.saveValue("REFRESH_NEEDED", true);
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(String string) {

                                            }
                                        });


                            }

                        } else {
                            // isRecivedLocation is set by the parent's location handling; without
                            // it the save is deferred until a fix arrives.
                            if (isRecivedLocation) {

                                if (checkThreshHold && undelHandlings != null && undelHandlings.size() > 0) {
                                    handleHandlingMode();
                                } else {

                                    Observable.defer(new Func0<Observable<String>>() {
                                        @Override
                                        public Observable<String> call() {
                                            try {
                                                uploadData();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return Observable.just(null);
                                        }
                                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<String>() {
                                                @Override
                                                public void onCompleted() {

                                                    if (isOnScreen) {
                                                        sharedPrefUtils7.saveValue("REFRESH_NEEDED", true);
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    }
                                                }


                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(String string) {

                                                }
                                            });

                                }

                            } else {
                                // Asks for a location; onLocationResult calls
                                // saveDataToOffline(true) again when a fix is found while the
                                // screen is shown.
                                startLocation(true);
                            }

                        }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    
    /**
     * Opens the picker on scheduleCalendar's current day; the chosen date comes back through
     * onDateSet, and the dialog closes if the activity pauses.
     */
    private void selectDate() {


        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, scheduleCalendar.get(Calendar.YEAR), scheduleCalendar.get(Calendar.MONTH), scheduleCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setThemeDark(false);
        datePickerDialog.vibrate(true);
        datePickerDialog.dismissOnPause(true);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.float_button));
        datePickerDialog.setTitle("Please select a date");
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");

    }

    /**
     * Call-handling rules from the config's getFakeUndelHandling; a non-empty list sends confirm
     * through handleHandlingMode.
     */
    ArrayList<UndelHandling> undelHandlings;

    /**
     * Keeps UNDELIVERED reasons whose comma-separated customerId list contains "0" or the lead's
     * customer id. Example: "0" is kept for every lead, "12,34" only for customer 12 or 34, and a
     * blank id is dropped. Items are not trimmed, so "12, 34" holds " 34".
     */
    private void setreasonDropDown() {


        String configJson = sharedPrefUtils7.getValue("CONFIG_RESPONSE", "");
        Config config = null;
        // With the default empty string Gson returns null, so config stays null, reasons ends up
        // empty and undelHandlings is not set.
        if (configJson != null) {
            config = GsonUtility.getInstance().fromJson(configJson,
                    new TypeToken<Config>() {
                    }.getType());
            // Cleared before filtering, so calling this method again does not duplicate entries.
            reasons = new ArrayList<>();
            if (config != null && config.getReasons() != null) {
                if (config.getReasons().getUNDELIVERED() != null) {
                    Reason reason;
                    for (int i = 0; i < config.getReasons().getUNDELIVERED().size(); i++) {
                        reason = config.getReasons().getUNDELIVERED().get(i);
                        if (reason.getCustomerId() != null && reason.getCustomerId().trim().length() > 0) {
                            List<String> items = new ArrayList<String>(Arrays.asList(reason.getCustomerId().split(",")));
                            if (items.contains("0") || items.contains(lead.getCustomer().getId())) {
                                reasons.add(reason);
                            }
                        }
                    }
                }
                undelHandlings = config.getFakeUndelHandling();
            }
        }
        // When no reason matched, the spinner shows the relation_names array; positions then have
        // no Reason behind them, and reasonCode keeps its previous value.
        String[] arr = getResources().getStringArray(R.array.relation_names);
        if (reasons != null && reasons.size() > 0) {
            arr = new String[reasons.size()];
            for (int i = 0; i < reasons.size(); i++) {
                arr[i] = reasons.get(i).getReasonDescription();
            }

        }
        reasonSpinner.setEnabled(true);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, arr);
        reasonSpinner.setAdapter(adapter);
        reasonSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dropdown position indexes reasons directly, because arr was built from
                // reasons in the same order.
                selectedReasonIndex = position;
                // Guards the fallback list, whose positions can go past the end of reasons.
                if (reasons != null && reasons.size() > selectedReasonIndex)
                    reasonCode = reasons.get(position).getReasonCode();

                // Only reason code 900 shows the reschedule date row; any other reason hides it
                // again.
                if (reasonCode.equalsIgnoreCase(reschedule_code)) {
                    rescheduleLayout.setVisibility(View.VISIBLE);
                } else {
                    rescheduleLayout.setVisibility(View.GONE);
                }

                changeDoneButtonBackground();
            }
        });
    }

    /**
     * Reason code that also sends the reschedule date with a normal undelivery.
     */
    private static final String reschedule_code = "900";

    /**
     * Runs on an IO thread from saveDataToOffline. It only writes local sync records and
     * preferences and then starts the uploaders; nothing in this method waits for the network.
     */
    private void uploadData() {
        HashMap<String, Object> consignmentMapObject = new HashMap<String, Object>();

        HashMap<String, String> hashMap = new HashMap<String, String>();

        // Each local QC proof path gets an upload key and goes into hashMap. The list entry is
        // then overwritten in place with the remote prefix plus that key, so the saved JSON points
        // at where the file will be uploaded.
        if (qcLevel != null && qcLevel.getQcQuestions() != null) {


            for (int i = 0; i < qcLevel.getQcQuestions().size(); i++) {
                if (qcLevel.getQcQuestions().get(i).getProof() != null && qcLevel.getQcQuestions().get(i).getProof().size() > 0) {
                    for (int j = 0; j < qcLevel.getQcQuestions().get(i).getProof().size(); j++) {
                        String uploadKey = Utils.generateUUID(lead, sharedPrefUtils7, "qc", qcLevel.getQcQuestions().get(i).getProof().get(j));
                        hashMap.put(uploadKey, qcLevel.getQcQuestions().get(i).getProof().get(j));
                        qcLevel.getQcQuestions().get(i).getProof().set(j, Utils.getAwsAppendUrl(sharedPrefUtils7, mContextActivity) + uploadKey);
                    }
                }
                // Image-type answers hold a local path, so they are remapped the same way as
                // proofs; other answer types are sent as given.
                if (qcLevel.getQcQuestions().get(i).getQuestionType().equalsIgnoreCase("image") && qcLevel.getQcQuestions().get(i).getSubmittedAnswer() != null && qcLevel.getQcQuestions().get(i).getSubmittedAnswer().trim().length() > 0) {

                    String uploadKey = Utils.generateUUID(lead, sharedPrefUtils7, "qc", qcLevel.getQcQuestions().get(i).getSubmittedAnswer());
                    hashMap.put(uploadKey, qcLevel.getQcQuestions().get(i).getSubmittedAnswer());
                    qcLevel.getQcQuestions().get(i).setSubmittedAnswer(Utils.getAwsAppendUrl(sharedPrefUtils7, mContextActivity) + uploadKey);
                }
            }
            // QC is nested under the DELIVERY key, the same key gotoQc read it from.
            HashMap<String, QuestionLevel> questionLevel = new HashMap<>();
            questionLevel.put("DELIVERY", qcLevel);
            consignmentMapObject.put("qualityChecks", questionLevel);

        }


        consignmentMapObject.put("consignmentId", lead.getId());
        consignmentMapObject.put("entityId", lead.getEntityId());
        consignmentMapObject.put("entityType", lead.getEntityType());
        consignmentMapObject.put("entityCode", lead.getEntityCode());
        consignmentMapObject.put("userId", sharedPrefUtils7.getValue("USERID", ""));
        consignmentMapObject.put("shipmentStatus", "UNDEL");
        consignmentMapObject.put("waybillNo", lead.getWaybillNo());
        // time and podUpdatedDate come from two separate clock reads, so they can differ by a few
        // milliseconds.
        consignmentMapObject.put("time", "" + Utils.getRealTimeCalender().getTimeInMillis());
        consignmentMapObject.put("podUpdatedDate", "" + Utils.getRealTimeCalender().getTimeInMillis());
        consignmentMapObject.put("remarks", inputRefundExchange.getText().toString().trim());
        consignmentMapObject.put("isMobility", true);
        // Coordinates are the last ones saved in preferences, sent both at the top level and
        // inside attributes; they are empty strings if none were saved.
        consignmentMapObject.put("latitude", sharedPrefUtils7.getValue("latitude", ""));
        consignmentMapObject.put("longitude", sharedPrefUtils7.getValue("longitude", ""));

        HashMap<String, String> location = new HashMap<>();
        location.put("latitude", sharedPrefUtils7.getValue("latitude", ""));
        location.put("longitude", sharedPrefUtils7.getValue("longitude", ""));
        consignmentMapObject.put("attributes", location);

        // Rescheduling sends only the date and no reasonId. Reason 900 sends both the reasonId and
        // the date, under both key spellings.
        if (rescheduleCheckBox.isChecked()) {
            consignmentMapObject.put("rescheduledDate", "" + scheduleCalendar.getTime().getTime());
            consignmentMapObject.put("rescheduleDate", "" + scheduleCalendar.getTime().getTime());
        } else {
            if (reasons != null && reasons.size() > selectedReasonIndex)
                consignmentMapObject.put("reasonId", reasons.get(selectedReasonIndex).getReasonId());
            if (reasonCode.equalsIgnoreCase(reschedule_code)) {
                consignmentMapObject.put("rescheduleDate", "" + scheduleCalendar.getTime().getTime());
                consignmentMapObject.put("rescheduledDate", "" + scheduleCalendar.getTime().getTime());
            }
        }
        // Call details are best effort; if reading or formatting them throws, the key is simply
        // left out.
        try {
            consignmentMapObject.put("callDetails", Utils.getCallHistory(getAllCallHistory(lead.getWaybillNo())));
        } catch (Exception ex) {

        }

        // Marks the first consignment lead with the same waybill (case-insensitive) as completed
        // and UNDEL, then rewrites TODAY_LEADS so lists show the new status before the sync
        // finishes.
        ArrayList<Lead> leadslist = Utils.getAllLeads(sharedPrefUtils7);
        for (int j = 0; j < leadslist.size(); j++) {

            if (leadslist.get(j).isConsignments() && leadslist.get(j).getWaybillNo().equalsIgnoreCase(lead.getWaybillNo())) {
                leadslist.get(j).setCompleted(true);
                leadslist.get(j).setConsignmentStatus(Utils.SHIPMENT_STATUS.UNDEL.toString());
                break;
            }
        }
        sharedPrefUtils7.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(leadslist));

        // Joins the remote URLs of filled slots with commas. Example: slots 0 and 2 filled gives
        // "prefix+key0,prefix+key2"; empty slots are skipped.
        String url = "";
        if (mProductImagesList != null && mProductImagesList.size() > 0) {
            for (int i = 0; i < mProductImagesList.size(); i++) {
                if (mProductImagesList.get(i).getAttachment() != null) {
                    String uploadKey = Utils.generateUUID(lead, sharedPrefUtils7, "pod", mProductImagesList.get(i).getAttachment().getFile().getPath());
                    hashMap.put(uploadKey, mProductImagesList.get(i).getAttachment().getFile().getPath());
                    if (url.trim().length() > 0)
                        url = url + "," + Utils.getAwsAppendUrl(sharedPrefUtils7, mContextActivity) + uploadKey;
                    else
                        url = Utils.getAwsAppendUrl(sharedPrefUtils7, mContextActivity) + uploadKey;
                }
            }

            consignmentMapObject.put("podImpLink", url);
        }
        // One reference id is shared by the envelope and the sync item, so the server record and
        // the local row can be matched.
        String msg_id = Utils.generateUUID(lead.getWaybillNo());
        HashMap<String, Object> latlong = new HashMap<String, Object>();

        latlong.put("consignmentPodBO", consignmentMapObject);
        latlong.put("action", "CREATE");
        latlong.put("referenceId", msg_id);
        latlong.put("wayBillNo", lead.getWaybillNo());


        // The payload is stored as JSON with NOT_SYNC and NOT_PROCESS states for
        // UploadOfflineDeliveryItems to pick up; drsId takes the lead's entityId.
        PodSyncitem podSyncitem = new PodSyncitem();
        podSyncitem.setAwb_num(lead.getWaybillNo());
        podSyncitem.setReferenceId(msg_id);
        podSyncitem.setProcessStatus("NOT_PROCESS");
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(latlong));
        podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        podSyncitem.setType(Utils.SYNC_TYPE.DELIVERY.id());
        podSyncitem.setShipment_status("UNDELIVERED");
        podSyncitem.setDrsId(lead.getEntityId());
        podSyncitem.setSync_response("");
        podSyncitem.save();

        // each local image becomes its own sync item, keyed by its upload name
        Iterator iterator = hashMap.entrySet().iterator();

        // For image items, awb_num holds the upload key and sync_data the local file path;
        // removing each entry leaves hashMap empty afterward.
        while (iterator.hasNext()) {
            HashMap.Entry pair = (HashMap.Entry) iterator.next();
            PodSyncitem podSyncitem1 = new PodSyncitem();
            podSyncitem1.setAwb_num((String) pair.getKey());
            podSyncitem1.setSync_data((String) pair.getValue());
            podSyncitem1.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitem1.setType(Utils.SYNC_TYPE.IMAGE.id());
            podSyncitem1.setShipment_status("");
            podSyncitem1.setSync_response("");
            podSyncitem1.save();

            iterator.remove();
        }
        // The image uploader starts only when product image slots exist, so QC images alone wait
        // for another sync to run.
        new UploadOfflineDeliveryItems(mContextActivity).startSync();
        if (mProductImagesList != null && mProductImagesList.size() > 0) {
            new MultipleImageUploader(mContextActivity).startSync();
        }

    }




    /**
     * Hands the lead's DELIVERY QC to ActivityQC as JSON; the answers come back in
     * onActivityResult under request code 3993.
     */
    public void gotoQc() {
        Intent intent = new Intent(mContextActivity, ActivityQC.class);
        Bundle b = new Bundle();
        b.putString("waybill_number", lead.getWaybillNo());
        b.putString("QCDATA", GsonUtility.fromObjToStr(lead.getQualityChecks().getDELIVERY()));
        intent.putExtras(b);

        startActivityForResult(intent, 3993);

    }

    /**
     * Only an OK result with non-blank QCDATA is kept. Cancel or an empty result closes this
     * screen, so an undelivery with QC questions cannot be sent without answers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3993) {
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("QCDATA") != null
                    && data.getStringExtra("QCDATA").trim().length() > 0) {

                qcLevel = GsonUtility.getInstance().fromJson(data.getStringExtra("QCDATA"),
                        new TypeToken<QuestionLevel>() {
                        }.getType());

            } else {
                finish();
            }
        }

    }

    /**
     * The picker's month is zero-based: ++ makes it 1-based for the text, and the -1 below turns
     * it back for Calendar.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {


        String date = "You picked the following date: " + dayOfMonth + "/" + (++monthOfYear) + "/" + year;

        // Starting from now keeps the current time of day on the picked date, so picking today
        // lands close to the present moment.
        pickedDate.setTimeInMillis(Utils.getRealTimeCalender().getTimeInMillis());
        pickedDate.set(Calendar.YEAR, year);
        pickedDate.set(Calendar.MONTH, monthOfYear - 1);
        pickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);


        // Example: now is the 10th at 15:00. Picking the 12th gives 12th 15:00, which is 2 days
        // after the 10th 00:00 and is accepted. The 16th gives 6 and today gives 0, and both are
        // rejected.
        DateTime now = DateTime.now().withTimeAtStartOfDay();

        BaseDateTime baseDateTime = new BaseDateTime(pickedDate.getTimeInMillis()) {

        };
        // Whole-day count from the start of today to the picked instant, so picking tomorrow
        // gives 1 and picking today gives 0.
        Days days = Days.daysBetween(now, baseDateTime);
        long remainingDays = days.getDays();
        // only a future date 1 to 5 days ahead is accepted
        if (pickedDate.getTimeInMillis() > Utils.getRealTimeCalender().getTimeInMillis() && remainingDays > 0 && remainingDays < 6) {

            // Only an accepted pick changes scheduleCalendar, so a rejected pick keeps the
            // previous valid date.
            scheduleCalendar.setTimeInMillis(pickedDate.getTimeInMillis());
            textViewScheduleDate.setText(Utils.getDateString(scheduleCalendar.getTimeInMillis()));

        } else {
            BaseUtitlity.showSnack(mContextActivity, getResources().getString(R.string.schedule_date_must_grater_todys_date));
        }
    }

    /**
     * Home closes the screen. Every item is reported as handled, whether or not it is home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }


    /**
     * Fills the next empty slot in order. Once every slot is full, further attachments still get a
     * bitmap but are not stored, and the count stops rising.
     */
    @Override
    protected void selectedImage(Attachment attachment) {
        if (mProductImagesList.size() > selectedImageCount) {
            mProductImagesList.get(selectedImageCount).setAttachment(attachment);
            selectedImageCount++;
        }
        attachment.setBitmap(Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath()));
        imagesAdapter.notifyDataSetChanged();
        changeDoneButtonBackground();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_delivery;
    }

    /**
     * Steps run in order: parse the lead (and stop if it is missing), build the image slots, fill
     * the views, attach listeners, then load reasons, request location and open QC.
     */
    @Override
    protected void initViews() {

        sharedPrefUtils7 = SharedPrefUtils.getInstance(mContextActivity);
        locationMandatory = sharedPrefUtils7.getValue("LOCATION_MANDOTARY", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        messageTitle.setText(getResources().getString(R.string.un_delivery));
        // RECORD_MODE and DATA come from the launching intent; without DATA the lead stays null
        // and the screen closes below.
        if (intentBundle != null) {
            recordMode = intentBundle.getBoolean("RECORD_MODE");
            String leadData = intentBundle.getString("DATA");
            if (leadData != null) {
                lead = GsonUtility.getInstance().fromJson(leadData, new TypeToken<Lead>() {
                }.getType());
            }

        }
        // The return stops setup here, since every later step reads the lead.
        if (lead == null) {
            finish();
            return;
        }

        // No break: if several UNDELIVERED entries exist, the last one sets both counts.
        if (lead.getImageConfig() != null && lead.getImageConfig().size() > 0) {
            for (int i = 0; i < lead.getImageConfig().size(); i++) {
                if (lead.getImageConfig().get(i).getType().equalsIgnoreCase("UNDELIVERED")) {
                    imagesCount = lead.getImageConfig().get(i).getCount();
                    mandatoryCount = lead.getImageConfig().get(i).getMandatoryCount();

                }

            }
        }


        if (imagesCount > 0) {
            mProductImagesList = new ArrayList<>();
            for (int i = 0; i < imagesCount; i++) {
                ProductImage productImage = new ProductImage();
                mProductImagesList.add(productImage);
            }
        }

        if (mProductImagesList != null && mProductImagesList.size() > 0) {
            imagesLayout.setVisibility(View.VISIBLE);
            imagesAdapter = new ReversPickUpImagesAdapter(mContextActivity, mProductImagesList);
            BaseUtitlity.setHorizontalLayoutManager(mContextActivity, recyclerViewImages, imagesAdapter);
        } else {
            imagesLayout.setVisibility(View.GONE);
        }
        inputRefundExchange.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputRefundExchange.setRawInputType(InputType.TYPE_CLASS_TEXT);

        textViewAddress.setText(Utils.consineeAddressTOString(lead.getConsignee().getAddress()));
        textViewAwbNum.setText(lead.getWaybillNo());

        // Calendar is lenient, so adding one to the last day of a month rolls over into the next
        // month.
        scheduleCalendar.set(Calendar.DAY_OF_MONTH, scheduleCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        textViewScheduleDate.setText(Utils.getDateString(scheduleCalendar.getTimeInMillis()));
        textViewDate.setText(Utils.getDisplayDate(scheduleCalendar.getTimeInMillis()));
        buttonDateSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });

        // Only shows how many of 140 characters are left, for example "120/140" after 20
        // characters; it does not cut the text.
        inputRefundExchange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textViewRemain.setText((140 - s.toString().length()) + "/140");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Either state clears the reason choice, so confirm needs a fresh reason or the box
        // checked again.
        rescheduleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    selectedReasonIndex = -1;
                    reasonSpinner.clearComposingText();
                    reasonSpinner.setVisibility(View.GONE);
                } else {
                    selectedReasonIndex = -1;
                    reasonSpinner.setText("");
                    reasonSpinner.setVisibility(View.VISIBLE);
                }
                changeDoneButtonBackground();
            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnConfirm();
            }
        });
        // Starts disabled, since selectedReasonIndex is still -1 and the box is unchecked.
        changeDoneButtonBackground();
        setreasonDropDown();
        startLocation(false);
        // The reschedule row stays hidden until reason 900 is picked; the checkbox itself stays
        // hidden.
        rescheduleCheckBox.setVisibility(View.GONE);
        rescheduleLayout.setVisibility(View.GONE);
        // QC opens right away when the lead has delivery questions; leaving it without answers
        // closes this screen.
        if (lead.getQualityChecks() != null && lead.getQualityChecks().getDELIVERY() != null &&
                lead.getQualityChecks().getDELIVERY().getQcQuestions() != null) {
            gotoQc();
        }

    }

    /**
     * A found location while the screen is shown restarts the save from the top, with threshold
     * checks.
     */
    @Override
    protected void onLocationResult(boolean isFound) {
        if (isOnScreen && isFound) {
            saveDataToOffline(true);
        }
    }

    /**
     * Filled by handleHandlingMode from the first handling entry that matches reasonCode.
     */
    String handlingMode = "";
    int totalDurationThreshold = 0;

    // Applies the configured handling for the selected reason: a call to the consignee
    // may be required (blocking or just prompted) before the undelivery is saved.
    protected void handleHandlingMode() {
        // Does nothing once the screen is no longer shown.
        if (isOnScreen) {

            if (undelHandlings != null && undelHandlings.size() >= 0) {
                // Reset so a previous match does not carry over when no entry matches reasonCode.
                handlingMode = null;
                totalDurationThreshold = 0;
                for (int i = 0; i < undelHandlings.size(); i++) {


                    // The first entry whose reason codes contain reasonCode wins; later matches
                    // are ignored.
                    if (undelHandlings.get(i).getReasonCode().contains(reasonCode)) {
                        handlingMode = undelHandlings.get(i).getHandlingMode();
                        totalDurationThreshold = undelHandlings.get(i).getTotalDurationThreshold();
                        break;
                    }
                }

                if (handlingMode != null && handlingMode.trim().length() > 0) {
                    // A non-empty call-history result for the consignee's number and the duration
                    // threshold counts as a qualifying call, and the save goes ahead with no
                    // further checks.
                    if (getCallHistory(lead.getConsignee().getPhoneNumber(), totalDurationThreshold).length() > 0) {
                        saveDataToOffline(false);
                    } else {
                        // Block mode refuses to save without a qualifying call. The screen stays
                        // open for a call, or closes as cancelled in record mode.
                        if (handlingMode.trim().equalsIgnoreCase("block")) {
                            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_call_to_customer));

                            if (recordMode) {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        } else {
                            // Any other mode only prompts. The first button (proceed, isYes false)
                            // saves anyway; the second places a call through CommonWebServices and
                            // does not save.
                            Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.un_delivery),
                                    getResources().getString(R.string.please_call_to_customer), getResources().getString(R.string.proceed),
                                    getResources().getString(R.string.call), new CustomDialoInterface() {
                                        @Override
                                        public void clickonButton(boolean isYes) {
                                            if (!isYes)
                                                saveDataToOffline(false);
                                            else
                                                new CommonWebServices().call(sharedPrefUtils7, mContextActivity, lead, null, null);
                                        }
                                    });

                        }
                    }

                } else {
                    // No handling entry matches this reason, so the save goes ahead.
                    saveDataToOffline(false);

                }


            } else {
                // Reached when undelHandlings is null; the save goes ahead without any call check.
                saveDataToOffline(false);
            }


        }
    }


}
