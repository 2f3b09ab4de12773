/*
 * Pairs a Status with a WayBillresponse payload, which Gson reads from the keys status and
 * response. Field order in the class has no effect on mapping. A key absent from the JSON leaves
 * its field null, so callers test the payload before reading from it.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GenerateWayBillresponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private WayBillresponse response;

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

    /**
     *
     * @return
     * The response
     */
    public WayBillresponse getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(WayBillresponse response) {
        this.response = response;
    }

}
