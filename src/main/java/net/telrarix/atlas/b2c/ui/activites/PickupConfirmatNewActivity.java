/*
 * Counts the lead's stored pickup items at start, splits them into picked and rejected, and keeps
 * the picked figure in pickedCount for the upload. The signature comes back from SignatureActivity
 * with request code 6789, and the photo comes through selectedImage. Each one sets a field and
 * calls changeDoneButtonBackground, so Confirm becomes usable only when both are present. Confirm
 * checks the bag count, then calls uploadData. When location is mandatory and not yet received,
 * uploadData first asks for a fix, and onLocationResult calls it again. uploadData builds the
 * request, marks the cached lead completed, saves a PodSyncitem, queues both images and starts
 * three sync jobs.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickup;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadPickupConsignments;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.LeadPickupItem;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Confirms a scanned pickup (the lead in Utils.sLead): shows its shipment, picked, pending and
 * rejected counts, takes the signature, a photo, remarks and, for a bag pickup, the bag count,
 * and queues the lead's PICKUP row (leadPODBO with pickedupCount) and its images. The scanned
 * consignments are already queued by ActivityPickupScan and go up first (UploadPickupConsignments),
 * then the lead (UploadOfflinePickup).
 */
public class PickupConfirmatNewActivity extends ImageCaptureActivity {

