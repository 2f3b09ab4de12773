/*
 * Pairs a Status with an AttendSummeryResponse payload under the keys status and response, so the
 * summary sits two levels down: getResponse().getAttendanceSummary(). Each level is null when its
 * key is missing and needs checking before the next call.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GetAttendSummeryResponse {

    @SerializedName("response")
    @Expose
    private AttendSummeryResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     *
     * @return
     * The response
     */
    public AttendSummeryResponse getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(AttendSummeryResponse response) {
        this.response = response;
    }

    /**
     *
     * @return
     * The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

}
