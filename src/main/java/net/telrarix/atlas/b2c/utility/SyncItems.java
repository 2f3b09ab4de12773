/*
 * Turns a completed field action on a consignment into queued sync records: a delivery, an
 * undelivery or a consignment handover. Each of the three mark methods first maps every local
 * image path to a generated id and puts the remote URL, made from the prefix that
 * Utils.getAwsAppendUrl returns plus that id, into the payload. It then serializes the payload
 * into one PodSyncitem row. After that it saves one IMAGE row per collected image, rewrites the
 * matching lead in the TODAY_LEADS preference and starts the uploaders. Lead lists, user id and
 * coordinates are shared through SharedPrefUtils. The two call-history helpers read CALL event
 * payloads from the data log and return them as JSON arrays.
 */
package net.telrarix.atlas.b2c.utility;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadConsignmentHandover;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineDeliveryItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.DataLog;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PaymentInfo;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.ProductImage;
import net.telrarix.atlas.b2c.datamodals.Proof;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.datamodals.Relation;
import net.telrarix.atlas.b2c.db.DBSqls;

import org.json.JSONArray;
import org.json.JSONObject;

public class SyncItems {

    /**
     * Reason code that markUndel compares against, ignoring case, to decide whether to add
     * rescheduleDate and rescheduledDate to the payload.
     */
    public static final String  reschedule_code = "900";

    /**
     * Collects every logged CALL event for one waybill as a JSON array, in the order
     * DBSqls.getDataLog returns them; markDrsDel and markUndel pass the result to
     * Utils.getCallHistory.
     */
    public static JSONArray getAllCallHistory(String waybillNum){
        JSONArray jsonArray = new JSONArray();
        List<DataLog> dataLogs = DBSqls.getDataLog(waybillNum, Utils.EVENT_TYPE.CALL.id());
        if (dataLogs != null && dataLogs.size()>0){
            for (int i = 0; i < dataLogs.size(); i++) {
                // The try sits inside the loop, so a payload that is not valid JSON is skipped on
                // its own and the remaining calls are still added.
                try {
                    jsonArray.put(new JSONObject(dataLogs.get(i).getPay_load()));
                } catch (Exception e) {

                }
            }
        }
        // A null or empty log list gives an empty array, not null.
        return jsonArray;
    }



