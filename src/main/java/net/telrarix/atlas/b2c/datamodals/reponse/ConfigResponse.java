/*
 * Pairs a Status with a ConfigData payload, which Gson reads from the keys status and response.
 * Declaring status first has no effect on mapping. A missing key still leaves its field null, and
 * callers must check for that.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class ConfigResponse {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("response")
    @Expose
    private ConfigData response;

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
    public ConfigData getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The response
     */
    public void setResponse(ConfigData response) {
        this.response = response;
    }

}
