/*
 * Runs one hyperlocal lead for a courier from first contact to completion: the courier reports
 * arrival at pickup, confirms pickup with a photo of the bill, reports arrival at the drop, and
 * confirms delivery, with an optional drop-off photo and a cash amount check. The lead comes in as
 * JSON in the intent bundle. setDetails picks the consignment and fills the cards, and checkButton
 * turns the lead status plus the consignment's allocation status into the action button label and
 * the one highlighted card. Each step builds nested HashMap payloads and sends them through
 * RetrofitWebConnector. On success it saves a PodSyncitem, rewrites the cached TODAY_LEADS list in
 * SharedPrefUtils, raises REFRESH_NEEDED, and then redraws or finishes with RESULT_OK. A
 * TASK_ACTIVITY broadcast or the TASK_REFRESH_NEEDED flag reloads the trip tasks and rebuilds the
 * screen from the fresh lead.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.ConsignmentBO;
import net.telrarix.atlas.b2c.datamodals.ConsignmentPODSyncResponse;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PaymentInfo;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.Proof;
import net.telrarix.atlas.b2c.datamodals.Relation;
import net.telrarix.atlas.b2c.datamodals.reponse.ConsignmentContactResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.LeadsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.SyncItemResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

/**
 * Builds on ImageCaptureActivity, whose members are used here without being declared:
 * intentBundle, mContextActivity, sharedPrefUtils, isOnScreen, isOnProcess, attachment,
 * startLocation and openAddImageLayout. selectedImage and onLocationResult are the callbacks
 * through which picked images and location results reach this screen.
 */
