/*
 * Gson model of an organisation reference with an id and a code, each read from and written to the
 * JSON key of the same name. @Expose keeps both fields when Gson is set to require it.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organisation {
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("code")
    @Expose
    String code;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }
}
