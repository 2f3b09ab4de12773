/*
 * Gson model of a pincode entry: its id, zipcode, status, the City it belongs to, and its
 * coordinates.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pincode {
    @SerializedName("id")
    @Expose
    String id;
    @Expose
    @SerializedName("zipcode")
    String zipcode;
    /**
     * city is a nested JSON object that Gson builds into its own City model. It stays null when
     * the key is absent.
     */
    @Expose
    @SerializedName("city")
    City city;
    /**
     * Latitude and longitude are kept as strings. Code that needs numbers must parse them and
     * handle null or non-numeric text.
     */
    @Expose
    @SerializedName("latitude")
    String latitude;
    @Expose
    @SerializedName("longitude")
    String longitude;
    @Expose
    @SerializedName("status")
    String status;

    public City getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStatus() {
        return status;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
