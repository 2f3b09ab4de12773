/*
 * Gson model of the result of an OTP check: whether the code is valid, whether it is verified,
 * whether another try is allowed, and an exception message.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpValidation {
    /**
     * Each boolean stays false when its key is missing from the JSON, because Gson keeps Java
     * defaults for absent keys. A caller cannot tell a missing key from an explicit false.
     */
    @SerializedName("valid")
    @Expose
    boolean valid;

    @SerializedName("verified")
    @Expose
    boolean verified;
    @Expose
    @SerializedName("reattemptAllowed")
    boolean reattemptAllowed;
    @Expose
    @SerializedName("exception")
    String exception;

    public String getException() {
        return exception;
    }

    public boolean isReattemptAllowed() {
        return reattemptAllowed;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setReattemptAllowed(boolean reattemptAllowed) {
        this.reattemptAllowed = reattemptAllowed;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
