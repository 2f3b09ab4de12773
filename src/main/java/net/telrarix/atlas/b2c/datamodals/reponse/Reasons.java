/*
 * Groups reason lists by category, one field per JSON key: PICKUP_REJECTED, PICKUP_PENDING,
 * PICKUP_CANCELLED, RTO_UNDELIVERED and UNDELIVERED. ReasonsResponse carries this object under
 * response.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.Reason;

public class Reasons {

    /**
     * The uppercase field names follow the JSON keys, and the accessors keep them, so
     * getPICKUP_REJECTED returns this list.
     */
    @SerializedName("PICKUP_REJECTED")
    @Expose
    private ArrayList<Reason> PICKUP_REJECTED;

    @SerializedName("PICKUP_PENDING")
    @Expose
    private ArrayList<Reason> PICKUP_PENDING;

    @SerializedName("PICKUP_CANCELLED")
    @Expose
    private ArrayList<Reason> PICKUP_CANCELLED;

    @SerializedName("RTO_UNDELIVERED")
    @Expose
    private ArrayList<Reason> RTO_UNDELIVERED;

    @SerializedName("UNDELIVERED")
    @Expose
    private ArrayList<Reason> UNDELIVERED;

    public ArrayList<Reason> getPICKUP_CANCELLED() { return PICKUP_CANCELLED; }

    public ArrayList<Reason> getPICKUP_PENDING() { return PICKUP_PENDING; }

    public ArrayList<Reason> getPICKUP_REJECTED() { return PICKUP_REJECTED; }

    public ArrayList<Reason> getRTO_UNDELIVERED() { return RTO_UNDELIVERED; }

    public ArrayList<Reason> getUNDELIVERED() { return UNDELIVERED; }

    public void setPICKUP_CANCELLED(ArrayList<Reason> PICKUP_CANCELLED) {
        this.PICKUP_CANCELLED = PICKUP_CANCELLED;
    }

    public void setPICKUP_PENDING(ArrayList<Reason> PICKUP_PENDING) {
        this.PICKUP_PENDING = PICKUP_PENDING;
    }

    public void setPICKUP_REJECTED(ArrayList<Reason> PICKUP_REJECTED) {
        this.PICKUP_REJECTED = PICKUP_REJECTED;
    }

    public void setRTO_UNDELIVERED(ArrayList<Reason> RTO_UNDELIVERED) {
        this.RTO_UNDELIVERED = RTO_UNDELIVERED;
    }

    public void setUNDELIVERED(ArrayList<Reason> UNDELIVERED) {
        this.UNDELIVERED = UNDELIVERED;
    }
}
