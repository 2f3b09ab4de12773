/*
 * Holds one consignment record as Gson maps it to and from JSON, with each field bound to the key
 * named in its @SerializedName. Nested parts such as the consignee, shipper, partner, location,
 * pincode and shipment list are held as their own model objects. Every accessor only reads or
 * assigns a field, so no value is checked, parsed or copied here. Fields missing from the JSON
 * keep Java defaults: null for strings, objects and collections, 0 for attempts and false for the
 * four flags.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsignmentBO {

    /**
     * The only count held as an int; a missing key leaves it at 0, which cannot be told apart from
     * an explicit zero in the JSON.
     */
    @SerializedName("attempts")
    @Expose
    private int attempts;
    /**
     * Free-form map of extra values; under Gson's default handling, JSON numbers inside it come
     * back as Double and nested objects as maps, so readers must check the runtime type before
     * casting.
     */
    @SerializedName("attributes")
    @Expose
    private HashMap<String, Object> attributes;
    /**
     * Dates here and in expectedDeliveryDate are kept as the raw strings from the JSON; no format
     * is parsed or checked.
     */
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("bookingOfficeLoc")
    @Expose
    private BookingOfficeLoc bookingOfficeLoc;
    @SerializedName("consignee")
    @Expose
    private Consignee consignee;
    /**
     * Amounts and the counts below are strings, so callers parse them and must handle null or
     * non-numeric text themselves.
     */
    @SerializedName("consignmentAmount")
    @Expose
    private String consignmentAmount;
    @SerializedName("consignmentStatus")
    @Expose
    private String consignmentStatus;
    @SerializedName("customer")
    @Expose
    private Customer customer;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stored as text while attempts is an int, so the two counts are read and compared in
     * different ways.
     */
    @SerializedName("drsAttemptCount")
    @Expose
    private String drsAttemptCount;
    @SerializedName("entityCode")
    @Expose
    private String entityCode;
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("entityType")
    @Expose
    private String entityType;
    @SerializedName("expectedDeliveryDate")
    @Expose
    private String expectedDeliveryDate;
    @SerializedName("featureNos")
    @Expose
    private ArrayList<String> featureNos;
    @SerializedName("hyperlocalOrderAllocationStatus")
    @Expose
    private String hyperlocalOrderAllocationStatus;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("leadType")
    @Expose
    private String leadType;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;
    @SerializedName("partner")
    @Expose
    private Partner partner;
    @SerializedName("payableAmount")
    @Expose
    private String payableAmount;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    /**
     * Held as a nested Pincode object rather than a plain string, so callers reach the value
     * through that object and must allow for null.
     */
    @SerializedName("pincode")
    @Expose
    private Pincode pincode;
    @SerializedName("processingType")
    @Expose
    private String processingType;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("qualityChecks")
    @Expose
    private QualityCheck qualityChecks;
    /**
     * The list keeps the JSON key name shipmentBOs; it is null, not empty, when the key is
     * missing.
     */
    @SerializedName("shipmentBOs")
    @Expose
    private ArrayList<Shipment> shipmentBOs;
    @SerializedName("shipper")
    @Expose
    private Shipper shipper;
    /**
     * Not derived from shipmentBOs; the count and the list are read and set independently, so
     * nothing keeps them equal.
     */
    @SerializedName("totalShipmentCount")
    @Expose
    private String totalShipmentCount;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("waybillNo")
    @Expose
    private String waybillNo;
    /**
     * The four flags carry an is prefix in both field and JSON key; the getters keep that prefix
     * and the setters drop it, as in isCodshipment and setCodshipment.
     */
    @SerializedName("isCodshipment")
    @Expose
    private boolean isCodshipment;
    @SerializedName("isPriority")
    @Expose
    private boolean isPriority;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("isEnabledWaybillConfig")
    @Expose
    private boolean isEnabledWaybillConfig;


    public int getAttempts() {
        return attempts;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this consignment.
     */
    public HashMap<String, Object> getAttributes() {
        return attributes;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public BookingOfficeLoc getBookingOfficeLoc() {
        return bookingOfficeLoc;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public String getConsignmentAmount() {
        return consignmentAmount;
    }

    public String getConsignmentStatus() {
        return consignmentStatus;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getDescription() {
        return description;
    }

    public String getDrsAttemptCount() {
        return drsAttemptCount;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    /**
     * Returns the live list; adding to or removing from it changes this consignment's feature
     * numbers directly.
     */
    public ArrayList<String> getFeatureNos() {
        return featureNos;
    }

    public String getHyperlocalOrderAllocationStatus() {
        return hyperlocalOrderAllocationStatus;
    }

    public String getId() {
        return id;
    }

    public String getLeadType() {
        return leadType;
    }

    public Location getLocation() {
        return location;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public Partner getPartner() {
        return partner;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Pincode getPincode() {
        return pincode;
    }

    public String getProcessingType() {
        return processingType;
    }

    public String getProductType() {
        return productType;
    }

    public QualityCheck getQualityChecks() {
        return qualityChecks;
    }

    /**
     * Returns the stored list itself, so callers editing it edit this consignment's shipments.
     */
    public ArrayList<Shipment> getShipmentBOs() {
        return shipmentBOs;
    }

    public Shipper getShipper() {
        return shipper;
    }

    public String getTotalShipmentCount() {
        return totalShipmentCount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isCodshipment() {
        return isCodshipment;
    }

    public boolean isEnabledWaybillConfig() {
        return isEnabledWaybillConfig;
    }

    public boolean isPriority() {
        return isPriority;
    }

    /**
     * Gson fills the fields by reflection when parsing, so this and the other setters run only
     * when code calls them.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    /**
     * Stores the caller's map by reference without copying, so later changes by the caller show up
     * here too.
     */
    public void setAttributes(HashMap<String, Object> attributes) {
        this.attributes = attributes;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingOfficeLoc(BookingOfficeLoc bookingOfficeLoc) {
        this.bookingOfficeLoc = bookingOfficeLoc;
    }

    public void setCodshipment(boolean codshipment) {
        isCodshipment = codshipment;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    public void setConsignmentAmount(String consignmentAmount) {
        this.consignmentAmount = consignmentAmount;
    }

    public void setConsignmentStatus(String consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrsAttemptCount(String drsAttemptCount) {
        this.drsAttemptCount = drsAttemptCount;
    }

    public void setEnabledWaybillConfig(boolean enabledWaybillConfig) {
        isEnabledWaybillConfig = enabledWaybillConfig;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public void setFeatureNos(ArrayList<String> featureNos) {
        this.featureNos = featureNos;
    }

    public void setHyperlocalOrderAllocationStatus(String hyperlocalOrderAllocationStatus) {
        this.hyperlocalOrderAllocationStatus = hyperlocalOrderAllocationStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeadType(String leadType) {
        this.leadType = leadType;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPincode(Pincode pincode) {
        this.pincode = pincode;
    }

    public void setPriority(boolean priority) {
        isPriority = priority;
    }

    public void setProcessingType(String processingType) {
        this.processingType = processingType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQualityChecks(QualityCheck qualityChecks) {
        this.qualityChecks = qualityChecks;
    }

    /**
     * Keeps the given list reference; passing null makes getShipmentBOs return null.
     */
    public void setShipmentBOs(ArrayList<Shipment> shipmentBOs) {
        this.shipmentBOs = shipmentBOs;
    }

    public void setShipper(Shipper shipper) {
        this.shipper = shipper;
    }

    /**
     * Setting the list does not update this count, so code that relies on both must set each one.
     */
    public void setTotalShipmentCount(String totalShipmentCount) {
        this.totalShipmentCount = totalShipmentCount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }
}
