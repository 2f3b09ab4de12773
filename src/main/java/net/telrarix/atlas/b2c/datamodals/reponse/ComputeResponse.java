/*
 * Holds four lists read by Gson: consignments to be pending and to be picked up, both of
 * ConsignmentBO, and shipment items to be kept and to be returned, both of ShipmentItem. The class
 * does nothing to keep the lists apart, so the same entry can appear in more than one if the JSON
 * sends it that way. A list whose key is absent stays null rather than empty.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.ConsignmentBO;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;

public class ComputeResponse {

    @SerializedName("toBePendingConsignment")
    @Expose
    private ArrayList<ConsignmentBO> toBePendingConsignment;
    @SerializedName("toBePickedupConsignment")
    @Expose
    private ArrayList<ConsignmentBO> toBePickedupConsignment;
    @SerializedName("shipmentItemToBeKept")
    @Expose
    private ArrayList<ShipmentItem> shipmentItemToBeKept;
    @SerializedName("shipmentItemTobeReturn")
    @Expose
    private ArrayList<ShipmentItem> shipmentItemTobeReturn;

    /**
     *
     * @return
     * The toBePendingConsignment
     */
    public ArrayList<ConsignmentBO> getToBePendingConsignment() {
        // Returns the stored list itself, so changes a caller makes to it change this response.
        return toBePendingConsignment;
    }

    /**
     *
     * @param toBePendingConsignment
     * The toBePendingConsignment
     */
    public void setToBePendingConsignment(ArrayList<ConsignmentBO> toBePendingConsignment) {
        // Keeps the given list by reference without copying, so later changes by the caller show
        // here.
        this.toBePendingConsignment = toBePendingConsignment;
    }

    /**
     *
     * @return
     * The toBePickedupConsignment
     */
    public ArrayList<ConsignmentBO> getToBePickedupConsignment() {
        return toBePickedupConsignment;
    }

    /**
     *
     * @param toBePickedupConsignment
     * The toBePickedupConsignment
     */
    public void setToBePickedupConsignment(ArrayList<ConsignmentBO> toBePickedupConsignment) {
        this.toBePickedupConsignment = toBePickedupConsignment;
    }

    /**
     *
     * @return
     * The shipmentItemToBeKept
     */
    public ArrayList<ShipmentItem> getShipmentItemToBeKept() {
        return shipmentItemToBeKept;
    }

    /**
     *
     * @param shipmentItemToBeKept
     * The shipmentItemToBeKept
     */
    public void setShipmentItemToBeKept(ArrayList<ShipmentItem> shipmentItemToBeKept) {
        this.shipmentItemToBeKept = shipmentItemToBeKept;
    }

    /**
     *
     * @return
     * The shipmentItemTobeReturn
     */
    public ArrayList<ShipmentItem> getShipmentItemTobeReturn() {
        // Check for null before iterating, since an absent key leaves no list at all.
        return shipmentItemTobeReturn;
    }

    /**
     *
     * @param shipmentItemTobeReturn
     * The shipmentItemTobeReturn
     */
    public void setShipmentItemTobeReturn(ArrayList<ShipmentItem> shipmentItemTobeReturn) {
        this.shipmentItemTobeReturn = shipmentItemTobeReturn;
    }

}
