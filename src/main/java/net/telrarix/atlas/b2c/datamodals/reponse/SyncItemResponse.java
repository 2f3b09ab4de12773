/*
 * Wraps a sync reply: the JSON key response decodes into a SyncResponse and status decodes into a
 * Status. Either stays null when its key is absent.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

public class SyncItemResponse {

    @SerializedName("response")
    @Expose
    private SyncResponse response;

    @SerializedName("status")
    @Expose
    private Status status;

    public SyncResponse getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(SyncResponse response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
