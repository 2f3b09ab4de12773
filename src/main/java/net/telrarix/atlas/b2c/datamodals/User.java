/*
 * Gson fills one class from several payload shapes, so which getters hold data depends on where
 * the object came from. String keys that a payload does not send stay null, and the two booleans
 * read false.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user as the server sends it: the signed-in user in the login payload, a field executive's
 * availability entry (feLocationBOS) and a leaderboard row. Each payload fills only its own keys.
 */
public class User {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("number")
    private String number;

    /**
     * The JSON key isVerified maps to this field. A missing key reads as false, the same as an
     * unverified user.
     */
    @Expose
    @SerializedName("isVerified")
    private boolean verified;

    @Expose
    @SerializedName("location")
    private Location location;

    @Expose
    @SerializedName("partner")
    private Partner partner;

    /**
     * This is a primitive boolean, so an entry without the key cannot be told apart from one that
     * sent false.
     */
    @Expose
    @SerializedName("available")
    private boolean available;

    /**
     * userId and userName are separate keys from id and name. A payload may fill one pair and
     * leave the other null, so callers must read the pair their payload uses.
     */
    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userName")
    private String userName;

    /**
     * The rating and credits are kept as the strings sent and are not parsed into numbers here.
     */
    @Expose
    @SerializedName("overallRating")
    private String overallRating;

    @Expose
    @SerializedName("totalCredits")
    private String totalCredits;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isVerified() {
        return verified;
    }

    public Location getLocation() {
        return location;
    }

    public Partner getPartner() {
        return partner;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getOverallRating() {
        return overallRating;
    }

    public String getTotalCredits() {
        return totalCredits;
    }
}
