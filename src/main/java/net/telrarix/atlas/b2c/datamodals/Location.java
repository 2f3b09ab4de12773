package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A location (branch, pickup or customer location): id, name and address. Not the GPS fix
 * android.location.Location.
 */
public class Location {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The app's own Address model from this package, not android.location.Address. Null when the
     * key is absent.
     */
    @Expose
    @SerializedName("address")
    private Address address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }
}
