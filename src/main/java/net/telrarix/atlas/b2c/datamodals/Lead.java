/*
 * Maps one JSON record onto Java fields through Gson: each @Expose field is read from and written
 * to the JSON key named in its @SerializedName. The public getters and setters give plain access
 * to the same fields. Nested objects such as locations, contacts, consignments, shipments and
 * child leads are parsed by Gson into their own model classes, so one Lead can carry a whole tree
 * of related data. Two flags, header and delivery, carry no annotations and sit beside the JSON
 * fields. Every method reads or writes just the one field it names, and none of them checks for
 * null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * With no explicit constructor, Gson builds instances through the implicit no-argument one. Field
 * initializers such as order_pos = 3333 and handoverNeed = false therefore run before any JSON
 * value is applied.
 */
public class Lead{
    boolean header ;

    /**
     * A missing or null key leaves a primitive like this at its Java default (false, or 0 for
     * ints), because Gson never assigns null to a primitive field.
     */
    @Expose
    @SerializedName("is_pod_suspicious")
    private boolean is_pod_suspicious;

    /**
     * The Java name differs from the JSON key: "isHandoverNeed" fills this field. The explicit
     * false only restates the default Java would give anyway.
     */
    @Expose
    @SerializedName("isHandoverNeed")
    boolean handoverNeed=false;

    /**
     * Nothing here ties this message to is_pod_suspicious; each comes from its own key, and either
     * can be set without the other.
     */
    @Expose
    @SerializedName("pod_suspicious_msg")
    private String pod_suspicious_msg;

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    /**
     * Object-typed fields like this list stay null when their key is absent, so callers check
     * before iterating.
     */
    @Expose
    @SerializedName("featureNos")
    private ArrayList<String> featureNos;

    /**
     * Held as text; Gson also accepts a JSON number for a String field and keeps its digits, e.g.
     * 12 arrives as "12", so callers parse it themselves.
     */
    @Expose
    @SerializedName("waybillCount")
    private String waybillCount;

    @Expose
    @SerializedName("leadPickupType")
    private String leadPickupType;

    @Expose
    @SerializedName("isTask")
    private boolean isTask;

    @Expose
    @SerializedName("maskedShipperName")
    private String maskedShipperName;

    @Expose
    @SerializedName("locationId")
    private String locationId;

    @Expose
    @SerializedName("paymentType")
    private String paymentType;

    /**
     * Holds children of this same class, so Gson applies this whole mapping again to each element.
     * A child's own leads list can nest further, to whatever depth the JSON has.
     */
    @Expose
    @SerializedName("leads")
    private ArrayList<Lead> leads;

    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("partnerId")
    private String partnerId;

    @Expose
    @SerializedName("leadType")
    private String leadType;

    @Expose
    @SerializedName("isRtoConsignment")
    private boolean isRtoConsignment;

    @Expose
    @SerializedName("waybillNo")
    private String waybillNo;

    /**
     * Starts at 3333 and keeps that value when the JSON has no order_pos key or a null one. Only a
     * present number replaces it, e.g. {"order_pos":2} gives 2.
     */
    @Expose
    @SerializedName("order_pos")
    private int order_pos=3333;

    @Expose
    @SerializedName("additional_instructions")
    private String additional_instructions;

    @Expose
    @SerializedName("drsAttemptCount")
    private int drsAttemptCount;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("entityType")
    private String entityType;

    /**
     * Separate from status further down; each string maps its own key, and nothing here copies one
     * into the other.
     */
    @Expose
    @SerializedName("consignmentStatus")
    private String consignmentStatus;

    /**
     * Money values here, like payableAmount, are strings, so arithmetic needs parsing, and an
     * absent key gives null rather than zero.
     */
    @Expose
    @SerializedName("collectedAmount")
    private String collectedAmount;

    @Expose
    @SerializedName("refID")
    private String refID;

    /**
     * attempts, attemptsMade and drsAttemptCount each map their own key; none is derived from
     * another here.
     */
    @Expose
    @SerializedName("attempts")
    private int attempts;

    @Expose
    @SerializedName("attemptsMade")
    private int attemptsMade;

    /**
     * This boolean shares the setter name setConsignments with the consignments list below. The
     * argument type picks the overload and so decides which field changes.
     */
    @Expose
    @SerializedName("isConsignments")
    private boolean isConsignments;

