/*
 * Pairs a Status with a ComputeResponse payload under the keys status and response, the form Gson
 * fills from a compute reply. A missing key leaves its field null, so callers should test the
 * payload before reading its consignment and item lists.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class ComputeApiResponse {

    @SerializedName("response")
    @Expose
    private ComputeResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     *
     * @return
     * The response
     */
    public ComputeResponse getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(ComputeResponse response) {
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
