/*
 * Runs the confirmation screen that closes a delivery, handover or return run: it counts scanned
 * against expected waybills to show a delivery section, an undelivery section or both, and
 * collects signature, receiver, ID proof, product photos, reason and reschedule date.
 * changeDoneButtonBackground re-runs checkDoneButton after each input, so Confirm is enabled only
 * when the visible section is complete. Confirm goes through checkUndeliveryHandling or straight
 * to uploadData. uploadData writes PodSyncitem rows on an io thread through markDelivery,
 * markUnDelivery, uploaHandoverdData, rtomarkDELORUNDEL or markRTODelivery, rewrites TODAY_LEADS
 * in shared preferences and starts the uploaders. The Arrived button and a missing mandatory
 * location both call startLocation, whose answer arrives in onLocationResult.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.ReversPickUpImagesAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadConsignmentHandover;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineArrived;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineDeliveryItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.ProductImage;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.datamodals.Relation;
import net.telrarix.atlas.b2c.datamodals.UndelHandling;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.joda.time.DateTime;
import org.joda.time.Days;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Fields such as attachment, intentBundle, isOnScreen, isRecivedLocation and mContextActivity, and
 * methods such as startLocation, selctImage and getCallHistory, are not declared in this class and
 * come from the superclass chain. Implementing OnDateSetListener lets selectDate pass this
 * activity to the picker so the chosen day returns through onDateSet.
 */
