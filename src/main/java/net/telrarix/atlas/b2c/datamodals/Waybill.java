/*
 * Describes one waybill record for Gson. It holds consignee contact and tax fields, a destination
 * pin code id and location, a product type, a shipment count and a list of ShippingDetails. A
 * second group holds awb, question level, reason id and code, QC result and bar code. The first
 * group uses snake_case JSON keys and the second camelCase ones, each fixed by @SerializedName,
 * while the first group's accessors keep underscore names such as getConsignee_name. Fields are
 * package-private, so classes in this package can read them without the accessors.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Waybill {


    @SerializedName("destination_pin_code_id")
    @Expose
    String destinationPinCodeId;
    @SerializedName("consignee_name")
    @Expose
    String consigneeName;
    @SerializedName("consignee_address")
    @Expose
    String consigneeAddress;
    @SerializedName("consignee_pin_code")
    @Expose
    String consigneePinCode;
    @SerializedName("consignee_phone")
    @Expose
    String consigneePhone;
    @SerializedName("consignee_gst")
    @Expose
    String consigneeGst;
    @SerializedName("consignee_tin")
    @Expose
    String consigneeTin;
    @SerializedName("consignee_email")
    @Expose
    String consigneeEmail;
    @SerializedName("product_type")
    @Expose
    ProductType productType;
    /**
     * An int, so a missing shipment_count reads as 0. It is stored independently of shipperList,
     * and the class never checks that the two agree, for example a count of 3 with a list of 2.
     */
    @SerializedName("shipment_count")
    @Expose
    int shipmentCount;
    /**
     * Left null, not empty, when shipper_list is absent, so callers must null-check it before
     * iterating.
     */
    @SerializedName("shipper_list")
    @Expose
    ArrayList<ShippingDetails> shipperList ;

    public String getDestination_pin_code_id() {
        return destinationPinCodeId;
    }

    public String getConsignee_name() {
        return consigneeName;
    }

    public void setConsignee_name(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsignee_address() {
        return consigneeAddress;
    }

    public void setConsignee_address(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsignee_pin_code() {
        return consigneePinCode;
    }

    public void setConsignee_pin_code(String consigneePinCode) {
        this.consigneePinCode = consigneePinCode;
    }

    public String getConsignee_phone() {
        return consigneePhone;
    }

    public void setConsignee_phone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsignee_gst() {
        return consigneeGst;
    }

    public void setConsignee_gst(String consigneeGst) {
        this.consigneeGst = consigneeGst;
    }

    public String getConsignee_tin() {
        return consigneeTin;
    }

    public void setConsignee_tin(String consigneeTin) {
        this.consigneeTin = consigneeTin;
    }

    public String getConsignee_email() {
        return consigneeEmail;
    }

    public void setConsignee_email(String consigneeEmail) {
        this.consigneeEmail = consigneeEmail;
    }

    public ProductType getProduct_type() {
        return productType;
    }

    public void setProduct_type(ProductType productType) {
        this.productType = productType;
    }

    public int getShipment_count() {
        return shipmentCount;
    }

    public void setShipment_count(int shipmentCount) {
        this.shipmentCount = shipmentCount;
    }

    /**
     * Declared after the first accessors; field order in the class does not change how Gson maps
     * keys.
     */
    @SerializedName("awb")
    @Expose
    String awb;
    @SerializedName("destination_location")
    @Expose
    Location destinationLocation;
    @SerializedName("questionLevel")
    @Expose
    QuestionLevel questionLevel;

    @SerializedName("reasonId")
    @Expose
    String reasonId;

    /**
     * The JSON key isQcSucess maps to the field qcSucess, whose getter keeps the is prefix. A
     * missing key leaves it false.
     */
    @SerializedName("isQcSucess")
    @Expose
    boolean qcSucess;
    @SerializedName("reasonCode")
    @Expose
    String reasonCode;
    @SerializedName("barCode")
    @Expose
    String barCode;

    public String getAwb() {
        return awb;
    }

    public String getBarCode() {
        return barCode;
    }

    public Location getDestination_location() {
        return destinationLocation;
    }

    public QuestionLevel getQuestionLevel() {
        return questionLevel;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonId() {
        return reasonId;
    }

    /**
     * Boolean accessor in the is-prefix form. Gson reads and writes the field directly, not
     * through these accessors.
     */
    public boolean isQcSucess() {
        return qcSucess;
    }

    public void setAwb(String awb) {
        this.awb = awb;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setDestination_location(Location destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public void setDestination_pin_code_id(String destinationPinCodeId) {
        this.destinationPinCodeId = destinationPinCodeId;
    }

    public void setQcSucess(boolean qcSucess) {
        this.qcSucess = qcSucess;
    }

    public void setQuestionLevel(QuestionLevel questionLevel) {
        this.questionLevel = questionLevel;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public ArrayList<ShippingDetails> getShipper_list() {
        // Returns the stored list itself, so adding or removing entries through it changes this
        // Waybill.
        return shipperList;
    }

    public void setShipper_list(ArrayList<ShippingDetails> shipperList) {
        // Keeps the caller's list by reference rather than copying it.
        this.shipperList = shipperList;
    }
}
