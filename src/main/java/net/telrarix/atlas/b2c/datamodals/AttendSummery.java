package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Attendance summary of the user; status is e.g. AVAILABLE or ON_DUTY.
 */
public class AttendSummery {

    /**
     * Null when the response has no "status" key; compare it as plain text.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
