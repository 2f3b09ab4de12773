/*
 * Gson-bound pair of a trip id and an updated flag, read and written under "tripId" and "updated".
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trip {

    @SerializedName("tripId")
    @Expose
    private String tripId;
    /**
     * A primitive, so a reply without "updated" leaves it false rather than null.
     */
    @SerializedName("updated")
    @Expose
    private boolean updated;

    public String getTripId() {
        return tripId;
    }

    public boolean isUpdated() {
        return updated;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
