/*
 * Wraps a KYF reply whose payload under the JSON key response decodes straight into a User, with
 * no extra wrapper object, next to the shared Status.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;
import net.telrarix.atlas.b2c.datamodals.User;

public class KYFResponse {

    /**
     * Null when the reply omits response.
     */
    @SerializedName("response")
    @Expose
    private User response;

    @SerializedName("status")
    @Expose
    private Status status;

    public User getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(User response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
