/*
 * Top-level stores reply: the JSON key response decodes into a GetStoresObject, whose storeBOS
 * list holds the stores, and status decodes into a Status.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class GetStoresResponse {

    /**
     * Null if the reply has no response key, so check it before reaching the store list.
     */
    @SerializedName("response")
    @Expose
    private GetStoresObject response;
    @SerializedName("status")
    @Expose
    private Status status;

    public GetStoresObject getResponse() {
        return response;
    }

    public void setResponse(GetStoresObject response) {
        this.response = response;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

}
