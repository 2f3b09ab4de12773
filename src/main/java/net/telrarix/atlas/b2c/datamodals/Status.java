/*
 * Models a response status with a text message and an integer code; code starts at 0 and keeps
 * that value when the JSON omits it.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status {

    @Expose
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("code")
    private int code = 0;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
