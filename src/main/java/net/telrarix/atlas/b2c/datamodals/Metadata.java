package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login metadata; lastLogin is the time in milliseconds, as a string.
 */
public class Metadata {

    /**
     * Milliseconds as a string; parse it before any time arithmetic.
     */
    @Expose
    @SerializedName("lastLogin")
    private String lastLogin;

    public String getLastLogin() {
        return lastLogin;
    }
}