    @BindView(R.id.signature_pad)
    ImageView signaturePad;
    @BindView(R.id.signatue_text_view)
    TextView signatueTextView;
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.button_capture)
    ImageView buttonCapture;
    @BindView(R.id.iamge_capture)
    ImageView iamgeCapture;
    @BindView(R.id.shipment_count_tv)
    TextView shipmentCountTv;
    @BindView(R.id.scanned_count_tv)
    TextView scannedCountTv;
    @BindView(R.id.pending_count_tv)
    TextView pendingCountTv;
    @BindView(R.id.layout_show_waybills)
    LinearLayout layoutShowWaybills;
    @BindView(R.id.top_card)
    LinearLayout topCard;
    @BindView(R.id.shipment_count_count_tv)
    TextView shipmentCountCountTv;
    @BindView(R.id.shipment_layout)
    LinearLayout shipmentLayout;
    @BindView(R.id.id_proof_layout)
    LinearLayout idProofLayout;
    @BindView(R.id.layout_show_pending_waybills)
    LinearLayout layoutShowPendingWaybills;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    @BindView(R.id.button_share)
    ImageButton buttonShare;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.save_button)
    TextView saveButton;
    @BindView(R.id.pickup_waybills_layout)
    LinearLayout pickupWaybillsLayout;
    @BindView(R.id.scanned_rejected_count_tv)
    TextView scannedRejectedCountTv;
    @BindView(R.id.pickup_rejected_waybills_layout)
    LinearLayout pickupRejectedWaybillsLayout;
    @BindView(R.id.input_handover_bag_count)
    EditText inputHandoverBagCount;
    @BindView(R.id.input_layout_handover_bag_count)
    TextInputLayout inputLayoutHandoverBagCount;
    @BindView(R.id.input_des_exchange)
    EditText inputDesExchange;
    @BindView(R.id.handover_bag_layout)
    LinearLayout handoverBagLayout;

    Lead lead;
    SharedPrefUtils sharedPrefUtils;
    /**
     * Absolute path of the saved signature image. It stays null until SignatureActivity returns
     * one, and Confirm stays disabled while it is null.
     */
    String signaturePath;
    /**
     * Read from LOCATION_MANDOTARY in initViews. When it is true, uploadData waits for a location
     * fix before building anything.
     */
    boolean locationMandatory = false;
    /**
     * Counts the items that are not rejected; initViews fills it. It decides leadStatus and
     * becomes pickedupCount, so it must be filled before uploadData runs.
     */
    int pickedCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup_confirmat_new;
    }

    @Override
    protected void initViews() {
        // Without a lead the screen closes, and the return skips the setup below, which reads the
        // lead throughout.
        if ((lead = Utils.sLead) == null) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        locationMandatory = sharedPrefUtils.getValue("LOCATION_MANDOTARY", false);
        messageTitle.setText(getResources().getString(R.string.confirm_pickup));
        messageSubTitle.setText(lead.getCode());
        messageSubTitle.setVisibility(View.VISIBLE);

        int rejectedCount = 0;
        // Covers all stored items for the lead, picked or rejected. A null list counts as zero of
        // each.
        List<LeadPickupItem> items = DBSqls.getPickupItems(lead.getId());
        for (int i = 0; items != null && i < items.size(); i++) {
            if (ActivityPickedupWaybillList.isRejected(items.get(i))) {
                rejectedCount++;
            } else {
                pickedCount++;
            }
        }
        List<LeadPickupItem> assigned = DBSqls.getPickupItems(lead.getId(), 0);
        // Pending is the lead's total minus the number of rows returned when 0 is passed as the
        // second argument. For example, a total of 10 and 7 rows gives 3. The display below clamps
        // a negative difference to 0.
        int pendingCount = lead.getTotalCount() - (assigned != null ? assigned.size() : 0);
        shipmentCountTv.setText(getResources().getString(R.string.total_waybills) + " - " + lead.getTotalCount());
        // The picked-up figure adds this session's picks to the count already on the lead. For
        // example, 4 picked now and 2 earlier shows 6.
        shipmentCountCountTv.setText(getResources().getString(R.string.pickedup_count) + " - " + (pickedCount + lead.getPickedupCount()));
        scannedCountTv.setText(getResources().getString(R.string.total_scanned) + " - " + pickedCount);
        pendingCountTv.setText(getResources().getString(R.string.pending_shipments) + " - " + Math.max(pendingCount, 0));
        scannedRejectedCountTv.setText(getResources().getString(R.string.rejected) + " - " + rejectedCount);
        // The rejected-list link appears only when at least one item was rejected.
        pickupRejectedWaybillsLayout.setVisibility(rejectedCount > 0 ? View.VISIBLE : View.GONE);
        // The bag count input shows only for bag leads, and only for them does Confirm demand a
        // value.
        handoverBagLayout.setVisibility(Utils.isBagPicup(lead) ? View.VISIBLE : View.GONE);

        layoutShowWaybills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaybills(false, false);
            }
        });
        layoutShowPendingWaybills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaybills(true, false);
            }
        });
        pickupRejectedWaybillsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaybills(false, true);
            }
        });
        buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddImageLayout();
            }
        });
        signaturePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContextActivity, SignatureActivity.class), 6789);
            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a bag lead, an empty or blank bag count puts an error on the input and stops
                // here; other leads skip this check.
                if (Utils.isBagPicup(lead) && inputHandoverBagCount.getText().toString().trim().length() <= 0) {
                    inputLayoutHandoverBagCount.setError(getResources().getString(R.string.hint_bag_count));
                } else {
                    uploadData();
                }
            }
        });
        // This first call has neither a signature nor a photo, so Confirm starts out disabled.
        changeDoneButtonBackground();
    }

    /**
     * All three lists open ActivityPickedupWaybillList, and the two flags tell it which list to
     * show. onActivityResult has no branch for request 999, so whatever that screen returns is
     * ignored.
     */
    private void showWaybills(boolean isPending, boolean isRejected) {
        Bundle bundle = new Bundle();
        bundle.putString("LEAD", GsonUtility.fromObjToStr(lead));
        bundle.putBoolean("isPending", isPending);
        bundle.putBoolean("isRejected", isRejected);
        Intent intent = new Intent(mContextActivity, ActivityPickedupWaybillList.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 999);
    }

    /**
     * Confirm needs the signature and the photo.
     */
    private void changeDoneButtonBackground() {
        // Both the signature path and the base class's attachment field must be set; either one
        // missing keeps the button disabled and grey.
        if (signaturePath != null && attachment != null) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data counts. A cancelled signature screen keeps
        // the previous path and image.
        if (requestCode == 6789 && resultCode == RESULT_OK && data != null) {
            signaturePath = data.getStringExtra("BitmapImage");
            // When a path came back, the pad shows the saved image and the prompt text is hidden.
            if (signaturePath != null) {
                Utils.setBitMapImage(mContextActivity, signaturePath, signaturePad);
                signatueTextView.setVisibility(View.GONE);
                changeDoneButtonBackground();
            }
        }
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        // Stores the photo in the inherited field that uploadData reads for the POD image.
        this.attachment = attachment;
        buttonCapture.setVisibility(View.GONE);
        iamgeCapture.setVisibility(View.VISIBLE);
        Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath(), iamgeCapture);
        changeDoneButtonBackground();
    }

    @Override
    protected void onLocationResult(boolean isSuccess) {
        // Only a successful fix re-enters uploadData, and only while isOnScreen is true. Otherwise
        // nothing is uploaded, and Confirm can be pressed again.
        if (isOnScreen && isSuccess) {
            uploadData();
        }
    }

    private void uploadData() {
        // startLocation(true) requests a fix and this call returns at once; the upload resumes
        // from onLocationResult.
        if (locationMandatory && !isRecivedLocation) {
            startLocation(true);
            return;
        }
        HashMap<String, String> fileList = new HashMap<>();
        HashMap<String, Object> leadPodBO = new HashMap<>();
        // leadId and id both carry the lead's id.
        leadPodBO.put("leadId", lead.getId());
        leadPodBO.put("id", lead.getId());
        leadPodBO.put("leadCode", lead.getCode());
        if (lead.getAsset() != null) {
            leadPodBO.put("leadAssetId", lead.getAsset().getId());
        }
        leadPodBO.put("userId", sharedPrefUtils.getValue("USERID", ""));
        leadPodBO.put("locId", sharedPrefUtils.getValue("LOCATION_ID", ""));
        leadPodBO.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));
        // A pickup with no picked items is still queued, but as PICKUP_FAILED. For example, 3
        // rejected and 0 picked sends PICKUP_FAILED with pickedupCount 0.
        leadPodBO.put("leadStatus", pickedCount > 0 ? "PICKEDUP" : "PICKUP_FAILED");
        leadPodBO.put("pickedupCount", pickedCount);
        leadPodBO.put("remarks", inputDesExchange.getText().toString());
        if (Utils.isBagPicup(lead)) {
            leadPodBO.put("bagCount", inputHandoverBagCount.getText().toString().trim());
        }
        // Each image gets a remote key from Utils.generateUUID. fileList maps that key to the
        // local path for queueing. The request stores the AWS base URL plus the key, so the link
        // is fixed before any upload happens.
        String signatureAwsPath = Utils.generateUUID(null, sharedPrefUtils, "signature", signaturePath);
        fileList.put(signatureAwsPath, signaturePath);
        leadPodBO.put("signatureURL", Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity) + signatureAwsPath);
        String podProof = Utils.generateUUID(null, sharedPrefUtils, "pod", attachment.getFile().getPath());
        fileList.put(podProof, attachment.getFile().getPath());
        leadPodBO.put("podImpLink", Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity) + podProof);

        HashMap<String, Object> finalRequest = new HashMap<>();
        finalRequest.put("leadPODBO", leadPodBO);
        // The consignments list is always sent empty with this row.
        finalRequest.put("consignments", new ArrayList<>());
        finalRequest.put("action", "CREATE");
        // The same referenceId goes into the request body and onto the PodSyncitem row, which ties
        // the two together.
        String referenceId = Utils.generateUUID(lead.getCode());
        finalRequest.put("referenceId", referenceId);

        // Updates the cached TODAY_LEADS list in place. Matching is by code and ignores case, and
        // only the first match changes.
        ArrayList<Lead> leadList = Utils.getAllLeads(sharedPrefUtils);
        for (int i = 0; i < leadList.size(); i++) {
            if (leadList.get(i).getCode().equalsIgnoreCase(lead.getCode())) {
                leadList.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                leadList.get(i).setCompleted(true);
                leadList.get(i).setPickedupCount(pickedCount);
                leadList.get(i).setPickedupTime("" + Utils.getRealTimeCalender().getTimeInMillis());
                break;
            }
        }
        // The list is saved even when no lead matched, which writes it back unchanged.
        sharedPrefUtils.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(leadList));

        PodSyncitem podSyncitem = new PodSyncitem();
        podSyncitem.setAwb_num(lead.getCode());
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(finalRequest));
        podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        podSyncitem.setReferenceId(referenceId);
        podSyncitem.setType(Utils.SYNC_TYPE.PICKUP.id());
        podSyncitem.setShipment_status(Utils.PICKUP_STATUS.COMPLETED.toString());
        podSyncitem.setSync_response("");
        // On this row, drsId holds the picked count as a string.
        podSyncitem.setDrsId("" + pickedCount);
        podSyncitem.setCreateTime("" + Utils.getRealTimeCalender().getTimeInMillis());
        // The row is stored with NOT_SYNC status before any of the sync jobs below is started.
        podSyncitem.save();

        // iterator.remove empties fileList as each image is queued.
        Iterator<Map.Entry<String, String>> iterator = fileList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            Utils.queueImage(entry.getKey(), entry.getValue());
            iterator.remove();
        }

        // The jobs start in this order: consignments first, then the lead rows, then images.
        new UploadPickupConsignments(mContextActivity).startSync();
        new UploadOfflinePickup(mContextActivity).startSync();
        new MultipleImageUploader(mContextActivity).startSync();
        sharedPrefUtils.saveValue("REFRESH_NEEDED", true);
        BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.pickedup));
        // RESULT_OK is set whether the lead went up as PICKEDUP or as PICKUP_FAILED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
