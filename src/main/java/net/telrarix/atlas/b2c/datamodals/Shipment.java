/*
 * Gson model of a shipment: its id, Location, piece count, service type, insurance, mode and
 * payment type. It also holds the list of ShipmentItem lines, a default ConsignmentBO, Barcode
 * entries, and QualityCheck question sets. Gson builds each nested object into its own model. Any
 * key absent from the JSON leaves its field null, or 0 for count.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Shipment {
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("location")
    @Expose
    Location location;
    /**
     * count is set independently of shipmentItems. Nothing here keeps it equal to the list size or
     * to the sum of item counts.
     */
    @SerializedName("count")
    @Expose
    int count;
    @SerializedName("serviceType")
    @Expose
    String serviceType;
    @SerializedName("insurance")
    @Expose
    String insurance;
    @SerializedName("mode")
    @Expose
    String mode;
    @SerializedName("paymentType")
    @Expose
    String paymentType;
    @SerializedName("shipmentItems")
    @Expose
    ArrayList<ShipmentItem> shipmentItems;
    @SerializedName("defaultConsignment")
    @Expose
    ConsignmentBO defaultConsignment;
    /**
     * barcodes and qualityChecks are private, while the other fields are package-private. Code in
     * this package can reach the others directly but must use accessors for these two.
     */
    @SerializedName("barcodes")
    @Expose

    private ArrayList<Barcode> barcodes;

    /**
     * The questions are reached through qualityChecks, then getDELIVERY or getPICKUP, then
     * getQcQuestions. Any step may be null.
     */
    @SerializedName("qualityChecks")
    @Expose
    private QualityCheck qualityChecks;

    /**
     * List getters return the stored lists, not copies.
     */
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
