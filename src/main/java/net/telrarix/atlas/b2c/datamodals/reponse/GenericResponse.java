package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Status;

/**
 * Response of the ad hoc pickup sync and call endpoints; only the status is read.
 */
public class GenericResponse {

    /**
     * Null when the body has no "status" key; check it before reading its code.
     */
    @Expose
    @SerializedName("status")
    private Status status;

    public Status getStatus() {
        return status;
    }
}
