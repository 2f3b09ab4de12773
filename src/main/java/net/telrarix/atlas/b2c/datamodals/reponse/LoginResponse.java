/*
 * Wraps a login reply: the JSON key response decodes into UserDetails and status decodes into a
 * Status.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;
import net.telrarix.atlas.b2c.datamodals.UserDetails;

public class LoginResponse {

    /**
     * Stored in a field named userDetails but read and written through getResponse and
     * setResponse. The annotation keeps the JSON key as response.
     */
    @SerializedName("response")
    @Expose
    private UserDetails userDetails;
    @SerializedName("status")
    @Expose
    private Status status;

    public UserDetails getResponse() {
        return userDetails;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


}