    /**
     * Looks up CALL events for a phone number and returns at most one completed call that lasted
     * at least time seconds. If there is none, it returns every call with a negative duration, and
     * otherwise an empty array.
     */
    public static JSONArray getCallHistory(String phone,int time){
        // Spaces become underscores before the lookup, so "98 76" is searched as "98_76".
        String phoneNumber = phone.replaceAll(" ","_");
        JSONArray arrayCallHistory = new JSONArray();
        JSONArray activeCallsHistory = new JSONArray();
        List<DataLog> dataLogs = DBSqls.getDataLogBasedonPhone(phoneNumber, Utils.EVENT_TYPE.CALL.id());
        if (dataLogs != null && dataLogs.size()>0){
            // Unlike getAllCallHistory, the try wraps the whole loop: the first unparsable payload
            // or bad callDuration stops the scan, and the calls gathered so far are still used
            // below.
            try {
                for (int i = 0; i < dataLogs.size(); i++) {
                    JSONObject jsonCall = new JSONObject(dataLogs.get(i).getPay_load());
                    if (jsonCall.has("callDuration")){
                        // time is in seconds and callDuration is in milliseconds. With time = 30
                        // the threshold is 30000, so a call of 45000 ms qualifies, and the break
                        // keeps only that first match even if later entries also qualify.
                        if (jsonCall.getLong("callDuration") >= (time*1000)){
                            arrayCallHistory.put(jsonCall);
                            break;
                        }else if (jsonCall.getLong("callDuration") < 0){
                            activeCallsHistory.put(jsonCall);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // A qualifying call takes precedence over the negative-duration list.
        if (arrayCallHistory.length() > 0){
            return arrayCallHistory;
        }
        if (activeCallsHistory.length() > 0){
            return activeCallsHistory;
        }
        return arrayCallHistory;
    }

    /**
     * Builds and queues the DEL proof of delivery. The payload is a consignmentPodBO map wrapped
     * with action, referenceId and wayBillNo. Images from QC answers, the signature, the ID proof
     * and the product photos are collected into imagescancel, keyed by generated id. The caller's
     * qcQuestions object is modified in place: its local paths are replaced with remote URLs.
     */
    public static void markDrsDel(Context context, Lead lead, QuestionLevel qcQuestions, SharedPrefUtils pref,
                                  ArrayList<ProductImage> productImages, String signatureImage, Proof proof,
                                  Relation RELATION, HashMap<String, String> COD_AMOUNT_HM,
                                  HashMap<String, String> PAYMENT_HM,boolean otpboolean){

        // Generated id to local file path; each entry becomes one IMAGE sync row after the main
        // row is saved.
        HashMap<String,String>imagescancel = new HashMap<>();
        HashMap<String,Object> hashMap = new HashMap<>();
        HashMap<String,Object> consignmentPodBO = new HashMap<>();
        if (qcQuestions != null && qcQuestions.getQcQuestions() != null){
            for (int i = 0; i < qcQuestions.getQcQuestions().size(); i++) {
                // Each proof path in the list is swapped in place for the remote URL, so the
                // serialized QC block below carries URLs and not device paths.
                if (qcQuestions.getQcQuestions().get(i).getProof() != null && qcQuestions.getQcQuestions().get(i).getProof().size() > 0){
                    for (int j = 0; j < qcQuestions.getQcQuestions().get(i).getProof().size(); j++) {
                        String uuid = Utils.generateUUID(lead,pref,"qc",qcQuestions.getQcQuestions().get(i).getProof().get(j));
                        imagescancel.put(uuid,qcQuestions.getQcQuestions().get(i).getProof().get(j));
                        qcQuestions.getQcQuestions().get(i).getProof().set(j,Utils.getAwsAppendUrl(pref,context) + uuid);
                    }
                }
                // getQuestionType must be non-null here, because equalsIgnoreCase is called on it
                // directly. Only "image" questions with a non-blank answer have that answer
                // treated as a file path.
                if (qcQuestions.getQcQuestions().get(i).getQuestionType().equalsIgnoreCase("image")){
                    if (qcQuestions.getQcQuestions().get(i).getSubmittedAnswer() != null && qcQuestions.getQcQuestions().get(i).getSubmittedAnswer().trim().length() > 0){
                        String uuid = Utils.generateUUID(lead,pref,"qc",qcQuestions.getQcQuestions().get(i).getSubmittedAnswer());
                        imagescancel.put(uuid,qcQuestions.getQcQuestions().get(i).getSubmittedAnswer());
                        qcQuestions.getQcQuestions().get(i).setSubmittedAnswer(Utils.getAwsAppendUrl(pref,context) + uuid);
                    }
                }
            }
            HashMap<String,QuestionLevel> hashMapQc = new HashMap<>();
            // QC answers are nested under a "DELIVERY" key inside qualityChecks.
            hashMapQc.put("DELIVERY",qcQuestions);

            consignmentPodBO.put("qualityChecks",hashMapQc);
        }
        if (signatureImage != null){
            String uuidSignature = Utils.generateUUID(lead,pref,"signature",signatureImage);
            imagescancel.put(uuidSignature,signatureImage);
            consignmentPodBO.put("sigImgLink",Utils.getAwsAppendUrl(pref,context) + uuidSignature);
        }
        consignmentPodBO.put("consignmentId",lead.getId());
        consignmentPodBO.put("entityId",lead.getEntityId());
        consignmentPodBO.put("entityType",lead.getEntityType());
        consignmentPodBO.put("entityCode",lead.getEntityCode());
        consignmentPodBO.put("userId",pref.getValue("USERID",""));
        consignmentPodBO.put("shipmentStatus","DEL");
        consignmentPodBO.put("waybillNo",lead.getWaybillNo());
        // Timestamp as a string of epoch milliseconds from Utils.getRealTimeCalender, not a
        // numeric value.
        consignmentPodBO.put("time",""+Utils.getRealTimeCalender().getTimeInMillis());
        consignmentPodBO.put("isMobility",true);
        consignmentPodBO.put("otpVerified",otpboolean);
        HashMap<String,Object> attributes = new HashMap<>();
        String codAmount = "";
        // A card payment is recognised only by the waybill having an entry in PAYMENT_HM; its
        // value is sent as the transactionId attribute.
        if (PAYMENT_HM != null && PAYMENT_HM.containsKey(lead.getWaybillNo())){
            // A blank or missing transaction type falls back to "CARD".
            if (lead.getTransactionType() != null && lead.getTransactionType().trim().length() > 0){
                consignmentPodBO.put("paymentType",lead.getTransactionType());
            }else {
                consignmentPodBO.put("paymentType","CARD");
            }
            attributes.put("transactionId",PAYMENT_HM.get(lead.getWaybillNo()));
            // The stored payment request and response are looked up by the lead's RefID, not by
            // waybill, and are attached only if a record exists.
            PaymentInfo paymentInfo = DBSqls.getTransactionForWaybill(lead.getRefID());
            if (paymentInfo != null){
                attributes.put("obronex_response",paymentInfo.getResponse());
                attributes.put("obronex_request",paymentInfo.getRequest());
            }
        }else {
            // Cash path: the collected amount comes from COD_AMOUNT_HM when the waybill is
            // present, otherwise from the lead's payable amount. Only the map value is kept in
            // codAmount, which is later stored on the lead and as the sync row's reason code.
            if (Utils.isCOD(lead)){
                consignmentPodBO.put("paymentType","CASH");
                if (COD_AMOUNT_HM != null && COD_AMOUNT_HM.containsKey(lead.getWaybillNo())){
                    codAmount = COD_AMOUNT_HM.get(lead.getWaybillNo());
                    consignmentPodBO.put("codAmountCollected",COD_AMOUNT_HM.get(lead.getWaybillNo()));
                    consignmentPodBO.put("collectedAmount",COD_AMOUNT_HM.get(lead.getWaybillNo()));
                }else {
                    consignmentPodBO.put("codAmountCollected",lead.getPayableAmount());
                    consignmentPodBO.put("collectedAmount",lead.getPayableAmount());
                }
            }
        }
        // Coordinates are whatever is last stored in preferences, defaulting to empty strings.
        attributes.put("latitude",pref.getValue("latitude",""));
        attributes.put("longitude",pref.getValue("longitude",""));
        consignmentPodBO.put("attributes",attributes);
        if (Utils.isCOD(lead)){
            consignmentPodBO.put("codAmount",lead.getPayableAmount());
            consignmentPodBO.put("codAmountCollected",lead.getPayableAmount());
        }
        // Any failure while building call details only leaves callDetails out of the payload; the
        // delivery is still queued.
        try {
            consignmentPodBO.put("callDetails",Utils.getCallHistory(getAllCallHistory(lead.getWaybillNo())));
        }catch (Exception e){

        }
        // Comma-separated list of remote image URLs. With an ID proof and two product photos it
        // becomes "prefix+id1,prefix+id2,prefix+id3".
        String impLink = "";
        if (proof != null){
            consignmentPodBO.put("idProofType",proof.getIdProofType());
            consignmentPodBO.put("idProofNo",proof.getIdProofNo());
            if (proof.getIdProofImage() != null){
                String uuidpod = Utils.generateUUID(lead,pref,"pod",proof.getIdProofImage());
                imagescancel.put(uuidpod,proof.getIdProofImage());
                // impLink is always empty at this point, so the ID proof URL is always the first
                // entry.
                if (impLink.trim().length() > 0){
                    impLink += "," + Utils.getAwsAppendUrl(pref,context) + uuidpod;
                }else {
                    impLink = Utils.getAwsAppendUrl(pref,context) + uuidpod;
                }
            }
        }
        if (productImages != null && productImages.size() > 0){
            for (int i = 0; i < productImages.size(); i++) {
                // Product images without an attachment are skipped. getFile must be non-null for
                // any attachment that is present.
                if (productImages.get(i).getAttachment() != null){
                    String uuidpod = Utils.generateUUID(lead,pref,"pod",productImages.get(i).getAttachment().getFile().getPath());
                    imagescancel.put(uuidpod,productImages.get(i).getAttachment().getFile().getPath());
                    if (impLink.trim().length() > 0){
                        impLink += "," + Utils.getAwsAppendUrl(pref,context) + uuidpod;
                    }else {
                        impLink = Utils.getAwsAppendUrl(pref,context) + uuidpod;
                    }
                }
            }
        }
        // Unlike markHandover and markUndel, podImpLink is put even when it is an empty string.
        consignmentPodBO.put("podImpLink",impLink);
        if (RELATION != null){
            consignmentPodBO.put("receivedBy",RELATION.getRelations());
            consignmentPodBO.put("relationshipId",RELATION.getId());
            consignmentPodBO.put("relation",RELATION.getRelationCode());
            consignmentPodBO.put("contactNumber",RELATION.getContactNumber());
        }
        // Marks the first consignment lead whose waybill matches, ignoring case, as completed with
        // status DEL. The list is persisted back to TODAY_LEADS further down, after the sync rows
        // are saved.
        ArrayList<Lead> allLeads = Utils.getAllLeads(pref);
        for (int j = 0; j < allLeads.size(); j++) {
            if (allLeads.get(j).isConsignments() && allLeads.get(j).getWaybillNo().equalsIgnoreCase(lead.getWaybillNo())){
                allLeads.get(j).setCompleted(true);
                allLeads.get(j).setConsignmentStatus(Utils.SHIPMENT_STATUS.DEL.toString());
                // Card details are copied to the cached lead only when the lead passed in already
                // carries a transaction id, independent of PAYMENT_HM.
                if (lead.getTransactionId() != null && lead.getTransactionId().trim().length() > 0){
                    allLeads.get(j).setPaymentType("CARD");
                    allLeads.get(j).setTransactionId(lead.getTransactionId());
                }
                if (codAmount != null && codAmount.trim().length() > 0){
                    allLeads.get(j).setCollectedAmount(codAmount);
                }
                break;
            }
        }
        // A fresh reference id is generated from the waybill and stored both in the payload and on
        // the sync row, so the two can be matched.
        String referenceId = Utils.generateUUID(lead.getWaybillNo());
        hashMap.put("consignmentPodBO",consignmentPodBO);
        hashMap.put("action","CREATE");
        hashMap.put("referenceId", referenceId);
        hashMap.put("wayBillNo",lead.getWaybillNo());

        PodSyncitem podSyncitem = new PodSyncitem();
        podSyncitem.setAwb_num(lead.getWaybillNo());
        podSyncitem.setReferenceId(referenceId);
        podSyncitem.setProcessStatus("NOT_PROCESS");
        // The whole nested map is serialized to a string with Gson at this point; QC URL rewrites
        // made above are therefore included.
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(hashMap));
        podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        podSyncitem.setType(Utils.SYNC_TYPE.DELIVERY.id());
        podSyncitem.setDrsId(lead.getEntityId());
        // The reason code field carries the cash amount string for deliveries, and is empty unless
        // COD_AMOUNT_HM supplied an amount.
        podSyncitem.setReasonCode(codAmount);
        podSyncitem.setShipment_status("DELIVERED");
        podSyncitem.setSync_response("");
        podSyncitem.save();

        // For image rows, awb_num holds the generated image id and sync_data holds the local file
        // path. Removing each entry as it is saved leaves imagescancel empty afterwards.
        Iterator<Map.Entry<String, String>> iterator = imagescancel.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            PodSyncitem podSyncitem1 = new PodSyncitem();
            podSyncitem1.setAwb_num(entry.getKey());
            podSyncitem1.setSync_data(entry.getValue());
            podSyncitem1.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitem1.setType(Utils.SYNC_TYPE.IMAGE.id());
            podSyncitem1.setShipment_status("");
            podSyncitem1.setSync_response("");
            podSyncitem1.save();
            iterator.remove();
        }
        pref.saveValue("TODAY_LEADS",GsonUtility.fromObjToStr(allLeads));
        // The uploaders start only after the rows and the lead cache are saved, so they find this
        // delivery and its images already queued.
        new UploadOfflineDeliveryItems(context).startSync();
        new MultipleImageUploader(context).startSync();
    }

    /**
     * Builds and queues a consignment handover. A manifestPodBO block describes the manifest, and
     * a handoverPODBO block describes the consignment and the receiving partner. Only the
     * signature, ID proof and product images are collected; qcQuestions is accepted but not read.
     * Unlike the delivery methods, the referenceId is the waybill number itself.
     */
    public static void markHandover(Context context, Lead lead, QuestionLevel qcQuestions, SharedPrefUtils pref,
                                  ArrayList<ProductImage> productImages, String signatureImage, Proof proof,
                                    Relation RELATION){

        HashMap<String,String>imagescancel = new HashMap<>();
        HashMap<String,Object> hashMap = new HashMap<>();
        HashMap<String,Object> manifestPODBO = new HashMap<>();
        // The partner id comes from preferences and defaults to an empty string.
        manifestPODBO.put("partnerId",pref.getValue("PARTNER_ID",""));
        HashMap<String,Object> handoverPODBO = new HashMap<>();
        manifestPODBO.put("shipmentStatus","COMPLETED");

        // manifestPODBO is placed in the outer map before its manifestId and manifestCode are
        // filled in. Serialization happens later, so those later puts still appear in the output.
        hashMap.put("manifestPodBO",manifestPODBO);
        handoverPODBO.put("entityId",lead.getId());
        handoverPODBO.put("entityCode",lead.getWaybillNo());
        handoverPODBO.put("entityType","CONSIGNMENT");
        handoverPODBO.put("entityStatus","HANDEDOVER");
        manifestPODBO.put("manifestId",lead.getEntityId());
        manifestPODBO.put("manifestCode",lead.getEntityCode());
        // getConsignee must be non-null, because its entity id is read without a check.
        handoverPODBO.put("handoverPartnerId",lead.getConsignee().getEntityId());
        // The asset id is optional and is sent only when the lead has an asset.
        if (lead.getAsset() != null){
            handoverPODBO.put("handoverAssetId",lead.getAsset().getId());
        }
        if (signatureImage != null){
            String uuidSignature = Utils.generateUUID(lead,pref,"signature",signatureImage);
            imagescancel.put(uuidSignature,signatureImage);
            handoverPODBO.put("sigImgLink",Utils.getAwsAppendUrl(pref,context) + uuidSignature);
        }
        String impLink ="";
        if (proof != null){
            handoverPODBO.put("idProofType",proof.getIdProofType());
            handoverPODBO.put("idProofNo",proof.getIdProofNo());
            if (proof.getIdProofImage() != null){
                String uuidpod = Utils.generateUUID(lead,pref,"pod",proof.getIdProofImage());
                imagescancel.put(uuidpod,proof.getIdProofImage());
                if (impLink.trim().length() > 0){
                    impLink += "," + Utils.getAwsAppendUrl(pref,context) + uuidpod;
                }else {
                    impLink = Utils.getAwsAppendUrl(pref,context) + uuidpod;
                }
            }
        }
        if (productImages != null && productImages.size() > 0){
            for (int i = 0; i < productImages.size(); i++) {
                if (productImages.get(i).getAttachment() != null){
                    String uuidpod = Utils.generateUUID(lead,pref,"pod",productImages.get(i).getAttachment().getFile().getPath());
                    imagescancel.put(uuidpod,productImages.get(i).getAttachment().getFile().getPath());
                    if (impLink.trim().length() > 0){
                        impLink += "," + Utils.getAwsAppendUrl(pref,context) + uuidpod;
                    }else {
                        impLink = Utils.getAwsAppendUrl(pref,context) + uuidpod;
                    }
                }
            }
        }
        // podImpLink is omitted entirely when no proof or product image was collected.
        if (impLink != null && impLink.trim().length() > 0){
            handoverPODBO.put("podImpLink",impLink);
        }
        hashMap.put("handoverPODBO",handoverPODBO);
        hashMap.put("action","CREATE");
        // Because the reference id is the waybill, repeated handovers of one waybill share the
        // same reference id.
        hashMap.put("referenceId",lead.getWaybillNo());
        hashMap.put("manifestId",lead.getEntityId());
        hashMap.put("manifestCode",lead.getEntityCode());

        PodSyncitem podSyncitem = new PodSyncitem();
        podSyncitem.setAwb_num(lead.getWaybillNo());
        podSyncitem.setReferenceId(lead.getWaybillNo());
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(hashMap));
        podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        // Stored as a CONSIGNMENT_HANDOVER row, which UploadConsignmentHandover is started to
        // send.
        podSyncitem.setType(Utils.SYNC_TYPE.CONSIGNMENT_HANDOVER.id());
        podSyncitem.setDrsId(lead.getEntityId());
        podSyncitem.setShipment_status("CONSIGNMENT_HANDOVER");
        podSyncitem.setSync_response("");
        podSyncitem.save();

        Iterator<Map.Entry<String, String>> iterator = imagescancel.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            PodSyncitem podSyncitem1 = new PodSyncitem();
            podSyncitem1.setAwb_num(entry.getKey());
            podSyncitem1.setSync_data(entry.getValue());
            podSyncitem1.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitem1.setType(Utils.SYNC_TYPE.IMAGE.id());
            podSyncitem1.setShipment_status("");
            podSyncitem1.setSync_response("");
            podSyncitem1.save();
            iterator.remove();
        }
        // Here the lead cache is rewritten after the image rows are saved, and the matched
        // consignment is set to COMPLETED rather than HANDEDOVER.
        ArrayList<Lead> allLeads = Utils.getAllLeads(pref);
        for (int j = 0; j < allLeads.size(); j++) {
            if (allLeads.get(j).isConsignments() && allLeads.get(j).getWaybillNo().equalsIgnoreCase(lead.getWaybillNo())){
                allLeads.get(j).setCompleted(true);
                allLeads.get(j).setConsignmentStatus(Utils.SHIPMENT_STATUS.COMPLETED.toString());
                break;
            }
        }
        pref.saveValue("TODAY_LEADS",GsonUtility.fromObjToStr(allLeads));
        new UploadConsignmentHandover(context).startSync();
        new MultipleImageUploader(context).startSync();
    }


    /**
     * Builds and queues an UNDEL proof of delivery. Unlike markDrsDel, the fields go into a flat
     * map that is wrapped in consignmentPodBO only near the end. The map also carries top-level
     * latitude, longitude and podUpdatedDate in addition to the attributes block. QC images and
     * the caller's qcQuestions are handled exactly as in markDrsDel.
     */
    public static void markUndel(Context context, Lead lead, QuestionLevel qcQuestions, SharedPrefUtils pref,
                                 ArrayList<ProductImage> productImages, Reason reason){
        HashMap<String,Object> hashMap = new HashMap<>();
        HashMap<String,String>imagescancel = new HashMap<>();
        if (qcQuestions != null && qcQuestions.getQcQuestions() != null){
            for (int i = 0; i < qcQuestions.getQcQuestions().size(); i++) {
                if (qcQuestions.getQcQuestions().get(i).getProof() != null && qcQuestions.getQcQuestions().get(i).getProof().size() > 0){
                    for (int j = 0; j < qcQuestions.getQcQuestions().get(i).getProof().size(); j++) {
                        String uuid = Utils.generateUUID(lead,pref,"qc",qcQuestions.getQcQuestions().get(i).getProof().get(j));
                        imagescancel.put(uuid,qcQuestions.getQcQuestions().get(i).getProof().get(j));
                        qcQuestions.getQcQuestions().get(i).getProof().set(j,Utils.getAwsAppendUrl(pref,context) + uuid);
                    }
                }
                if (qcQuestions.getQcQuestions().get(i).getQuestionType().equalsIgnoreCase("image")){
                    if(qcQuestions.getQcQuestions().get(i).getSubmittedAnswer() != null && qcQuestions.getQcQuestions().get(i).getSubmittedAnswer().trim().length() > 0){
                        String uuid = Utils.generateUUID(lead,pref,"qc",qcQuestions.getQcQuestions().get(i).getSubmittedAnswer());
                        imagescancel.put(uuid,qcQuestions.getQcQuestions().get(i).getSubmittedAnswer());
                        qcQuestions.getQcQuestions().get(i).setSubmittedAnswer(Utils.getAwsAppendUrl(pref,context) + uuid);
                    }
                }

            }
            HashMap<String,QuestionLevel> hashMapQc = new HashMap<>();

            hashMapQc.put("DELIVERY",qcQuestions);

            hashMap.put("qualityChecks",hashMapQc);
        }
        hashMap.put("consignmentId",lead.getId());
        hashMap.put("entityId",lead.getEntityId());
        hashMap.put("entityType",lead.getEntityType());
        hashMap.put("entityCode",lead.getEntityCode());
        hashMap.put("userId",pref.getValue("USERID",""));
        hashMap.put("shipmentStatus","UNDEL");
        hashMap.put("waybillNo",lead.getWaybillNo());
        // time and podUpdatedDate come from two separate calendar reads, so they can differ by a
        // few milliseconds.
        hashMap.put("time",""+Utils.getRealTimeCalender().getTimeInMillis());
        hashMap.put("podUpdatedDate",""+Utils.getRealTimeCalender().getTimeInMillis());
        hashMap.put("isMobility",true);
        hashMap.put("latitude",pref.getValue("latitude",""));
        hashMap.put("longitude",pref.getValue("longitude",""));
        HashMap<String,Object> attributes = new HashMap<>();
        attributes.put("latitude",pref.getValue("latitude",""));
        attributes.put("longitude",pref.getValue("longitude",""));
        hashMap.put("attributes",attributes);
        // Without a reason, no reasonId, reschedule dates or reason image are added.
        if (reason != null){
            hashMap.put("reasonId",reason.getReasonId());
            // getReasonCode must be non-null. For the reschedule code, both date keys get the
            // current time plus getReScheduleDay days as epoch milliseconds; for example, 2 days
            // added at noon gives noon two days later.
            if (reason.getReasonCode().equalsIgnoreCase(reschedule_code)){
                Calendar calendar = Utils.getRealTimeCalender();
                calendar.add(Calendar.DATE,reason.getReScheduleDay());
                hashMap.put("rescheduleDate",""+calendar.getTime().getTime());
                hashMap.put("rescheduledDate",""+calendar.getTime().getTime());
            }
            // The reason photo is used only when the caller passed null for productImages. An
            // empty list passed in is kept as it is, and in that case the reason photo is not
            // sent.
            if (reason.getImage() != null && reason.getImage().length() > 0 && productImages == null){
                productImages = new ArrayList<>();
                ProductImage productImage = new ProductImage();
                Attachment attachment = new Attachment();
                attachment.setFile(new File(reason.getImage()));
                productImage.setAttachment(attachment);
                productImages.add(productImage);
            }
        }
        // As in markDrsDel, a failure here only omits callDetails.
        try {
            hashMap.put("callDetails",Utils.getCallHistory(getAllCallHistory(lead.getWaybillNo())));
        }catch (Exception e){

        }
        // The lead cache is updated to UNDEL and saved before any images are processed, so it is
        // written even if the image steps below throw.
        ArrayList<Lead> allLeads = Utils.getAllLeads(pref);
        for (int j = 0; j < allLeads.size(); j++) {
            if (allLeads.get(j).isConsignments() && allLeads.get(j).getWaybillNo().equalsIgnoreCase(lead.getWaybillNo())){
                allLeads.get(j).setCompleted(true);
                allLeads.get(j).setConsignmentStatus(Utils.SHIPMENT_STATUS.UNDEL.toString());
                break;
            }
        }
        pref.saveValue("TODAY_LEADS",GsonUtility.fromObjToStr(allLeads));
        String impLink = "";
        if (productImages != null && productImages.size() > 0){
            // When there are no product images, impLink stays empty and podImpLink is left out.
            impLink = "";
            for (int i = 0; i < productImages.size(); i++) {
                if (productImages.get(i).getAttachment() != null){
                    String uuidpod = Utils.generateUUID(lead,pref,"pod",productImages.get(i).getAttachment().getFile().getPath());
                    imagescancel.put(uuidpod,productImages.get(i).getAttachment().getFile().getPath());
                    if (impLink.trim().length() > 0){
                        impLink += "," + Utils.getAwsAppendUrl(pref,context) + uuidpod;
                    }else {
                        impLink = Utils.getAwsAppendUrl(pref,context) + uuidpod;
                    }
                }
            }
        }
        if (impLink != null && impLink.length() > 0){
            hashMap.put("podImpLink",impLink);
        }
        // A fresh reference id, shared by the wrapper map and the sync row, as in markDrsDel.
        String referenceId = Utils.generateUUID(lead.getWaybillNo());

        HashMap<String,Object> hashMap1 = new HashMap<>();
        hashMap1.put("consignmentPodBO",hashMap);
        hashMap1.put("action","CREATE");
        hashMap1.put("referenceId",referenceId);
        hashMap1.put("wayBillNo",lead.getWaybillNo());


        PodSyncitem podSyncitem = new PodSyncitem();
        podSyncitem.setAwb_num(lead.getWaybillNo());
        podSyncitem.setReferenceId(referenceId);
        podSyncitem.setProcessStatus("NOT_PROCESS");
        podSyncitem.setSync_data(GsonUtility.fromObjToStr(hashMap1));
        podSyncitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        // Undeliveries use the same DELIVERY sync type as deliveries; only the shipment status
        // "UNDELIVERED" and the payload's shipmentStatus tell them apart.
        podSyncitem.setType(Utils.SYNC_TYPE.DELIVERY.id());
        podSyncitem.setShipment_status("UNDELIVERED");
        podSyncitem.setDrsId(lead.getEntityId());
        podSyncitem.setSync_response("");
        podSyncitem.save();
        // Image rows are saved for QC images as well as for product and reason images.
        Iterator<Map.Entry<String, String>> iterator = imagescancel.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            PodSyncitem podSyncitem1 = new PodSyncitem();
            podSyncitem1.setAwb_num(entry.getKey());
            podSyncitem1.setSync_data(entry.getValue());
            podSyncitem1.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
            podSyncitem1.setType(Utils.SYNC_TYPE.IMAGE.id());
            podSyncitem1.setShipment_status("");
            podSyncitem1.setSync_response("");
            podSyncitem1.save();
            iterator.remove();
        }
        new UploadOfflineDeliveryItems(context).startSync();
        // The image uploader is started only when productImages is non-empty, including when it
        // was built from the reason photo. QC image rows alone do not trigger a start here.
        if (productImages != null && productImages.size() > 0){
            new MultipleImageUploader(context).startSync();
        }
    }
}
