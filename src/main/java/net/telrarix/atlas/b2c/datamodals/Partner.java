package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The partner a user belongs to.
 */
public class Partner {

    /**
     * Only the partner id is mapped; Gson skips any other keys.
     */
    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
