package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer of a consignment or task summary.
 */
public class Customer {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
