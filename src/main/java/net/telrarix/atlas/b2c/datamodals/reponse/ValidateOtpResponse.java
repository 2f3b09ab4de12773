/*
 * Gson-bound wrapper that carries an OtpValidation result under "response" beside a Status under
 * "status". It only stores what Gson or the setters put in.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.OtpValidation;
import net.telrarix.atlas.b2c.datamodals.Status;

public class ValidateOtpResponse {
    @SerializedName("response")
    @Expose
    private OtpValidation response;
    @SerializedName("status")
    @Expose
    private Status status;

    /**
     * Null if the reply omitted "response".
     */
    public OtpValidation getResponse() {
        return response;
    }

    public Status getStatus() {
        return status;
    }

    public void setResponse(OtpValidation response) {
        this.response = response;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