    @Expose
    @SerializedName("configurations")
    private ArrayList<Configuration> configurations;

    @Expose
    @SerializedName("pickupLocation")
    private Location pickupLocation;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Kept as raw text with no date parsing, the same as createdAt, so format checks fall to
     * callers.
     */
    @Expose
    @SerializedName("pickedupTime")
    private String pickedupTime;

    /**
     * Counts come straight from JSON. Nothing here keeps totalCount, pickedupCount, pendingCount
     * and count consistent with each other or with the sizes of the lists.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("isCompleted")
    private boolean isCompleted;

    /**
     * pickupContact and dropContact are typed Shipper, while the fields consignee and shipper are
     * typed Consignee. Pick the getter by field name, not by class name.
     */
    @Expose
    @SerializedName("pickupContact")
    private Shipper pickupContact;

    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    @Expose
    @SerializedName("pickedupCount")
    private int pickedupCount;

    @Expose
    @SerializedName("drsCode")
    private String drsCode;

    @Expose
    @SerializedName("customer")
    private PickupCustomer customer;

    @Expose
    @SerializedName("asset")
    private Asset asset;

    @Expose
    @SerializedName("consignments")
    private ArrayList<ConsignmentBO> consignments;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("customerLocation")
    private Location customerLocation;

    @Expose
    @SerializedName("isActive")
    private boolean isActive;

    @Expose
    @SerializedName("failureImagesCount")
    private int failureImagesCount;

    @Expose
    @SerializedName("payableAmount")
    private String payableAmount;

    @Expose
    @SerializedName("imageConfig")
    private ArrayList<ImageConfig> imageConfig;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("isRto")
    private boolean isRto;

    /**
     * Values are typed Object, so Gson fills them in their generic forms. By default JSON numbers
     * become Double, objects become maps and arrays become lists, e.g. {"n":1} yields 1.0 rather
     * than 1.
     */
    @Expose
    @SerializedName("attributes")
    private HashMap<String,Object> attributes;

    @Expose
    @SerializedName("paidBy")
    private String paidBy;

    @Expose
    @SerializedName("entityId")
    private String entityId;

    @Expose
    @SerializedName("pickupPincode")
    private Location pickupPincode;

    @Expose
    @SerializedName("userBO")
    private User userBO;

    @Expose
    @SerializedName("consignee")
    private Consignee consignee;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("transactionType")
    private String transactionType;

    /**
     * Holds one QualityCheck object, so the key must carry a JSON object. A JSON array under this
     * key makes the Gson parse fail.
     */
    @Expose
    @SerializedName("qualityChecks")
    private QualityCheck qualityChecks;

    @Expose
    @SerializedName("dropContact")
    private  Shipper dropContact;

    @Expose
    @SerializedName("maintainLocalStatus")
    private boolean maintainLocalStatus;

    @Expose
    @SerializedName("isPriority")
    private boolean isPriority;

    @Expose
    @SerializedName("shipper")
    private Consignee shipper;

    @Expose
    @SerializedName("phoneNos")
    private ArrayList<String> phoneNos;

    /**
     * Distinct from configurations: configs holds a single ConsignmentConfig, configurations a
     * list of Configuration, each under its own key.
     */
    @Expose
    @SerializedName("configs")
    private ConsignmentConfig configs;

    @Expose
    @SerializedName("entityCode")
    private String entityCode;

    /**
     * shipments and shipmentBOs come from different keys with different element types; neither is
     * built from the other.
     */
    @Expose
    @SerializedName("shipments")
    private ArrayList<Shipment> shipments;

    @Expose
    @SerializedName("shipmentBOs")
    private ArrayList<ConsShipment> shipmentBOs;

    /**
     * Kept apart from consignments. Nothing here moves entries between the two lists or updates
     * pickedupCount when either changes.
     */
    @Expose
    @SerializedName("pickedupConsignments")
    private ArrayList<ConsignmentBO> pickedupConsignments;

    @Expose
    @SerializedName("summaries")
    private ArrayList<TaskSummarie> summaries;


    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * The getter repeats the "is" prefix because the field itself is named is_pod_suspicious.
     */
    public boolean isIs_pod_suspicious() {
        return is_pod_suspicious;
    }

