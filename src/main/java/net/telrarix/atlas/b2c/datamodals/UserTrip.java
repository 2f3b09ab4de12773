package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The rider's trip of the day; status is e.g. OPEN or STARTED.
 */
public class UserTrip {

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Compared as plain text, for example OPEN or STARTED. Null when absent.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
