/*
 * Read-only city record that Gson fills from the id, name and state keys. It has no setters, so a
 * key missing from the JSON leaves its getter returning null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city: of a pincode, or a place suggestion.
 */
public class City {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("state")
    private String state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}
