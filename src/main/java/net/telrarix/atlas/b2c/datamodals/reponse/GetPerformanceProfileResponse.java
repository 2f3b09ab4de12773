/*
 * Holds a decoded reply with its payload under the JSON key response and the outcome under status.
 * Gson fills both fields directly by reflection, so a key missing from the JSON leaves its field
 * null.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GetPerformanceProfileResponse {

    @Expose
    @SerializedName("response")
    private PerformanceProfileResponse response;

    @Expose
    @SerializedName("status")
    private Status status;

    public PerformanceProfileResponse getResponse() { return response; }

    public Status getStatus() { return status; }

    public void setResponse(PerformanceProfileResponse response) { this.response = response; }

    public void setStatus(Status status) { this.status = status; }
}
