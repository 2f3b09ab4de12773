/*
 * Models one assigned task for Gson mapping: waybill and assignment identifiers, shipment status,
 * consignee and shipper objects, payment and collection data, location, questionnaires and image
 * counts. Every field is private and reached only through its getter and setter. JSON keys come
 * from @SerializedName, so accessor names can differ from the keys without changing the wire
 * format. Amounts, piece counts, dates and coordinates are kept as Strings and parsed elsewhere.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Task {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("assignmentId")
    private String assignmentId;

    /**
     * waybillNo is a single String serialized as waybillNo, unlike Sync, which carries wayBillNos
     * under a different key.
     */
    @Expose
    @SerializedName("waybillNo")
    private String waybillNo;

    /**
     * shipmentStatus is free text; nothing in this class restricts its values.
     */
    @Expose
    @SerializedName("shipmentStatus")
    private String shipmentStatus;

    /**
     * The date and time fields expectedDeliveryDate, pickupTime, assignedDate and lastStatusUpdate
     * are Strings, and no format is enforced here.
     */
    @Expose
    @SerializedName("expectedDeliveryDate")
    private String expectedDeliveryDate;

    /**
     * Boolean fields named isX map to JSON keys isX, but their setters drop the prefix
     * (setCollectable, setCompleted, setSelected, setPriority, setIdProofMandatory), so search by
     * the setter name when tracing writes.
     */
    @Expose
    @SerializedName("isCollectable")
    private boolean isCollectable;

    /**
     * collectableAmount is a String, so the caller parses it and decides what an empty or null
     * value means; isCollectable is stored independently and is not checked against it.
     */
    @Expose
    @SerializedName("collectableAmount")
    private String collectableAmount;

    /**
     * consignee holds an Address deserialized from the nested consignee JSON object; it is null
     * when the key is absent.
     */
    @Expose
    @SerializedName("consignee")
    private Address consignee;

    @Expose
    @SerializedName("itemDesc")
    private String itemDesc;

    /**
     * numberOfPieces is text as well; converting it with Integer.parseInt throws
     * NumberFormatException on an empty or non-numeric value.
     */
    @Expose
    @SerializedName("numberOfPieces")
    private String numberOfPieces;

    @Expose
    @SerializedName("isCompleted")
    private boolean isCompleted;

    /**
     * isSelected is part of the serialized form, so a flag set through setSelected travels with
     * the object when it is written back to JSON.
     */
    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    @Expose
    @SerializedName("pickupTime")
    private String pickupTime;

    @Expose
    @SerializedName("c")
    private String c;

    @Expose
    @SerializedName("mpsDetails")
    private String mpsDetails;

    /**
     * Coordinates are Strings; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on malformed text, so callers check before converting.
     */
    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    /**
     * isIdProofMandatory defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("isIdProofMandatory")
    private boolean isIdProofMandatory;

    @Expose
    @SerializedName("consigneePhonenumber")
    private String consigneePhonenumber;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("companyId")
    private String companyId;

    @Expose
    @SerializedName("serialNo")
    private String serialNo;

    /**
     * modeOfPayment is an unchecked String, set and read independently of isCollectable and
     * collectableAmount.
     */
    @Expose
    @SerializedName("modeOfPayment")
    private String modeOfPayment;

    @Expose
    @SerializedName("assignedDate")
    private String assignedDate;

    @Expose
    @SerializedName("reasonOfReturn")
    private String reasonOfReturn;

    @Expose
    @SerializedName("isPriority")
    private boolean isPriority;

    /**
     * attemptsMade is an int, so Gson rejects a JSON value that is not a whole number with a
     * JsonSyntaxException, and leaves 0 when the key is absent.
     */
    @Expose
    @SerializedName("attemptsMade")
    private int attemptsMade;

    /**
     * questionnaires stays null when the JSON omits the key. The getter returns the stored list
     * itself, so changes made through it alter this Task.
     */
    @Expose
    @SerializedName("questionnaires")
    private ArrayList<Question> questionnaires;

    /**
     * additional_instructions keeps the JSON key's underscore in both the field and the accessor
     * names.
     */
    @Expose
    @SerializedName("additional_instructions")
    private String additional_instructions;

    @Expose
    @SerializedName("assignedUserId")
    private String assignedUserId;

    @Expose
    @SerializedName("orderNum")
    private String orderNum;

    @Expose
    @SerializedName("assignedLocId")
    private String assignedLocId;

    @Expose
    @SerializedName("assignmentNumber")
    private String assignmentNumber;

    @Expose
    @SerializedName("lastStatusUpdate")
    private String lastStatusUpdate;

    @Expose
    @SerializedName("assignmentType")
    private String assignmentType;

    /**
     * shipper nests a Shipper whose address and contacts are read through Shipper's own getters.
     */
    @Expose
    @SerializedName("shipper")
    private Shipper shipper;

    /**
     * The success, failure and QC failure image counts default to 0 when absent and follow the
     * same int parsing rule as attemptsMade.
     */
    @Expose
    @SerializedName("successImagesCount")
    private int successImagesCount;

    @Expose
    @SerializedName("failureImagesCount")
    private int failureImagesCount;

    @Expose
    @SerializedName("qcFailureImagesCount")
    private int qcFailureImagesCount;

    /**
     * Unlike the other counts, revers_pick_ip_image_count starts at 3. Gson keeps that 3 when the
     * key is missing, because Task has an implicit no-arg constructor that runs the initializer;
     * an explicit 0 in the JSON overrides it.
     */
    @Expose
    @SerializedName("revers_pick_ip_image_count")
    private int revers_pick_ip_image_count = 3;

    /**
     * is_pod_suspicious and pod_suspicious_msg use snake_case keys and accessor names; the message
     * is not cleared or checked when the flag is false.
     */
    @Expose
    @SerializedName("is_pod_suspicious")
    private boolean is_pod_suspicious;

    @Expose
    @SerializedName("pod_suspicious_msg")
    private String pod_suspicious_msg;

    public String getAdditional_instructions() {
        return additional_instructions;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public String getAssignedLocId() {
        return assignedLocId;
    }

    public String getAssignedUserId() {
        return assignedUserId;
    }

    public String getAssignmentId() {
        return assignmentId;
    }

    public String getAssignmentNumber() {
        return assignmentNumber;
    }

    public String getAssignmentType() {
        return assignmentType;
    }

    public int getAttemptsMade() {
        return attemptsMade;
    }

    public String getC() {
        return c;
    }

    public String getCollectableAmount() {
        return collectableAmount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public Address getConsignee() {
        return consignee;
    }

    public String getConsigneePhonenumber() {
        return consigneePhonenumber;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public int getFailureImagesCount() {
        return failureImagesCount;
    }

    public String getId() {
        return id;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getLastStatusUpdate() {
        return lastStatusUpdate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getMpsDetails() {
        return mpsDetails;
    }

    public String getName() {
        return name;
    }

    public String getNumberOfPieces() {
        return numberOfPieces;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getPod_suspicious_msg() {
        return pod_suspicious_msg;
    }

    public int getQcFailureImagesCount() {
        return qcFailureImagesCount;
    }

    public ArrayList<Question> getQuestionnaires() {
        return questionnaires;
    }

    public String getReasonOfReturn() {
        return reasonOfReturn;
    }

    public int getRevers_pick_ip_image_count() {
        return revers_pick_ip_image_count;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getShipmentStatus() {
        return shipmentStatus;
    }

    public Shipper getShipper() {
        return shipper;
    }

    public int getSuccessImagesCount() {
        return successImagesCount;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public boolean isCollectable() {
        return isCollectable;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isIdProofMandatory() {
        return isIdProofMandatory;
    }

    public boolean isIs_pod_suspicious() {
        return is_pod_suspicious;
    }

    public boolean isPriority() {
        return isPriority;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAdditional_instructions(String additional_instructions) {
        this.additional_instructions = additional_instructions;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public void setAssignedLocId(String assignedLocId) {
        this.assignedLocId = assignedLocId;
    }

    public void setAssignedUserId(String assignedUserId) {
        this.assignedUserId = assignedUserId;
    }

    public void setAssignmentId(String assignmentId) {
        this.assignmentId = assignmentId;
    }

    public void setAssignmentNumber(String assignmentNumber) {
        this.assignmentNumber = assignmentNumber;
    }

    public void setAssignmentType(String assignmentType) {
        this.assignmentType = assignmentType;
    }

    public void setAttemptsMade(int attemptsMade) {
        this.attemptsMade = attemptsMade;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCollectable(boolean is_collectable) {
        this.isCollectable = is_collectable;
    }

    public void setCollectableAmount(String collectableAmount) {
        this.collectableAmount = collectableAmount;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompleted(boolean completed) {
        this.isCompleted = completed;
    }

    public void setConsignee(Address consignee) {
        this.consignee = consignee;
    }

    public void setConsigneePhonenumber(String consigneePhonenumber) {
        this.consigneePhonenumber = consigneePhonenumber;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public void setFailureImagesCount(int failureImagesCount) {
        this.failureImagesCount = failureImagesCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdProofMandatory(boolean is_id_proof_mandatory) {
        this.isIdProofMandatory = is_id_proof_mandatory;
    }

    public void setIs_pod_suspicious(boolean is_pod_suspicious) {
        this.is_pod_suspicious = is_pod_suspicious;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setLastStatusUpdate(String lastStatusUpdate) {
        this.lastStatusUpdate = lastStatusUpdate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setMpsDetails(String mpsDetails) {
        this.mpsDetails = mpsDetails;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfPieces(String numberOfPieces) {
        this.numberOfPieces = numberOfPieces;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPod_suspicious_msg(String pod_suspicious_msg) {
        this.pod_suspicious_msg = pod_suspicious_msg;
    }

    public void setPriority(boolean is_priority) {
        this.isPriority = is_priority;
    }

    public void setQcFailureImagesCount(int qcFailureImagesCount) {
        this.qcFailureImagesCount = qcFailureImagesCount;
    }

    /**
     * Stores the given list reference, so a caller that mutates the list afterwards also changes
     * this Task.
     */
    public void setQuestionnaires(ArrayList<Question> questionnaires) {
        this.questionnaires = questionnaires;
    }

    public void setReasonOfReturn(String reasonOfReturn) {
        this.reasonOfReturn = reasonOfReturn;
    }

    /**
     * Overwrites the default of 3; a Task built in code keeps 3 until this setter is called.
     */
    public void setRevers_pick_ip_image_count(int revers_pick_ip_image_count) {
        this.revers_pick_ip_image_count = revers_pick_ip_image_count;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setShipmentStatus(String shipmentStatus) {
        this.shipmentStatus = shipmentStatus;
    }

    public void setShipper(Shipper shipper) {
        this.shipper = shipper;
    }

    public void setSuccessImagesCount(int successImagesCount) {
        this.successImagesCount = successImagesCount;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
