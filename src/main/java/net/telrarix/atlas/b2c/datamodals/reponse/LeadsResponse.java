/*
 * Wraps a Leads payload under the JSON key response with the shared Status. Callers reach the
 * lists through getResponse, which returns null if the key is missing.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class LeadsResponse {

    @SerializedName("response")
    @Expose
    private Leads response;

    @SerializedName("status")
    @Expose
    private Status status;

    public Leads getResponse() { return response; }

    public Status getStatus() { return status; }

    public void setResponse(Leads response) { this.response = response; }

    public void setStatus(Status status) { this.status = status; }
}