    public void setIs_pod_suspicious(boolean is_pod_suspicious) {
        this.is_pod_suspicious = is_pod_suspicious;
    }

    public String getPod_suspicious_msg() {
        return pod_suspicious_msg;
    }

    public void setPod_suspicious_msg(String pod_suspicious_msg) {
        this.pod_suspicious_msg = pod_suspicious_msg;
    }

    /**
     * List getters return the stored list itself, not a copy. Changes made through it show up in
     * this Lead and in any later serialization of it.
     */
    public ArrayList<ConsignmentBO> getPickedupConsignments() {
        return pickedupConsignments;
    }

    public void setPickedupConsignments(ArrayList<ConsignmentBO> pickedupConsignments) {
        this.pickedupConsignments = pickedupConsignments;
    }

    /**
     * Reads the delivery flag declared just below. That flag has no annotations, so it follows the
     * same Gson rule as header.
     */
    public boolean isDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    /**
     * Declared after its accessors; placement has no effect on them. It starts false.
     */
    boolean delivery=false;





    public ArrayList<TaskSummarie> getSummaries() {
        return summaries;
    }

    public void setSummaries(ArrayList<TaskSummarie> summaries) {
        this.summaries = summaries;
    }

    public ArrayList<ConsShipment> getShipmentBOs() {
        return shipmentBOs;
    }

    public void setShipmentBOs(ArrayList<ConsShipment> shipmentBOs) {
        this.shipmentBOs = shipmentBOs;
    }

