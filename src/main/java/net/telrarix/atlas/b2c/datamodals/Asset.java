package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The asset (vehicle) assigned to a lead.
 */
public class Asset {

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
