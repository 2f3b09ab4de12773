/*
 * Carries one shipment record read from JSON by Gson. It combines scalar attributes (id, mode,
 * insurance, count, service, payment and product type) with nested objects: a default
 * ConsignmentBO, a Location, a QualityCheck, and lists of Barcode and ShipmentItem. The getters
 * and setters only return or assign their fields, with no validation or copying, so the two lists
 * are shared with whichever code passed them in or fetched them.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConsShipment {


    @Expose
    @SerializedName("id")
    String id;


    @Expose
    @SerializedName("defaultConsignment")
    ConsignmentBO defaultConsignment;


    @Expose
    @SerializedName("mode")
    String mode;


    @Expose
    @SerializedName("insurance")
    String insurance;


    /**
     * A primitive int, so an absent "count" key leaves 0 rather than null; nothing in this class
     * ties it to the size of barcodes or shipmentItems.
     */
    @Expose
    @SerializedName("count")
    int count;


    @Expose
    @SerializedName("serviceType")
    String serviceType;


    @Expose
    @SerializedName("paymentType")
    String paymentType;


    @Expose
    @SerializedName("productType")
    String productType;


    /**
     * barcodes and qualityChecks are private, so same-package code must use their accessors. The
     * other fields have package access and can be assigned directly, bypassing the setters.
     */
    @Expose
    @SerializedName("barcodes")
    private ArrayList<Barcode> barcodes;


    @Expose
    @SerializedName("location")
    Location location;

    /**
     * The key is plural, "qualityChecks", but the field holds a single QualityCheck object, not a
     * list.
     */
    @Expose
    @SerializedName("qualityChecks")
    private QualityCheck qualityChecks;

    @Expose
    @SerializedName("shipmentItems")
    ArrayList<ShipmentItem> shipmentItems;

    public ArrayList<Barcode> getBarcodes() {
        return barcodes;
    }

    public int getCount() {
        return count;
    }

    public ConsignmentBO getDefaultConsignment() {
        return defaultConsignment;
    }

    public String getId() {
        return id;
    }

    public String getInsurance() {
        return insurance;
    }

    public Location getLocation() {
        return location;
    }

    public String getMode() {
        return mode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductType() {
        return productType;
    }

    public QualityCheck getQualityChecks() {
        return qualityChecks;
    }

    public String getServiceType() {
        return serviceType;
    }

    public ArrayList<ShipmentItem> getShipmentItems() {
        return shipmentItems;
    }

    public void setBarcodes(ArrayList<Barcode> barcodes) {
        this.barcodes = barcodes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDefaultConsignment(ConsignmentBO defaultConsignment) {
        this.defaultConsignment = defaultConsignment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setQualityChecks(QualityCheck qualityChecks) {
        this.qualityChecks = qualityChecks;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setShipmentItems(ArrayList<ShipmentItem> shipmentItems) {
        this.shipmentItems = shipmentItems;
    }
}
