/*
 * Pairs a Status with a ConsignmentContactObj under the keys status and response, so reaching the
 * contact takes two steps: getResponse().getConsignmentContact(). Either step returns null when
 * the JSON lacks that key, and each needs checking before the next.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class ConsignmentContactResponse {

    @SerializedName("response")
    @Expose
    private ConsignmentContactObj response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     *
     * @return
     * The response
     */
    public ConsignmentContactObj getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(ConsignmentContactObj response) {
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
