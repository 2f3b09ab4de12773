/*
 * Wraps a single AttendSummery under the JSON key attendanceSummary, so Gson can read an object
 * whose only content is that nested summary. The field is null when the key is absent.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.AttendSummery;

public class AttendSummeryResponse {

    @SerializedName("attendanceSummary")
    @Expose
    private AttendSummery attendanceSummary;

    /**
     *
     * @return
     * The attendanceSummary
     */
    public AttendSummery getAttendanceSummary() {
        return attendanceSummary;
    }

    /**
     *
     * @param attendanceSummary
     * The attendanceSummary
     */
    public void setAttendanceSummary(AttendSummery attendanceSummary) {
        this.attendanceSummary = attendanceSummary;
    }

}
