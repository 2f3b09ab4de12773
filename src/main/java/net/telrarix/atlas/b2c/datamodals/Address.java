package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A postal address, as the app sends it too: address1, landmark and a pincode object, plus
 * coordinates as strings.
 */
public class Address {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("landmark")
    private String landmark;

    @Expose
    @SerializedName("pincode")
    private Pincode pincode;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    public String getId() {
        return id;
    }

    public String getAddress1() {
        return address1;
    }

    public String getLandmark() {
        return landmark;
    }

    public Pincode getPincode() {
        return pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
