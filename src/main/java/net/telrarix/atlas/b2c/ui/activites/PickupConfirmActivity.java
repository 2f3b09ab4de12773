/*
 * Lets an agent confirm a pickup. It loads a lead, its waybills and the stored user profile, lists
 * the waybills, and collects a signature and a proof photo before the confirm button is enabled.
 * On confirm, uploadData builds one nested request map holding a lead-level POD record and, for
 * each waybill, a consignment with its shipments, QC answers and success or rejection status. It
 * then queues that request and every local file it refers to as unsynced records for background
 * upload. The signature arrives through onActivityResult and the photo through the inherited
 * selectedImage callback, and both re-run the button check. When location is mandatory, uploadData
 * waits for the inherited location request and runs again from onLocationResult.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.PickupConfirmAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickup;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.datamodals.User;
import net.telrarix.atlas.b2c.datamodals.Waybill;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.custom_views.TaskItemDecoration;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

public class PickupConfirmActivity extends ImageCaptureActivity {

    /**
     * Parsed from the "USERPROFILE" preference in initViews; its location and partner ids are
     * copied into every consignment and shipment.
     */
    User user;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.text_view_time)
    TextView textViewTime;
    @BindView(R.id.recyclerView_waybill)
    RecyclerView recyclerViewWaybill;
    @BindView(R.id.signature_pad)
    ImageView signaturePad;
    @BindView(R.id.signatue_text_view)
    TextView signatueTextView;
    @BindView(R.id.iamge_capture)
    ImageView iamgeCapture;
    @BindView(R.id.button_capture)
    ImageView buttonCapture;
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    /**
     * Local path of the captured signature image; it stays null until SignatureActivity returns
     * one, and while it is null the confirm button stays disabled.
     */
    String signaturePath;

    /**
     * Read from the "LOCATION_MANDOTARY" preference; when true, uploadData will not build the
     * request until the inherited location flag is set.
     */
    boolean locationMandatory = false;
    SharedPrefUtils sharedPrefUtils6;
    Lead lead;
    /**
     * Starts empty and is replaced by the list parsed from the "DATA" extra. Each entry becomes
     * one consignment in the request.
     */
    public ArrayList<Waybill> wayBillList = new ArrayList<>();

    @Override
    protected int getLayoutId () {
        return R.layout.activity_pickup_confirm;
    }

    @Override
    protected void initViews () {
        // Sets up the toolbar, reads the preferences and parses the intent extras. The activity
        // closes itself early when required data is missing.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        sharedPrefUtils6=SharedPrefUtils.getInstance(mContextActivity);
        locationMandatory= sharedPrefUtils6.getValue("LOCATION_MANDOTARY",false);

        if (intentBundle != null) {
            String data = intentBundle.getString("DATA");
            if (data != null && data.trim().length() > 0) {
                // Parsed only when the "DATA" extra is non-blank, so a missing or blank extra
                // leaves the empty default list, which the check below treats as nothing to
                // confirm.
                wayBillList = GsonUtility.getInstance().fromJson(data, new TypeToken<ArrayList<Waybill>>() {
                }.getType());
            }
            String leadData = intentBundle.getString("LEAD");
            if (leadData != null) {
                lead = GsonUtility.getInstance().fromJson(leadData, new TypeToken<Lead>() {
                }.getType());
            }

            // The profile is read only inside this block, so a null intent bundle leaves both lead
            // and user null and the activity finishes.
            String userData = sharedPrefUtils6.getValue("USERPROFILE", "");
            if (userData != null && userData.trim().length() > 0) {
                user = GsonUtility.getInstance().fromJson(userData, new TypeToken<User>() {
                }.getType());
            }
        }

        // Every later step dereferences lead and user without further checks, so the screen cannot
        // continue without both.
        if(lead==null||user==null){
            finish();
            return;
        }

        if(wayBillList==null||wayBillList.size()<=0){
            finish();
            return;
        }

        // Shows the current time from the app's real-time calendar as the pickup time.
        textViewTime.setText(Utils.getDisplayDate(Utils.getRealTimeCalender().getTimeInMillis()));

        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, recyclerViewWaybill, new PickupConfirmAdapter(this.mContextActivity, wayBillList));
        recyclerViewWaybill.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.story_divider_space), true));
        messageTitle.setText(getResources().getString(R.string.confirm_pickup));
        // Runs once at startup so the button begins disabled, because neither a signature nor a
        // photo exists yet.
        changeDoneButtonBackground();
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                uploadData();
            }


        });


        buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                openAddImageLayout();
            }


        });


        signaturePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                Intent signautIntetn = new Intent(mContextActivity, SignatureActivity.class);
                // Request code 6789 must match the check in onActivityResult, where the returned
                // signature path is read.
                startActivityForResult(signautIntetn, (6789));

            }


        });


    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful signature result with data is handled; a cancelled signature screen
        // leaves the previous signature and button state unchanged.
        if (requestCode == 6789 && resultCode == RESULT_OK && data != null) {

            // The "BitmapImage" extra carries a file path, not bitmap data; that path is later
            // uploaded and referenced in the request.
            signaturePath = data.getStringExtra("BitmapImage");
            if (signaturePath != null) {
                Utils.setBitMapImage(mContextActivity, signaturePath, signaturePad);
                // Hides the placeholder label once a signature image is shown in the pad.
                signatueTextView.setVisibility(View.GONE);
                changeDoneButtonBackground();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's home arrow closes the screen, but the method returns true for every
        // item, so no item is passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Keeps the confirm button's enabled state and background in step with checkButton; it is
     * called at startup and after each signature or photo arrives.
     */
    private void changeDoneButtonBackground () {
        if (checkButton()) {
            buttonConfirm.setEnabled(true);
            buttonConfirm.setBackgroundResource(R.drawable.blue_button_background);
        } else {
            buttonConfirm.setEnabled(false);
            buttonConfirm.setBackgroundResource(R.drawable.rounded_disable_button);
        }
    }

    /**
     * Both a signature path and a photo attachment are required. The attachment field is inherited
     * from ImageCaptureActivity and is set in selectedImage.
     */
    private boolean checkButton () {
        if (signaturePath == null) {
            return false;
        }
        if (attachment == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void selectedImage (Attachment attachment) {
        this.attachment = attachment;
        buttonCapture.setVisibility(View.GONE);
        iamgeCapture.setVisibility(View.VISIBLE);
        Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath(), iamgeCapture);
        changeDoneButtonBackground();
    }


    /**
     * Builds the request, marks the lead completed in the stored lead list, queues the request and
     * its files for sync, starts both sync workers and closes with RESULT_OK.
     */
    private void uploadData(){

        // Proceeds when location is optional, or when it is mandatory and already received.
        // Otherwise it asks for location and returns; onLocationResult calls this method again on
        // success.
        if((locationMandatory&&isRecivedLocation)||(!locationMandatory)){

        }else {
            startLocation(true);
            return;
        }

        // Maps each generated remote file key to its local path. Keys are added for the signature,
        // the proof photo and every QC image, and each pair becomes an IMAGE sync record near the
        // end.
        HashMap<String,String> fileList=new HashMap<>();
        HashMap<String,Object> leadPodBO=new HashMap<>();
        // Repeated puts on the same key replace the value, so the map ends with one leadId, id and
        // leadCode, all taken from the lead.
        leadPodBO.put("leadId",lead.getId());
        leadPodBO.put("id",lead.getId());
        leadPodBO.put("leadId",lead.getId());
        leadPodBO.put("id",lead.getId());
        leadPodBO.put("leadId",lead.getId());
        leadPodBO.put("leadCode",lead.getCode());
        if(lead.getAsset()!=null){
            leadPodBO.put("leadAssetId",lead.getAsset().getId());
        }
        leadPodBO.put("leadCode",lead.getCode());
        leadPodBO.put("userId",sharedPrefUtils6.getValue("USERID",""));
        leadPodBO.put("locId",sharedPrefUtils6.getValue("LOCATION_ID",""));
        leadPodBO.put("partnerId",sharedPrefUtils6.getValue("PARTNER_ID",""));
        // The lead-level status is always PICKEDUP; pass or fail per waybill is recorded on each
        // waybill's own POD map below.
        leadPodBO.put("leadStatus","PICKEDUP");


        // The generated key serves twice: as the remote name appended to the storage base URL in
        // the request, and as the fileList key that pairs it with the local path.
        String signatureAwsPath= Utils.generateUUID(null,sharedPrefUtils6,"signature",signaturePath);
        fileList.put(signatureAwsPath,signaturePath);
        leadPodBO.put("signatureURL",Utils.getAwsAppendUrl(sharedPrefUtils6,mContextActivity)+signatureAwsPath);

        // The photo path is taken from the attachment's File here, while the preview in
        // selectedImage used the attachment's Uri path.
        if(attachment!=null){
            String podProof= Utils.generateUUID(null,sharedPrefUtils6,"pod", attachment.getFile().getPath());
            fileList.put(podProof, attachment.getFile().getPath());
            leadPodBO.put("podImpLink",Utils.getAwsAppendUrl(sharedPrefUtils6,mContextActivity)+podProof);
        }

        ArrayList<HashMap<String,Object>> consignmentLit=new ArrayList<>();
        //consignmentLit
        for(int i=0; i<wayBillList.size(); i++) {
            HashMap<String,Object> podMap=new HashMap<>();
            podMap.put("leadId",lead.getId());
            podMap.put("leadCode",lead.getCode());
            if(lead.getAsset()!=null){
                podMap.put("leadAssetId",lead.getAsset().getId());
            }
            podMap.put("leadCode",lead.getCode());
            podMap.put("userId",sharedPrefUtils6.getValue("USERID",""));
            podMap.put("locId",sharedPrefUtils6.getValue("LOCATION_ID",""));
            podMap.put("partnerId",sharedPrefUtils6.getValue("PARTNER_ID",""));
            // One Calendar reading is used for all three POD timestamps, so updatedAt, createdAt
            // and actionTime are equal within a waybill.
            Calendar cale=Calendar.getInstance();
            podMap.put("updatedAt",""+cale.getTimeInMillis());
            podMap.put("createdAt",""+cale.getTimeInMillis());
            podMap.put("actionTime",""+cale.getTimeInMillis());
            podMap.put("isMobility",true);



            HashMap<String, Object> consignmentBO = new HashMap<>();
            consignmentBO.put("partnerId", sharedPrefUtils6.getValue("PARTNER_ID", ""));

            HashMap<String, Object> lcationNO = new HashMap<>();
            lcationNO.put("id", sharedPrefUtils6.getValue("LOCATION_ID", ""));
            // This preference-based location is replaced below when the user profile has a
            // location, so the profile location takes precedence.
            consignmentBO.put("location", lcationNO);
            consignmentBO.put("waybillNo", wayBillList.get(i).getAwb());
            HashMap<String, Object> leadbNO = new HashMap<>();
            leadbNO.put("id", lead.getId());
            consignmentBO.put("lead", leadbNO);

            if (user.getLocation() != null) {
                HashMap<String, Object> lcationM = new HashMap<>();
                lcationM.put("id", user.getLocation().getId());
                consignmentBO.put("location", lcationM);
            }
            if (user.getPartner() != null) {
                HashMap<String, Object> partnerM = new HashMap<>();
                partnerM.put("id", user.getPartner().getId());
                consignmentBO.put("partner", partnerM);
            }
            if (lead.getCustomer() != null) {
                HashMap<String, Object> customerM = new HashMap<>();
                customerM.put("id", lead.getCustomer().getId());
                consignmentBO.put("customer", customerM);
            }
            if (lead.getPickupLocation() != null) {
                HashMap<String, Object> customerMO = new HashMap<>();
                customerMO.put("id", lead.getPickupLocation().getId());
                consignmentBO.put("customerPickupLoc", customerMO);
            }

            // This single map object is stored under consignee, biller and shipper, so the pincode
            // and tin added later appear under all three keys.
            HashMap<String, Object> biller = new HashMap<>();
            biller.put("contactType", "CUSTOMER");
            biller.put("name", wayBillList.get(i).getConsignee_name());
            biller.put("emailId", wayBillList.get(i).getConsignee_email());
            biller.put("phoneNumber", wayBillList.get(i).getConsignee_phone());


            HashMap<String, Object> addmap = new HashMap<>();
            addmap.put("address1", wayBillList.get(i).getConsignee_address());
            addmap.put("address2", "");
            addmap.put("landmark", "");
            HashMap<String, Object> pinlMaP = new HashMap<>();

            // A missing consignee pin code is sent as an empty zipcode rather than leaving out the
            // key.
            if (wayBillList.get(i).getConsignee_pin_code() != null) {
                pinlMaP.put("zipcode", wayBillList.get(i).getConsignee_pin_code());
            } else {
                pinlMaP.put("zipcode", "");
            }

            addmap.put("pincode", pinlMaP);
            consignmentBO.put("address", addmap);


            // The inner check repeats the null test on the destination and also tests its address
            // and pincode. With a destination but no pincode, an empty pincode map is still
            // attached.
            if (wayBillList.get(i).getDestination_location() != null) {

                HashMap<String, Object> pindataDestination = new HashMap<>();
                if (wayBillList.get(i).getDestination_location() != null && wayBillList.get(i).getDestination_location().getAddress() != null && wayBillList.get(i).getDestination_location().getAddress().getPincode() != null) {
                    pindataDestination.put("zipcode", wayBillList.get(i).getDestination_location().getAddress().getPincode().getZipcode());
                }
                biller.put("pincode", pindataDestination);
            }
            biller.put("tin", wayBillList.get(i).getConsignee_tin());
            consignmentBO.put("consignee", biller);
            consignmentBO.put("biller", biller);
            consignmentBO.put("shipper", biller);


            consignmentBO.put("bookingDate", "" + Utils.getRealTimeCalender().getTimeInMillis());
            consignmentBO.put("totalShipmentCount", "" + wayBillList.get(i).getShipment_count());
            // getProduct_type() is dereferenced with no null check, here and for every shipment
            // below.
            consignmentBO.put("productType", wayBillList.get(i).getProduct_type().getName());

            if (wayBillList.get(i).getDestination_location() != null) {
                HashMap<String, Object> pindatadt = new HashMap<>();
                if (wayBillList.get(i).getDestination_location() != null && wayBillList.get(i).getDestination_location().getAddress() != null && wayBillList.get(i).getDestination_location().getAddress().getPincode() != null) {
                    pindatadt.put("id", wayBillList.get(i).getDestination_location().getAddress().getPincode().getId());
                }
                consignmentBO.put("pincode", pindatadt);
            }


            // Provisional value; it is overwritten to PICKUP_SUCCESS and then settled by the
            // reason-code check below.
            consignmentBO.put("consignmentStatus", "BOOKED");

            // Pairs waybill i with shipment i when the lead has enough shipments, otherwise with
            // the first shipment. With 3 waybills and 1 shipment, all three use index 0. When
            // shipments are null or empty, these keys are left out.
            if (lead.getShipments() != null && lead.getShipments().size() > i) {

                consignmentBO.put("paymentType", lead.getShipments().get(i).getPaymentType());
                consignmentBO.put("insuranceInfo", lead.getShipments().get(i).getInsurance());
                consignmentBO.put("serviceType", lead.getShipments().get(i).getServiceType());
                consignmentBO.put("consignmentMode", lead.getShipments().get(i).getMode());
                consignmentBO.put("bookingOfficeLoc", lead.getShipments().get(i).getLocation());
            } else if (lead.getShipments() != null && lead.getShipments().size() > 0) {

                consignmentBO.put("paymentType", lead.getShipments().get(0).getPaymentType());
                consignmentBO.put("insuranceInfo", lead.getShipments().get(0).getInsurance());
                consignmentBO.put("serviceType", lead.getShipments().get(0).getServiceType());
                consignmentBO.put("consignmentMode", lead.getShipments().get(0).getMode());
                consignmentBO.put("bookingOfficeLoc", lead.getShipments().get(0).getLocation());
            }


            //shipmentBOs
            ArrayList<HashMap<String, Object>> shipmentBOs = new ArrayList<>();
            HashMap<String, Object> shipMap = new HashMap<>();
            // Builds one shipment entry per item in the waybill's shipper list. Each entry repeats
            // the waybill number, partner, location and product type.
            for (int k = 0; k < wayBillList.get(i).getShipper_list().size(); k++) {

                HashMap<String, Object> shipmentBO = new HashMap<>();
                shipmentBO.put("waybillNo", wayBillList.get(i).getAwb());
                if (user.getPartner() != null) {
                    HashMap<String, Object> partnerM = new HashMap<>();
                    partnerM.put("id", user.getPartner().getId());
                    shipmentBO.put("partner", partnerM);
                }
                if (user.getLocation() != null) {
                    HashMap<String, Object> lcMap = new HashMap<>();
                    lcMap.put("id", user.getLocation().getId());
                    shipmentBO.put("location", lcMap);
                }

                shipmentBO.put("count", wayBillList.get(i).getShipper_list().get(k).getShipment_count());
                shipmentBO.put("goodsType", wayBillList.get(i).getShipper_list().get(k).getGoods_type());
                shipmentBO.put("productType", wayBillList.get(i).getProduct_type().getName());
                // Joined as length/breath/height/weight. For example, 10, 20, 30 and 5 give
                // "10/20/30/5", and the unit below comes from the item's inch flag.
                shipmentBO.put("dimension", wayBillList.get(i).getShipper_list().get(k).getLength() + "/" + wayBillList.get(i).getShipper_list().get(k).getBreath() + "/" + wayBillList.get(i).getShipper_list().get(k).getHeight() + "/" + wayBillList.get(i).getShipper_list().get(k).getWeight());
                if (wayBillList.get(i).getShipper_list().get(k).isInch()) {
                    shipmentBO.put("dimensionUnit", "inches");
                } else {
                    shipmentBO.put("dimensionUnit", "centimeters");
                }
                shipmentBO.put("weight", wayBillList.get(i).getShipper_list().get(k).getWeight());
                shipmentBO.put("weightUnit", "kgs");
                if (wayBillList.get(i).getDestination_location() != null) {
                    HashMap<String, Object> pindata = new HashMap<>();
                    if (wayBillList.get(i).getDestination_location() != null && wayBillList.get(i).getDestination_location().getAddress() != null && wayBillList.get(i).getDestination_location().getAddress().getPincode() != null) {
                        pindata.put("id", wayBillList.get(i).getDestination_location().getAddress().getPincode().getId());
                    }
                    shipmentBO.put("pincode", pindata);
                }
                shipmentBOs.add(shipmentBO);
            }
            consignmentBO.put("shipmentBOs", shipmentBOs);
            consignmentBO.put("consignmentStatus", "PICKUP_SUCCESS");


            // A non-blank reason code marks the waybill as rejected. The consignment becomes
            // PICKUP_REJECTED with the reason id and code, and its POD becomes PICKUP_FAILED.
            // Otherwise they are PICKUP_SUCCESS and PICKEDUP.
            String reasonCode = wayBillList.get(i).getReasonCode();
            String reasonId = wayBillList.get(i).getReasonId();
            String barcode = wayBillList.get(i).getBarCode();
            if (reasonCode != null && reasonCode.trim().length() > 0) {
                consignmentBO.put("lastStatusReasonCode", reasonCode);
                HashMap<String, Object> lastmap = new HashMap<>();
                lastmap.put("id", reasonId);
                consignmentBO.put("lastReason", lastmap);
                consignmentBO.put("consignmentStatus", "PICKUP_REJECTED");
                podMap.put("leadStatus", "PICKUP_FAILED");
                podMap.put("reasonId", reasonId);
                podMap.put("reasonCode", reasonCode);
            }else{
                consignmentBO.put("consignmentStatus", "PICKUP_SUCCESS");
                podMap.put("leadStatus", "PICKEDUP");
            }
            // A barcode is sent only when it is non-blank; otherwise the key is absent.
            if (barcode != null && barcode.trim().length() > 0) {
                consignmentBO.put("barcode", barcode);
            }
            HashMap<String,Object>dataWrapper=new HashMap<>();
            dataWrapper.put("consignment",consignmentBO);

            // QC answers are rewritten in place on the waybill's QuestionLevel: each local image
            // path is registered in fileList and replaced by its remote URL, so the serialized
            // level points at the uploaded copies.
            QuestionLevel level = wayBillList.get(i).getQuestionLevel();
            if(level!=null&&level.getQcQuestions()!=null ) {
                int i1 = 0;
                while (i1 < level.getQcQuestions().size()) {

                    // Every proof path of a question is swapped for its URL by index, so the proof
                    // list keeps its order and size.
                    if ((level.getQcQuestions().get(i1).getProof() != null && level.getQcQuestions().get(i1).getProof().size() > 0)) {
                        for (int j = 0; j < level.getQcQuestions().get(i1).getProof().size(); j++) {
                            String awsCompleteUrl= Utils.generateUUID(null,sharedPrefUtils6,"qc",level.getQcQuestions().get(i1).getProof().get(j));
                            fileList.put(awsCompleteUrl,level.getQcQuestions().get(i1).getProof().get(j));
                            level.getQcQuestions().get(i1).getProof().set(j,Utils.getAwsAppendUrl(sharedPrefUtils6,mContextActivity)+awsCompleteUrl);
                        }
                    }
                    // Only image-type questions with a non-blank answer treat the answer as a file
                    // path. A question with a null type would throw here.
                    if (level.getQcQuestions().get(i1).getQuestionType().equalsIgnoreCase("image")&&(level.getQcQuestions().get(i1).getSubmittedAnswer()!=null&&level.getQcQuestions().get(i1).getSubmittedAnswer().trim().length()>0)){
                        String awsCompleteUrl= Utils.generateUUID(null,sharedPrefUtils6,"qc",level.getQcQuestions().get(i1).getSubmittedAnswer());
                        fileList.put(awsCompleteUrl,level.getQcQuestions().get(i1).getSubmittedAnswer());
                        level.getQcQuestions().get(i1).setSubmittedAnswer(Utils.getAwsAppendUrl(sharedPrefUtils6,mContextActivity)+awsCompleteUrl);

                    }
                    i1++;
                }
                HashMap<String,Object> qcMap=new HashMap<>();
                // The rewritten level is sent under the "PICKUP" key of qualityChecks. Waybills
                // without QC questions get no qualityChecks entry.
                qcMap.put("PICKUP",level);
                podMap.put("qualityChecks",qcMap);

            }

            dataWrapper.put("leadPOD",podMap);
            consignmentLit.add(dataWrapper);

        }


        // Top-level payload: the lead POD, the per-waybill wrappers, the CREATE action and a
        // reference id generated from the lead code, which is also stored on the sync record.
        HashMap<String,Object> finalRequsst=new HashMap<>();
        finalRequsst.put("leadPODBO",leadPodBO);
        finalRequsst.put("consignments",consignmentLit);
        finalRequsst.put("action","CREATE");
        String referenceId=Utils.generateUUID(lead.getCode());
        finalRequsst.put("referenceId",referenceId);


        ArrayList<Lead> leadList = Utils.getAllLeads(sharedPrefUtils6);
        // Marks only the first stored lead whose code matches case-insensitively as completed,
        // with the pickup count and time. The list is then written back under "TODAY_LEADS".
        for (int i = 0; i < leadList.size(); i++) {
            if (leadList.get(i).getCode().equalsIgnoreCase(lead.getCode())) {
                leadList.get(i).setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                leadList.get(i).setCompleted(true);
                leadList.get(i).setPickedupCount(wayBillList.size());
                leadList.get(i).setPickedupTime(""+Utils.getRealTimeCalender().getTimeInMillis());
                break;
            }
        }
        sharedPrefUtils6.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(leadList));

        // The whole request is stored as JSON in one PICKUP-type record marked not synced. drsId
        // holds the waybill count and awb_num holds the lead code.
        PodSyncitem podSyncitem=new PodSyncitem();
        podSyncitem.setAwb_num(lead.getCode());
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(finalRequsst));
        podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        podSyncitem.setReferenceId(referenceId);
        podSyncitem.setType(Utils.SYNC_TYPE.PICKUP.id());
        podSyncitem.setShipment_status(Utils.PICKUP_STATUS.COMPLETED.toString());
        podSyncitem.setSync_response("");
        podSyncitem.setDrsId(""+wayBillList.size());
        podSyncitem.setCreateTime(""+Utils.getRealTimeCalender().getTimeInMillis());
        podSyncitem.save();


        // Each collected file becomes an IMAGE-type record with the remote key in awb_num and the
        // local path in sync_data. Entries are removed as they are saved, so fileList ends empty.
        Iterator<Map.Entry<String, String>> iterator = fileList.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            PodSyncitem podSyncitemfile=new PodSyncitem();
            podSyncitemfile.setAwb_num(entry.getKey());
            podSyncitemfile.setSync_data(entry.getValue());
            podSyncitemfile.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitemfile.setType(Utils.SYNC_TYPE.IMAGE.id());
            podSyncitemfile.setShipment_status("");
            podSyncitemfile.setSync_response("");
            podSyncitemfile.save();
            iterator.remove();
        }


        // Both sync workers are started only after every record is saved, so they can find the new
        // pickup request and its files.
        new UploadOfflinePickup(mContextActivity).startSync();
        new MultipleImageUploader(mContextActivity).startSync();
        setResult(RESULT_OK);
        finish();



    }

    @Override
    protected void onLocationResult (boolean isSuccess) {
        if (isOnScreen) {
            if(isSuccess){

                uploadData();
            }
        }
    }

}
