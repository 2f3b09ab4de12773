/*
 * Pairs a Status with a GeneralObject payload under the keys status and response, so the
 * notification and user lists are reached through getResponse(). A missing key leaves its field
 * null, which callers must check before going one level down.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GeneralResponse {
    @SerializedName("response")
    @Expose
    private GeneralObject response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     *
     * @return
     * The response
     */
    public GeneralObject getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(GeneralObject response) {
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
