/*
 * Wraps the Reasons payload under the JSON key response with the shared Status. A caller picks a
 * category list through getResponse, which returns null when the key is missing.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class ReasonsResponse {
    @SerializedName("response")
    @Expose
    private Reasons response;

    @SerializedName("status")
    @Expose
    private Status status;

    public Reasons getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Reasons response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