public class ActivityRTODRSConfirm extends GetCallHistoryActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * The selected reason's code is compared with this value ignoring case. On a match the
     * reschedule layout is shown for consignments, and markUnDelivery adds the reschedule dates to
     * the payload.
     */
    private static final String reschedule_code = "900";
    /**
     * Starts at the current time, and initViews moves it one day ahead. onDateSet replaces it only
     * with a date that passes the 1-to-5-day check, and markUnDelivery sends its millisecond value
     * as the reschedule date.
     */
    Calendar scheduleCalendar = Utils.getRealTimeCalender();
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.button_arrived)
    AppCompatButton buttonArrived;
    /**
     * Stays null unless the lead is a consignment whose image config has a DELIVERED entry with a
     * count above zero. It then holds that many empty slots, which selectedImage fills in order.
     */
    public ArrayList<ProductImage> mProductImagesList;
    @BindView(R.id.pending_inventory)
    TextView pendingInventory;
    @BindView(R.id.scanned_count_tv)
    TextView scannedCountTv;
    @BindView(R.id.recyclerView_images)
    RecyclerView recyclerViewImages;
    @BindView(R.id.text_undelivery_aleart)
    TextView textUndeliveryAleart;
    @BindView(R.id.delivery_layout)
    LinearLayout deliveryLayout;
    @BindView(R.id.signatue_text_view)
    TextView signatueTextView;
    @BindView(R.id.signature_pad)
    ImageView signaturePad;
    @BindView(R.id.reason_spinner)
    MaterialBetterSpinner reasonSpinner;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.relation_spinner)
    MaterialBetterSpinner relationSpinner;
    @BindView(R.id.self_check_box)
    SwitchCompat selfCheckBox;
    @BindView(R.id.images_layout)
    LinearLayout imagesLayout;
    @BindView(R.id.un_delivery_layout)
    LinearLayout unDeliveryLayout;
    @BindView(R.id.proof_spinner)
    MaterialBetterSpinner proofSpinner;
    @BindView(R.id.pod_image_text)
    LinearLayout podImageText;
    @BindView(R.id.input_refund_exchange)
    EditText inputRefundExchange;
    @BindView(R.id.id_proof_layout)
    LinearLayout idProofLayout;
    @BindView(R.id.input_id_num)
    EditText inputIdNum;
    @BindView(R.id.iamge_capture)
    ImageView iamgeCapture;
    @BindView(R.id.button_capture)
    ImageView buttonCapture;
    @BindView(R.id.button_date_selection)
    LinearLayout buttonDateSelection;
    @BindView(R.id.text_view_schedule_date)
    TextView textViewScheduleDate;
    @BindView(R.id.reschedule_layout)
    LinearLayout rescheduleLayout;
    @BindView(R.id.input_layout_id_num)
    TextInputLayout inputLayoutIdNum;
    /**
     * Maps a waybill number to the amount collected for it. markDelivery reads it for COD leads
     * and falls back to the payable amount when the waybill has no entry.
     */
    HashMap<String, String> collectedAmountHash;
    /**
     * Keys are the waybills expected on this run. Its size gives the total count, and the alert
     * text's click handler compares it with scannedWaybills to list the unscanned ones.
     */
    HashMap<String, Boolean> neededWaybills;
    /**
     * A lead counts as scanned only if its waybill, upper-cased, is a key here, because uploadData
     * and the RTO paths always look up getWaybillNo().toUpperCase().
     */
    HashMap<String, Boolean> scannedWaybills;
    /**
     * Set once in initViews as expected minus scanned. Together with scannedCount it decides which
     * sections show, and a value above zero sends consignment confirms through
     * checkUndeliveryHandling.
     */
    int unscannedCount = 0;
    int scannedCount = 0;
    boolean locationMandatory = false;
    /**
     * Index of the next empty product image slot and also the number filled. checkDoneButton
     * compares it with mandatoryCount. Example: mandatoryCount 2 and one photo taken gives 1 < 2,
     * so Confirm stays disabled.
     */
    int capturedImageCount = 0;
    public int mandatoryCount = 0;
    int deliveredImageCount = 0;
    ArrayList<Reason> reasons = new ArrayList<>();
    /**
     * Minus one means no reason is picked. While the undelivery section is visible,
     * checkDoneButton keeps Confirm disabled until the spinner sets a real index.
     */
    int selectedReasonIndex = -1;
    /**
     * Stays empty until a reason is picked. It is matched against reschedule_code and against the
     * handling rules in checkUndeliveryHandling.
     */
    String reasonCode = "";

    int selectedRelationIndex = -1;
    SharedPrefUtils sharedPrefs;
    Lead lead;
    String signatureImage;
    ReversPickUpImagesAdapter productImagesAdapter;
    /**
     * Set by the ID proof capture button just before selctImage. It routes the next selectedImage
     * result to the ID proof preview instead of a product slot, and selectedImage always clears
     * it.
     */
    boolean pendingIdProofCapture = false;
    ArrayList<Relation> relations;
    ArrayList<String> idTypes;
    Config config;
    ArrayList<UndelHandling> undelHandlingList;
    ArrayList<String> feedbackCustomerIds;
    String feedbackDescription = "";
    boolean feedbackRequired = false;
    /**
     * When true, the block handling mode also closes the screen with RESULT_CANCELED after its
     * toast.
     */
    boolean finishOnBlock = false;
    /**
     * checkUndeliveryHandling fills this and totalDurationThreshold from the first rule that
     * matches the selected reason, and resets both before searching.
     */
    String handlingMode = "";
    int totalDurationThreshold = 0;
    /**
     * Scratch calendar for the date picker, kept apart from scheduleCalendar so a rejected date
     * leaves the stored schedule unchanged.
     */
    Calendar selectedDateCalendar = Utils.getRealTimeCalender();
    /**
     * Index into idTypes from the proof spinner. markDelivery uses it to pick idProofType and
     * sends ID proof data only when it is zero or more.
     */
    int selectedIdProofIndex = -1;

    /**
     * Called after every change to a signature, text field, spinner, switch or image, so the
     * button state always reflects checkDoneButton's current answer.
     */
    private void changeDoneButtonBackground() {
        if (checkDoneButton()) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);

        }
    }

    /**
     * The rules depend on which sections are visible. For a consignment with the delivery section
     * shown, it needs a signature and, unless the self switch is on, a name, a phone and a
     * relation, plus all mandatory photos and any required ID proof. Any other lead with the
     * delivery section shown needs a signature, an attachment, a name and a phone. A visible
     * undelivery section always needs a reason.
     */
    private boolean checkDoneButton() {
        if (lead.isConsignments()) {
            if (deliveryLayout.getVisibility() == View.VISIBLE) {
                if (signatureImage == null) {
                    return false;
                } else if (!selfCheckBox.isChecked()) {
                    if (inputName.getText().toString().trim().length() <= 0) {
                        return false;
                    } else if (inputPhone.getText().toString().trim().length() <= 0) {
                        return false;
                    } else if (selectedRelationIndex < 0) {
                        return false;
                    }
                }

                // A null list means the lead has no DELIVERED image config, so the photo count is
                // not checked at all.
                if (mProductImagesList != null && (capturedImageCount < mandatoryCount)) {
                    return false;
                }

                if (!checkIdProofMandatory()) {
                    return false;
                }

            }


        } else {
            if (deliveryLayout.getVisibility() == View.VISIBLE) {
                if (signatureImage == null) {
                    return false;
                } else if (attachment == null) {
                    return false;
                } else if (inputName.getText().toString().trim().length() <= 0) {
                    return false;
                } else if (inputPhone.getText().toString().trim().length() <= 0) {
                    return false;
                }

            }
        }


        // This check applies to every lead type, so when both sections show, the delivery inputs
        // and a reason are all required.
        if (unDeliveryLayout.getVisibility() == View.VISIBLE) {
            if (selectedReasonIndex < 0) {
                return false;
            }

        }
        return true;
    }

    /**
     * Returns true whenever the IDPROOF config type is not required for this lead. When it is
     * required, each field marked mandatory (image or number) needs a selected ID type plus its
     * own value: the attachment for the image, or non-blank text for the number.
     */
    private boolean checkIdProofMandatory() {
        if (Utils.checkConfigTypeRequired(Utils.CONFIG_TYPE.IDPROOF.toString(), lead)) {
            if (Utils.checkFiledMandatory(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_IMAGE.toString(), lead)) {
                if (selectedIdProofIndex < 0) {
                    return false;
                } else if (attachment == null) {
                    return false;
                }
            }
            if (Utils.checkFiledMandatory(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_NUMBER.toString(), lead)) {
                if (selectedIdProofIndex < 0) {
                    return false;
                } else if (inputIdNum.getText().toString().trim().length() <= 0) {
                    return false;
                }

            }
        }

        return true;
    }

    /**
     * Hides the whole ID proof block first, then shows the image button and the number field only
     * when the lead config says they are shown. The preview stays hidden until selectedImage swaps
     * it in for the capture button.
     */
    private void checkIdProofMandatoryShow() {
        idProofLayout.setVisibility(View.GONE);
        if (Utils.checkConfigTypeRequired(Utils.CONFIG_TYPE.IDPROOF.toString(), lead)) {
            idProofLayout.setVisibility(View.VISIBLE);
            buttonCapture.setVisibility(View.GONE);
            iamgeCapture.setVisibility(View.GONE);
            inputIdNum.setVisibility(View.GONE);
            inputLayoutIdNum.setVisibility(View.GONE);
            if (Utils.checkFiledShow(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_IMAGE.toString(), lead)) {
                buttonCapture.setVisibility(View.VISIBLE);
            }
            if (Utils.checkFiledShow(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_NUMBER.toString(), lead)) {
                inputIdNum.setVisibility(View.VISIBLE);
                inputLayoutIdNum.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The description is passed under the key "product_name". uploadData's completion handler
     * calls this just before finishing, so the feedback screen opens over the list that receives
     * RESULT_OK.
     */
    private void gotoFeedBack(String productName) {
        Intent intent = new Intent(mContextActivity, ActivityFlipkartFeedback.class);
        Bundle b = new Bundle();
        b.putString("product_name", productName);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Queues a delivered POD for one consignment lead. It builds a consignmentPodBO map with call
     * history, signature link, COD amounts, ID proof, photo links and receiver details, and marks
     * the matching lead completed in TODAY_LEADS. It then saves one DELIVERY sync row plus one
     * IMAGE sync row per captured file. It runs on the io thread started by uploadData.
     */
    private void markDelivery(Lead localLead) {
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> deviceInfo = new HashMap<>();
        try {
            if (localLead.getConsignee() != null) {
                // Spaces in the consignee phone become underscores before the call history lookup.
                // Any exception here is swallowed, so a lead without a phone still gets its POD.
                deviceInfo.put("callDetails", Utils.getCallHistory(getAllCallHistoryPhone(localLead.getConsignee().getPhoneNumber().replaceAll(" ", "_"))));
            }
        } catch (Exception e) {
        }
        deviceInfo.put("consignmentId", localLead.getId());
        deviceInfo.put("entityId", localLead.getEntityId());
        deviceInfo.put("entityType", localLead.getEntityType());
        deviceInfo.put("entityCode", localLead.getEntityCode());
        deviceInfo.put("userId", sharedPrefs.getValue("USERID", ""));
        deviceInfo.put("shipmentStatus", "DEL");
        deviceInfo.put("waybillNo", localLead.getWaybillNo());
        deviceInfo.put("time", "" + Utils.getRealTimeCalender().getTimeInMillis());
        deviceInfo.put("isMobility", true);

        String imgUUi = "";
        HashMap<String, String> multiImages = new HashMap<>();
        try {
            // The key from generateUUID is used both as the uploaded file's name (the awb_num of
            // its IMAGE row below) and as the suffix of the link sent to the server, so the link
            // points to the file the image uploader sends.
            imgUUi = Utils.generateUUID(localLead, sharedPrefs, "signature", signatureImage);
            multiImages.put(imgUUi, signatureImage);
            String sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;
            deviceInfo.put("sigImgLink", sigImgLink);
        } catch (Exception e) {
        }
        String collectedAmount = "";
        if (Utils.isCOD(localLead)) {
            deviceInfo.put("paymentType", "CASH");
        }
        // COD example: payable 500 and collectedAmountHash holding "450" for this waybill gives
        // codAmountCollected and collectedAmount of "450". With no entry, both are 500.
        if (Utils.isCOD(localLead)) {
            deviceInfo.put("codAmount", localLead.getPayableAmount());
            if (collectedAmountHash != null && collectedAmountHash.containsKey(localLead.getWaybillNo())) {
                collectedAmount = collectedAmountHash.get(localLead.getWaybillNo());
                deviceInfo.put("codAmountCollected", collectedAmountHash.get(localLead.getWaybillNo()));
                deviceInfo.put("collectedAmount", collectedAmountHash.get(localLead.getWaybillNo()));
            } else {
                deviceInfo.put("codAmountCollected", localLead.getPayableAmount());
                deviceInfo.put("collectedAmount", localLead.getPayableAmount());
            }
        }

        String podImgLink = "";
        // The ID proof fields are sent only when the lead requires IDPROOF and a type was picked.
        // The number text is sent even if blank, and the attachment adds a POD image only when one
        // was captured.
        if (Utils.checkConfigTypeRequired(Utils.CONFIG_TYPE.IDPROOF.toString(), localLead)) {
            if (selectedIdProofIndex >= 0) {
                deviceInfo.put("idProofType", idTypes.get(selectedIdProofIndex));
                deviceInfo.put("idProofNo", inputIdNum.getText().toString().trim());
                if (attachment != null) {
                    imgUUi = Utils.generateUUID(localLead, sharedPrefs, "pod", attachment.getFile().getPath());
                    multiImages.put(imgUUi, attachment.getFile().getPath());
                    // The POD links are joined with commas and have no leading comma. Example: an
                    // ID proof photo and two product photos give "baseK1,baseK2,baseK3", where
                    // base comes from getAwsAppendUrl and K is each generated key.
                    if ((podImgLink.trim().length() > 0)) {
                        podImgLink += ",";
                        String sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;
                        podImgLink += sigImgLink;
                    } else {
                        String sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;
                        podImgLink += sigImgLink;
                    }
                }
            }
        }

        if (mProductImagesList != null && mProductImagesList.size() > 0) {
            for (int i = 0; i < mProductImagesList.size(); i++) {
                // Slots without an attachment are skipped, so optional photos that were never
                // taken leave no link or IMAGE row behind.
                if (mProductImagesList.get(i).getAttachment() != null) {
                    imgUUi = Utils.generateUUID(localLead, sharedPrefs, "pod", mProductImagesList.get(i).getAttachment().getFile().getPath());
                    multiImages.put(imgUUi, mProductImagesList.get(i).getAttachment().getFile().getPath());
                    if ((podImgLink.trim().length() > 0)) {
                        podImgLink += ",";
                        String sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;
                        podImgLink += sigImgLink;
                    } else {
                        String sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;
                        podImgLink += sigImgLink;
                    }
                }

            }
        }

        deviceInfo.put("podImpLink", podImgLink);
        try {
            // Self delivery sends the consignee's name, an empty contact number and the fixed
            // relation values shown. Otherwise the typed name and phone are sent with the relation
            // picked in the spinner. Any exception leaves the receiver fields out but does not
            // stop the POD from being queued.
            if (!selfCheckBox.isChecked()) {
                deviceInfo.put("contactNumber", inputPhone.getText().toString());
                deviceInfo.put("receivedBy", inputName.getText().toString());
                deviceInfo.put("relationshipId", relations.get(selectedRelationIndex).getId());
                deviceInfo.put("relation", relations.get(selectedRelationIndex).getRelationCode());
            } else {
                deviceInfo.put("receivedBy", localLead.getConsignee().getName());
                deviceInfo.put("contactNumber", "");
                deviceInfo.put("relationshipId", "6");
                deviceInfo.put("relation", "5");
            }
        } catch (Exception e) {
        }

        // Only the first consignment lead whose waybill matches ignoring case is updated. The
        // whole list is written back to TODAY_LEADS at the end of the method, after the sync rows
        // are saved.
        ArrayList<Lead> allLeads = Utils.getAllLeads(sharedPrefs);
        try {
            for (int i = 0; i < allLeads.size(); i++) {
                if (allLeads.get(i).isConsignments()) {
                    if (allLeads.get(i).getWaybillNo().equalsIgnoreCase(localLead.getWaybillNo())) {
                        allLeads.get(i).setCompleted(true);
                        if (collectedAmount != null && collectedAmount.trim().length() > 0) {
                            allLeads.get(i).setCollectedAmount(collectedAmount);
                        }
                        allLeads.get(i).setConsignmentStatus(Utils.SHIPMENT_STATUS.DEL.toString());
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        // The same generated reference id goes into the payload and the sync row's referenceId, so
        // a server response can be tied back to this row.
        String refId = Utils.generateUUID(localLead.getWaybillNo());
        data.put("consignmentPodBO", deviceInfo);
        data.put("action", "CREATE");
        data.put("referenceId", refId);


        data.put("wayBillNo", localLead.getWaybillNo());

        PodSyncitem SyncDeliverd = new PodSyncitem();
        SyncDeliverd.setAwb_num(localLead.getWaybillNo());
        SyncDeliverd.setReferenceId(refId);
        SyncDeliverd.setProcessStatus("NOT_PROCESS");
        SyncDeliverd.setSync_data(GsonUtility.fromObjToStr(data));
        SyncDeliverd.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        SyncDeliverd.setType(Utils.SYNC_TYPE.DELIVERY.id());
        SyncDeliverd.setDrsId(localLead.getEntityId());
        SyncDeliverd.setReasonCode(collectedAmount);
        SyncDeliverd.setShipment_status("DELIVERED");

        SyncDeliverd.setSync_response("");
        // The DELIVERY row is saved before any IMAGE rows, so it exists even if saving an image
        // row then throws.
        SyncDeliverd.save();

        // one image sync item per captured image, keyed by its upload name
        Iterator<Map.Entry<String, String>> iterator = multiImages.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            PodSyncitem SyncDeliverdImage = new PodSyncitem();
            SyncDeliverdImage.setAwb_num(entry.getKey());
            SyncDeliverdImage.setSync_data(entry.getValue());
            SyncDeliverdImage.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            SyncDeliverdImage.setType(Utils.SYNC_TYPE.IMAGE.id());
            SyncDeliverdImage.setShipment_status("");
            SyncDeliverdImage.setSync_response("");
            SyncDeliverdImage.save();
            iterator.remove();

        }
        sharedPrefs.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(allLeads));


    }

    /**
     * Used for run sheet leads, meaning leads that are neither consignments nor RTO consignments.
     * It reads the pickup items stored for the lead to decide which of the lead's consignments
     * were returned. Each consignment gets its own DELIVERY row, RTODEL if scanned and RTOUNDEL
     * otherwise, and all of them share one signature and one attachment. Afterwards the run sheet
     * lead is marked completed in TODAY_LEADS.
     */
    private void markRTODelivery(Lead localLead) {
        HashMap<String, String> dataMap = new HashMap<>();
        List<LeadPickupItem> leadPickupItemList = DBSqls.getPickupItems(localLead.getId());
        if (leadPickupItemList != null && leadPickupItemList.size() > 0) {
            for (int i = 0; i < leadPickupItemList.size(); i++) {
                // Keys are upper-cased here and looked up with an upper-cased consignment waybill,
                // so case differences do not matter. Example: a pickup item "ab12" is stored as
                // "AB12" and matches consignment "Ab12", which becomes RTODEL.
                dataMap.put(leadPickupItemList.get(i).getWaybill_number().toUpperCase(), "");
            }
        }


        HashMap<String, String> multiImages = new HashMap<>();

        // The signature and attachment are each uploaded once per call, and every delivered
        // consignment in the loop gets the same two links.
        String sigImgLink = "";
        String imgUUi = "";
        if (signatureImage != null) {
            imgUUi = Utils.generateUUID(localLead, sharedPrefs, "signature", signatureImage);
            multiImages.put(imgUUi, signatureImage);
            sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;

        }
        String attachmentLink = "";
        if (attachment != null) {
            imgUUi = Utils.generateUUID(null, sharedPrefs, "pod", attachment.getFile().getPath());
            multiImages.put(imgUUi, attachment.getFile().getPath());
            attachmentLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;

        }

        // When the lead has no consignments, nothing is queued: no DELIVERY rows, no IMAGE rows
        // and no TODAY_LEADS update.
        if (localLead.getConsignments() != null) {
            for (int i = 0; i < localLead.getConsignments().size(); i++) {
                PodSyncitem createRTO = new PodSyncitem();
                HashMap<String, Object> data = new HashMap<>();
                HashMap<String, Object> deviceInfo = new HashMap<>();


                deviceInfo.put("consignmentId", localLead.getConsignments().get(i).getId());
                deviceInfo.put("entityId", localLead.getId());
                deviceInfo.put("entityType", "RTO_DRS");
                deviceInfo.put("entityCode", localLead.getDrsCode());
                deviceInfo.put("userId", sharedPrefs.getValue("USERID", ""));
                deviceInfo.put("shipmentStatus", "DEL");

                deviceInfo.put("waybillNo", localLead.getConsignments().get(i).getWaybillNo());
                deviceInfo.put("time", "" + Utils.getRealTimeCalender().getTimeInMillis());
                deviceInfo.put("isMobility", true);
                deviceInfo.put("deliveryUserId", sharedPrefs.getValue("USERID", ""));
                deviceInfo.put("podUpdatedDate", "" + Utils.getRealTimeCalender().getTimeInMillis());
                deviceInfo.put("podCreatedDate", "" + Utils.getRealTimeCalender().getTimeInMillis());


                // scanned waybills are delivered, the rest undelivered
                if (dataMap.containsKey(localLead.getConsignments().get(i).getWaybillNo().toUpperCase())) {
                    deviceInfo.put("shipmentStatus", "RTODEL");
                    deviceInfo.put("podImpLink", attachmentLink);
                    deviceInfo.put("sigImgLink", sigImgLink);
                    deviceInfo.put("contactNumber", inputPhone.getText().toString());
                    deviceInfo.put("receivedBy", inputName.getText().toString());
                    deviceInfo.put("relationshipId", "6");
                    deviceInfo.put("relation", "5");
                    createRTO.setShipment_status("DELIVERED");
                } else {
                    deviceInfo.put("shipmentStatus", "RTOUNDEL");
                    // The reasonId comes from the reason picked in the undelivery spinner, which
                    // checkDoneButton requires whenever that section is visible.
                    if (reasons != null && reasons.size() > selectedReasonIndex) {
                        deviceInfo.put("reasonId", reasons.get(selectedReasonIndex).getReasonId());
                    }
                    deviceInfo.put("remarks", inputRefundExchange.getText().toString().trim());

                    createRTO.setShipment_status("UNDELIVERED");

                }
                // Each consignment gets its own reference id from its waybill, and the sync row
                // takes its drsId from the consignment's entity id, not from the run sheet.
                String uUID = Utils.generateUUID(localLead.getConsignments().get(i).getWaybillNo());
                data.put("consignmentPodBO", deviceInfo);
                data.put("action", "CREATE");
                data.put("referenceId", uUID);


                data.put("wayBillNo", localLead.getConsignments().get(i).getWaybillNo());

                createRTO.setAwb_num(localLead.getConsignments().get(i).getWaybillNo());
                createRTO.setSync_data(GsonUtility.fromObjToStr(data));
                createRTO.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                createRTO.setType(Utils.SYNC_TYPE.DELIVERY.id());
                createRTO.setReferenceId(uUID);
                createRTO.setProcessStatus("NOT_PROCESS");
                createRTO.setDrsId(localLead.getConsignments().get(i).getEntityId());
                createRTO.setSync_response("");
                createRTO.save();
            }
            Iterator<Map.Entry<String, String>> iterator = multiImages.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                PodSyncitem syncRTOImage = new PodSyncitem();
                syncRTOImage.setAwb_num(entry.getKey());
                syncRTOImage.setSync_data(entry.getValue());
                syncRTOImage.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                syncRTOImage.setType(Utils.SYNC_TYPE.IMAGE.id());
                syncRTOImage.setShipment_status("");
                syncRTOImage.setSync_response("");
                syncRTOImage.save();
                iterator.remove();

            }


            // The run sheet is found by DRS code ignoring case, and only the first match is set to
            // COMPLETED with the current time as its picked-up time.
            ArrayList<Lead> allLeads = Utils.getAllLeads(sharedPrefs);

            if (allLeads != null) {
                for (int i = 0; i < allLeads.size(); i++) {
                    if (localLead.getDrsCode().equalsIgnoreCase(allLeads.get(i).getDrsCode())) {
                        allLeads.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                        allLeads.get(i).setCompleted(true);
                        allLeads.get(i).setPickedupTime("" + Utils.getRealTimeCalender().getTimeInMillis());
                        break;
                    }
                }
                sharedPrefs.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(allLeads));
            }

        }


    }

    /**
     * Queues an undelivered POD for one consignment lead. The payload carries remarks, the last
     * stored latitude and longitude, call history, the picked reason and, for the reschedule code,
     * the chosen date. TODAY_LEADS is rewritten before the DELIVERY row is saved.
     */
    private void markUnDelivery(Lead localLead) {

        HashMap<String, Object> deviceInfo = new HashMap<>();
        HashMap<String, String> multiImages = new HashMap<>();
        deviceInfo.put("consignmentId", localLead.getId());
        deviceInfo.put("entityId", localLead.getEntityId());
        deviceInfo.put("entityType", localLead.getEntityType());
        deviceInfo.put("entityCode", localLead.getEntityCode());
        deviceInfo.put("userId", sharedPrefs.getValue("USERID", ""));
        deviceInfo.put("shipmentStatus", "UNDEL");
        deviceInfo.put("waybillNo", localLead.getWaybillNo());
        deviceInfo.put("time", "" + Utils.getRealTimeCalender().getTimeInMillis());
        deviceInfo.put("podUpdatedDate", "" + Utils.getRealTimeCalender().getTimeInMillis());
        deviceInfo.put("remarks", inputRefundExchange.getText().toString().trim());
        deviceInfo.put("isMobility", true);
        // Location comes from values stored in shared preferences, not from a fresh fix, and
        // defaults to an empty string when none was stored.
        deviceInfo.put("latitude", sharedPrefs.getValue("latitude", ""));
        deviceInfo.put("longitude", sharedPrefs.getValue("longitude", ""));


        try {
            if (localLead.getConsignee() != null) {
                deviceInfo.put("callDetails", Utils.getCallHistory(getAllCallHistoryPhone(localLead.getConsignee().getPhoneNumber().replaceAll(" ", "_"))));
            }
        } catch (Exception e) {
        }
        if (reasons != null && reasons.size() > selectedReasonIndex) {
            deviceInfo.put("reasonId", reasons.get(selectedReasonIndex).getReasonId());
        }
        try {
            // Both keys carry the same millisecond value. If no date was picked it is the default
            // set in initViews: tomorrow at the time the screen opened.
            if (reasonCode.equalsIgnoreCase(reschedule_code)) {
                deviceInfo.put("rescheduleDate", "" + scheduleCalendar.getTime().getTime());
                deviceInfo.put("rescheduledDate", "" + scheduleCalendar.getTime().getTime());
            }
        } catch (Exception e) {
        }

        ArrayList<Lead> allLeads = Utils.getAllLeads(sharedPrefs);
        for (int i = 0; i < allLeads.size(); i++) {

            if (allLeads.get(i).isConsignments()) {
                if (allLeads.get(i).getWaybillNo().equalsIgnoreCase(localLead.getWaybillNo())) {
                    allLeads.get(i).setCompleted(true);
                    allLeads.get(i).setConsignmentStatus(Utils.SHIPMENT_STATUS.UNDEL.toString());
                    break;
                }
            }
        }
        sharedPrefs.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(allLeads));


        HashMap<String, Object> data = new HashMap<>();


        String uUID = Utils.generateUUID(localLead.getWaybillNo());
        data.put("consignmentPodBO", deviceInfo);
        data.put("action", "CREATE");
        data.put("referenceId", uUID);


        data.put("wayBillNo", localLead.getWaybillNo());


        PodSyncitem SyncUnDelivery = new PodSyncitem();
        SyncUnDelivery.setAwb_num(localLead.getWaybillNo());
        SyncUnDelivery.setReferenceId(uUID);
        SyncUnDelivery.setProcessStatus("NOT_PROCESS");
        SyncUnDelivery.setSync_data(GsonUtility.fromObjToStr(data));
        SyncUnDelivery.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        SyncUnDelivery.setType(Utils.SYNC_TYPE.DELIVERY.id());
        SyncUnDelivery.setShipment_status("UNDELIVERED");
        SyncUnDelivery.setDrsId(localLead.getEntityId());
        SyncUnDelivery.setSync_response("");
        SyncUnDelivery.save();

        Iterator<Map.Entry<String, String>> iterator = multiImages.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            PodSyncitem SyncUnDeliveryImages = new PodSyncitem();
            SyncUnDeliveryImages.setAwb_num(entry.getKey());
            SyncUnDeliveryImages.setSync_data(entry.getValue());
            SyncUnDeliveryImages.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            SyncUnDeliveryImages.setType(Utils.SYNC_TYPE.IMAGE.id());
            SyncUnDeliveryImages.setShipment_status("");
            SyncUnDeliveryImages.setSync_response("");
            SyncUnDeliveryImages.save();
            iterator.remove();

        }


    }

    /**
     * Queues a single RTODEL or RTOUNDEL item for an RTO consignment lead, and an IMAGE sync item
     * for its signature and attachment.
     */
    private void rtomarkDELORUNDEL(Lead localLead, boolean delivered) {

        // Unlike markDelivery, this builds one row for a single RTO consignment lead, and the
        // caller chooses delivered or not from the scan map.
        HashMap<String, String> multiImages = new HashMap<>();
        String sigImgLink = "";
        String imgUUi = "";
        if (signatureImage != null) {
            imgUUi = Utils.generateUUID(localLead, sharedPrefs, "signature", signatureImage);

            multiImages.put(imgUUi, signatureImage);
            sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;

        }
        String attachmentLink = "";
        if (attachment != null) {
            // The attachment key is generated without a lead, as in markRTODelivery, while the
            // signature key uses the lead.
            imgUUi = Utils.generateUUID(null, sharedPrefs, "pod", attachment.getFile().getPath());
            multiImages.put(imgUUi, attachment.getFile().getPath());
            attachmentLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;

        }
        PodSyncitem rtomarkDELORUNDEL = new PodSyncitem();
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> deviceInfo = new HashMap<>();


        deviceInfo.put("consignmentId", localLead.getId());
        deviceInfo.put("entityId", localLead.getEntityId());
        deviceInfo.put("entityType", "RTO_DRS");
        deviceInfo.put("entityCode", localLead.getEntityCode());
        deviceInfo.put("userId", sharedPrefs.getValue("USERID", ""));
        deviceInfo.put("shipmentStatus", "DEL");

        deviceInfo.put("waybillNo", localLead.getWaybillNo());
        deviceInfo.put("time", "" + Utils.getRealTimeCalender().getTimeInMillis());
        deviceInfo.put("isMobility", true);
        deviceInfo.put("deliveryUserId", sharedPrefs.getValue("USERID", ""));
        deviceInfo.put("podUpdatedDate", "" + Utils.getRealTimeCalender().getTimeInMillis());
        deviceInfo.put("podCreatedDate", "" + Utils.getRealTimeCalender().getTimeInMillis());


        if (delivered) {
            deviceInfo.put("shipmentStatus", "RTODEL");
            deviceInfo.put("podImpLink", attachmentLink);
            deviceInfo.put("sigImgLink", sigImgLink);
            deviceInfo.put("contactNumber", inputPhone.getText().toString());
            deviceInfo.put("receivedBy", inputName.getText().toString());
            deviceInfo.put("relationshipId", "6");
            deviceInfo.put("relation", "5");
            rtomarkDELORUNDEL.setShipment_status("DELIVERED");
        } else {
            deviceInfo.put("shipmentStatus", "RTOUNDEL");
            if (reasons != null && reasons.size() > selectedReasonIndex) {
                deviceInfo.put("reasonId", reasons.get(selectedReasonIndex).getReasonId());
            }
            deviceInfo.put("remarks", inputRefundExchange.getText().toString().trim());

            rtomarkDELORUNDEL.setShipment_status("UNDELIVERED");

        }
        String uUID = Utils.generateUUID(localLead.getWaybillNo());
        data.put("consignmentPodBO", deviceInfo);
        data.put("action", "CREATE");
        data.put("referenceId", uUID);


        data.put("wayBillNo", localLead.getWaybillNo());


        rtomarkDELORUNDEL.setAwb_num(localLead.getWaybillNo());
        rtomarkDELORUNDEL.setSync_data(GsonUtility.fromObjToStr(data));
        rtomarkDELORUNDEL.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        rtomarkDELORUNDEL.setReferenceId(uUID);
        rtomarkDELORUNDEL.setProcessStatus("NOT_PROCESS");
        rtomarkDELORUNDEL.setType(Utils.SYNC_TYPE.DELIVERY.id());
        rtomarkDELORUNDEL.setDrsId(localLead.getEntityId());
        rtomarkDELORUNDEL.setSync_response("");
        rtomarkDELORUNDEL.save();
        // Images go through Utils.queueImage with the generated key and the file path, instead of
        // being saved as PodSyncitem rows here as the other paths do.
        for (Map.Entry<String, String> entry : multiImages.entrySet()) {
            Utils.queueImage(entry.getKey(), entry.getValue());
        }

        // The first consignment lead with a matching waybill is set to DEL or UNDEL to match the
        // row just queued, then the list is saved back.
        ArrayList<Lead> allLeads = Utils.getAllLeads(sharedPrefs);
        for (int i = 0; i < allLeads.size(); i++) {
            if (allLeads.get(i).isConsignments()) {
                if (allLeads.get(i).getWaybillNo().equalsIgnoreCase(localLead.getWaybillNo())) {
                    allLeads.get(i).setCompleted(true);
                    if (delivered) {
                        allLeads.get(i).setConsignmentStatus(Utils.SHIPMENT_STATUS.DEL.toString());
                    } else {
                        allLeads.get(i).setConsignmentStatus(Utils.SHIPMENT_STATUS.UNDEL.toString());
                    }
                    break;
                }
            }
        }
        sharedPrefs.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(allLeads));


    }

    /**
     * Records arrival at a run sheet. It saves one ARRIVED sync row whose awb_num and referenceId
     * are the DRS code plus "-ARRIVED", starts the arrival uploader, then calls checkArrived. That
     * same key is what DBSqls.isArrivaed looks up, so once the row exists checkArrived hides the
     * Arrived button. onLocationResult calls it for run sheet leads.
     */
    private void saveDataToOffline() {
        HashMap<String, Object> data = new HashMap<>();

        HashMap<String, Object> arrivalInfo = new HashMap<>();

        arrivalInfo.put("runSheetEntityId", lead.getId());
        arrivalInfo.put("runSheetEntityType", "RTO_DRS");
        arrivalInfo.put("runSheetEntityCode", lead.getDrsCode());
        arrivalInfo.put("tripType", "RTO_DRS");
        data.put("entityId", lead.getId());
        data.put("entityType", "RTO_DRS");
        data.put("entityCode", lead.getDrsCode());

        arrivalInfo.put("arrivedAt", "" + Utils.getRealTimeCalender().getTimeInMillis());
        arrivalInfo.put("userId", sharedPrefs.getValue("USERID", ""));
        arrivalInfo.put("latitude", sharedPrefs.getValue("latitude", ""));
        arrivalInfo.put("longitude", sharedPrefs.getValue("longitude", ""));
        arrivalInfo.put("partnerId", sharedPrefs.getValue("PARTNER_ID", ""));
        arrivalInfo.put("locationId", sharedPrefs.getValue("LOCATION_ID", ""));
        data.put("runsheetArrivalInfo", arrivalInfo);

        data.put("action", "CREATE");
        data.put("runsheetCode", lead.getDrsCode());
        data.put("referenceId", lead.getDrsCode() + "-ARRIVED");
        PodSyncitem syncArraived = new PodSyncitem();
        syncArraived.setAwb_num(lead.getDrsCode() + "-ARRIVED");
        syncArraived.setSync_data(GsonUtility.fromObjToStr(data));
        syncArraived.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        syncArraived.setType(Utils.SYNC_TYPE.ARRIVED.id());
        syncArraived.setSync_response("");
        syncArraived.save();

        new UploadOfflineArrived(mContextActivity).startSync();

        checkArrived();

    }

    private void selectDate() {

        // The picker opens on the currently stored schedule date (tomorrow by default). Because
        // this activity is passed as the listener, the choice arrives in onDateSet.
        DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                ActivityRTODRSConfirm.this,
                scheduleCalendar.get(Calendar.YEAR),
                scheduleCalendar.get(Calendar.MONTH),
                scheduleCalendar.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setThemeDark(false);
        dpd.vibrate(true);
        // With dismissOnPause on, leaving the screen closes the picker without calling onDateSet.
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(false);
        dpd.setAccentColor(getResources().getColor(R.color.float_button));
        dpd.setTitle("Please select a date");

        dpd.show(getSupportFragmentManager(), "Datepickerdialog");

    }

    /**
     * The ID types are taken only when the config has them. Without them, the spinner falls
     * back to the relation names array.
     */
    private void setProofDropDown(Config config) {
        // The index picked in the proof spinner is stored in selectedIdProofIndex, which
        // markDelivery uses to read idTypes, and each pick re-checks the Confirm button.
        if (config != null) {
            if (config.getIdTypes() != null) {
                idTypes = config.getIdTypes();
            }
        }
        String[] relationStrings = getResources().getStringArray(R.array.relation_names);

        if (idTypes != null) {
            relationStrings = new String[idTypes.size()];
            for (int i = 0; i < idTypes.size(); i++) {
                relationStrings[i] = idTypes.get(i);
            }
        }
        relationSpinner.setEnabled(true);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, relationStrings);
        proofSpinner.setAdapter(adapter);
        proofSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                selectedIdProofIndex = index;
                changeDoneButtonBackground();

            }
        });

    }

    /**
     * Reads the config again from shared preferences, independent of the config field, and takes
     * its relation list when present. Otherwise the spinner shows the relation names resource. The
     * picked index goes into selectedRelationIndex, which markDelivery uses to read the relation
     * id and code.
     */
    private void setRelationDropDown() {
        relationSpinner.setEnabled(true);
        String configRes = sharedPrefs.getValue("CONFIG_RESPONSE", "");
        if (configRes != null) {
            Config config = GsonUtility.getInstance().fromJson(configRes, new TypeToken<Config>() {
            }.getType());
            if (config != null) {
                if (config.getRelations() != null) {
                    relations = config.getRelations();
                }
            }
        }
        String[] relationStrings = getResources().getStringArray(R.array.relation_names);

        if (relations != null) {
            relationStrings = new String[relations.size()];
            for (int i = 0; i < relations.size(); i++) {
                relationStrings[i] = relations.get(i).getRelations();
            }
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, relationStrings);
        relationSpinner.setAdapter(adapter);

        relationSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

                selectedRelationIndex = index;
                changeDoneButtonBackground();

            }
        });

    }

    /**
     * For consignments, reasons comes from the UNDELIVERED list filtered by customer. Other leads
     * take RTO_UNDELIVERED unfiltered. If config or its reasons are missing, reasons keeps its
     * earlier value (initially an empty list), and the relation names fallback below is used only
     * when reasons ends up null.
     */
    private void setUndeliveryDropDown() {

        if (config != null) {
            if (config.getReasons() != null) {

                if (lead.isConsignments()) {

                    reasons = config.getReasons().getUNDELIVERED();
                    reasons = new ArrayList<>();

                    // keep only reasons for all customers ("0") or for this lead's customer
                    if (config != null && config.getReasons() != null && config.getReasons().getUNDELIVERED() != null) {
                        for (int i = 0; i < config.getReasons().getUNDELIVERED().size(); i++) {
                            Reason localReason = config.getReasons().getUNDELIVERED().get(i);
                            // A reason with a blank or null customer id is dropped. The ids are
                            // comma-separated. Example: "12,0" is kept for every lead, while
                            // "12,15" is kept only when the lead's customer id is 12 or 15.
                            if (localReason.getCustomerId() != null && localReason.getCustomerId().trim().length() > 0) {
                                List<String> items = new ArrayList<String>(Arrays.asList(localReason.getCustomerId().split(",")));
                                if (items.contains("0") || items.contains(lead.getCustomer().getId())) {

                                    reasons.add(localReason);

                                }
                            }
                        }
                    }
                } else {
                    reasons = config.getReasons().getRTO_UNDELIVERED();
                }

            }

        }
        String[] reasonStrings = getResources().getStringArray(R.array.relation_names);

        if (reasons != null) {
            reasonStrings = new String[reasons.size()];
            for (int i = 0; i < reasons.size(); i++) {
                reasonStrings[i] = reasons.get(i).getReasonDescription();
            }
        }
        reasonSpinner.setEnabled(true);
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, reasonStrings);
        reasonSpinner.setAdapter(adapter);

        reasonSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // Stores the index and code of the picked reason. For consignments it also shows
                // the reschedule date row only when the code is reschedule_code, and hides it
                // again for any other reason.
                selectedReasonIndex = index;

                if (reasons != null && reasons.size() > selectedReasonIndex) {

                    reasonCode = reasons.get(index).getReasonCode();
                }

                if (lead.isConsignments()) {
                    if (reasons.get(index).getReasonCode().equalsIgnoreCase(reschedule_code)) {
                        rescheduleLayout.setVisibility(View.VISIBLE);

                    } else {
                        rescheduleLayout.setVisibility(View.GONE);

                    }
                }
                changeDoneButtonBackground();
            }
        });


    }

    /**
     * Queues a handover instead of a delivery for consignment leads that need one. The manifest
     * part is COMPLETED with the manifest id and code from the lead's entity. The handover part is
     * HANDEDOVER to the partner given by the consignee's entity id, with the asset and signature
     * when present. Unlike the other paths, the reference id is the waybill itself.
     */
    private void uploaHandoverdData(Lead localLead) {
        HashMap<String, Object> data = new HashMap<>();
        HashMap<String, Object> manifestPodBO = new HashMap<>();

        manifestPodBO.put("partnerId", sharedPrefs.getValue("PARTNER_ID", ""));
        HashMap<String, String> multiImages = new HashMap<>();

        manifestPodBO.put("shipmentStatus", "COMPLETED");
        data.put("manifestPodBO", manifestPodBO);


        HashMap<String, Object> handoverPODBO = new HashMap<>();
        handoverPODBO.put("entityId", localLead.getId());
        handoverPODBO.put("entityCode", localLead.getWaybillNo());
        handoverPODBO.put("entityType", "CONSIGNMENT");
        handoverPODBO.put("entityStatus", "HANDEDOVER");
        manifestPodBO.put("manifestId", localLead.getEntityId());
        manifestPodBO.put("manifestCode", localLead.getEntityCode());

        handoverPODBO.put("handoverPartnerId", localLead.getConsignee().getEntityId());


        if (localLead.getAsset() != null) {
            handoverPODBO.put("handoverAssetId", localLead.getAsset().getId());
        }
        String imgUUi = "";

        if (signatureImage != null) {
            imgUUi = Utils.generateUUID(localLead, sharedPrefs, "signature", signatureImage);

            multiImages.put(imgUUi, signatureImage);
            String sigImgLink = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + imgUUi;


            handoverPODBO.put("sigImgLink", sigImgLink);
        }

        data.put("handoverPODBO", handoverPODBO);

        data.put("action", "CREATE");
        String refId = localLead.getWaybillNo();
        data.put("referenceId", refId);
        data.put("manifestId", localLead.getEntityId());
        data.put("manifestCode", localLead.getEntityCode());

        PodSyncitem syncItem = new PodSyncitem();
        syncItem.setAwb_num(localLead.getWaybillNo());
        syncItem.setReferenceId(refId);
        syncItem.setSync_data(GsonUtility.fromObjToStr(data));
        syncItem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        syncItem.setType(Utils.SYNC_TYPE.CONSIGNMENT_HANDOVER.id());
        syncItem.setDrsId(localLead.getEntityId());
        syncItem.setShipment_status("CONSIGNMENT_HANDOVER");
        syncItem.setSync_response("");
        syncItem.save();


        Iterator<Map.Entry<String, String>> iterator = multiImages.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            PodSyncitem syncDELORUNDEL = new PodSyncitem();
            syncDELORUNDEL.setAwb_num(entry.getKey());
            syncDELORUNDEL.setSync_data(entry.getValue());
            syncDELORUNDEL.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            syncDELORUNDEL.setType(Utils.SYNC_TYPE.IMAGE.id());
            syncDELORUNDEL.setShipment_status("");
            syncDELORUNDEL.setSync_response("");
            syncDELORUNDEL.save();
            iterator.remove();
        }


        // The first matching consignment lead is set to COMPLETED rather than DEL, so the list
        // screen can tell handed-over waybills from delivered ones.
        ArrayList<Lead> allLeads = Utils.getAllLeads(sharedPrefs);
        for (int i = 0; i < allLeads.size(); i++) {

            if (allLeads.get(i).isConsignments()) {
                if (allLeads.get(i).getWaybillNo().equalsIgnoreCase(localLead.getWaybillNo())) {
                    allLeads.get(i).setCompleted(true);
                    allLeads.get(i).setConsignmentStatus(Utils.SHIPMENT_STATUS.COMPLETED.toString());
                    break;
                }
            }
        }

        sharedPrefs.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(allLeads));

        // The uploaders start here for each handed-over lead, and uploadData starts them again,
        // together with the handover uploader, after all leads are written.
        new UploadOfflineDeliveryItems(mContextActivity).startSync();
        new MultipleImageUploader(mContextActivity).startSync();


    }

    /**
     * Writes every sync row for the confirmed lead and its child leads off the main thread, then
     * closes the screen with RESULT_OK. Consignments go through handover, delivery or undelivery
     * for each lead. RTO consignments use rtomarkDELORUNDEL, and any other lead goes through
     * markRTODelivery. It may also open a feedback screen for one delivered consignment.
     */
    private void uploadData() {
        // Proceeds when location is not mandatory or a location was already received. Otherwise it
        // asks for a location, and onLocationResult calls this again for consignments and RTO
        // consignments once it succeeds.
        if ((locationMandatory && isRecivedLocation) || !locationMandatory) {

            // Reset before each attempt so a feedback choice from an earlier failed run does not
            // carry over.
            feedbackDescription = "";
            feedbackRequired = false;

            try {
                Observable.defer(new Func0<Observable<String>>() {
                    @Override
                    public Observable<String> call() {

                        try {
                            if (lead.isConsignments()) {
                                // The main lead is written first. A scanned waybill means
                                // delivered, or handed over when the lead needs a handover. An
                                // unscanned one is queued as undelivered.
                                if (scannedWaybills != null && scannedWaybills.containsKey(lead.getWaybillNo().toUpperCase())) {
                                    if (lead.isHandoverNeed()) {
                                        uploaHandoverdData(lead);
                                    } else {
                                        markDelivery(lead);
                                    }


                                    // Feedback applies only when the show_remind_for_feedback
                                    // preference is on and the delivered lead's customer id is in
                                    // the configured list. The lead's description is then passed
                                    // to the feedback screen.
                                    if (lead.getCustomer() != null) {
                                        if (feedbackCustomerIds != null && feedbackCustomerIds.size() > 0) {
                                            if (sharedPrefs.getValue("show_remind_for_feedback", false)) {
                                                if (feedbackCustomerIds.contains(lead.getCustomer().getId())) {
                                                    feedbackDescription = lead.getDescription();
                                                    feedbackRequired = true;
                                                }
                                            }
                                        }

                                    }


                                } else {
                                    markUnDelivery(lead);
                                }

                                // Child leads follow the same rules one by one. The
                                // !feedbackRequired guard means the first delivered lead that
                                // qualifies, with the main lead checked first, supplies the
                                // feedback description.
                                if (lead.getLeads() != null) {
                                    for (int i = 0; i < lead.getLeads().size(); i++) {
                                        if (scannedWaybills != null && scannedWaybills.containsKey(lead.getLeads().get(i).getWaybillNo().toUpperCase())) {
                                            if (lead.isHandoverNeed()) {
                                                uploaHandoverdData(lead.getLeads().get(i));
                                            } else {
                                                markDelivery(lead.getLeads().get(i));
                                            }
                                            if (!feedbackRequired) {
                                                if (lead.getLeads().get(i).getCustomer() != null) {
                                                    if (feedbackCustomerIds != null && feedbackCustomerIds.size() > 0) {
                                                        if (sharedPrefs.getValue("show_remind_for_feedback", false)) {
                                                            if (feedbackCustomerIds.contains(lead.getLeads().get(i).getCustomer().getId())) {
                                                                feedbackDescription = lead.getLeads().get(i).getDescription();
                                                                feedbackRequired = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }


                                        } else {
                                            markUnDelivery(lead.getLeads().get(i));
                                        }
                                    }
                                }

                                // Uploaders start only after all rows for this run are saved, so
                                // one sync pass can pick them all up.
                                new UploadOfflineDeliveryItems(mContextActivity).startSync();
                                new MultipleImageUploader(mContextActivity).startSync();
                                new UploadConsignmentHandover(mContextActivity).startSync();
                            } else if (lead.isRtoConsignment()) {
                                if (scannedWaybills != null && scannedWaybills.containsKey(lead.getWaybillNo().toUpperCase())) {
                                    rtomarkDELORUNDEL(lead, true);
                                } else {
                                    rtomarkDELORUNDEL(lead, false);
                                }
                                if (lead.getLeads() != null) {
                                    for (int i = 0; i < lead.getLeads().size(); i++) {
                                        if (scannedWaybills != null && scannedWaybills.containsKey(lead.getLeads().get(i).getWaybillNo().toUpperCase())) {
                                            rtomarkDELORUNDEL(lead.getLeads().get(i), true);
                                        } else {
                                            rtomarkDELORUNDEL(lead.getLeads().get(i), false);
                                        }
                                    }
                                }

                                new UploadOfflineDeliveryItems(mContextActivity).startSync();
                                new MultipleImageUploader(mContextActivity).startSync();
                            } else {
                                // Run sheet leads ignore scannedWaybills and decide per
                                // consignment from the pickup items stored in the database, for
                                // the main lead and each child.
                                markRTODelivery(lead);
                                if (lead.getLeads() != null) {
                                    for (int i = 0; i < lead.getLeads().size(); i++) {
                                        markRTODelivery(lead.getLeads().get(i));
                                    }
                                }
                                new UploadOfflineDeliveryItems(mContextActivity).startSync();
                                new MultipleImageUploader(mContextActivity).startSync();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }


                        // A failed write ends the stream with an error, so the screen stays open.
                        return Observable.just(null);
                    }

                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The isOnScreen check keeps a result that arrives after the screen is
                        // gone from starting screens or finishing it. REFRESH_NEEDED tells the
                        // list to reload the changed TODAY_LEADS.
                        if (isOnScreen) {
                            if(lead.isConsignments()){
                                if(feedbackRequired){
                                    gotoFeedBack(feedbackDescription);
                                }
                            }
                            sharedPrefs.saveValue("REFRESH_NEEDED", true);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rows written before the failure still show on the list screen.
                        if (isOnScreen) {
                            sharedPrefs.saveValue("REFRESH_NEEDED", true);
                            BaseUtitlity.showToast(mContextActivity, "Upload failed");
                        }
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            startLocation(true);
        }
    }

    /**
     * Consignments always get the Confirm button. Other leads get Arrived instead only when the
     * enable_is_arrived_feature preference is on and no ARRIVED row exists yet for DRS code plus
     * "-ARRIVED".
     */
    public void checkArrived() {
        if (lead.isConsignments()) {
            buttonArrived.setVisibility(View.GONE);
            buttonConfirm.setVisibility(View.VISIBLE);
        } else {
            if (sharedPrefs.getValue("enable_is_arrived_feature", false)) {
                if (!(DBSqls.isArrivaed(lead.getDrsCode() + "-ARRIVED"))) {
                    buttonArrived.setVisibility(View.VISIBLE);
                    buttonConfirm.setVisibility(View.GONE);
                } else {
                    buttonArrived.setVisibility(View.GONE);
                    buttonConfirm.setVisibility(View.VISIBLE);
                }

            } else {
                buttonArrived.setVisibility(View.GONE);
                buttonConfirm.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the signature screen
        if (requestCode == 6789) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String str = data.getStringExtra("BitmapImage");
                    signatureImage = str;
                    if (signatureImage != null) {

                        Utils.setBitMapImage(mContextActivity, signatureImage, signaturePad);
                        signatueTextView.setVisibility(View.GONE);
                        changeDoneButtonBackground();
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rto_drs_confirm;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear = monthOfYear + 1;
        String date = "You picked the following date: " + dayOfMonth + "/" + monthOfYear + "/" + year;
        // The picked day keeps the current time of day, and daysBetween compares calendar dates.
        selectedDateCalendar.setTimeInMillis(Utils.getRealTimeCalender().getTimeInMillis());
        selectedDateCalendar.set(Calendar.YEAR, year);
        selectedDateCalendar.set(Calendar.MONTH, monthOfYear - 1);
        selectedDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        DateTime startTime = DateTime.now();
        DateTime stopTime = new DateTime(selectedDateCalendar.getTimeInMillis());
        Days days = Days.daysBetween(startTime.toLocalDate(), stopTime.toLocalDate());
        long remainingDays = days.getDays();
        // the reschedule date must lie 1 to 5 days ahead
        if (selectedDateCalendar.getTimeInMillis() > Utils.getRealTimeCalender().getTimeInMillis() && remainingDays > 0 && remainingDays < 6) {
            scheduleCalendar.setTimeInMillis(selectedDateCalendar.getTimeInMillis());
            textViewScheduleDate.setText(Utils.getDateString(scheduleCalendar.getTimeInMillis()));
        } else {
            BaseUtitlity.showSnack(mContextActivity, getResources().getString(R.string.schedule_date_must_grater_todys_date));

        }
    }

    /**
     * Returns true for every item, so the framework treats all menu selections as handled. Only
     * the home arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        if (pendingIdProofCapture) {
            this.attachment = attachment;
            buttonCapture.setVisibility(View.GONE);
            iamgeCapture.setVisibility(View.VISIBLE);
            Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath(), iamgeCapture);
        } else {
            if (mProductImagesList.size() > capturedImageCount) {
                mProductImagesList.get(capturedImageCount).setAttachment(attachment);
                capturedImageCount++;

            }

            attachment.setBitmap(Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath()));
            productImagesAdapter.notifyDataSetChanged();
        }
        pendingIdProofCapture = false;
        changeDoneButtonBackground();

    }

    /**
     * Used only for consignments with unscanned waybills. It finds the first handling rule whose
     * reasonCode text contains the selected code, then checks the consignee's call history against
     * the rule's duration threshold. Example: a rule with "901,902" matches a picked "902". When
     * calls exist, or no rule gives a mode, the upload goes ahead at once.
     */
    protected void checkUndeliveryHandling() {
        if (isOnScreen) {
            if (undelHandlingList != null && undelHandlingList.size() >= 0) {
                handlingMode = null;
                totalDurationThreshold = 0;
                for (int i = 0; i < undelHandlingList.size(); i++) {
                    if (undelHandlingList.get(i).getReasonCode().contains(reasonCode)) {
                        handlingMode = undelHandlingList.get(i).getHandlingMode();
                        totalDurationThreshold = undelHandlingList.get(i).getTotalDurationThreshold();
                        break;
                    }
                }
                if (handlingMode != null && handlingMode.trim().length() > 0) {
                    org.json.JSONArray callDetails = getCallHistory(lead.getConsignee().getPhoneNumber(), totalDurationThreshold);
                    if (callDetails.length() <= 0) {
                        // "block" (any case, trimmed) refuses the upload and only shows a toast,
                        // closing the screen when finishOnBlock is true. Any other mode shows a
                        // dialog instead.
                        if (handlingMode.trim().equalsIgnoreCase("block")) {
                            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_call_to_customer));
                            if (finishOnBlock) {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        } else {
                            Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.un_delivery), getResources().getString(R.string.please_call_to_customer), getResources().getString(R.string.proceed), getResources().getString(R.string.call), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean positiveButton) {
                                    // The callback's negative choice uploads anyway. The positive
                                    // choice starts a call to the lead through CommonWebServices,
                                    // and the upload waits until Confirm is pressed again.
                                    if (!positiveButton) {
                                        uploadData();
                                    } else {
                                        CommonWebServices webServices = new CommonWebServices();
                                        webServices.call(sharedPrefs, mContextActivity, lead, null, null);
                                    }
                                }
                            });

                        }

                    } else {
                        uploadData();
                    }
                } else {
                    uploadData();
                }
            } else {
                uploadData();
            }
        }
    }




    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);


        // The maps arrive as JSON strings in the bundle, including the collected amounts under the
        // key spelled "colledtedAmountHash". A missing key leaves its field null.
        if (intentBundle != null) {
            String localString = intentBundle.getString("LEAD");
            if (localString != null) {
                lead = GsonUtility.getInstance().fromJson(localString, new TypeToken<Lead>() {
                }.getType());
            }
            localString = intentBundle.getString("neededWaybills");
            if (localString != null) {
                neededWaybills = GsonUtility.getInstance().fromJson(localString, new TypeToken<HashMap<String, Boolean>>() {
                }.getType());
            }
            localString = intentBundle.getString("scannedWaybills");
            if (localString != null) {
                scannedWaybills = GsonUtility.getInstance().fromJson(localString, new TypeToken<HashMap<String, Boolean>>() {
                }.getType());
            }

            localString = intentBundle.getString("colledtedAmountHash");
            if (localString != null) {
                collectedAmountHash = GsonUtility.getInstance().fromJson(localString, new TypeToken<HashMap<String, String>>() {
                }.getType());
            }
        }


        messageTitle.setText(getResources().getString(R.string.rto_drs));

        // The lead actually used is the one held in Utils.sLead, which replaces any lead parsed
        // from the bundle above. If it is null the screen closes before anything else runs.
        lead = Utils.sLead;


        if (lead != null) {
            rescheduleLayout.setVisibility(View.GONE);
            // Calendar is lenient by default, so adding one to the day rolls over month ends.
            // Example: the 31st of January becomes the 1st of February.
            scheduleCalendar.set(Calendar.DAY_OF_MONTH, scheduleCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            textViewScheduleDate.setText(Utils.getDateString(scheduleCalendar.getTimeInMillis()));
            if (lead.isConsignments()) {
                if(lead.isHandoverNeed()){
                    messageTitle.setText(getResources().getString(R.string.confirm_handover));

                }else{
                    messageTitle.setText(getResources().getString(R.string.delivery_confirm));

                }
            } else if (lead.isRtoConsignment()) {
                messageTitle.setText("RTO " + getResources().getString(R.string.delivery_confirm));
            }
        } else {
            finish();
            return;
        }


        sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);
        // Read once here. uploadData checks it on every confirm to decide whether it must first
        // wait for a location.
        locationMandatory = sharedPrefs.getValue("LOCATION_MANDOTARY", false);

        String configRes = sharedPrefs.getValue("CONFIG_RESPONSE", "");
        if (configRes != null) {
            config = GsonUtility.getInstance().fromJson(configRes, new TypeToken<Config>() {
            }.getType());
            if (config != null) {
                // Only the undelivery handling rules and the feedback customer ids are kept from
                // this config here. setProofDropDown and setUndeliveryDropDown read other parts of
                // it later.
                undelHandlingList = config.getFakeUndelHandling();
                feedbackCustomerIds = config.getFeedback_needed_customer_ids();

            }


        }


        podImageText.setVisibility(View.VISIBLE);
        proofSpinner.setVisibility(View.GONE);
        // Consignments and RTO consignments count from the passed maps. Example: 5 needed and 3
        // scanned gives unscannedCount 2.
        if (lead.isConsignments() || lead.isRtoConsignment()) {

            if (neededWaybills == null) {
                neededWaybills = new HashMap<>();
            }
            if (scannedWaybills == null) {
                scannedWaybills = new HashMap<>();
            }
            scannedCount = scannedWaybills.size();

            pendingInventory.setText(mContextActivity.getResources().getString(R.string.total_waybills) + " - " + neededWaybills.size());
            scannedCountTv.setText(mContextActivity.getResources().getString(R.string.total_scanned) + " - " + scannedWaybills.size());
            unscannedCount = neededWaybills.size() - scannedWaybills.size();

        } else {
            // Run sheets count stored pickup items as scanned, against the consignments of the
            // lead and all its child leads as the total. Example: 4 plus 2 consignments with 6
            // pickup items gives unscannedCount 0.
            List<LeadPickupItem> leadPickupItemList = new ArrayList<>();
            List<LeadPickupItem> localList = DBSqls.getPickupItems(lead.getId());
            if (localList != null) {
                leadPickupItemList.addAll(localList);
            }

            int totalCount = 0;
            if (lead.getConsignments() != null) {
                totalCount += lead.getConsignments().size();

            }
            if (lead.getLeads() != null) {
                for (int i = 0; i < lead.getLeads().size(); i++) {
                    localList = DBSqls.getPickupItems(lead.getLeads().get(i).getId());
                    if (localList != null) {
                        leadPickupItemList.addAll(localList);
                    }
                    if (lead.getLeads().get(i).getConsignments() != null) {
                        totalCount += lead.getLeads().get(i).getConsignments().size();

                    }

                }
            }
            scannedCount = leadPickupItemList.size();

            pendingInventory.setText(mContextActivity.getResources().getString(R.string.total_waybills) + " - " + totalCount);
            scannedCountTv.setText(mContextActivity.getResources().getString(R.string.total_scanned) + " - " + leadPickupItemList.size());
            unscannedCount = totalCount - leadPickupItemList.size();
        }

        textUndeliveryAleart.setText(unscannedCount + " Waybill's are not scanned we will mark those waybills are undelivered");


        // Nothing scanned shows only the undelivery section, and a MANIFEST consignment is refused
        // outright. Everything scanned shows only delivery. Any other mix, including zero expected
        // and zero scanned, shows both sections.
        if (unscannedCount > 0 && scannedCount <= 0) {
            if (lead.isConsignments() && lead.getEntityType() != null && lead.getEntityType().equalsIgnoreCase("MANIFEST")) {
                BaseUtitlity.showToast(mContextActivity, "Please scan all the shipments");
                finish();
                return;
            }
            unDeliveryLayout.setVisibility(View.VISIBLE);
            deliveryLayout.setVisibility(View.GONE);
            if (lead.isConsignments() || lead.isRtoConsignment()) {
                messageTitle.setText(getResources().getString(R.string.un_delivery));
            }
        } else if (unscannedCount <= 0 && scannedCount > 0) {
            unDeliveryLayout.setVisibility(View.GONE);
            deliveryLayout.setVisibility(View.VISIBLE);
        } else {
            unDeliveryLayout.setVisibility(View.VISIBLE);
            deliveryLayout.setVisibility(View.VISIBLE);
        }

        buttonDateSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });

        signaturePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent(mContextActivity, SignatureActivity.class);
                startActivityForResult(localIntent, 6789);

            }
        });

        buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingIdProofCapture = true;
                selctImage();
            }
        });


        setUndeliveryDropDown();


        // If several DELIVERED entries exist, the loop keeps the last one's counts because it does
        // not stop at the first match.
        imagesLayout.setVisibility(View.GONE);
        if (lead.isConsignments()) {
            if (lead.getImageConfig() != null && lead.getImageConfig().size() > 0) {
                for (int i = 0; i < lead.getImageConfig().size(); i++) {
                    if (lead.getImageConfig().get(i).getType().equalsIgnoreCase("DELIVERED")) {
                        deliveredImageCount = lead.getImageConfig().get(i).getCount();
                        mandatoryCount = lead.getImageConfig().get(i).getMandatoryCount();
                    }
                }
            }
            if (deliveredImageCount > 0) {
                mProductImagesList = new ArrayList<>();
                for (int i = 0; i < deliveredImageCount; i++) {
                    mProductImagesList.add(new ProductImage());
                }
            }

            if (mProductImagesList != null && mProductImagesList.size() > 0) {
                imagesLayout.setVisibility(View.VISIBLE);
                productImagesAdapter = new ReversPickUpImagesAdapter(mContextActivity, mProductImagesList);
                BaseUtitlity.setHorizontalLayoutManager(mContextActivity, recyclerViewImages, productImagesAdapter);
            } else {
                imagesLayout.setVisibility(View.GONE);
            }

            // For consignments the ID type spinner replaces the POD image hint, and the relation
            // spinner and self switch are shown.
            setProofDropDown(config);
            podImageText.setVisibility(View.GONE);
            proofSpinner.setVisibility(View.VISIBLE);

            setRelationDropDown();
            relationSpinner.setVisibility(View.VISIBLE);
            selfCheckBox.setVisibility(View.VISIBLE);
            selfCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Turning self delivery on fills the consignee's name read-only and hides the
                    // phone and relation, matching checkDoneButton's skip of those fields. Turning
                    // it off clears the name, phone and relation so they must be entered again.
                    if (isChecked) {
                        inputLayoutPhone.setVisibility(View.GONE);
                        inputLayoutName.setVisibility(View.VISIBLE);
                        inputLayoutName.setEnabled(false);
                        inputName.setEnabled(false);
                        inputName.setText(lead.getConsignee().getName());
                        relationSpinner.setVisibility(View.GONE);


                    } else {
                        inputLayoutPhone.setVisibility(View.VISIBLE);
                        inputLayoutName.setVisibility(View.VISIBLE);
                        inputLayoutName.setEnabled(true);
                        inputName.setEnabled(true);
                        inputName.setText("");
                        inputPhone.setText("");
                        selectedRelationIndex = -1;
                        relationSpinner.setText("");
                        relationSpinner.setVisibility(View.VISIBLE);
                    }
                    changeDoneButtonBackground();
                }

            });

        } else {
            relationSpinner.setVisibility(View.GONE);
            selfCheckBox.setVisibility(View.GONE);
        }

        // Both text watchers re-check the Confirm button on every keystroke, so clearing a field
        // disables it at once.
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeDoneButtonBackground();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
        });
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeDoneButtonBackground();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
        });

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only consignments with unscanned waybills pass through the call history check.
                // Everything else uploads directly.
                if (lead.isConsignments()) {
                    if (unscannedCount > 0) {
                        checkUndeliveryHandling();
                    } else {
                        uploadData();
                    }
                } else {
                    uploadData();
                }
            }
        });
        buttonArrived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLocation(true);
            }
        });


        // Sets the initial button state from the fields as they are now. This also overrides
        // checkArrived's Arrived button, so Confirm always shows when the screen opens.
        changeDoneButtonBackground();
        buttonArrived.setVisibility(View.GONE);
        buttonConfirm.setVisibility(View.VISIBLE);
        textUndeliveryAleart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the lead and the needed waybills missing from the scan map to the pending
                // list screen under request code 999. onActivityResult here handles only the
                // signature code, so that result goes only to the superclass.
                Bundle bundle = new Bundle();
                bundle.putString("LEAD", GsonUtility.fromObjToStr(lead));
                if (neededWaybills != null && scannedWaybills != null) {
                    ArrayList<String> localToRemoveWaybills = new ArrayList<>();
                    for (String key : neededWaybills.keySet()) {
                        if (!scannedWaybills.containsKey(key)) {
                            localToRemoveWaybills.add(key);
                        }
                    }
                    bundle.putStringArrayList("pendin_waybills", localToRemoveWaybills);

                }
                bundle.putBoolean("isPending", true);
                Intent intent = new Intent(mContextActivity, ActivityPickedupWaybillList.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 999);

            }
        });

        if (lead.isConsignments()) {
            checkIdProofMandatoryShow();
        }
    }

    @Override
    protected void onLocationResult(boolean retValue) {
        if (isOnScreen) {
            if (retValue) {
                if (lead.isConsignments()) {
                    uploadData();
                } else if (lead.isRtoConsignment()) {
                    uploadData();
                } else {
                    saveDataToOffline();
                }
            }
        }

    }
}
