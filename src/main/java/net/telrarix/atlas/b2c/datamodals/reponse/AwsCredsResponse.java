/*
 * Pairs a Status with an AwsResponse payload, which Gson reads from the keys status and response.
 * Either may be null when its key is missing, so callers need to check both before reading bucket
 * or credential values from the payload.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class AwsCredsResponse {

    @SerializedName("response")
    @Expose
    private AwsResponse response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     *
     * @return
     * The response
     */
    public AwsResponse getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(AwsResponse response) {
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
