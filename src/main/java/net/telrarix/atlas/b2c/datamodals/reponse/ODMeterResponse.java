/*
 * Wraps a reply whose payload decodes into a Trip, held in the field trip and exposed through
 * getResponse and setResponse, alongside the shared Status. Both stay null when their keys are
 * missing.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class ODMeterResponse {

    @SerializedName("response")
    @Expose
    private Trip trip;

    @SerializedName("status")
    @Expose
    private Status status;

    public Trip getResponse() {
        return trip;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(Trip trip) {
        this.trip = trip;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
