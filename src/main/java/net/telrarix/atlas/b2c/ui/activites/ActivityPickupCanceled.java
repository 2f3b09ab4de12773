/*
 * Records a lead's pickup as either cancelled or rejected, choosing the mode from the "isCanceled"
 * intent flag. initViews loads the lead and user, fills the shipment, scanned and pending counts,
 * wires every button and builds the reason dropdown. changeDoneButtonBackground runs after each
 * input change, so the confirm button is enabled only when checkButton's rules hold. Confirming
 * opens a dialog, then uploadData (cancel) or uploadRejectData (reject) marks the lead completed
 * in the stored TODAY_LEADS list, queues PodSyncitem rows for the record and each image, starts
 * the sync uploaders and finishes with RESULT_OK. When location is mandatory and not yet received,
 * both upload methods request it instead, and onLocationResult calls the matching method again.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickup;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickupFailed;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.datamodals.Shipment;
import net.telrarix.atlas.b2c.datamodals.User;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.base.BaseDateTime;

public class ActivityPickupCanceled extends ImageCaptureActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.text_view_schedule_date)
    TextView textViewScheduleDate;
    @BindView(R.id.reschedule_layout)
    LinearLayout rescheduleLayout;
    @BindView(R.id.reason_spinner)
    MaterialBetterSpinner reasonSpinner;
    @BindView(R.id.shipment_count_tv)
    TextView shipmentCountTv;
    @BindView(R.id.scanned_count_tv)
    TextView scannedCountTv;
    @BindView(R.id.pending_count_tv)
    TextView pendingCountTv;
    @BindView(R.id.signature_pad)
    ImageView signaturePad;
    @BindView(R.id.signatue_text_view)
    TextView signatueTextView;
    @BindView(R.id.sig_layout)
    LinearLayout sigLayout;
    @BindView(R.id.id_proof_layout)
    LinearLayout idProofLayout;

    @BindView(R.id.button_date_selection)
    LinearLayout buttonDateSelection;
    @BindView(R.id.message_title)
    TextView messageTitle;
    /**
     * Read from the LOCATION_MANDOTARY preference in initViews; when true, both upload methods
     * wait for isRecivedLocation before saving anything.
     */
    boolean locationMandatory = false;
    /**
     * Filled by setreasonDropDown from the config's cancelled or rejected list; its order matches
     * the spinner entries, so a spinner position is also an index into this list.
     */
    ArrayList<Reason> reasons = new ArrayList<>();
    /**
     * Set to the spinner position on each pick; -1 means no reason has been chosen yet, which
     * keeps the confirm button disabled.
     */
    int selectedReasonIndex = -1;
    SharedPrefUtils sharedPrefUtils2;
    /**
     * True for cancel mode, false for reject mode. It decides which layouts show, which reason
     * list loads, what checkButton requires and which upload method runs.
     */
    boolean isCanceledMode = false;
    /**
     * Holds the accepted reschedule date. initViews moves it one day ahead, and onDateSet
     * overwrites it only when a picked date passes validation.
     */
    Calendar scheduleCalendar = Utils.getRealTimeCalender();
    /**
     * Scratch calendar that onDateSet uses to build and test the picked date before it is copied
     * into scheduleCalendar.
     */
    Calendar selectedDateCalendar = Utils.getRealTimeCalender();
    User user;
    Lead lead;
    @BindView(R.id.input_refund_exchange)
    EditText inputRefundExchange;
    @BindView(R.id.button_capture)
    ImageView buttonCapture;
    @BindView(R.id.iamge_capture)
    ImageView iamgeCapture;
    @BindView(R.id.layout_show_waybills)
    LinearLayout layoutShowWaybills;
    /**
     * Path of the captured signature image, set from the SignatureActivity result in
     * onActivityResult; it stays null until a signature is returned.
     */
    String signatureImagePath;
    /**
     * Reason code that turns on the reschedule date picker in cancel mode and adds the reschedule
     * date fields to the cancel upload.
     */
    private static final String reschedule_code = "293";

    /**
     * Applies checkButton's result to the confirm button, switching both its enabled state and its
     * background drawable. Every input change calls it, so the button always matches the current
     * inputs.
     */
    private void changeDoneButtonBackground() {
        // logic added for right button selection
        if (checkButton()) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }

    /**
     * In reject mode, a signature path and a photo attachment are both required as well as a
     * reason. Cancel mode needs only a reason. Example: in reject mode with a reason and a
     * signature but no photo, attachment is null and this returns false.
     */
    private boolean checkButton() {

        if (!isCanceledMode) {
            if (signatureImagePath == null)
                return false;
            if (attachment == null)
                return false;
        }
        if (selectedReasonIndex < 0) {
            return false;
        } else
            return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6789 is the request code the signature pad's click handler passes when it starts
        // SignatureActivity. The "BitmapImage" extra carries the saved signature path, which is
        // shown in the pad, hides the hint text and rechecks the button.
        if (requestCode == 6789 && resultCode ==
                RESULT_OK && data != null) {
            signatureImagePath = data.getStringExtra("BitmapImage");
            if (signatureImagePath != null) {
                Utils.setBitMapImage(mContextActivity, signatureImagePath, signaturePad);
                signatueTextView.setVisibility(View.GONE);
                changeDoneButtonBackground();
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
        return R.layout.activity_pickup_canceled;
    }

    /**
     * Opens the date picker on the date currently held in scheduleCalendar. The picker reports the
     * choice back through onDateSet, since this activity is passed as the listener.
     */
    private void selectDate() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                scheduleCalendar.get(Calendar.YEAR),
                scheduleCalendar.get(Calendar.MONTH),
                scheduleCalendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setThemeDark(false);
        datePickerDialog.vibrate(true);
        datePickerDialog.dismissOnPause(true);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.float_button));

        datePickerDialog.setTitle("Please select a date");
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based. It is incremented here, so MONTH is set below to
        // monthOfYear - 1 to get the picker's original value back.
        String date = "You picked the following date: " + dayOfMonth + "/" + (++monthOfYear) + "/" + year;
        // The calendar is reset to the current real time before year, month and day are set. The
        // chosen date therefore keeps the current time of day, and the day count below is measured
        // in whole days from the start of today.
        selectedDateCalendar.setTimeInMillis(Utils.getRealTimeCalender().getTimeInMillis());
        selectedDateCalendar.set(Calendar.YEAR, year);
        selectedDateCalendar.set(Calendar.MONTH, monthOfYear - 1);
        selectedDateCalendar.set(Calendar.DATE, dayOfMonth);
        DateTime dateTime = new DateTime().withTimeAtStartOfDay();
        BaseDateTime baseDateTime = new BaseDateTime(selectedDateCalendar.getTimeInMillis()) {
        };
        // Whole days between the start of today and the picked moment. Example: it is 10 March and
        // 12 March is picked, giving 2, so the date is accepted. Picking today gives 0 and is
        // refused, 29 days ahead is accepted and 30 is refused with the snackbar.
        Days days = Days.daysBetween(dateTime, baseDateTime);
        long remainingDays = days.getDays();
        if (selectedDateCalendar.getTimeInMillis() > Utils.getRealTimeCalender().getTimeInMillis() && remainingDays > 0 && remainingDays < 30) {
            scheduleCalendar.setTimeInMillis(selectedDateCalendar.getTimeInMillis());
            textViewScheduleDate.setText(Utils.getDateString(scheduleCalendar.getTimeInMillis()));
        } else {
            BaseUtitlity.showSnack(mContextActivity, getResources().getString(R.string.canceled_schedule_date_must_grater_todys_date));

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow set in initViews arrives as android.R.id.home and closes the
            // screen without setting a result.
            case android.R.id.home:

                finish();
                break;

            default:
                return true;

        }
        return true;
    }

    /**
     * Callback from ImageCaptureActivity once a photo is chosen. It stores the attachment that
     * checkButton and the upload methods read, replaces the capture button with a preview and
     * rechecks the button.
     */
    @Override
    protected void selectedImage(Attachment selectedAttachment) {
        attachment = selectedAttachment;
        buttonCapture.setVisibility(View.GONE);
        iamgeCapture.setVisibility(View.VISIBLE);
        Utils.setMotorolaImage(mContextActivity, selectedAttachment.getUri().getPath(), iamgeCapture);
        changeDoneButtonBackground();
    }

    /**
     * send lead id to server
     */
    private void uploadData() {
        // When location is mandatory but none has been received yet, the else branch asks for
        // location. onLocationResult then calls this method again.
        if ((locationMandatory && isRecivedLocation) || !locationMandatory) {
            // Create data to post to the server
            HashMap<String, Object> fileMap = new HashMap<>();
            Map<String, Object> postMap = new HashMap<>();
            postMap.put("leadId", lead.getId());
            postMap.put("id", lead.getId());
            postMap.put("remarks", inputRefundExchange.getText().toString());
            // Both checks guard the reason lookup. When the spinner shows fallback entries with no
            // reasons behind them, the index may not fit the list, and reasonCode is then left out
            // of the post.
            if (selectedReasonIndex > -1) {
                if (reasons != null && reasons.size() > selectedReasonIndex) {
                    postMap.put("reasonCode", reasons.get(selectedReasonIndex).getReasonCode());
                    postMap.put("reasonId", reasons.get(selectedReasonIndex).getReasonId());
                    // The reschedule date is sent as epoch milliseconds in a string, under two
                    // keys, only when the chosen reason carries reschedule_code.
                    if (reasons.get(selectedReasonIndex).getReasonCode().equalsIgnoreCase(reschedule_code)) {
                        postMap.put("rescheduleDate", "" + scheduleCalendar.getTime().getTime());
                        postMap.put("rescheduledDate", "" + scheduleCalendar.getTime().getTime());
                    }
                }
            }

            // fileMap links each generated image id to its local path. The posted URL is the AWS
            // prefix plus that same id, so the server URL and the queued image upload share one
            // key.
            String signatureImageId = Utils.generateUUID(null, sharedPrefUtils2, "signature", signatureImagePath);
            if (signatureImagePath != null && signatureImagePath.trim().length() > 0) {
                fileMap.put(signatureImageId, signatureImagePath);
                postMap.put("signatureURL", (Utils.getAwsAppendUrl(sharedPrefUtils2, mContextActivity) + signatureImageId));
            }
            if (attachment != null) {
                String podId = Utils.generateUUID(null, sharedPrefUtils2, "pod", attachment.getFile().getPath());
                fileMap.put(podId, attachment.getFile().getPath());
                postMap.put("podURL", Utils.getAwsAppendUrl(sharedPrefUtils2, mContextActivity) + podId);
            }
            // The locally stored lead list is updated by matching on lead code, ignoring case, and
            // rewritten to TODAY_LEADS. Only the first match is changed, because the loop breaks
            // there.
            ArrayList<Lead> leadlList = Utils.getAllLeads(sharedPrefUtils2);
            for (int i = 0; i < leadlList.size(); i++) {
                Lead item = leadlList.get(i);
                if (item.getCode().equalsIgnoreCase(lead.getCode())) {
                    item.setStatus(Utils.PICKUP_STATUS.CANCELLED.toString());
                    item.setCompleted(true);
                    break;
                }
            }
            //save to shred preferences here.
            sharedPrefUtils2.saveValue("TODAY_LEADS",
                    GsonUtility.fromObjToStr(leadlList));

            // One sync row holds the serialized post with type PICKUP_CANCELED. The loop below
            // then queues one IMAGE row per file, with the image id in awb_num and the local path
            // in sync_data.
            PodSyncitem podSyncitem = new PodSyncitem();
            podSyncitem.setAwb_num(lead.getCode());
            podSyncitem.setSync_data(GsonUtility.fromObjToStr(postMap));
            podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitem.setType(Utils.SYNC_TYPE.PICKUP_CANCELED.id());
            podSyncitem.setShipment_status(Utils.PICKUP_STATUS.CANCELLED.toString());
            podSyncitem.setSync_response("");
            podSyncitem.save();
            Iterator it2 = fileMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it2.next();
                PodSyncitem podSyncitem2 = new PodSyncitem();
                podSyncitem2.setAwb_num(entry.getKey());
                podSyncitem2.setSync_data(entry.getValue());
                podSyncitem2.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                podSyncitem2.setType(Utils.SYNC_TYPE.IMAGE.id());
                podSyncitem2.setShipment_status("");
                podSyncitem2.setSync_response("");
                podSyncitem2.save();
                it2.remove(); // avoids a ConcurrentModificationException
            }
            // The uploaders start only after every row is saved, so the rows written above are
            // already stored when they begin. REFRESH_NEEDED and RESULT_OK tell the caller to
            // reload its data.
            new UploadOfflinePickupFailed(mContextActivity).startSync();
            new MultipleImageUploader(mContextActivity).startSync();
            sharedPrefUtils2.saveValue("REFRESH_NEEDED", true);
            setResult(RESULT_OK);
            finish();

        } else {
            startLocation(true);
        }

    }
    /**
     * Reject counterpart of uploadData. It adds user, location and partner ids from preferences,
     * wraps the post under "leadPODBO" with a referenceId built from the lead code, marks the lead
     * REJECTED locally and queues a PICKUP row with status PICKUP_FAILED.
     */
    private void uploadRejectData() {
        if ((locationMandatory && isRecivedLocation) || !locationMandatory) {
            String signatureImageId;
            // Create data to post to the server
            HashMap<String, Object> fileMap = new HashMap<>();
            Map<String, Object> postMap = new HashMap<>();
            postMap.put("leadId", lead.getId());
            postMap.put("id", lead.getId());
            postMap.put("leadId", lead.getId());
            postMap.put("leadCode", lead.getCode());
            // leadAssetId is added only when the lead has an asset, so a lead without one posts no
            // such key.
            if (lead.getAsset() != null) {
                postMap.put("leadAssetId", lead.getAsset().getId());
            }
            postMap.put("leadCode", lead.getCode());
            postMap.put("userId", sharedPrefUtils2.getValue("USERID", ""));
            postMap.put("locId", sharedPrefUtils2.getValue("LOCATION_ID", ""));
            postMap.put("partnerId", sharedPrefUtils2.getValue("PARTNER_ID", ""));
            postMap.put("leadStatus", "PICKUP_FAILED");
            signatureImageId = Utils.generateUUID(null, sharedPrefUtils2, "signature", signatureImagePath);
            if (selectedReasonIndex > -1) {
                if (reasons != null && reasons.size() > selectedReasonIndex) {
                    postMap.put("reasonCode", reasons.get(selectedReasonIndex).getReasonCode());
                    postMap.put("reasonId", reasons.get(selectedReasonIndex).getReasonId());
                }
            }

            if (signatureImagePath != null && signatureImagePath.trim().length() > 0) {
                fileMap.put(signatureImageId, signatureImagePath);
                postMap.put("signatureURL", (Utils.getAwsAppendUrl(sharedPrefUtils2, mContextActivity) + signatureImageId));
            }
            if (attachment != null) {
                String podId = Utils.generateUUID(null, sharedPrefUtils2, "pod", attachment.getFile().getPath());
                fileMap.put(podId, attachment.getFile().getPath());
                postMap.put("podURL", Utils.getAwsAppendUrl(sharedPrefUtils2, mContextActivity) + podId);
            }

            HashMap<String, Object> finalMap = new HashMap<>();
            finalMap.put("leadPODBO", postMap);
            String referenceId = Utils.generateUUID(lead.getCode());
            finalMap.put("referenceId", referenceId);
            ArrayList<Lead> lmlist = Utils.getAllLeads(sharedPrefUtils2);
            for (int i = 0; i < lmlist.size(); i++) {
                Lead item = lmlist.get(i);
                if (item.getCode().equalsIgnoreCase(lead.getCode())) {
                    item.setStatus(Utils.PICKUP_STATUS.REJECTED.toString());
                    item.setCompleted(true);
                    break;
                }
            }
            //save to shred preferences here.
            sharedPrefUtils2.saveValue("TODAY_LEADS",
                    GsonUtility.fromObjToStr(lmlist));
            // The referenceId is stored both inside the serialized map and on the row, along with
            // a creation time taken from the real-time calendar.
            PodSyncitem podSyncitem = new PodSyncitem();
            podSyncitem.setAwb_num(lead.getCode());
            podSyncitem.setSync_data(GsonUtility.fromObjToStr(finalMap));
            podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitem.setReferenceId(referenceId);
            podSyncitem.setType(Utils.SYNC_TYPE.PICKUP.id());
            podSyncitem.setShipment_status(Utils.PICKUP_STATUS.PICKUP_FAILED.toString());
            podSyncitem.setSync_response("");
            podSyncitem.setDrsId("");
            podSyncitem.setCreateTime("" + Utils.getRealTimeCalender().getTimeInMillis());
            podSyncitem.save();
            Iterator it2 = fileMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it2.next();
                PodSyncitem podSyncitem2 = new PodSyncitem();
                podSyncitem2.setAwb_num(entry.getKey());
                podSyncitem2.setSync_data(entry.getValue());
                podSyncitem2.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                podSyncitem2.setType(Utils.SYNC_TYPE.IMAGE.id());
                podSyncitem2.setShipment_status("");
                podSyncitem2.setSync_response("");
                podSyncitem2.save();
                it2.remove(); // avoids a ConcurrentModificationException
            }
            // Unlike the cancel path, this starts the pickup uploader too. It then deletes the
            // lead's locally scanned pickup items once their sync rows are queued.
            new UploadOfflinePickup(mContextActivity).startSync();
            new UploadOfflinePickupFailed(mContextActivity).startSync();
            new MultipleImageUploader(mContextActivity).startSync();
            // remvoe from database
            DBSqls.deletePickupItem(lead.getId());
            sharedPrefUtils2.saveValue("REFRESH_NEEDED", true);

            setResult(RESULT_OK);
            finish();

        } else {
            startLocation(true);
        }

    }

    @Override
    protected void onLocationResult(boolean isLocationChnaged) {
        // Uploads run only when the screen is showing and a location actually arrived. The branch
        // matches the one the confirm button takes, so the upload that asked for location is the
        // one that resumes.
        if (isOnScreen && isLocationChnaged) {
            if (isCanceledMode)
                uploadData();
            else
                uploadRejectData();
        }
    }

    ;

    @Override
    protected void initViews() {
        Toolbar myChildToolbar =
                findViewById(R.id.toolbar);
        myChildToolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(myChildToolbar);
        sharedPrefUtils2 = SharedPrefUtils.getInstance(mContextActivity);

        locationMandatory = sharedPrefUtils2.getValue("LOCATION_MANDOTARY", false);

        // The mode and lead come from the intent bundle, and the user comes from the USERPROFILE
        // preference. If there is no bundle, the user stays null and the check below closes the
        // screen.
        if (intentBundle != null) {
            isCanceledMode = intentBundle.getBoolean("isCanceled");
            String str_lead = intentBundle.getString("LEAD");
            if (str_lead != null) {
                lead = GsonUtility.getInstance().fromJson(str_lead, new TypeToken<Lead>() {
                }.getType());
            }
            String str_user = sharedPrefUtils2.getValue("USERPROFILE", "");
            if (str_user != null && str_user.trim().length() > 0)
                user = GsonUtility.getInstance().fromJson(str_user, new TypeToken<User>() {
                }.getType());
        }
        // The lead used from here on is the one held in Utils.sLead, which replaces any lead
        // parsed from the intent.
        lead = Utils.sLead;


        if (lead == null || user == null) {
            finish();
        } else {
            int totalCount = 0;
            // The total uses the consignment count when consignments exist, and otherwise the sum
            // of shipment counts. Example: no consignments and shipments with counts 3 and 2 gives
            // 5.
            if (lead.getConsignments() != null && lead.getConsignments().size() > 0) {
                totalCount = lead.getConsignments().size();
            } else if (lead.getShipments() != null) {
                for (int i = 0; i < lead.getShipments().size(); i++) {
                    Shipment shipment = lead.getShipments().get(i);
                    totalCount = totalCount + shipment.getCount();
                }
            }
            // Moves the default reschedule date to tomorrow, which is the earliest day onDateSet
            // would accept.
            scheduleCalendar.set(Calendar.DATE, scheduleCalendar.get(Calendar.DATE) + 1);
            textViewScheduleDate.setText(Utils.getDateString(scheduleCalendar.getTimeInMillis()));
            reasonSpinner.setMaxLines(2);
            shipmentCountTv.setText(totalCount + "");
            List<LeadPickupItem> list = DBSqls.getPickupItems(lead.getId());
            if (list != null)
                scannedCountTv.setText(list.size() + "");
            else
                scannedCountTv.setText("0");
            // Only with consignments, this subtracts the number of items that DBSqls returns for
            // the lead with the extra argument 0. Example: total 5 and 2 such items shows 3
            // pending, and a result below 1 shows 0.
            int spendingCount = 0;
            if (lead.getConsignments() != null && lead.getConsignments().size() > 0) {
                List<LeadPickupItem> pendingListItem = DBSqls.getPickupItems(lead.getId(), 0);
                if (pendingListItem != null && pendingListItem.size() > 0) {
                    int pendingCount = pendingListItem.size();
                    spendingCount = spendingCount + pendingCount;
                }
            }

            int pendingCount = totalCount - spendingCount;

            if (pendingCount > 0) {
                pendingCountTv.setText(pendingCount + "");
            } else {
                pendingCountTv.setText("0");
            }

            // Cancel mode hides the signature and ID-proof sections, which matches checkButton
            // requiring neither in that mode.
            if (isCanceledMode) {
                buttonConfirm.setText(getResources().getString(R.string.pickup_cancled));
                sigLayout.setVisibility(View.GONE);
                idProofLayout.setVisibility(View.GONE);
            } else
                buttonConfirm.setText(getResources().getString(R.string.pickup_rejected));
            if (isCanceledMode) {
                messageTitle.setText(getResources().getString(R.string.pickup_cancel));
            } else {
                messageTitle.setText(getResources().getString(R.string.pickup_reject));
            }
            // This sets the initial button state. The button stays disabled until a reason is
            // chosen and, in reject mode, both the signature and the photo exist.
            changeDoneButtonBackground();
            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each mode asks for confirmation through a custom dialog. The upload runs
                    // only when OK is pressed, and Cancel leaves the screen unchanged.
                    if (isCanceledMode) {
                        String message = "Are you sure you want to cancel the pickup.";
                        if (message.trim().length() > 0) {
                            Utils.showCustomDialog(mContextActivity, null, message, getResources().getString(R.string.cancel), getResources().getString(R.string.ok), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean isOk) {
                                    if (isOk) {
                                        uploadData();
                                    }
                                }
                            });
                        } else {
                            uploadData();
                        }
                    } else {
                        String message = "Are you sure you want to reject the pickup.";
                        if (message.trim().length() > 0) {
                            Utils.showCustomDialog(mContextActivity, null, message, getResources().getString(R.string.cancel), getResources().getString(R.string.ok), new CustomDialoInterface() {
                                @Override
                                public void clickonButton(boolean isOk) {
                                    if (isOk) {
                                        uploadRejectData();
                                    }
                                }
                            });
                        } else {
                            uploadRejectData();
                        }
                    }
                }
            });
            buttonCapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selctImage();
                }
            });
            signaturePad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContextActivity, SignatureActivity.class);
                    startActivityForResult(intent, 6789);
                }
            });
            layoutShowWaybills.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("LEAD", GsonUtility.fromObjToStr(lead));
                    Intent intent = new Intent(mContextActivity, ActivityPickedupWaybillList.class);
                    intent.putExtras(bundle2);
                    startActivityForResult(intent, 999);
                }
            });
            buttonDateSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDate();
                }
            });
            setreasonDropDown();
        }
    }

    /**
     * The reason list comes from the cached CONFIG_RESPONSE JSON, using the cancelled or rejected
     * list by mode. If the chosen list is null, the spinner falls back to the relation_names
     * resource; if the config has no reasons at all, the initial empty list gives an empty
     * spinner.
     */
    private void setreasonDropDown() {
        String str_response = sharedPrefUtils2.getValue("CONFIG_RESPONSE", "");
        if (str_response != null) {
            Config response = GsonUtility.getInstance().fromJson(str_response, new TypeToken<Config>() {
            }.getType());
            if (response != null && response.getReasons() != null) {
                if (isCanceledMode) {
                    reasons = response.getReasons().getPICKUP_CANCELLED();
                } else {
                    reasons = response.getReasons().getPICKUP_REJECTED();
                }
            }
        }
        String list[] = getResources().getStringArray(R.array.relation_names);
        if (reasons != null) {
            list = new String[reasons.size()];
            for (int i = 0; i < reasons.size(); i++) {
                list[i] = reasons.get(i).getReasonDescription();
            }
        }
        reasonSpinner.setEnabled(true);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, list);
        reasonSpinner.setAdapter(adapter);
        reasonSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a reason records its position. In cancel mode this also shows the
                // reschedule date row only for reschedule_code, and it rechecks the button either
                // way.
                selectedReasonIndex = position;
                if (isCanceledMode && reasons != null) {
                    if (reasons.get(position).getReasonCode().equalsIgnoreCase(reschedule_code)) {
                        rescheduleLayout.setVisibility(View.VISIBLE);
                    } else {
                        rescheduleLayout.setVisibility(View.GONE);
                    }
                }
                changeDoneButtonBackground();
            }
        });

    }

}
