/*
 * Lets a user scan or type waybills for a lead and saves each accepted one locally as a pickup,
 * rejection or delivery scan for later upload. Camera results come in through handleResult and
 * typed input through submitAfterEnter. Both clear the per-scan QC, reason and barcode state, then
 * route by lead type: consignment and RTO-consignment leads tick entries in scannedWaybills, RTO
 * leads go to addShipmentTolead, and every other lead goes to setStatusLayout. setStatusLayout can
 * detour through the QC screen (gotoQc, then onActivityResult) and call itself again with isYes
 * true, which saves through createdLeadPod. createdLeadPod raises syncPending, which callSync
 * consumes on pause, on proceed, or at once for configured customers.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineArrived;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadPickupConsignments;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.ConsignmentBO;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.QualityCheck;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class ActivityPickupScan extends BaseActivity implements ZXingScannerView.ResultHandler {

    @BindView(net.telrarix.atlas.b2c.R.id.change_to_scan_lyt)
    RelativeLayout changeToScanLyt;
    @BindView(net.telrarix.atlas.b2c.R.id.manual_bt)
    ImageButton manualBt;
    @BindView(net.telrarix.atlas.b2c.R.id.pickup_layout)
    MaterialRippleLayout pickupLayout;
    @BindView(net.telrarix.atlas.b2c.R.id.reject_layout)
    MaterialRippleLayout rejectLayout;
    /**
     * Not bound by ButterKnife: clickOnReject looks it up in the reject dialog each time that
     * dialog is built.
     */
    MaterialBetterSpinner reasonsSpinner;
    @BindView(net.telrarix.atlas.b2c.R.id.enter_awb_lyt)
    LinearLayout enterAwbLyt;
    @BindView(net.telrarix.atlas.b2c.R.id.input_awb)
    EditText inputAwb;
    @BindView(net.telrarix.atlas.b2c.R.id.awb_scan_bt)
    ImageButton awbScanBt;
    @BindView(net.telrarix.atlas.b2c.R.id.input_layout_awb)
    TextInputLayout inputLayoutAwb;
    @BindView(net.telrarix.atlas.b2c.R.id.iv_send_button)
    ImageButton ivSendButton;
    @BindView(net.telrarix.atlas.b2c.R.id.pending_inventory)
    TextView pending_inventory;
    @BindView(net.telrarix.atlas.b2c.R.id.scanned_count_tv)
    TextView scannedCountTv;
    @BindView(net.telrarix.atlas.b2c.R.id.zbar_scanner_view)
    ZXingScannerView zbarScannerView;
    @BindView(net.telrarix.atlas.b2c.R.id.scan_lyt)
    RelativeLayout scanLyt;
    @BindView(net.telrarix.atlas.b2c.R.id.btn_get_started)
    AppCompatButton btnGetStarted;
    @BindView(net.telrarix.atlas.b2c.R.id.status_lyt)
    CardView statusLyt;
    @BindView(net.telrarix.atlas.b2c.R.id.status_image)
    ImageView statusImage;
    @BindView(net.telrarix.atlas.b2c.R.id.message_title)
    TextView messageTitle;
    @BindView(net.telrarix.atlas.b2c.R.id.status_tv)
    TextView statusTv;
    @BindView(net.telrarix.atlas.b2c.R.id.success_tv)
    TextView successTv;
    @BindView(net.telrarix.atlas.b2c.R.id.awb_num_tv)
    TextView awbNumTv;
    @BindView(net.telrarix.atlas.b2c.R.id.attempt_today_tv)
    TextView attemptTodayTv;
    @BindView(net.telrarix.atlas.b2c.R.id.close_btn)
    ImageButton closeBtn;
    @BindView(net.telrarix.atlas.b2c.R.id.delete_button)
    ImageButton delete_button;
    @BindView(net.telrarix.atlas.b2c.R.id.button_arrived)
    AppCompatButton buttonArrived;
    @BindView(net.telrarix.atlas.b2c.R.id.buttons_layout)
    LinearLayout buttonsLayout;
    /**
     * The consignment matched to currentWaybill; setStatusLayout reads its id when saving a scan
     * that belongs to the lead.
     */
    ConsignmentBO currentConsignment;
    ArrayList<Reason> reasons;
    /**
     * Whether camera mode is active; onResume restarts the camera only when this is true.
     */
    boolean scanning = true;
    MediaPlayer mediaPlayer;
    Vibrator vibrator;
    Handler handler = new Handler();
    /**
     * Upper-cased, trimmed waybill of the scan in progress; the QC, reject and delete flows act on
     * it after the user returns or confirms.
     */
    String currentWaybill = "";
    /**
     * Lead consignments keyed by upper-cased waybill, or null when the lead has none. When null,
     * any waybill that passes the regex is saved as a normal pickup with no consignment id and no
     * overage check.
     */
    HashMap<String, ConsignmentBO> consignmentsByWaybill;
    /**
     * Expected item count used for the pending figure; for consignment-type leads it is replaced
     * by the size of neededWaybills.
     */
    int totalCount = 0;
    /**
     * QC answers returned by ActivityQC for the current scan. Null means QC has not run yet, which
     * is what lets setStatusLayout send the user to QC instead of saving.
     */
    QuestionLevel questionLevel;
    /**
     * Lead-level QC taken from the first shipment that has pickup questions; used when the scanned
     * waybill has no consignment-specific QC.
     */
    QualityCheck qualityCheck;
    HashMap<String, Object> payloadMap;
    HashMap<String, Object> leadPodMap;
    HashMap<String, String> proofImages;
    /**
     * A non-empty reasonCode marks the current scan as a rejection in both the saved payload and
     * the status card; both fields are cleared at the start of each new scan.
     */
    String reasonId = "", reasonCode = "";
    String barcode = "";
    /**
     * Set after every saved pickup; callSync starts the uploaders only when it is set and clears
     * it first.
     */
    boolean syncPending = false;
    PodSyncitem syncItem;
    Lead lead;
    Pattern p;
    Matcher m;
    HashMap<String, Object> consignmentPayload;
    Calendar calendar;
    HashMap<String, Object> locationMap;
    LeadPickupItem leadPickupItem;
    SharedPrefUtils sharedPrefUtils;
    Config config;
    public List<LeadPickupItem> list = new ArrayList<LeadPickupItem>();
    String waybillRegex;
    /**
     * Only created for consignment and RTO-consignment leads. Every value is false: only whether a
     * key is present matters, checked against scannedWaybills.
     */
    HashMap<String, Boolean> neededWaybills;
    HashMap<String, Boolean> scannedWaybills;
    boolean qcPassed = false;
    /**
     * Database count behind the pending figure, while scannedCount is the total shown as scanned;
     * the two differ only when the lead has consignments.
     */
    int scannedCountDb = 0;
    int scannedCount = 0;
    String lastProofUuid;
    /**
     * Position chosen in the reject spinner; -1 means nothing is chosen, and setResonsDropDown
     * resets it to -1 each time the dialog opens.
     */
    int selectedReasonIndex = -1;
    double collectedAmount = 0.0;

    /**
     * Callers pass an upper-cased waybill because both maps use upper-cased keys. A waybill that
     * is needed and not yet scanned is added and the counters are refreshed. A repeat only shows a
     * toast, but the input is still cleared. An unknown waybill keeps the typed text so the user
     * can correct it; for example, with needed {A1, B2}, scanning A1 once counts 1 and scanning it
     * again only warns.
     */
    private void addDrsWaybill(String wb) {
        if (neededWaybills.containsKey(wb)) {
            if (scannedWaybills.containsKey(wb)) {
                BaseUtitlity.showToast(mContextActivity, "Waybill already scanned");
            } else {
                scannedWaybills.put(wb, true);
                setScannedCount();
            }
            inputAwb.setText("");
        } else {
            BaseUtitlity.showToast(mContextActivity, "Scan correct waybill");
        }
    }

    /**
     * RTO runsheet scan. The waybill is accepted if it belongs to the lead's own consignments or
     * to any child lead's consignments. The item is saved under the lead that holds the waybill.
     */
    private void addShipmentTolead(String tempWaybill) {
        // Stored items use the upper-cased form, so DBSqls.getPickupItem finds a repeat however
        // the waybill was typed; matching the consignments themselves ignores case.
        String wayBill = tempWaybill.toUpperCase();
        boolean found = false;
        Lead correctLead = null;
        // Child leads are searched only when the parent lead has a non-empty consignment list and
        // none of its own consignments matched.
        if (lead.getConsignments() != null && lead.getConsignments().size() > 0) {
            for (int i = 0; i < lead.getConsignments().size(); i++) {
                if (lead.getConsignments().get(i).getWaybillNo().equalsIgnoreCase(wayBill)) {
                    found = true;
                    correctLead = lead;
                    break;
                }
            }
            if (!found) {
                if (lead.getLeads() != null) {
                    for (int j = 0; j < lead.getLeads().size(); j++) {
                        // A child lead with a null consignment list ends its inner loop at once,
                        // so it is skipped.
                        for (int k = 0; lead.getLeads().get(j).getConsignments() != null && k < lead.getLeads().get(j).getConsignments().size(); k++) {
                            if (lead.getLeads().get(j).getConsignments().get(k).getWaybillNo().equalsIgnoreCase(wayBill)) {
                                found = true;
                                correctLead = lead.getLeads().get(j);
                                break;
                            }
                        }
                        // Leaves the child-lead loop as soon as the inner loop has found the
                        // owner.
                        if (found)
                            break;
                    }
                }
            }
        }
        if (found) {
            // The repeat check is per waybill and owning lead id, the same key under which the new
            // item is saved.
            LeadPickupItem leadPickupItem = DBSqls.getPickupItem(wayBill, correctLead.getId());
            if (leadPickupItem == null) {
                leadPickupItem = new LeadPickupItem();
                leadPickupItem.setIs_overage(0);
                leadPickupItem.setLead_id(correctLead.getId());
                leadPickupItem.setPay_load(GsonUtility.fromObjToStr(payloadMap));
                leadPickupItem.setWaybill_number(wayBill);
                leadPickupItem.save();
                // Totals are recomputed from the database rather than counted up, so they stay
                // right across restarts.
                setDrsScanCount();
                BaseUtitlity.showToast(mContextActivity, wayBill + " scanned successfully");
            } else {
                BaseUtitlity.showToast(mContextActivity, mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.waybill_already_scanned));
            }
        } else {
            BaseUtitlity.showToast(mContextActivity, mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.waybill_not_part_of_rto_drs));
        }
    }

    /**
     * The flag is cleared before the uploads start, so repeated calls from onPause or the proceed
     * button do nothing until createdLeadPod saves another record.
     */
    private void callSync() {
        if (syncPending) {
            syncPending = false;
            new MultipleImageUploader(mContextActivity).startSync();
            new UploadPickupConsignments(mContextActivity, null).startSync();
        }
    }

    /**
     * Runs when the user confirms on the pickup button shown in prompt mode. A known consignment
     * uses its own pickup QC if it has questions, and otherwise saves straight away without using
     * the lead-level QC. An unknown waybill, or a lead without consignments, uses the lead-level
     * qualityCheck when present and otherwise saves directly.
     */
    private void clickOnPickUP() {
        if (consignmentsByWaybill == null) {
            if (qualityCheck != null) {
                gotoQc(qualityCheck.getPICKUP());
            } else {
                setStatusLayout(currentWaybill, true);
            }
        } else {
            if (consignmentsByWaybill.containsKey(currentWaybill.toUpperCase())) {
                currentConsignment = consignmentsByWaybill.get(currentWaybill.toUpperCase());
                if (currentConsignment.getQualityChecks() != null && currentConsignment.getQualityChecks().getPICKUP() != null && currentConsignment.getQualityChecks().getPICKUP().getQcQuestions() != null) {
                    gotoQc(currentConsignment.getQualityChecks().getPICKUP());
                } else {
                    setStatusLayout(currentWaybill, true);
                }
            } else {
                if (qualityCheck != null) {
                    gotoQc(qualityCheck.getPICKUP());
                } else {
                    setStatusLayout(currentWaybill, true);
                }
            }
        }
    }

    /**
     * Asks for a rejection reason; on proceed the chosen code and id are stored and the current
     * waybill is saved as a rejection.
     */
    private void clickOnReject() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(net.telrarix.atlas.b2c.R.layout.dialog_select_reason);
        dialog.setCancelable(true);
        // The dialog window's attributes are copied, given wrap-content size, and set back on the
        // window after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        reasonsSpinner = (MaterialBetterSpinner) dialog.findViewById(net.telrarix.atlas.b2c.R.id.reasons_spinner);
        setResonsDropDown();
        AppCompatButton proceedButton = (AppCompatButton) dialog.findViewById(net.telrarix.atlas.b2c.R.id.button_proceed);
        AppCompatButton cancelButton = (AppCompatButton) dialog.findViewById(net.telrarix.atlas.b2c.R.id.button_cancel);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also checks the index against the list size, because the spinner can show
                // fallback names when no reasons were configured.
                if (selectedReasonIndex > -1 && reasons.size() > selectedReasonIndex) {
                    dialog.dismiss();
                    reasonCode = reasons.get(selectedReasonIndex).getReasonCode();
                    reasonId = reasons.get(selectedReasonIndex).getReasonId();
                    // isYes true skips the regex check and the confirmation step, so this call
                    // saves the rejection at once.
                    setStatusLayout(currentWaybill, true);
                } else {
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(net.telrarix.atlas.b2c.R.string.select_reason));
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds two payloads for one scan, the leadPOD map and the consignment map, wraps them in
     * payloadMap, and stores them in three places: a LeadPickupItem for local counts and repeat
     * checks, one pickup-type PodSyncitem, and one image-type PodSyncitem per proof image.
     * isOverage marks waybills that are not among the lead's consignments and also blocks the
     * immediate sync.
     */
    private void createdLeadPod(String waybillNumber, String consignmentUid, boolean isOverage) {
        // A single clock reading supplies updatedAt, createdAt and actionTime, so all three stamps
        // are equal.
        calendar = Utils.getRealTimeCalender();
        leadPodMap = new HashMap();
        payloadMap = new HashMap();
        proofImages = new HashMap<String, String>();

        consignmentPayload = new HashMap<>();
        leadPodMap.put("leadId", lead.getId());
        leadPodMap.put("leadCode", lead.getCode());
        if (lead.getAsset() != null) {
            leadPodMap.put("leadAssetId", lead.getAsset().getId());
        }
        leadPodMap.put("userId", sharedPrefUtils.getValue("USERID", ""));
        leadPodMap.put("locId", sharedPrefUtils.getValue("LOCATION_ID", ""));
        leadPodMap.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));
        leadPodMap.put("updatedAt", calendar.getTimeInMillis() + "");
        leadPodMap.put("createdAt", calendar.getTimeInMillis() + "");
        leadPodMap.put("actionTime", calendar.getTimeInMillis() + "");
        leadPodMap.put("isMobility", true);
        // Each local image path in the QC answers gets a UUID, is recorded in proofImages as UUID
        // to local path, and is replaced in the QC data by the remote base URL plus that UUID. The
        // uploaded JSON therefore already points to where the image sync will put the file; for
        // example, proof ["/x/a.jpg"] becomes proofImages {u1: "/x/a.jpg"} and proof ["<base>u1"].
        if (questionLevel != null) {
            if (questionLevel.getQcQuestions() != null) {
                for (int k = 0; k < questionLevel.getQcQuestions().size(); k++) {
                    if (questionLevel.getQcQuestions().get(k).getProof() != null && questionLevel.getQcQuestions().get(k).getProof().size() > 0) {
                        for (int i = 0; i < questionLevel.getQcQuestions().get(k).getProof().size(); i++) {
                            String uuid = Utils.generateUUID(lead, sharedPrefUtils, "qc", questionLevel.getQcQuestions().get(k).getProof().get(i));
                            lastProofUuid = uuid;
                            proofImages.put(uuid, questionLevel.getQcQuestions().get(k).getProof().get(i));
                            questionLevel.getQcQuestions().get(k).getProof().set(i, Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity) + uuid);
                        }
                    }
                    // Queue image answers for upload
                    if (questionLevel.getQcQuestions().get(k).getQuestionType().equalsIgnoreCase("image")) {
                        // Only non-blank image answers are swapped out; an unanswered image
                        // question keeps its empty value.
                        if (questionLevel.getQcQuestions().get(k).getSubmittedAnswer() != null && questionLevel.getQcQuestions().get(k).getSubmittedAnswer().trim().length() > 0) {
                            String uuid = Utils.generateUUID(lead, sharedPrefUtils, "qc", questionLevel.getQcQuestions().get(k).getSubmittedAnswer());
                            lastProofUuid = uuid;
                            proofImages.put(uuid, questionLevel.getQcQuestions().get(k).getSubmittedAnswer());
                            questionLevel.getQcQuestions().get(k).setSubmittedAnswer(Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity) + uuid);
                        }
                    }
                }

                // The QC answers are sent nested under the "PICKUP" key.
                HashMap<String, QuestionLevel> qc = new HashMap<>();

                qc.put("PICKUP", questionLevel);
                leadPodMap.put("qualityChecks", qc);
            }
        }
        leadPickupItem = new LeadPickupItem();
        if (isOverage) {
            leadPickupItem.setIs_overage(1);
        } else {
            leadPickupItem.setIs_overage(0);
        }
        leadPickupItem.setLead_id(lead.getId());

        // The image payload is set only when at least one image was queued, so items without
        // images keep no image data.
        if (proofImages != null && proofImages.size() > 0)
            leadPickupItem.setImage_pay_load(GsonUtility.fromObjToStr(proofImages));
        consignmentPayload.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));

        locationMap = new HashMap();
        locationMap.put("id", sharedPrefUtils.getValue("LOCATION_ID", ""));
        consignmentPayload.put("location", locationMap);


        // The consignment id is sent only for waybills that matched a lead consignment; overage
        // and consignment-less scans send just the waybill number.
        if (consignmentUid != null && consignmentUid.trim().length() > 0) {
            leadPodMap.put("consignmentId", consignmentUid);
            leadPodMap.put("waybillNo", waybillNumber);
            consignmentPayload.put("id", consignmentUid);
            consignmentPayload.put("waybillNo", waybillNumber);
        } else {
            leadPodMap.put("waybillNo", waybillNumber);
            consignmentPayload.put("waybillNo", waybillNumber);
        }

        // A reason code turns the record into a rejection (PICKUP_REJECTED and PICKUP_FAILED) and
        // carries the reason id and code; without one it is a success (PICKUP_SUCCESS and
        // PICKEDUP).
        if (reasonCode != null && reasonCode.trim().length() > 0) {
            consignmentPayload.put("lastStatusReasonCode", reasonCode);
            locationMap = new HashMap<>();
            locationMap.put("id", reasonId);
            consignmentPayload.put("lastReason", locationMap);
            consignmentPayload.put("consignmentStatus", "PICKUP_REJECTED");
            leadPodMap.put("leadStatus", "PICKUP_FAILED");
            leadPodMap.put("reasonId", reasonId);
            leadPodMap.put("reasonCode", reasonCode);
        } else {
            consignmentPayload.put("consignmentStatus", "PICKUP_SUCCESS");
            leadPodMap.put("leadStatus", "PICKEDUP");
        }
        // The barcode comes from the QC screen result and is sent only when non-blank.
        if (barcode != null && barcode.trim().length() > 0) {
            consignmentPayload.put("barcode", barcode);
        }
        payloadMap.put("consignment", consignmentPayload);
        payloadMap.put("leadPOD", leadPodMap);
        // The pickup item is serialised before referenceId is added, so only the sync record's
        // data carries referenceId.
        leadPickupItem.setPay_load(GsonUtility.fromObjToStr(payloadMap));

        leadPickupItem.setWaybill_number(waybillNumber);
        leadPickupItem.save();

        // Save The Records to Sync Db.
        String referenceId = Utils.generateUUID(waybillNumber);
        payloadMap.put("referenceId", referenceId);
        syncItem = new PodSyncitem();
        // The sync key joins the waybill and the lead id, e.g. "AB12_77", so one waybill gives a
        // separate record under each lead.
        syncItem.setAwb_num(waybillNumber + "_" + lead.getId());
        syncItem.setSync_data(GsonUtility.fromObjToStr(payloadMap));
        syncItem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        syncItem.setType(Utils.SYNC_TYPE.PICKUP_CONSINMENT.id());
        syncItem.setShipment_status("PICKUP");
        syncItem.setReferenceId(referenceId);
        syncItem.setDrsId(lead.getCode());
        syncItem.setSync_response("");
        syncItem.save();


        // Each image becomes its own sync record keyed by its UUID with the local path as data;
        // entries are removed as they are saved, which leaves proofImages empty afterwards.
        Iterator<Map.Entry<String, String>> iterator = proofImages.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            syncItem = new PodSyncitem();
            syncItem.setAwb_num(entry.getKey());
            syncItem.setSync_data(entry.getValue());
            syncItem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            syncItem.setType(Utils.SYNC_TYPE.IMAGE.id());
            syncItem.setShipment_status("");
            syncItem.setSync_response("");
            syncItem.save();
            iterator.remove();
        }


        // Trigger RUNTIME API Calls
        syncPending = true;
        // Only non-overage scans for customers listed in the config's no-delay list sync at once;
        // the rest wait for the next callSync.
        if (!isOverage) {
            if (lead.getCustomer() != null && lead.getCustomer().getId() != null) {
                if (config != null && config.getNodelay_pickup_sync_enabled_customer_list() != null && config.getNodelay_pickup_sync_enabled_customer_list().contains(lead.getCustomer().getId())) {
                    callSync();
                }
            }
        }
    }


    /**
     * The lead travels through the static Utils.sLead, and the waybill maps go as JSON only when
     * this lead built them. Request code 999 makes onActivityResult finish this screen once the
     * next one returns RESULT_OK.
     */
    private void gotoDelivery() {
        Bundle bundle = new Bundle();
        Utils.sLead = lead;
        if (neededWaybills != null) {
            bundle.putString("scannedWaybills", GsonUtility.fromObjToStr(scannedWaybills));
            bundle.putString("neededWaybills", GsonUtility.fromObjToStr(neededWaybills));
        }
        Intent intent = new Intent(mContextActivity, ActivityRTODRSConfirm.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 999);
    }

    /**
     * Plays only when the sounds_needed preference is on. Each call creates a new player that
     * resets and releases itself when playback completes.
     */
    private void playSound(boolean success) {
        if (sharedPrefUtils.getValue("sounds_needed", false)) {
            if (success) {
                mediaPlayer = MediaPlayer.create(this, net.telrarix.atlas.b2c.R.raw.success);
            } else {
                mediaPlayer = MediaPlayer.create(this, net.telrarix.atlas.b2c.R.raw.warning);
            }
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.reset();
                            mp.release();
                        }
                    });
            mediaPlayer.start();
        }
    }

    /**
     * Records arrival at an RTO runsheet and starts its upload. The sync key and referenceId are
     * both the DRS code plus "-ARRIVED" (e.g. "R9-ARRIVED"), the same key checkArrived looks up,
     * so the closing checkArrived call hides the arrived button and shows the proceed button.
     */
    private void saveDataToOffline() {
        HashMap<String, Object> pay = new HashMap();

        HashMap<String, Object> arrivalInfo = new HashMap<>();
        arrivalInfo.put("runSheetEntityId", lead.getId());
        arrivalInfo.put("runSheetEntityType", "RTO_DRS");
        arrivalInfo.put("runSheetEntityCode", lead.getDrsCode());
        arrivalInfo.put("tripType", "RTO_DRS");

        pay.put("entityId", lead.getId());
        pay.put("entityType", "RTO_DRS");
        pay.put("entityCode", lead.getDrsCode());

        arrivalInfo.put("arrivedAt", Utils.getRealTimeCalender().getTimeInMillis() + "");
        arrivalInfo.put("userId", sharedPrefUtils.getValue("USERID", ""));
        arrivalInfo.put("latitude", sharedPrefUtils.getValue("latitude", ""));
        arrivalInfo.put("longitude", sharedPrefUtils.getValue("longitude", ""));
        arrivalInfo.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));
        arrivalInfo.put("locationId", sharedPrefUtils.getValue("LOCATION_ID", ""));

        pay.put("runsheetArrivalInfo", arrivalInfo);
        pay.put("action", "CREATE");
        pay.put("runsheetCode", lead.getDrsCode());
        pay.put("referenceId", lead.getDrsCode() + "-ARRIVED");

        PodSyncitem syncItem = new PodSyncitem();
        syncItem.setAwb_num(lead.getDrsCode() + "-ARRIVED");
        syncItem.setSync_data(GsonUtility.fromObjToStr(pay));
        syncItem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        syncItem.setType(Utils.SYNC_TYPE.ARRIVED.id());
        syncItem.setSync_response("");
        syncItem.save();
        new UploadOfflineArrived(mContextActivity).startSync();
        checkArrived();
    }

    /**
     * true switches to camera mode and false to manual entry with the keyboard shown. scanning is
     * updated as well so onResume restores the same mode. An exception from stopping the camera is
     * ignored.
     */
    private void selectScan(boolean yesOrNo) {
        if (yesOrNo) {
            Utils.hideSoftKeyboard(this);
            enterAwbLyt.setVisibility(View.GONE);
            changeToScanLyt.setVisibility(View.GONE);
            scanLyt.setVisibility(View.VISIBLE);
            scanning = true;
            zbarScannerView.startCamera();
        } else {
            inputAwb.setFocusable(true);
            Utils.showSoftKeyboard(inputAwb, this);
            enterAwbLyt.setVisibility(View.VISIBLE);
            changeToScanLyt.setVisibility(View.VISIBLE);
            scanLyt.setVisibility(View.GONE);
            scanning = false;
            try {
                zbarScannerView.stopCamera();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Counts RTO scans from the database for the parent lead and every child lead. The total is
     * the sum of their consignment lists. For example, a parent with 3 consignments and children
     * with 2 and 1 gives a total of 6, and 2 saved items for the parent plus 1 for a child show 3
     * scanned. The total label is written only when the parent's consignment list is non-null.
     */
    private void setDrsScanCount() {
        inputAwb.setText("");
        // list ends up holding the last lead's items; only their sizes are used here.
        list = DBSqls.getPickupItems(lead.getId());
        int scannedWaybills = 0;
        int totalWaybills = 0;
        if (list != null) {
            scannedWaybills += list.size();
        }
        if (lead.getLeads() != null) {
            for (int j = 0; j < lead.getLeads().size(); j++) {
                list = DBSqls.getPickupItems(lead.getLeads().get(j).getId());
                if (list != null) {
                    scannedWaybills += list.size();
                }
                if (lead.getLeads().get(j).getConsignments() != null)
                    totalWaybills += lead.getLeads().get(j).getConsignments().size();
            }

        }
        if (lead.getConsignments() != null) {
            totalWaybills += lead.getConsignments().size();
            pending_inventory.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.total_waybills) + " - " + totalWaybills);
        }
        scannedCountTv.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.total_scanned) + " - " + scannedWaybills);

        if (scannedCount > 0) {
            btnGetStarted.setEnabled(true);
        } else {
            btnGetStarted.setEnabled(true);
        }
    }

    /**
     * Fills the reject spinner from the config's PICKUP_REJECTED reasons. Without them it shows
     * names from a string-array resource, but then the click listener records no position, so the
     * proceed button keeps asking for a reason.
     */
    private void setResonsDropDown() {
        sharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        if (config != null && config.getReasons() != null) {
            reasons = config.getReasons().getPICKUP_REJECTED();
        }

        String[] resons = getResources().getStringArray(net.telrarix.atlas.b2c.R.array.relation_names);
        if (reasons != null) {
            resons = new String[reasons.size()];
            for (int i = 0; i < reasons.size(); i++) {
                resons[i] = reasons.get(i).getReasonDescription();
            }
        }
        reasonsSpinner.setEnabled(true);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, resons);
        reasonsSpinner.setAdapter(adapter);
        reasonsSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (reasons != null && reasons.size() > 0)
                    selectedReasonIndex = position;
            }
        });
        // Each time the dialog opens the earlier choice is cleared, so a stale index is never used
        // for a new waybill.
        selectedReasonIndex = -1;
        reasonsSpinner.setText("");
    }

    /**
     * For consignment-type leads the figures come from the in-memory maps. A consignment lead
     * keeps proceed disabled until at least one waybill is scanned, while an RTO-consignment lead
     * always enables it. Other leads read counts from the database.
     */
    private void setScannedCount() {
        if (lead.isConsignments() || lead.isRtoConsignment()) {
            btnGetStarted.setEnabled(true);
            if (lead.isConsignments() && scannedWaybills.size() <= 0) {
                btnGetStarted.setEnabled(false);
            }
            pending_inventory.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.total_waybills) + " - " + neededWaybills.size());
            scannedCountTv.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.total_scanned) + " - " + scannedWaybills.size());
        } else {
            scannedCountDb = 0;
            scannedCount = 0;

            if (consignmentsByWaybill != null) {
                // With consignments, the pending figure uses the items fetched with the extra 0
                // argument, and the scanned figure uses every item for the lead.
                List<LeadPickupItem> listdb = DBSqls.getPickupItems(lead.getId(), 0);
                if (listdb != null && listdb.size() > 0) {
                    scannedCountDb = listdb.size();
                }
                List<LeadPickupItem> listAll = DBSqls.getPickupItems(lead.getId());
                if (listAll != null && listAll.size() > 0) {
                    scannedCount = listAll.size();
                }
            } else {
                List<LeadPickupItem> listAll = DBSqls.getPickupItems(lead.getId());
                if (listAll != null && listAll.size() > 0) {
                    scannedCountDb = listAll.size();
                    scannedCount = listAll.size();
                }
            }
            // The pending figure never drops below zero: totalCount 5 with 2 saved shows 3, and
            // with 7 saved it shows 0.
            if ((totalCount - scannedCountDb) > 0) {
                pending_inventory.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.pending_shipments) + " - " + (totalCount - scannedCountDb));
            } else {
                pending_inventory.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.pending_shipments) + " - 0");
            }
            scannedCountTv.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.total_scanned) + " - " + scannedCount);
            // Proceed also stays enabled when the lead already reports picked-up items from
            // before, even if nothing was scanned on this screen.
            if (scannedCount > 0 || lead.getPickedupCount() > 0) {
                btnGetStarted.setEnabled(true);
            } else {
                btnGetStarted.setEnabled(false);
            }
        }
    }

    /**
     * Handles one waybill for plain pickup leads. isYes false means a raw scan that may still need
     * the regex check, QC or the user's confirmation; isYes true means the user confirmed,
     * rejected or finished QC, so the scan is saved. With the prompt_pickup_confirmation
     * preference off, isYes is forced true after any QC detour; with it on, the pickup and reject
     * buttons are shown and nothing is saved until one is pressed.
     */
    private void setStatusLayout(String waybillNumber, boolean isYes) {
        currentWaybill = waybillNumber.toUpperCase().trim();
        inputAwb.setText("");
        statusTv.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        delete_button.setVisibility(View.GONE);
        boolean isOptional = sharedPrefUtils.getValue("prompt_pickup_confirmation", false);
        statusLyt.setVisibility(View.INVISIBLE);
        // The regex check applies only to raw scans, so a waybill that passed once is not rejected
        // again on confirmation. An empty pattern turns the check off, and a pattern that fails to
        // compile is ignored so the scan goes on.
        if (!isYes && waybillRegex != null && waybillRegex.trim().length() > 0) {
            try {
                p = Pattern.compile(waybillRegex);
                m = p.matcher(currentWaybill);
                if (!m.matches()) {
                    playSound(false);
                    vibrate();
                    statusLyt.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(net.telrarix.atlas.b2c.R.drawable.ic_error);
                    successTv.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.error));
                    attemptTodayTv.setVisibility(View.VISIBLE);
                    awbNumTv.setText(currentWaybill);
                    attemptTodayTv.setText(Html.fromHtml(" <b>Invalid Waybill</b> "));
                    return;
                }
            } catch (Exception ex) {

            }
        }

        // A waybill already saved for this lead is never processed again, whichever path led here.
        if (DBSqls.getPickupItem(currentWaybill, lead.getId()) == null) {
            // This test reduces to: the lead has consignments and this waybill is not one of them,
            // i.e. an overage.
            if (consignmentsByWaybill != null && (consignmentsByWaybill == null || (!consignmentsByWaybill.containsKey(currentWaybill.toUpperCase())))) {
                attemptTodayTv.setVisibility(View.VISIBLE);
                attemptTodayTv.setText(Html.fromHtml("Shipment <b>" + currentWaybill + "</b>" + " not assigned for pickup"));
                // Overages are saved only when allow_overage_pickup is on; otherwise the card
                // shows an error and nothing is stored.
                if (sharedPrefUtils.getValue("allow_overage_pickup", false)) {
                    if (!isOptional) {
                        // Overages can only use the lead-level QC, and QC is skipped for a scan
                        // that already carries a reject reason.
                        if (qualityCheck != null && questionLevel == null) {
                            if (reasonCode == null || reasonCode.trim().length() <= 0) {
                                gotoQc(qualityCheck.getPICKUP());
                                return;
                            }
                        }
                        isYes = true;
                    }
                    if (!isYes) {
                        buttonsLayout.setVisibility(View.VISIBLE);
                    }
                    statusLyt.setVisibility(View.VISIBLE);
                    if (isYes) {
                        // Saving an overage plays the warning sound, unlike a normal pickup.
                        playSound(false);
                        vibrate();
                        createdLeadPod(currentWaybill, null, true);
                        delete_button.setVisibility(View.VISIBLE);
                    } else {
                        delete_button.setVisibility(View.GONE);
                    }
                    statusImage.setImageResource(net.telrarix.atlas.b2c.R.drawable.overage);
                    successTv.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.overage));
                    setScannedCount();

                    if (isYes) {
                        statusTv.setVisibility(View.VISIBLE);
                        if (reasonCode != null && reasonCode.trim().length() > 0) {
                            statusTv.setText(getResources().getString(net.telrarix.atlas.b2c.R.string.rejected));
                            statusTv.setBackgroundResource(net.telrarix.atlas.b2c.R.drawable.red_rounded_background);
                        } else {
                            statusTv.setText(getResources().getString(net.telrarix.atlas.b2c.R.string.pickedup));
                            statusTv.setBackgroundResource(net.telrarix.atlas.b2c.R.drawable.rounded_green_background);
                        }
                    }
                } else {
                    playSound(false);
                    vibrate();
                    statusLyt.setVisibility(View.VISIBLE);
                    statusImage.setImageResource(net.telrarix.atlas.b2c.R.drawable.ic_error);
                    successTv.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.error));
                }
                awbNumTv.setText(currentWaybill);
            } else {
                // Without the confirmation prompt, QC runs first when it exists, has not been
                // answered for this scan and no reject reason is set; the QC result then calls
                // back here with isYes true.
                if (!isOptional) {
                    if (consignmentsByWaybill == null) {
                        if (qualityCheck != null && questionLevel == null) {
                            if (reasonCode == null || reasonCode.trim().length() <= 0) {
                                gotoQc(qualityCheck.getPICKUP());
                                return;
                            }
                        }
                    } else {
                        // In this branch a non-null map always holds the waybill, because a
                        // missing one took the overage branch, so currentConsignment is set.
                        currentConsignment = consignmentsByWaybill.get(currentWaybill.toUpperCase());
                        if (currentConsignment.getQualityChecks() != null && currentConsignment.getQualityChecks().getPICKUP() != null && currentConsignment.getQualityChecks().getPICKUP().getQcQuestions() != null && questionLevel == null) {
                            if (reasonCode == null || reasonCode.trim().length() <= 0) {
                                gotoQc(currentConsignment.getQualityChecks().getPICKUP());
                                return;
                            }
                        }
                    }
                    isYes = true;
                }

                // Prompt mode on a raw scan: the success card is shown with the pickup and reject
                // buttons, but nothing is saved yet.
                if (!isYes) {
                    buttonsLayout.setVisibility(View.VISIBLE);
                }
                statusLyt.setVisibility(View.VISIBLE);

                successTv.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.success));
                statusImage.setImageResource(net.telrarix.atlas.b2c.R.drawable.prepaid_amount_marked);
                attemptTodayTv.setVisibility(View.VISIBLE);
                if (consignmentsByWaybill == null) {
                    if (isYes) {
                        createdLeadPod(currentWaybill.toUpperCase(), null, false);
                    }
                } else {
                    if (consignmentsByWaybill.containsKey(currentWaybill.toUpperCase())) {
                        currentConsignment = consignmentsByWaybill.get(currentWaybill.toUpperCase());
                    }
                    if (isYes) {
                        createdLeadPod(currentWaybill.toUpperCase(), currentConsignment.getId(), false);
                    }
                }
                delete_button.setVisibility(View.GONE);

                awbNumTv.setText(currentWaybill);
                // Runs after saving so the counters include the new item.
                setScannedCount();
                // The picked-up text is overwritten below when the scan was a rejection.
                attemptTodayTv.setText(Html.fromHtml("Shipment <b>" + currentWaybill + "</b>" + " successfully picked up"));
                if (isYes) {
                    statusTv.setVisibility(View.VISIBLE);
                    if (reasonCode != null && reasonCode.trim().length() > 0) {
                        statusTv.setText(getResources().getString(net.telrarix.atlas.b2c.R.string.rejected));
                        attemptTodayTv.setText(Html.fromHtml("Shipment <b>" + currentWaybill + "</b>" + " was rejected"));
                        statusTv.setBackgroundResource(net.telrarix.atlas.b2c.R.drawable.red_rounded_background);
                    } else {
                        // The success sound plays only for saved, non-rejected pickups.
                        playSound(true);
                        statusTv.setText(getResources().getString(net.telrarix.atlas.b2c.R.string.pickedup));
                        statusTv.setBackgroundResource(net.telrarix.atlas.b2c.R.drawable.rounded_green_background);
                    }
                }
            }
        } else {
            BaseUtitlity.showToast(mContextActivity, mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.waybill_already_scanned));
        }
    }

    /**
     * Re-attaches the result handler and restarts the camera 500 ms after a scan. isOnScreen must
     * be true both when this is scheduled and when it fires, so a screen that has left keeps its
     * camera off.
     */
    private void startTimer() {
        if (isOnScreen) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isOnScreen) {
                        zbarScannerView.setResultHandler(ActivityPickupScan.this);
                        zbarScannerView.startCamera();
                    }
                }
            }, 500);
        }
    }

    /**
     * Uses the same routing as handleResult and does nothing for blank input. addDrsWaybill needs
     * the upper-cased form, while the other two paths upper-case the waybill themselves.
     */
    private void submitAfterEnter() {
        if (inputAwb.getText().toString().trim().length() > 0) {
            questionLevel = null;
            reasonId = "";
            reasonCode = "";
            barcode = "";

            if (lead.isConsignments() || lead.isRtoConsignment()) {
                addDrsWaybill(inputAwb.getText().toString().trim().toUpperCase());
            } else {
                if (lead.isRto()) {
                    addShipmentTolead(inputAwb.getText().toString().trim());
                } else
                    setStatusLayout(inputAwb.getText().toString().trim(), false);
            }
        }
    }

    /**
     * A 90 ms buzz, governed by the same preference as the sounds; VibrationEffect is used from
     * Android O onwards, the plain duration call before that.
     */
    private void vibrate() {
        if (sharedPrefUtils.getValue("sounds_needed", false)) {
            if (vibrator == null) {
                vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(90, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(90);
            }
        }
    }

    /**
     * Applies only to RTO leads. When the arrival feature is on and no arrival record exists yet,
     * only the arrived button is shown, so arrival must be recorded before the user can go on.
     */
    public void checkArrived() {
        if (lead.isRto()) {
            if (sharedPrefUtils.getValue("enable_is_arrived_feature", false)) {
                if (!DBSqls.isArrivaed(lead.getDrsCode() + "-ARRIVED")) {
                    buttonArrived.setVisibility(View.VISIBLE);
                    btnGetStarted.setVisibility(View.GONE);
                } else {
                    buttonArrived.setVisibility(View.GONE);
                    btnGetStarted.setVisibility(View.VISIBLE);
                }
            } else {
                buttonArrived.setVisibility(View.GONE);
                btnGetStarted.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return net.telrarix.atlas.b2c.R.layout.activity_pickup_scan;
    }

    @Override
    protected void initViews() {
        // The lead is read from the static Utils.sLead below; the screen closes at once when that
        // is null.
        if (intentBundle != null) {
            String qcdata = intentBundle.getString("LEAD");
            if (qcdata != null) {
                lead = GsonUtility.getInstance().fromJson(qcdata, new TypeToken<Lead>() {
                }.getType());
            }
        }
        if ((lead = Utils.sLead) == null) {
            finish();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // An empty expression turns off the waybill format check in setStatusLayout.
        waybillRegex = sharedPrefUtils.getValue("pickupWaybillRegularExpression", "");
        String json = sharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        if (json != null) {
            config = GsonUtility.getInstance().fromJson(json, new TypeToken<Config>() {
            }.getType());
        }
        totalCount = lead.getTotalCount();
        // For consignment-type leads the expected set is the lead's own waybill plus each child
        // lead's waybill, so totalCount becomes that number: 1 parent and 3 children give 4.
        if (lead.isConsignments() || lead.isRtoConsignment()) {
            neededWaybills = new HashMap<>();
            scannedWaybills = new HashMap<>();
            // Parent and child waybills are stored upper-cased.
            // Scanned input is always upper-cased before lookup.
            neededWaybills.put(lead.getWaybillNo().toUpperCase(), false);
            if (lead.getLeads() != null) {
                for (int i = 0; i < lead.getLeads().size(); i++) {
                    neededWaybills.put(lead.getLeads().get(i).getWaybillNo().toUpperCase(), false);
                }
            }
            totalCount = neededWaybills.size();
        }
        if (lead != null) {
            // The map stays null when the lead has no consignments, which is the signal other
            // methods use to accept any waybill.
            if (lead.getConsignments() != null && lead.getConsignments().size() > 0) {
                consignmentsByWaybill = new HashMap<>();
                for (int i = 0; i < lead.getConsignments().size(); i++) {
                    consignmentsByWaybill.put(lead.getConsignments().get(i).getWaybillNo().toUpperCase(), lead.getConsignments().get(i));
                }
            }
        }
        Toolbar toolbar = (Toolbar) findViewById(net.telrarix.atlas.b2c.R.id.toolbar);
        toolbar.setNavigationIcon(net.telrarix.atlas.b2c.R.drawable.back);
        setSupportActionBar(toolbar);
        messageTitle.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.pickup));
        // The screen always opens in camera mode; the title set here is then overridden for
        // delivery-type leads and, further down, for RTO leads.
        selectScan(true);
        if (lead.isConsignments()) {
            messageTitle.setText(mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.delivery));
        } else if (lead.isRtoConsignment()) {
            messageTitle.setText("RTO " + mContextActivity.getResources().getString(net.telrarix.atlas.b2c.R.string.delivery));
        }
        inputAwb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is shown only while the input holds text.
                if (s.length() <= 0) {
                    ivSendButton.setVisibility(View.GONE);
                } else {
                    ivSendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only an IME_NULL action with a key-down event, such as a hardware Enter key, submits the
        // waybill; returning true consumes every editor action.
        TextView.OnEditorActionListener exampleListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_NULL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    submitAfterEnter();
                }
                return true;
            }
        };
        inputAwb.setOnEditorActionListener(exampleListener);
        // The first shipment with pickup QC questions supplies the lead-level QC; later shipments
        // are ignored.
        if (lead.getShipments() != null && lead.getShipments().size() > 0) {
            for (int i = 0; i < lead.getShipments().size(); i++) {
                if (lead.getShipments().get(i).getQualityChecks() != null && lead.getShipments().get(i).getQualityChecks().getPICKUP() != null && lead.getShipments().get(i).getQualityChecks().getPICKUP().getQcQuestions() != null) {
                    qualityCheck = lead.getShipments().get(i).getQualityChecks();
                    break;
                }
            }
        }
        awbScanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectScan(true);
            }
        });
        manualBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectScan(false);
            }
        });
        ivSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAfterEnter();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusLyt.setVisibility(View.INVISIBLE);
            }
        });


        // Removes both the local pickup item and its sync record for currentWaybill and refreshes
        // the counts. The button is shown only after an overage was saved.
        delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DBSqls.deletePickupItem(currentWaybill, lead.getId());
                DBSqls.deletePickupSyncItem(currentWaybill, lead.getId(), lead.getCode());
                statusLyt.setVisibility(View.INVISIBLE);
                setScannedCount();
            }
        });
        // Proceed depends on the lead type: consignment leads may first need the cash check, RTO
        // consignment and RTO leads open the RTO confirmation screen, and plain pickup leads flush
        // pending syncs before opening the pickup confirmation screen. All use request code 999.
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lead.isConsignments()) {
                    showCollectedAmount();
                } else if (lead.isRtoConsignment()) {
                    gotoDelivery();
                } else if (lead.isRto()) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContextActivity, ActivityRTODRSConfirm.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 999);

                } else {
                    callSync();
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContextActivity, PickupConfirmatNewActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 999);
                }
            }
        });
        pickupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnPickUP();
            }
        });
        rejectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOnReject();
            }
        });
        // Hidden by default; checkArrived below shows it only for RTO leads with no recorded
        // arrival.
        buttonArrived.setVisibility(View.GONE);
        if (lead.isRto()) {
            messageTitle.setText(getResources().getString(net.telrarix.atlas.b2c.R.string.rto_drs));
            setDrsScanCount();
        } else {
            setScannedCount();
        }
        buttonArrived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDataToOffline();
            }
        });
        checkArrived();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Hides the status card, stops the camera and flushes pending uploads whenever the screen
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (statusLyt != null) {
            statusLyt.setVisibility(View.INVISIBLE);
        }

        zbarScannerView.stopCamera();
        callSync();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result handler is attached again on every resume, but the camera restarts only in
        // scan mode.
        zbarScannerView.setResultHandler(this);
        if (scanning) {
            zbarScannerView.startCamera();
        }
    }

    /**
     * qcPassed is cleared so an older result cannot carry over; the QC screen gets the current
     * waybill and the QC questions as JSON and answers under request code 3993.
     */
    public void gotoQc(QuestionLevel questionLevel) {
        qcPassed = false;
        Intent intent = new Intent(mContextActivity, ActivityQC.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPickup", true);
        bundle.putString("waybill_number", currentWaybill);
        bundle.putString("QCDATA", GsonUtility.fromObjToStr(questionLevel));
        intent.putExtras(bundle);
        startActivityForResult(intent, 3993);
    }

    @Override
    public void handleResult(final Result result) {
        // The preview is resumed and handed this handler at once so later scans reach this method;
        // the waybill work is then posted to the main looper because it updates views.
        zbarScannerView.resumeCameraPreview(this);
        scanning = true;
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Per-scan state is cleared so QC answers or a reason from the previous waybill
                // cannot be applied to this one.
                questionLevel = null;
                reasonId = "";
                reasonCode = "";
                barcode = "";

                if (lead.isConsignments() || lead.isRtoConsignment()) {
                    addDrsWaybill(result.getText().toUpperCase());
                } else {
                    if (lead.isRto()) {
                        addShipmentTolead(result.getText().toUpperCase());
                    } else
                        setStatusLayout(result.getText().toUpperCase(), false);
                }
                // Restarts the camera after a short delay once the scan has been handled.
                startTimer();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any screen started with 999 returning RESULT_OK closes this one and passes the result
        // on.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 3993 && resultCode == RESULT_OK) {
            if (intent != null) {
                String qcdata = intent.getStringExtra("QCDATA");
                if (qcdata != null && qcdata.trim().length() > 0) {
                    questionLevel = GsonUtility.getInstance().fromJson(qcdata, new TypeToken<QuestionLevel>() {
                    }.getType());
                    if (questionLevel != null) {
                        // Reads the flag from the result extras; when QC failed, the fixed reason
                        // values below turn the save into a rejection.
                        qcPassed = intent.getExtras().getBoolean("QcSucess");
                        if (!qcPassed) {
                            reasonCode = "1000";
                            reasonId = "62078";
                        }

                        barcode = intent.getStringExtra("barcode");

                        setStatusLayout(currentWaybill, true);
                    }
                } else {
                    reasonCode = intent.getStringExtra("reasonCode");
                    reasonId = intent.getStringExtra("reasonId");
                    if (reasonCode != null && reasonCode.trim().length() > 0) {
                        reasonCode = intent.getStringExtra("reasonCode");
                        reasonId = intent.getStringExtra("reasonId");
                        setStatusLayout(currentWaybill, true);
                    }
                }
            }
        }
    }

    /**
     * Runs only for consignment leads, whose scannedWaybills map always exists. It adds up the
     * payable amounts of the scanned COD leads, parent and children. Each addition goes through
     * BigDecimal so decimal amounts do not pick up binary rounding, e.g. 10.1 + 20.2 gives 30.3. A
     * zero total goes straight to delivery.
     */
    public void showCollectedAmount() {
        collectedAmount = 0.0;
        if (lead != null) {
            if (scannedWaybills.containsKey(lead.getWaybillNo().toUpperCase())) {
                if (Utils.isCOD(lead)) {
                    collectedAmount = BigDecimal.valueOf(collectedAmount).add(BigDecimal.valueOf(Utils.convertStingToDouble(lead.getPayableAmount()))).doubleValue();
                }
            }
            if (lead.getLeads() != null) {
                for (int i = 0; i < lead.getLeads().size(); i++) {
                    if (scannedWaybills.containsKey(lead.getLeads().get(i).getWaybillNo().toUpperCase())) {
                        if (Utils.isCOD(lead.getLeads().get(i))) {
                            collectedAmount = BigDecimal.valueOf(collectedAmount).add(BigDecimal.valueOf(Utils.convertStingToDouble(lead.getLeads().get(i).getPayableAmount()))).doubleValue();
                        }
                    }
                }
            }
            // With cash to collect, a dialog asks for the amount, and only an entry equal to the
            // computed total continues to delivery.
            if (collectedAmount > 0) {
                Rect displayRectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                final Dialog dialog = new Dialog(mContextActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                LayoutInflater inflater = LayoutInflater.from(mContextActivity);
                View view = (View) inflater.inflate(net.telrarix.atlas.b2c.R.layout.dialog_collected_amount, null);
                LinearLayout cod_layout = view.findViewById(net.telrarix.atlas.b2c.R.id.cod_layout);
                cod_layout.setVisibility(View.VISIBLE);
                final EditText amountInput = (EditText) view.findViewById(net.telrarix.atlas.b2c.R.id.input_amount);
                TextView proceedButton = (TextView) view.findViewById(net.telrarix.atlas.b2c.R.id.button_proceed);
                TextView cancelButton = (TextView) view.findViewById(net.telrarix.atlas.b2c.R.id.button_cancel);
                TextView currencyTv = (TextView) view.findViewById(net.telrarix.atlas.b2c.R.id.currency_tv);
                if (currencyTv != null && sharedPrefUtils.getValue("currency", "").trim().length() > 0) {
                    currencyTv.setText(sharedPrefUtils.getValue("currency", "").trim() + " amount");
                }
                ((TextView) view.findViewById(net.telrarix.atlas.b2c.R.id.text_view_amount)).setText(Utils.setPrice("" + collectedAmount, mContextActivity));
                proceedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (amountInput.getText().toString().trim().length() > 0) {
                            // Both sides go through the same string-to-number conversion, so
                            // "30.30" typed matches a computed 30.3.
                            if (Utils.convertStingToDouble("" + amountInput.getText().toString().trim()).doubleValue() == Utils.convertStingToDouble("" + collectedAmount).doubleValue()) {
                                dialog.dismiss();
                                gotoDelivery();
                            } else {
                                BaseUtitlity.showToast(mContextActivity, getResources().getString(net.telrarix.atlas.b2c.R.string.please_enter_correct_code_amount));
                            }
                        } else {
                            BaseUtitlity.showToast(mContextActivity, getResources().getString(net.telrarix.atlas.b2c.R.string.please_enter_correct_code_amount));
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancel closes the whole scan screen as well as the dialog.
                        finish();
                    }
                });
                dialog.show();
                dialog.setContentView(view);
                // The dialog is sized to 84% of the visible window frame measured before it was
                // created.
                dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.84), (int) (displayRectangle.height() * 0.84));

                dialog.show();
            } else {
                gotoDelivery();
            }
        }
    }
}