    public PickupCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(PickupCustomer customer) {
        this.customer = customer;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public ArrayList<Shipment> getShipments() {
        return shipments;
    }

    /**
     * Setters store the caller's reference without copying, so later edits to that list also
     * change this Lead.
     */
    public void setShipments(ArrayList<Shipment> shipments) {
        this.shipments = shipments;
    }

    public ArrayList<String> getFeatureNos() {
        return featureNos;
    }

    public void setFeatureNos(ArrayList<String> featureNos) {
        this.featureNos = featureNos;
    }

    public String getWaybillCount() {
        return waybillCount;
    }

    public void setWaybillCount(String waybillCount) {
        this.waybillCount = waybillCount;
    }

    public ConsignmentConfig getConfigs() {
        return configs;
    }

    public void setConfigs(ConsignmentConfig configs) {
        this.configs = configs;
    }

    public int getDrsAttemptCount() {
        return drsAttemptCount;
    }

    public void setDrsAttemptCount(int drsAttemptCount) {
        this.drsAttemptCount = drsAttemptCount;
    }

    public Location getPickupPincode() {
        return pickupPincode;
    }

    public void setPickupPincode(Location pickupPincode) {
        this.pickupPincode = pickupPincode;
    }

    public Consignee getShipper() {
        return shipper;
    }

    public void setShipper(Consignee shipper) {
        this.shipper = shipper;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public Shipper getPickupContact() {
        return pickupContact;
    }

    public void setPickupContact(Shipper pickupContact) {
        this.pickupContact = pickupContact;
    }

    public Shipper getDropContact() {
        return dropContact;
    }

    public void setDropContact(Shipper dropContact) {
        this.dropContact = dropContact;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public String getAdditional_instructions() {
        return additional_instructions;
    }

    public void setAdditional_instructions(String additional_instructions) {
        this.additional_instructions = additional_instructions;
    }

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public String getMaskedShipperName() {
        return maskedShipperName;
    }

    public void setMaskedShipperName(String maskedShipperName) {
        this.maskedShipperName = maskedShipperName;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public void setPaidBy(String paidBy) {
        this.paidBy = paidBy;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    /**
     * Boolean accessors drop the "is" prefix: isTask() reads and setTask(boolean) writes the
     * isTask field, whose JSON key keeps the prefix.
     */
    public boolean isTask() {
        return isTask;
    }

    public void setTask(boolean task) {
        isTask = task;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isRtoConsignment() {
        return isRtoConsignment;
    }

    /**
     * Writes isRtoConsignment, which is separate from the isRto flag written by setRto. The two
     * never change together here.
     */
    public void setRtoConsignment(boolean rtoConsignment) {
        isRtoConsignment = rtoConsignment;
    }

    public int getFailureImagesCount() {
        return failureImagesCount;
    }

    public void setFailureImagesCount(int failureImagesCount) {
        this.failureImagesCount = failureImagesCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isRto() {
        return isRto;
    }

    public void setRto(boolean rto) {
        isRto = rto;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public Location getCustomerLocation() {
        return customerLocation;
    }

    public void setCustomerLocation(Location customerLocation) {
        this.customerLocation = customerLocation;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the live map, so a put through it adds an entry that Gson writes out with the rest
     * of this Lead.
     */
    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    public ArrayList<ImageConfig> getImageConfig() {
        return imageConfig;
    }

    public void setImageConfig(ArrayList<ImageConfig> imageConfig) {
        this.imageConfig = imageConfig;
    }

    public ArrayList<ConsignmentBO> getConsignments() {
        return consignments;
    }

    /**
     * Replaces the consignments list. The setConsignments(boolean) overload further down writes
     * the isConsignments flag instead.
     */
    public void setConsignments(ArrayList<ConsignmentBO> consignments) {
        this.consignments = consignments;
    }

    public User getUserBO() {
        return userBO;
    }

    public void setUserBO(User userBO) {
        this.userBO = userBO;
    }

    public String getLeadPickupType() {
        return leadPickupType;
    }

    public void setLeadPickupType(String leadPickupType) {
        this.leadPickupType = leadPickupType;
    }

    public String getLeadType() {
        return leadType;
    }

    public void setLeadType(String leadType) {
        this.leadType = leadType;
    }

    public QualityCheck getQualityChecks() {
        return qualityChecks;
    }

    public void setQualityChecks(QualityCheck qualityChecks) {
        this.qualityChecks = qualityChecks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns 3333 until the JSON or setOrder_pos supplies another value.
     */
    public int getOrder_pos() {
        return order_pos;
    }

    public void setOrder_pos(int order_pos) {
        this.order_pos = order_pos;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(String collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public String getDrsCode() {
        return drsCode;
    }

    public void setDrsCode(String drsCode) {
        this.drsCode = drsCode;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getRefID() {
        return refID;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }

    public ArrayList<Configuration> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(ArrayList<Configuration> configurations) {
        this.configurations = configurations;
    }

    /**
     * Null when the JSON had no leads key; an empty JSON array gives an empty list instead.
     */
    public ArrayList<Lead> getLeads() {
        return leads;
    }

    public void setLeads(ArrayList<Lead> leads) {
        this.leads = leads;
    }

    public int getAttemptsMade() {
        return attemptsMade;
    }

    public void setAttemptsMade(int attemptsMade) {
        this.attemptsMade = attemptsMade;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public String getPickedupTime() {
        return pickedupTime;
    }

    public void setPickedupTime(String pickedupTime) {
        this.pickedupTime = pickedupTime;
    }

    public int getPickedupCount() {
        return pickedupCount;
    }

    public void setPickedupCount(int pickedupCount) {
        this.pickedupCount = pickedupCount;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    /**
     * Declared among the methods, yet Gson maps it like the other fields, since field order does
     * not affect which keys are read or written.
     */
    @Expose
    @SerializedName("pendingCount")
    private int pendingCount;

    public Location getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(Location pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public boolean isMaintainLocalStatus() {
        return maintainLocalStatus;
    }

    public void setMaintainLocalStatus(boolean maintainLocalStatus) {
        this.maintainLocalStatus = maintainLocalStatus;
    }

    /**
     * Returns the flag, not the list; getConsignments() gives the consignment objects.
     */
    public boolean isConsignments() {
        return isConsignments;
    }

    /**
     * Sets only the isConsignments flag. Passing a list instead calls the other overload, which
     * changes the list.
     */
    public void setConsignments(boolean consignments) {
        isConsignments = consignments;
    }

    public boolean isPriority() {
        return isPriority;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    public ArrayList<String> getPhoneNos() {
        return phoneNos;
    }

    public void setPhoneNos(ArrayList<String> phoneNos) {
        this.phoneNos = phoneNos;
    }

    /**
     * The accessors say handoverNeed while the JSON key is isHandoverNeed, so a search for the key
     * will not find these method names.
     */
    public boolean isHandoverNeed() {
        return handoverNeed;
    }

    public void setHandoverNeed(boolean handoverNeed) {
        this.handoverNeed = handoverNeed;
    }
}