public class ActivityLocationDelivery extends ImageCaptureActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pickup_location_name)
    TextView pickupLocationName;
    @BindView(R.id.pickup_location_address)
    TextView pickupLocationAddress;
    @BindView(R.id.pickup_location_direction)
    MaterialRippleLayout pickupLocationDirection;
    @BindView(R.id.pickup_location_call)
    MaterialRippleLayout pickupLocationCall;
    @BindView(R.id.pickup_layout)
    CardView pickupLayout;
    /**
     * pickupActive, deliveryActive, shipmentActive and photoActive act as step markers.
     * clearActiveLayout hides all four, and each branch of checkButton then shows exactly one of
     * them.
     */
    @BindView(R.id.pickup_active)
    FrameLayout pickupActive;
    @BindView(R.id.destination_location_name)
    TextView destinationLocationName;
    @BindView(R.id.destination_location_address)
    TextView destinationLocationAddress;
    @BindView(R.id.destination_location_direction)
    MaterialRippleLayout destinationLocationDirection;
    @BindView(R.id.destination_location_call)
    MaterialRippleLayout destinationLocationCall;
    @BindView(R.id.delivery_layout)
    CardView deliveryLayout;
    @BindView(R.id.delivery_active)
    FrameLayout deliveryActive;
    @BindView(R.id.payment_type_tv)
    TextView paymentTypeTv;
    @BindView(R.id.total_amount_layout)
    LinearLayout totalAmountLayout;
    @BindView(R.id.shipment_layout)
    CardView shipmentLayout;
    @BindView(R.id.shipment_active)
    FrameLayout shipmentActive;
    /**
     * Container that setShipments empties and refills with one inflated row per shipment item.
     */
    @BindView(R.id.shipments_layout)
    LinearLayout shipmentsLayout;
    @BindView(R.id.total_qty_tv)
    TextView totalQtyTv;
    /**
     * Preview card for the bill photo. selectedImage shows it when a photo arrives outside the
     * delivery route; setDetails and the remove button hide it.
     */
    @BindView(R.id.photo_layout)
    CardView photoLayout;
    @BindView(R.id.photo_active)
    FrameLayout photoActive;
    @BindView(R.id.proof_image)
    ImageView proofImage;
    @BindView(R.id.remove_image)
    MaterialRippleLayout removeImage;
    @BindView(R.id.message_title)
    TextView messageTitle;
    /**
     * Shows the consignment's dropInstructionText attribute when that attribute is present and
     * non-empty; otherwise it stays hidden.
     */
    @BindView(R.id.demo_app_tv)
    TextView demoAppTv;
    @BindView(R.id.action_button_tv)
    TextView actionButtonTv;
    @BindView(R.id.action_button)
    MaterialRippleLayout actionButton;
    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    /**
     * Shown only when the consignment attribute isContactLessDelivery, read as text, equals "true"
     * ignoring case.
     */
    @BindView(R.id.contact_less_layout)
    CardView contactLessLayout;

    /**
     * Parsed from the intent's "LEAD" string in initViews, and replaced in tasks() by the server
     * copy with the same id. Almost every method reads it without a null check, so it must be set
     * before setDetails runs.
     */
    Lead lead;
    /**
     * The first entry of lead.getConsignments(), or failing that the first of
     * getPickedupConsignments(). When both lists are null or empty, setDetails leaves the previous
     * value in place, which is null on the first run.
     */
    ConsignmentBO consignment;
    /**
     * Trimmed text from the cash dialog. It is assigned only when the input is non-blank, just
     * before the amount comparison.
     */
    String collectedAmount;
    /**
     * Maps an image key to a local file path for the pickup flow. uploadData creates it afresh,
     * and pickUpWS drains it into IMAGE sync items. markDrsDel declares a local map of the same
     * name that hides this field.
     */
    HashMap<String, String> pendingImages;
    /**
     * isCodPayment starts true, and setDetails only ever sets it to false: for a prepaid type or a
     * payable amount at or below zero. Once cleared, it stays false for the life of the activity.
     * isDropOffPictureRequired, by contrast, is reset to false on every setDetails call and then
     * recomputed.
     */
    boolean isCodPayment = true, isDropOffPictureRequired = false;
    /**
     * Tells selectedImage which flow the picked photo belongs to. True sends it straight into
     * markDelivery; false shows it as the bill preview for pickup.
     */
    boolean awaitingPhotoForDelivery = false;
    /**
     * Set when a bill photo is picked and cleared by the remove button. Before pickup it decides
     * both the button label and whether a click uploads the pickup or asks for a photo.
     */
    boolean hasPhotoAttached = false;

    @Override
    protected void initViews() {
        // The shared-prefs instance is taken before setDetails, because the payload builders and
        // click handlers read user, partner, location and coordinates from it.
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        setSupportActionBar(toolbar);
        // setDetails reads lead unconditionally, so the launching intent must carry a "LEAD" JSON
        // string.
        if (intentBundle != null) {
            String value = intentBundle.getString("LEAD");
            // The anonymous TypeToken subclass records the Lead type, so Gson builds a Lead rather
            // than a generic map.
            if (value != null)
                lead = GsonUtility.getInstance().fromJson(value, new TypeToken<Lead>() {
                }.getType());
        }
        setDetails();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_to_loaction_delivery;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate; the @BindView fields are null until this line
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The three-dots menu is only offered once a consignment is known, because its
        // support-call item sends consignment.getId() to the server.
        if (consignment != null) {
            getMenuInflater().inflate(R.menu.thee_dots_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the support item asks the server for the help-center number.
        // Returning true marks every item as handled, including ones neither branch recognises.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.nav_call_support) {
            getHelpCenterNumber();
        }
        return true;
    }

    /**
     * Asks the server for the consignee contact of the current consignment. A non-blank number
     * from the response goes to CommonWebServices.callPhone; a blank or missing number falls back
     * to dialing the phone stored on the consignment's consignee. Codes 200 and 202 count as
     * success. Any other code toasts the status message and hands the status to
     * Utils.onSuccessCode. The call throws at once if consignment is null, and the surrounding
     * catch swallows that.
     */
    private void getConsineeNumber() {
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).consignee_contact(consignment.getId()).enqueue(new RetroCustumCallBack<ConsignmentContactResponse>(mContextActivity, true, false, "", "BLOCKING") {
                @Override
                public void onFailure(Call<ConsignmentContactResponse> call, Throwable t) {
                    super.onFailure(call, t);

                }

                @Override
                protected void onSuccess(ConsignmentContactResponse responseObject) {
                    if (responseObject.getStatus().getCode() == 200 || responseObject.getStatus().getCode() == 202) {

                        // A success response with no contact object does nothing: there is no call
                        // and no message.
                        if (responseObject.getResponse().getConsignmentContact() != null) {
                            if (responseObject.getResponse().getConsignmentContact().getPhoneNumber() != null && responseObject.getResponse().getConsignmentContact().getPhoneNumber().trim().length() > 0) {
                                CommonWebServices commonWebServices = new CommonWebServices();
                                commonWebServices.callPhone(responseObject.getResponse().getConsignmentContact().getPhoneNumber(), mContextActivity);
                            } else {
                                // Fallback path, which needs consignment.getConsignee() to be
                                // non-null.
                                Utils.openDailer(mContextActivity, consignment.getConsignee().getPhoneNumber());
                            }
                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, responseObject.getStatus().getMessage());
                        Utils.onSuccessCode(responseObject.getStatus(), mContextActivity);
                    }

                }

                @Override
                protected void onErrorResponse(int responseCode, String errorMessage) {
                    super.onErrorResponse(responseCode, errorMessage);

                }

                // An empty body is ignored, so the courier gets no feedback in that case.
                @Override
                protected void onEmptyResponse() {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Same request shape and success codes as getConsineeNumber, against the help-center endpoint.
     * The difference is that a blank number has no fallback and shows "Contact support not
     * available" instead.
     */
    private void getHelpCenterNumber() {
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).helpCenterNumber(consignment.getId()).enqueue(new RetroCustumCallBack<ConsignmentContactResponse>(mContextActivity, true, false, "", "BLOCKING") {
                @Override
                public void onFailure(Call<ConsignmentContactResponse> call, Throwable t) {
                    super.onFailure(call, t);

                }

                @Override
                protected void onSuccess(ConsignmentContactResponse responseObject) {
                    if (responseObject.getStatus().getCode() == 200 || responseObject.getStatus().getCode() == 202) {

                        if (responseObject.getResponse().getConsignmentContact() != null) {
                            if (responseObject.getResponse().getConsignmentContact().getPhoneNumber() != null && responseObject.getResponse().getConsignmentContact().getPhoneNumber().trim().length() > 0) {
                                CommonWebServices commonWebServices = new CommonWebServices();
                                commonWebServices.callPhone(responseObject.getResponse().getConsignmentContact().getPhoneNumber(), mContextActivity);
                            } else {
                                BaseUtitlity.showToast(mContextActivity, "Contact support not available");
                            }
                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, responseObject.getStatus().getMessage());
                        Utils.onSuccessCode(responseObject.getStatus(), mContextActivity);
                    }

                }

                @Override
                protected void onErrorResponse(int responseCode, String errorMessage) {
                    super.onErrorResponse(responseCode, errorMessage);

                }

                @Override
                protected void onEmptyResponse() {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Decision table for the screen state. Lead COMPLETED hides the action button and highlights
     * delivery. Lead PICKEDUP with allocation PICKEDUP shows "Reached Delivery Location"; PICKEDUP
     * with any other allocation, such as ARRIVED after arrive(), shows "Delivery Confirm". For any
     * other lead status, allocation ASSIGNED shows "Reached Pickup Location". Otherwise the label
     * depends on hasPhotoAttached. The subtitle is made visible each time.
     */
    private void checkButton() {
        messageSubTitle.setVisibility(View.VISIBLE);
        clearActiveLayout();
        // The status is upper-cased before equalsName, so "completed" and "COMPLETED" match alike.
        // lead.getStatus() must not be null.
        if (Utils.PICKUP_STATUS.COMPLETED.equalsName(lead.getStatus().toUpperCase())) {
            actionButton.setVisibility(View.GONE);
            messageSubTitle.setText("Delivered");
            deliveryActive.setVisibility(View.VISIBLE);
        } else if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(lead.getStatus().toUpperCase())) {
            messageSubTitle.setText("Picked up");
            // The allocation status is compared ignoring case and must not be null. This holds for
            // every allocation check in the file.
            if (consignment.getHyperlocalOrderAllocationStatus().equalsIgnoreCase("PICKEDUP")) {
                actionButtonTv.setText("Reached Delivery Location");
                deliveryActive.setVisibility(View.VISIBLE);
            } else {
                // Reached once the courier has reported arrival at the drop, which sets the
                // allocation to ARRIVED while the lead stays PICKEDUP; the shipment card is
                // highlighted.
                actionButtonTv.setText("Delivery Confirm");
                shipmentActive.setVisibility(View.VISIBLE);
            }


        } else {
            // Before pickup, ASSIGNED means the courier has not yet reported arrival at the pickup
            // location.
            if (consignment.getHyperlocalOrderAllocationStatus().equalsIgnoreCase("ASSIGNED")) {
                actionButtonTv.setText("Reached Pickup Location");
                messageSubTitle.setText("Reached Pickup Location");
                pickupActive.setVisibility(View.VISIBLE);
            } else {
                if (!hasPhotoAttached) {
                    actionButtonTv.setText("Pickup Confirm");
                    // The second setText replaces the first, so the label shown is "Take Photo of
                    // Bill" while no photo is attached.
                    actionButtonTv.setText("Take Photo of Bill");
                    shipmentActive.setVisibility(View.VISIBLE);
                } else {
                    actionButtonTv.setText("Pickup Confirm");
                    actionButtonTv.setText("Pickup Confirm");
                    // With a photo attached, the photo card is highlighted and the click in
                    // setDetails uploads the pickup.
                    photoActive.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Called at the start of checkButton so that switching states never leaves two step markers
     * visible.
     */
    private void clearActiveLayout() {
        photoActive.setVisibility(View.GONE);
        deliveryActive.setVisibility(View.GONE);
        pickupActive.setVisibility(View.GONE);
        shipmentActive.setVisibility(View.GONE);
    }

    /**
     * Builds one consignment entry for the pickup request. The consignment part carries status
     * PICKUP_SUCCESS and the leadPOD part carries status PICKEDUP; both take the waybill and id
     * passed in. The three lead timestamps come from a single calendar reading, so they are equal.
     * Prefs values missing from storage are sent as "".
     */
    private HashMap<String, Object> createdLeadPod(String leadPodCode, String consignmentId) {
        Calendar calendar = Utils.getRealTimeCalender();
        HashMap<String, Object> consignmentObject = new HashMap<>();
        HashMap<String, Object> leadObject = new HashMap<>();
        HashMap<String, Object> locationObject = new HashMap<>();
        HashMap<String, Object> shipmentObject = new HashMap<String, Object>();
        leadObject.put("leadId", lead.getId());
        leadObject.put("leadCode", lead.getCode());
        // leadAssetId is only present in the map when the lead has an asset; otherwise the key is
        // left out.
        if (lead.getAsset() != null)
            leadObject.put("leadAssetId", lead.getAsset().getId());
        leadObject.put("userId", sharedPrefUtils.getValue("USERID", ""));
        leadObject.put("locId", sharedPrefUtils.getValue("LOCATION_ID", ""));
        leadObject.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));
        leadObject.put("updatedAt", "" + calendar.getTimeInMillis());
        leadObject.put("createdAt", "" + calendar.getTimeInMillis());
        leadObject.put("actionTime", "" + calendar.getTimeInMillis());
        leadObject.put("isMobility", true);
        shipmentObject.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));
        locationObject.put("id", sharedPrefUtils.getValue("LOCATION_ID", ""));
        // The location is nested as {"id": LOCATION_ID} under the consignment part.
        shipmentObject.put("location", locationObject);
        leadObject.put("consignmentId", consignmentId);
        leadObject.put("waybillNo", leadPodCode);
        shipmentObject.put("id", consignmentId);
        shipmentObject.put("waybillNo", leadPodCode);
        shipmentObject.put("consignmentStatus", "PICKUP_SUCCESS");
        leadObject.put("leadStatus", "PICKEDUP");
        consignmentObject.put("consignment", shipmentObject);
        consignmentObject.put("leadPOD", leadObject);
        return consignmentObject;

    }

    /**
     * Builds and sends the delivery POD for the current consignment, wrapped as
     * {"request":[{consignmentPodBO, action CREATE, referenceId, wayBillNo}]}. Proof and relation
     * fields are added only when those arguments are non-null; every call in this class passes
     * nulls. On a success response with a non-empty sync list, it saves the delivery sync item,
     * applies the server's per-reference statuses, marks the cached lead COMPLETED, queues the
     * images and finishes with RESULT_OK.
     */
    public void markDrsDel(SharedPrefUtils sharedPrefUtils, final String amount_collected, final Proof proof, final Relation relation) {
        // This local map, not the field of the same name, collects the keys of this delivery's
        // images, and the success callback drains it.
        final HashMap<String, String> pendingImages = new HashMap<>();

        HashMap<String, Object> dataObject = new HashMap<>();
        HashMap<String, Object> syncItemObject = new HashMap<>();
        HashMap<String, Object> podObject = new HashMap<String, Object>();
        Calendar calendar = Utils.getRealTimeCalender();
        podObject.put("consignmentId", consignment.getId());
        podObject.put("entityId", lead.getId());
        podObject.put("entityType", "LEAD");
        podObject.put("entityCode", lead.getCode());

        podObject.put("userId", sharedPrefUtils.getValue("USERID", ""));
        podObject.put("shipmentStatus", "DEL");
        podObject.put("waybillNo", consignment.getWaybillNo());
        podObject.put("time", "" + calendar.getTimeInMillis());
        podObject.put("isMobility", true);
        HashMap<String, String> attributes = new HashMap<>();
        // A non-blank transaction id marks the payment as CARD and copies the id into attributes.
        if (consignment.getTransactionId() != null && consignment.getTransactionId().trim().length() > 0) {
            podObject.put("paymentType", "CARD");
            attributes.put("transactionId", consignment.getTransactionId());
            // The stored payment record for the waybill is optional. When it is null, only
            // transactionId is sent.
            PaymentInfo paymentInfo = DBSqls.getTransactionForWaybill(consignment.getWaybillNo());
            if (paymentInfo != null) {
                attributes.put("obronex_response", paymentInfo.getResponse());
                attributes.put("obronex_request", paymentInfo.getRequest());
            }
        } else if (isCodPayment) {
            podObject.put("paymentType", "CASH");
        }
        // Coordinates are whatever strings were last saved to prefs, or "" if none were saved.
        attributes.put("latitude", sharedPrefUtils.getValue("latitude", ""));
        attributes.put("longitude", sharedPrefUtils.getValue("longitude", ""));
        podObject.put("attributes", attributes);
        if (isCodPayment) {
            // Both COD fields carry the payable amount, because the cash dialog only lets delivery
            // proceed when the typed amount equals it.
            podObject.put("codAmount", consignment.getPayableAmount());
            podObject.put("codAmountCollected", consignment.getPayableAmount());
        }
        // A comma-joined list of image URLs. With a photo and a proof image it becomes
        // "<prefix>keyA,<prefix>keyB". With only a proof image it is "<prefix>keyB", because the
        // length check at the comma step avoids a leading comma. With neither it is sent as "".
        String imLinks = "";

        // Reads the inherited attachment field; the image selectedImage receives is not passed in
        // here.
        if (attachment != null) {
            String image_key_lead = Utils.generateUUID(null, sharedPrefUtils, "pod", attachment.getFile().getPath());
            pendingImages.put(image_key_lead, attachment.getFile().getPath());
            imLinks = Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity) + image_key_lead;
        }
        if (proof != null) {
            podObject.put("idProofType", proof.getIdProofType());
            podObject.put("idProofNo", proof.getIdProofNo());
            if (proof.getIdProofImage() != null) {
                String proofImageKey = Utils.generateUUID(null, sharedPrefUtils, "pod", proof.getIdProofImage());
                // The local path is remembered under the same key that forms the URL, so the later
                // IMAGE sync item can link the file to the URL sent now.
                pendingImages.put(proofImageKey, proof.getIdProofImage());

                if (imLinks.trim().length() > 0)
                    imLinks += ",";
                imLinks += Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity) + proofImageKey;
            }
        }
        podObject.put("podImpLink", imLinks);
        if (relation != null) {
            podObject.put("receivedBy", relation.getRelations());
            podObject.put("relationshipId", relation.getId());
            podObject.put("relation", relation.getRelationCode());

        }
        // The same refId is written into both the request and the sync item, so the server's reply
        // can be matched back to the saved row by DBSqls.markSyncItemStatusAsSync.
        String refId = Utils.generateUUID(consignment.getWaybillNo());
        dataObject.put("consignmentPodBO", podObject);
        dataObject.put("action", "CREATE");
        dataObject.put("referenceId", refId);
        dataObject.put("wayBillNo", consignment.getWaybillNo());
        // Built before the request but saved only inside the success callback, starting as
        // NOT_SYNC. If the call fails, nothing about this delivery is stored locally.
        final PodSyncitem podSyncitem = new PodSyncitem();
        podSyncitem.setAwb_num(consignment.getWaybillNo());
        podSyncitem.setReferenceId(refId);
        podSyncitem.setProcessStatus("NOT_PROCESS");
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(dataObject));
        podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        podSyncitem.setType(Utils.SYNC_TYPE.DELIVERY.id());
        podSyncitem.setDrsId(lead.getEntityId());
        podSyncitem.setShipment_status("DELIVERED");
        podSyncitem.setSync_response("");
        HashMap<String, Object> dataObjectList = new HashMap<>();


        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        list.add(dataObject);
        // The endpoint takes a list under "request", so the single POD is wrapped in a one-element
        // list.
        dataObjectList.put("request", list);


        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).delivery_updatewithqueue(dataObjectList).enqueue(
                    new RetroCustumCallBack<SyncItemResponse>(mContextActivity, true, false, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(SyncItemResponse myResponse) {

                            if (myResponse.getStatus().getCode() == 200 || myResponse.getStatus().getCode() == 202) {

                                // A null or empty sync list counts as failure even with code 200
                                // or 202. Only the status message is toasted, and the screen stays
                                // open.
                                if (myResponse.getResponse().getConsignmentPODSyncResponses() != null && myResponse.getResponse().getConsignmentPODSyncResponses().size() > 0) {
                                    // The row is saved before the status loop, because
                                    // markSyncItemStatusAsSync updates it by referenceId and needs
                                    // it to exist.
                                    podSyncitem.save();
                                    ArrayList<ConsignmentPODSyncResponse> responses = myResponse.getResponse().getConsignmentPODSyncResponses();
                                    if (responses != null && myResponse.getResponse().getConsignmentPODSyncResponses().size() > 0) {
                                        for (int i = 0; i < myResponse.getResponse().getConsignmentPODSyncResponses().size(); i++) {
                                            // Null entries are skipped. The reason stays "" when
                                            // an entry has no POD response.
                                            if (myResponse.getResponse().getConsignmentPODSyncResponses().get(i) != null) {
                                                String reason = "";
                                                if (myResponse.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse() != null)
                                                    reason = myResponse.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse().getReason();
                                                String sync_status = myResponse.getResponse().getConsignmentPODSyncResponses().get(i).getStatus();
                                                DBSqls.markSyncItemStatusAsSync(myResponse.getResponse().getConsignmentPODSyncResponses().get(i).getReferenceId(), sync_status, reason);
                                            }
                                        }
                                    }

                                    // Only the first cached lead whose code matches, ignoring
                                    // case, is marked COMPLETED with the current time. The list is
                                    // written back whether or not a match was found.
                                    ArrayList<Lead> todayLeads = Utils.getAllLeads(sharedPrefUtils);
                                    if (todayLeads != null) {
                                        for (int i = 0; i < todayLeads.size(); i++) {

                                            if (todayLeads.get(i).getCode().equalsIgnoreCase(lead.getCode())) {
                                                todayLeads.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                                                todayLeads.get(i).setCompleted(true);
                                                todayLeads.get(i).setPickedupTime("" + Utils.getRealTimeCalender().getTimeInMillis());
                                                break;
                                            }
                                        }
                                        sharedPrefUtils.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(todayLeads));
                                    }
                                    sharedPrefUtils.saveValue("REFRESH_NEEDED", true);
                                    // Queue the captured images for background upload
                                    Iterator<Map.Entry<String, String>> iterator = pendingImages.entrySet().iterator();
                                    // Removing through the iterator is what lets entries be
                                    // deleted while walking the map without a
                                    // ConcurrentModificationException. The map ends empty.
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, String> entry = iterator.next();
                                        PodSyncitem syncitem = new PodSyncitem();
                                        // For image items, awb_num holds the image key and
                                        // sync_data holds the local file path, not JSON.
                                        syncitem.setAwb_num(entry.getKey());
                                        syncitem.setSync_data(entry.getValue());
                                        syncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                                        syncitem.setType(Utils.SYNC_TYPE.IMAGE.id());
                                        syncitem.setShipment_status("");
                                        syncitem.setSync_response("");
                                        syncitem.save();
                                        iterator.remove();
                                    }
                                    // The state is redrawn just before the screen closes, and
                                    // RESULT_OK tells the caller that the delivery went through.
                                    checkButton();
                                    setResult(RESULT_OK);
                                    finish();
                                } else
                                    BaseUtitlity.showToast(mContextActivity, myResponse.getStatus().getMessage());
                            } else {
                                Utils.onSuccessCode(myResponse.getStatus(), mContextActivity);
                            }
                        }

                        @Override
                        protected void onErrorResponse(int responseCode, String errorMessage) {
                            super.onErrorResponse(responseCode, errorMessage);
                        }

                        @Override
                        protected void onEmptyResponse() {
                        }

                    });
        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds the whole screen from lead. It runs from initViews and again after every tasks()
     * refresh. setOnClickListener replaces earlier listeners, so repeated calls do not stack
     * handlers. Views, payment flags, shipment rows and listeners are all derived here, so any
     * change to lead must be followed by this call.
     */
    private void setDetails() {
        contactLessLayout.setVisibility(View.GONE);
        // The consignments list is preferred over pickedupConsignments, and only index 0 is ever
        // used.
        if (lead.getConsignments() != null && lead.getConsignments().size() > 0)
            consignment = lead.getConsignments().get(0);
        else if (lead.getPickedupConsignments() != null && lead.getPickedupConsignments().size() > 0) {
            consignment = lead.getPickedupConsignments().get(0);
        }
        if (consignment != null) {
            // The attribute value is compared through toString, so both a String "true" and a
            // Boolean true show the contact-less card.
            if (consignment.getAttributes() != null && consignment.getAttributes().containsKey("isContactLessDelivery") && consignment.getAttributes().get("isContactLessDelivery").toString().equalsIgnoreCase("true"))
                contactLessLayout.setVisibility(View.VISIBLE);
            // Hidden first, so that a refresh removing the instruction also hides the old text.
            demoAppTv.setVisibility(View.GONE);
            if (consignment.getAttributes() != null
                    && consignment.getAttributes().containsKey("dropInstructionText")
                    && consignment.getAttributes().get("dropInstructionText") != null
                    && consignment.getAttributes().get("dropInstructionText").toString().length() > 0) {
                demoAppTv.setVisibility(View.VISIBLE);
                demoAppTv.setText(consignment.getAttributes().get("dropInstructionText").toString());
            }
            isDropOffPictureRequired = false;
            // The flag turns on only when the stored attribute object equals the String "true".
            if (consignment.getAttributes() != null
                    && consignment.getAttributes().containsKey("takeDropOffPicture")
                    && consignment.getAttributes().get("takeDropOffPicture") != null
                    && consignment.getAttributes().get("takeDropOffPicture").equals("true"))
                isDropOffPictureRequired = true;
            // "PP" or "PREPAID" in any case turns off COD.
            if (consignment.getPaymentType() != null
                    && (consignment.getPaymentType().toUpperCase().equalsIgnoreCase("PP") || consignment.getPaymentType().toUpperCase().equalsIgnoreCase("PREPAID")))
                isCodPayment = false;
            // A payable amount of "0" or "-5", for example, also turns off COD, so no cash dialog
            // or COD fields appear for it.
            if (Utils.convertStingToDouble(consignment.getPayableAmount()) <= 0)
                isCodPayment = false;

            // Without a shipper the pickup texts keep whatever they held before. The same applies
            // to the consignee texts below.
            if (consignment.getShipper() != null) {

                pickupLocationName.setText(consignment.getShipper().getName());
                if (consignment.getShipper().getAddress() != null)
                    pickupLocationAddress.setText(consignment.getShipper().getAddress().getAddress1());
                else
                    pickupLocationAddress.setText("");
            }
            if (consignment.getConsignee() != null) {

                destinationLocationName.setText(consignment.getConsignee().getName());
                if (consignment.getConsignee().getAddress() != null)
                    destinationLocationAddress.setText(consignment.getConsignee().getAddress().getAddress1());
                else
                    destinationLocationAddress.setText("");
            }
            // The amount text is filled even for prepaid orders; only its layout is hidden.
            totalAmountTv.setText(Utils.setPrice("" + consignment.getPayableAmount(), mContextActivity));
            if (isCodPayment) {
                paymentTypeTv.setText("COD");
                totalAmountLayout.setVisibility(View.VISIBLE);
            } else {
                paymentTypeTv.setText("Prepaid");
                totalAmountLayout.setVisibility(View.GONE);
            }
            photoLayout.setVisibility(View.GONE);

            // Runs after the payment and photo flags are computed, because its labels depend on
            // hasPhotoAttached and lead status.
            checkButton();

            messageTitle.setText("" + consignment.getWaybillNo());

            // Mirrors checkButton's branches, so each label triggers its own action. "Reached ..."
            // requests a location, and the arrival report is sent from onLocationResult. "Delivery
            // Confirm" goes to a photo or to markDelivery. "Take Photo of Bill" opens the image
            // picker. "Pickup Confirm" calls uploadData. A COMPLETED lead ignores clicks.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!Utils.PICKUP_STATUS.COMPLETED.equalsName(lead.getStatus().toUpperCase())) {
                        if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(lead.getStatus().toUpperCase())) {
                            if (consignment.getHyperlocalOrderAllocationStatus().equalsIgnoreCase("PICKEDUP")) {
                                startLocation(true);
                            } else {
                                if (isDropOffPictureRequired) {
                                    // The flag is set before the picker opens, so selectedImage
                                    // sends the photo into markDelivery instead of showing a
                                    // preview.
                                    awaitingPhotoForDelivery = true;
                                    attachment = null;
                                    openAddImageLayout();
                                } else {
                                    // Clearing attachment keeps an earlier bill photo from being
                                    // sent as the delivery image in markDrsDel.
                                    attachment = null;
                                    markDelivery();
                                }
                            }
                        } else {
                            if (consignment.getHyperlocalOrderAllocationStatus().equalsIgnoreCase("ASSIGNED")) {
                                startLocation(true);
                            } else {
                                // Pickup is uploaded only after a bill photo was attached and
                                // previewed.
                                if (hasPhotoAttached)
                                    uploadData();
                                else {
                                    // The flag is reset so the picked photo is shown as the bill
                                    // preview rather than being sent as a delivery photo.
                                    awaitingPhotoForDelivery = false;
                                    attachment = null;
                                    openAddImageLayout();
                                }

                            }
                        }
                    }
                }
            });
            // Hides the preview and clears the flag; checkButton then shows "Take Photo of Bill"
            // again before pickup.
            removeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoLayout.setVisibility(View.GONE);
                    hasPhotoAttached = false;
                    checkButton();
                }
            });
            photoLayout.setVisibility(View.GONE);
            destinationLocationCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getConsineeNumber();
                }
            });
            pickupLocationCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dials the shipper's stored number directly, with no server lookup, and needs
                    // getShipper() to be non-null.
                    Utils.openDailer(mContextActivity, consignment.getShipper().getPhoneNumber());
                }
            });
            setShipments();
        }
        // Set up outside the consignment check, so directions still work when no consignment was
        // found. The geo URI asks a map app to search for "lat,lng(name)", for example
        // "geo:0,0?q=12.9,77.6(Shop)". The contact's address must not be null.
        destinationLocationDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lead.getDropContact() != null) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=" + lead.getDropContact().getAddress().getLatitude()
                                    + "," + lead.getDropContact().getAddress().getLongitude() + "(" + lead.getDropContact().getName() + ")"));
                    startActivity(intent);
                }
            }
        });
        pickupLocationDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lead.getPickupContact() != null) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=" + lead.getPickupContact().getAddress().getLatitude()
                                    + "," + lead.getPickupContact().getAddress().getLongitude() + "(" + lead.getPickupContact().getName() + ")"));
                    startActivity(intent);
                }
            }
        });
        // A cancelled lead shows a one-button dialog, and pressing it closes the screen.
        if (Utils.PICKUP_STATUS.CANCELLED.equalsName(lead.getStatus().toUpperCase())) {
            Utils.showCustomDialog(mContextActivity, "Order Cancelled", "Please contact support for any queries", null, "Ok", new CustomDialoInterface() {
                @Override
                public void clickonButton(boolean isPositive) {
                    finish();

                }

            });
        }
    }

    /**
     * Lists only the items of the first ShipmentBO. The quantity text is the number of item rows,
     * not the sum of their counts. For example, three items with counts 2, 1 and 5 show "3". The
     * rows are cleared first, so a refresh does not duplicate them.
     */
    private void setShipments() {
        shipmentsLayout.removeAllViews();
        if (consignment.getShipmentBOs() != null && consignment.getShipmentBOs().size() > 0) {
            if (consignment.getShipmentBOs().get(0).getShipmentItems() != null) {
                totalQtyTv.setText("" + consignment.getShipmentBOs().get(0).getShipmentItems().size());
                for (int i = 0; i < consignment.getShipmentBOs().get(0).getShipmentItems().size(); i++) {
                    // Inflating with the parent but attachToRoot false gives the row the
                    // container's layout params; addView below then attaches it.
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_shipmnet_details, shipmentsLayout, false);
                    ((TextView) view.findViewById(R.id.shipment_text)).setText(
                            consignment.getShipmentBOs().get(0).getShipmentItems().get(i).getDescription());
                    ((TextView) view.findViewById(R.id.total_shipment_tv)).setText("" + consignment.getShipmentBOs().get(0).getShipmentItems().get(i).getCount());

                    shipmentsLayout.addView(view);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so a refresh requested elsewhere triggers exactly
        // one reload here.
        if (sharedPrefUtils.getValue("TASK_REFRESH_NEEDED", false)) {
            sharedPrefUtils.saveValue("TASK_REFRESH_NEEDED", false);
            tasks();
        }
        // Registered on every resume and unregistered on every pause. The two must stay paired,
        // because unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registerReceiver(mMessageReceiver, new IntentFilter("TASK_ACTIVITY"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mMessageReceiver);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // tasks() ends in setDetails, which touches views, so the work is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tasks();
                }
            });
        }
    };

    /**
     * Reloads the courier's trip tasks and swaps in the server copy of this lead, matched by id
     * ignoring case, then redraws through setDetails. If no lead matches, the old lead is redrawn.
     * isOnProcess stays true while the request is in flight and is set false in every callback.
     * Only code 200 counts as success here; 202 does not.
     */
    private void tasks() {
        isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).trip_tasks().enqueue(new RetroCustumCallBack<LeadsResponse>(mContextActivity, true, false, "", "BLOCKING") {
                @Override
                public void onFailure(Call<LeadsResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                }

                @Override
                protected void onSuccess(LeadsResponse responseObject) {
                    // When the screen is no longer shown, the response is dropped without touching
                    // views, but isOnProcess is still cleared below.
                    if (isOnScreen) {
                        if (responseObject.getStatus().getCode() == 200) {
                            if (responseObject.getResponse() != null && responseObject.getResponse().getLeads() != null) {
                                for (int i = 0; i < responseObject.getResponse().getLeads().size(); i++) {
                                    if (lead != null && lead.getId().equalsIgnoreCase(responseObject.getResponse().getLeads().get(i).getId())) {
                                        lead = responseObject.getResponse().getLeads().get(i);
                                        break;
                                    }
                                }
                            }
                            setDetails();
                        } else {
                            Utils.onSuccessCode(responseObject.getStatus(), mContextActivity);
                            BaseUtitlity.showSnackWithButton(mContextActivity, responseObject.getStatus().getMessage());

                        }
                    }
                    isOnProcess = false;
                }

                @Override
                protected void onEmptyResponse() {
                    isOnProcess = false;
                }

                @Override
                protected void onErrorResponse(int responseCode, String errorMessage) {
                    super.onErrorResponse(responseCode, errorMessage);
                    isOnProcess = false;
                }

            });
        } catch (Exception e) {
            String value = e.getMessage();
        }
    }

    /**
     * Routes a picked photo. In the delivery route, markDelivery sends the inherited attachment
     * field rather than this parameter. In the pickup route, the photo is drawn into proofImage,
     * the preview card is shown and the button is relabelled through checkButton.
     */
    @Override
    protected void selectedImage(Attachment attachment) {
        if (awaitingPhotoForDelivery) {
            markDelivery();
        } else {
            if (attachment != null)
                hasPhotoAttached = true;
            photoLayout.setVisibility(View.VISIBLE);

            // The image is loaded from the URI's path, not from the URI itself.
            Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath(), proofImage);
            checkButton();
        }
    }

    /**
     * COD deliveries must pass the cash dialog first. Other deliveries go straight to markDrsDel.
     */
    private void markDelivery() {
        if (isCodPayment) {
            showCollectedAmount();
        } else {

            // No collected amount, proof or relation is passed, so the POD carries only the
            // payment, COD, coordinate and image fields.
            markDrsDel(sharedPrefUtils, null, null, null);

        }
    }

    /**
     * Asks the courier to type the cash collected and only allows delivery when it matches the
     * payable amount. The dialog is sized to 84% of the activity's visible frame; for example, a
     * 1080×2000 frame gives 907×1680 after int truncation. Cancel just closes the dialog and
     * leaves the delivery unmarked.
     */
    public void showCollectedAmount() {

        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        final Dialog dialog = new Dialog(mContextActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(mContextActivity).inflate(R.layout.dialog_collected_amount, null);
        final EditText amountInput = (EditText) view.findViewById(R.id.input_amount);
        TextView proceedButton = (TextView) view.findViewById(R.id.button_proceed);
        TextView cancelButton = (TextView) view.findViewById(R.id.button_cancel);
        TextView amountTv = (TextView) view.findViewById(R.id.text_view_amount);
        TextView currencyTV = (TextView) view.findViewById(R.id.currency_tv);
        // The currency label is changed only when a non-blank currency is stored; otherwise the
        // layout's own text stays.
        if (currencyTV != null
                && sharedPrefUtils.getValue("currency", "").trim().length() > 0) {
            currencyTV.setText(sharedPrefUtils.getValue("currency", "").trim() + " amount");
        }
        amountTv.setText(Utils.setPrice("" + consignment.getPayableAmount(), mContextActivity));
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (amountInput.getText().toString().trim().length() > 0) {
                    collectedAmount = amountInput.getText().toString().trim() + "";
                    // Delivery is marked only when the entered amount matches the payable amount
                    if (Utils.convertStingToDouble(collectedAmount).doubleValue() == Utils.convertStingToDouble(consignment.getPayableAmount()).doubleValue()) {
                        dialog.dismiss();
                        markDrsDel(sharedPrefUtils, null, null, null);
                    } else
                        BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_enter_correct_code_amount));


                } else
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_enter_correct_code_amount));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
        dialog.setContentView(view);
        // The size comes from the frame measured at the top of this method, before the dialog
        // existed.
        dialog.getWindow().setLayout((int) (displayRectangle.width() *
                0.84), (int) (displayRectangle.height() * 0.84));
        dialog.show();
    }

    // Reports arrival at the pickup or drop location once a location result is available
    @Override
    protected void onLocationResult(boolean isLocationEnabled) {
        // Nothing is reported when location is off, the screen is hidden or the lead is completed.
        // PICKEDUP with allocation PICKEDUP reports arrival at the drop; a lead not yet picked up
        // with allocation ASSIGNED reports arrival at pickup. Any other allocation, such as
        // ARRIVED, sends nothing, so a repeated result after arrival is ignored.
        if (isLocationEnabled && isOnScreen && !Utils.PICKUP_STATUS.COMPLETED.equalsName(lead.getStatus().toUpperCase())) {
            if (Utils.PICKUP_STATUS.PICKEDUP.equalsName(lead.getStatus().toUpperCase())) {
                if (consignment.getHyperlocalOrderAllocationStatus().equalsIgnoreCase("PICKEDUP")) {
                    saveDataToOffline(false);
                }
            } else {
                if (consignment.getHyperlocalOrderAllocationStatus().equalsIgnoreCase("ASSIGNED")) {
                    saveDataToOffline(true);
                }
            }
        }
    }

    /**
     * Builds the runsheet arrival record and passes it straight to arrive(). Nothing is stored
     * locally until the server confirms. picked=true means arrival at pickup; false means arrival
     * at the drop.
     */
    private void saveDataToOffline(boolean picked) {

        HashMap<String, Object> dataObject = new HashMap<>();
        HashMap<String, Object> podObject = new HashMap<String, Object>();
        podObject.put("runSheetEntityId", lead.getEntityId());
        podObject.put("runSheetEntityType", lead.getEntityType());
        podObject.put("runSheetEntityCode", lead.getEntityCode());
        if (picked)
            podObject.put("tripType", "PICKUP");
        else
            podObject.put("tripType", "HANDOVER");
        podObject.put("entityType", "LEAD");
        podObject.put("entityCode", lead.getCode());
        podObject.put("entityId", lead.getId());
        podObject.put("consignmentType", "HYPERLOCAL");

        Calendar calendar = Utils.getRealTimeCalender();
        // The arrival time is the moment the record is built, not the time of the location fix.
        podObject.put("arrivedAt", "" + calendar.getTimeInMillis());

        podObject.put("userId", sharedPrefUtils.getValue("USERID", ""));
        podObject.put("latitude", sharedPrefUtils.getValue("latitude", ""));
        podObject.put("longitude", sharedPrefUtils.getValue("longitude", ""));
        podObject.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));
        podObject.put("locationId", sharedPrefUtils.getValue("LOCATION_ID", ""));


        dataObject.put("runsheetArrivalInfo", podObject);
        dataObject.put("action", "CREATE");
        dataObject.put("runsheetCode", lead.getCode());
        // The referenceId is the same for both trips, while awb_num differs. For lead code "L1",
        // pickup arrival saves awb "L1-ARRIVED" and drop arrival saves "L1-HANDOVER-ARRIVED", both
        // with reference "L1-ARRIVED".
        dataObject.put("referenceId", lead.getCode() + "-ARRIVED");
        PodSyncitem podSyncitem = new PodSyncitem();
        if (picked)
            podSyncitem.setAwb_num(lead.getCode() + "-ARRIVED");
        else
            podSyncitem.setAwb_num(lead.getCode() + "-HANDOVER-ARRIVED");
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(dataObject));
        // Marked SYNC_SUCCESS because arrive() saves it only after the server has accepted it.
        podSyncitem.setSync_status(Utils.SYNC_STATUS.SYNC_SUCCESS.id());
        podSyncitem.setType(Utils.SYNC_TYPE.ARRIVED.id());
        podSyncitem.setSync_response("");

        arrive(dataObject, podSyncitem);
    }

    /**
     * Sends the arrival as {"request":[record]}. It counts as success only when the first response
     * entry reports isSync. Then it saves the sync item and sets allocation ARRIVED in memory and
     * on the first consignment of the matching cached lead. The redraw then moves the button:
     * before pickup, ASSIGNED becomes "Take Photo of Bill"; after pickup, PICKEDUP becomes
     * "Delivery Confirm".
     */
    private void arrive(HashMap<String, Object> leadSyncitemObject, final PodSyncitem syncitem) {

        HashMap<String, Object> dataObjectList = new HashMap<>();
        ArrayList<HashMap<String, Object>> consignmentObjectList = new ArrayList<>();

        consignmentObjectList.add(leadSyncitemObject);
        dataObjectList.put("request", consignmentObjectList);

        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).arrived(dataObjectList).enqueue(
                    new RetroCustumCallBack<SyncItemResponse>(mContextActivity, true, false, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(SyncItemResponse myResponse) {
                            if (myResponse.getStatus().getCode() == 200 || myResponse.getStatus().getCode() == 202) {
                                // A success code with no response entries does nothing and shows
                                // no message.
                                if (myResponse.getResponse().getResponses() != null && myResponse.getResponse().getResponses().size() > 0) {
                                    if (myResponse.getResponse().getResponses().get(0).isSync()) {
                                        syncitem.save();
                                        sharedPrefUtils.saveValue("REFRESH_NEEDED", true);
                                        consignment.setHyperlocalOrderAllocationStatus("ARRIVED");
                                        ArrayList<Lead> todayLeads = Utils.getAllLeads(sharedPrefUtils);
                                        if (todayLeads != null) {
                                            for (int i = 0; i < todayLeads.size(); i++) {
                                                if (todayLeads.get(i).getCode().equalsIgnoreCase(lead.getCode())) {
                                                    if (todayLeads.get(i).getConsignments() != null
                                                            && todayLeads.get(i).getConsignments().size() > 0)
                                                        todayLeads.get(i).getConsignments().get(0).setHyperlocalOrderAllocationStatus("ARRIVED");
                                                    break;
                                                }
                                            }
                                            sharedPrefUtils.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(todayLeads));
                                        }

                                        consignment.setHyperlocalOrderAllocationStatus("ARRIVED");
                                        sharedPrefUtils.saveValue("REFRESH_NEEDED", true);
                                        checkButton();
                                    } else {
                                        // A rejected arrival shows the server's reason and leaves
                                        // the allocation unchanged, so the courier can try again.
                                        BaseUtitlity.showToast(mContextActivity, myResponse.getResponse().getResponses().get(0).getReason());
                                    }
                                }
                            } else {
                                BaseUtitlity.showToast(mContextActivity, myResponse.getStatus().getMessage());
                            }
                        }

                        @Override
                        protected void onErrorResponse(int responseCode, String errorMessage) {
                            super.onErrorResponse(responseCode, errorMessage);
                        }

                        @Override
                        protected void onEmptyResponse() {
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * Sends the pickup payload to leads_sync as-is, with no "request" wrapper. Codes 200 and 202
     * are enough; the per-item responses are not inspected. On success it saves the pickup sync
     * item, marks the cached lead PICKEDUP, queues the pending images, sets the in-memory lead to
     * PICKEDUP and redraws.
     */
    private void pickUpWS(HashMap<String, Object> dataObject, final PodSyncitem syncitem) {

        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).leads_sync(dataObject).enqueue(
                    new RetroCustumCallBack<SyncItemResponse>(mContextActivity, true, false, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(SyncItemResponse myResponse) {
                            if (myResponse.getStatus().getCode() == 200 || myResponse.getStatus().getCode() == 202) {
                                syncitem.save();
                                ArrayList<Lead> todayLeads = Utils.getAllLeads(sharedPrefUtils);
                                if (todayLeads != null) {
                                    for (int i = 0; i < todayLeads.size(); i++) {
                                        if (todayLeads.get(i).getCode().equalsIgnoreCase(lead.getCode())) {
                                            todayLeads.get(i).setStatus(Utils.PICKUP_STATUS.PICKEDUP.toString());
                                            // The in-memory allocation becomes PICKEDUP only when
                                            // a matching cached lead is found. Without a match it
                                            // stays ARRIVED, and the redraw shows "Delivery
                                            // Confirm" instead of "Reached Delivery Location".
                                            consignment.setHyperlocalOrderAllocationStatus("PICKEDUP");
                                            todayLeads.get(i).setCompleted(true);
                                            todayLeads.get(i).setPickedupTime("" + Utils.getRealTimeCalender().getTimeInMillis());
                                            break;
                                        }
                                    }
                                    sharedPrefUtils.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(todayLeads));
                                }

                                // Drains the field filled by uploadData. The syncitem declared in
                                // the loop hides the callback's captured parameter inside the
                                // loop.
                                Iterator<Map.Entry<String, String>> iterator = pendingImages.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, String> entry = iterator.next();
                                    PodSyncitem syncitem = new PodSyncitem();
                                    syncitem.setAwb_num(entry.getKey());
                                    syncitem.setSync_data(entry.getValue());
                                    syncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                                    syncitem.setType(Utils.SYNC_TYPE.IMAGE.id());
                                    syncitem.setShipment_status("");
                                    syncitem.setSync_response("");
                                    syncitem.save();
                                    iterator.remove();
                                }
                                // The lead status is set after the cache update, so checkButton
                                // takes its PICKEDUP branch.
                                lead.setStatus(Utils.PICKUP_STATUS.PICKEDUP.toString());
                                checkButton();
                                sharedPrefUtils.saveValue("REFRESH_NEEDED", true);
                            } else {
                                Utils.onSuccessCode(myResponse.getStatus(), mContextActivity);
                            }
                        }

                        @Override
                        protected void onErrorResponse(int responseCode, String errorMessage) {
                            super.onErrorResponse(responseCode, errorMessage);
                        }

                        @Override
                        protected void onEmptyResponse() {
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * Sends a handover POD as {"request":[record]}. Success needs code 200 or 202 and a first
     * response entry with isSync. Then it saves the sync item, marks the cached lead COMPLETED,
     * raises REFRESH_NEEDED and finishes with RESULT_OK. A rejected entry shows its reason; an
     * empty response list shows the status message.
     */
    private void handover(HashMap<String, Object> dataObject, final PodSyncitem syncitem) {

        HashMap<String, Object> dataObjectList = new HashMap<>();
        ArrayList<HashMap<String, Object>> consignmentObjectList = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        Calendar calendar = Utils.getRealTimeCalender();
        consignmentObjectList.add(dataObject);
        DBSqls.markSyncItemStatus(
                ids,
                Utils.SYNC_STATUS.SYNC_PROCESS.id());
        dataObjectList.put("request", consignmentObjectList);

        try {
            RetrofitWebConnector.getConnector(sharedPrefUtils).handoverpod_update(dataObjectList).enqueue(
                    new RetroCustumCallBack<SyncItemResponse>(mContextActivity, true, false, "", "BLOCKING") {
                        @Override
                        public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        protected void onSuccess(SyncItemResponse myResponse) {
                            // Unlike arrive(), an empty response list here tells the courier by
                            // toasting the status message.
                            if (myResponse.getStatus().getCode() == 200 || myResponse.getStatus().getCode() == 202) {
                                if (myResponse.getResponse().getResponses() != null && myResponse.getResponse().getResponses().size() > 0) {
                                    if (myResponse.getResponse().getResponses().get(0).isSync()) {
                                        syncitem.save();

                                        ArrayList<Lead> todayLeads = Utils.getAllLeads(sharedPrefUtils);
                                        if (todayLeads != null) {
                                            for (int i = 0; i < todayLeads.size(); i++) {
                                                if (todayLeads.get(i).getCode().equalsIgnoreCase(lead.getCode())) {
                                                    todayLeads.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                                                    todayLeads.get(i).setCompleted(true);
                                                    todayLeads.get(i).setPickedupTime("" + Utils.getRealTimeCalender().getTimeInMillis());
                                                    break;
                                                }
                                            }
                                            sharedPrefUtils.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(todayLeads));
                                        }
                                        sharedPrefUtils.saveValue("REFRESH_NEEDED", true);
                                        checkButton();
                                        setResult(RESULT_OK);
                                        finish();
                                    } else
                                        BaseUtitlity.showToast(mContextActivity,
                                                myResponse.getResponse().getResponses().get(0).getReason());
                                } else {
                                    BaseUtitlity.showToast(mContextActivity,
                                            myResponse.getStatus().getMessage());
                                }
                            } else {
                                Utils.onSuccessCode(myResponse.getStatus(), mContextActivity);
                            }
                        }

                        @Override
                        protected void onErrorResponse(int responseCode, String errorMessage) {
                            super.onErrorResponse(responseCode, errorMessage);
                        }

                        @Override
                        protected void onEmptyResponse() {
                        }

                    });
        } catch (Exception e) {
        }

    }

    /**
     * Builds the pickup confirmation. A leadPODBO with status PICKEDUP and pickedupCount 1 comes
     * first, then one createdLeadPod entry per item in lead.getConsignments().
     * pickedupConsignments are not included, and an empty list is sent as []. The field
     * pendingImages is reset first, so only this pickup's photo is queued after success.
     */
    private void uploadData() {
        pendingImages = new HashMap<>();
        HashMap<String, Object> dataObject = new HashMap<>();
        dataObject.put("leadId", lead.getId());
        // Repeated puts overwrite the same keys, so the payload holds a single leadId and
        // leadCode.
        dataObject.put("id", lead.getId());
        dataObject.put("leadId", lead.getId());
        dataObject.put("leadCode", lead.getCode());
        if (lead.getAsset() != null)
            dataObject.put("leadAssetId", lead.getAsset().getId());
        dataObject.put("leadCode", lead.getCode());
        dataObject.put("userId", sharedPrefUtils.getValue("USERID", ""));
        dataObject.put("locId", sharedPrefUtils.getValue("LOCATION_ID", ""));
        dataObject.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));


        // The photo key and its local path go into pendingImages, and its URL goes into
        // podImpLink; without an attachment the podImpLink key is absent.
        if (attachment != null) {
            String image_key = Utils.generateUUID(null, sharedPrefUtils, "pod", attachment.getFile().getPath());
            pendingImages.put(image_key, attachment.getFile().getPath());
            dataObject.put("podImpLink", Utils.getAwsAppendUrl(sharedPrefUtils, mContextActivity) + image_key);
        }

        ArrayList<HashMap<String, Object>> consignmentObjectList = new ArrayList<>();
        if (lead.getConsignments() != null && lead.getConsignments().size() > 0) {
            for (int i = 0; i < lead.getConsignments().size(); i++) {
                HashMap<String, Object> consignmentObject = createdLeadPod(lead.getConsignments().get(i).getWaybillNo(), lead.getConsignments().get(i).getId());
                consignmentObjectList.add(consignmentObject);
            }
        }
        dataObject.put("leadStatus", "PICKEDUP");
        dataObject.put("pickedupCount", 1);
        HashMap<String, Object> dataObjectList = new HashMap<>();
        dataObjectList.put("leadPODBO", dataObject);
        dataObjectList.put("consignments", consignmentObjectList);
        dataObjectList.put("action", "CREATE");
        // The reference is generated from the lead code and shared by the request and the saved
        // sync item.
        String refId = Utils.generateUUID(lead.getCode());
        dataObjectList.put("referenceId", refId);
        final PodSyncitem syncitem = new PodSyncitem();
        syncitem.setAwb_num(lead.getCode());
        syncitem.setSync_data(GsonUtility.fromObjToStr(dataObjectList));
        // Saved as SYNC_SUCCESS, because pickUpWS saves it only after the server has accepted the
        // pickup.
        syncitem.setSync_status(Utils.SYNC_STATUS.SYNC_SUCCESS.id());
        syncitem.setReferenceId(refId);
        syncitem.setType(Utils.SYNC_TYPE.PICKUP.id());
        syncitem.setShipment_status(Utils.PICKUP_STATUS.COMPLETED.toString());
        syncitem.setSync_response("");
        syncitem.setDrsId("1");
        syncitem.setCreateTime("" + Utils.getRealTimeCalender().getTimeInMillis());

        pickUpWS(dataObjectList, syncitem);

    }

    /**
     * Builds a handover POD for the lead, with status DEL, type PICKUP_IN and entity status
     * PICKEDUP, and passes it to handover(). The timestamps come from separate calendar reads, so
     * they can differ slightly. A second put of actionTime replaces the first. referenceId and
     * awb_num are both the lead code plus "_HAND"; for example "L1_HAND".
     */
    private void uploaHandoverdData() {
        HashMap<String, Object> dataObject = new HashMap<>();
        HashMap<String, Object> handoverDataObject = new HashMap<>();
        handoverDataObject.put("partnerId", sharedPrefUtils.getValue("PARTNER_ID", ""));
        handoverDataObject.put("entityId", lead.getId());
        handoverDataObject.put("entityType", "LEAD");
        handoverDataObject.put("entityCode", lead.getCode());
        handoverDataObject.put("entityStatus", "PICKEDUP");
        handoverDataObject.put("locationId", sharedPrefUtils.getValue("LOCATION_ID", ""));
        handoverDataObject.put("actionTime", "" + Utils.getRealTimeCalender().getTimeInMillis());
        handoverDataObject.put("userId", sharedPrefUtils.getValue("USERID", ""));
        handoverDataObject.put("signatureURL", sharedPrefUtils.getValue("USERID", ""));
        handoverDataObject.put("isLatest", true);
        handoverDataObject.put("handoverLocationId", lead.getLocationId());
        handoverDataObject.put("handoverPartnerId", lead.getPartnerId());
        // handoverAssetId is only present in the payload when the lead has an asset.
        if (lead.getAsset() != null)
            handoverDataObject.put("handoverAssetId", lead.getAsset().getId());
        handoverDataObject.put("isMobility", true);
        handoverDataObject.put("status", "DEL");
        handoverDataObject.put("podCreatedDate", "" + Utils.getRealTimeCalender().getTimeInMillis());
        handoverDataObject.put("actionTime", "" + Utils.getRealTimeCalender().getTimeInMillis());
        handoverDataObject.put("handoverType", "PICKUP_IN");
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("latitude", sharedPrefUtils.getValue("latitude", ""));
        attributes.put("longitude", sharedPrefUtils.getValue("longitude", ""));
        // Coordinates are the last strings saved in prefs, or "" if none were saved.
        handoverDataObject.put("attributes", attributes);
        HashMap<String, Object> finalObject = new HashMap<>();
        finalObject.put("handoverPODBO", handoverDataObject);
        finalObject.put("actionTime", "" + Utils.getRealTimeCalender().getTimeInMillis());
        finalObject.put("action", "CREATE");
        finalObject.put("referenceId", lead.getCode() + "_HAND");

        final PodSyncitem syncitem = new PodSyncitem();
        syncitem.setAwb_num(lead.getCode() + "_HAND");
        syncitem.setSync_data(GsonUtility.fromObjToStr(finalObject));
        syncitem.setSync_status(Utils.SYNC_STATUS.SYNC_SUCCESS.id());
        syncitem.setType(Utils.SYNC_TYPE.HANDOVER.id());
        syncitem.setDrsId(lead.getCode());
        syncitem.setShipment_status(Utils.PICKUP_STATUS.COMPLETED.toString());
        syncitem.setSync_response("");
        syncitem.setCreateTime("" + Utils.getRealTimeCalender().getTimeInMillis());
        // Nothing is stored until handover() gets an accepted response; on success the screen
        // closes.
        handover(finalObject, syncitem);
    }
}
