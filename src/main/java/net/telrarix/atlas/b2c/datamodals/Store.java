/*
 * Describes a store for Gson mapping: identity, owner, schedule lists, verification flag, location
 * and a free-form attribute map. Reads of address and zipcode check the dedicated field first and
 * fall back to the attributes map, so either source can supply them. Every other accessor returns
 * or stores its field as is, including the list and map references, with no copy made.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class Store {
    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("ownerName")
    String ownerName;

    @Expose
    @SerializedName("id")
    String id;

    @Expose
    @SerializedName("storeCode")
    String storeCode;

    /**
     * The opening, closing and break lists are independent ArrayLists of Strings; nothing here
     * checks that their lengths match or parses the entries.
     */
    @Expose
    @SerializedName("openingTime")
    ArrayList<String> openingTime;

    @Expose
    @SerializedName("closingTime")
    ArrayList<String> closingTime;

    @Expose
    @SerializedName("breakStartTime")
    ArrayList<String> breakStartTime;

    @Expose
    @SerializedName("breakEndTime")
    ArrayList<String> breakEndTime;

    @Expose
    @SerializedName("customerId")
    String customerId;

    @Expose
    @SerializedName("isVerified")
    boolean verified;

    @Expose
    @SerializedName("address")
    String address;

    @Expose
    @SerializedName("zipcode")
    String zipcode;

    @Expose
    @SerializedName("storePics")
    String storePics;

    /**
     * Fallback source for address and zipcode under the keys address and zipcode; it is null when
     * the JSON omits it.
     */
    @Expose
    @SerializedName("attributes")
    HashMap<String,String> attributes;

    /**
     * Returns address unless it is null or only whitespace; otherwise returns
     * attributes.get("address") if the map has that key, else null. Example: an address of "  "
     * trims to length 0, so a map holding address=Main St yields Main St. A key mapped to null
     * also yields null.
     */
    public String getAddress() {
        if(address != null && address.trim().length() > 0) {
            return address;
        } else if (attributes != null && attributes.containsKey("address")){
            return attributes.get("address");
        } else {
            return null;
        }
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public ArrayList<String> getBreakEndTime() {
        return breakEndTime;
    }

    public ArrayList<String> getBreakStartTime() {
        return breakStartTime;
    }

    public ArrayList<String> getClosingTime() {
        return closingTime;
    }

    /**
     * getCode and setCode read and write storeCode, which is serialized under the key storeCode;
     * there is no field named code.
     */
    public String getCode() {
        return storeCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getOpeningTime() {
        return openingTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getStorePics() {
        return storePics;
    }

    /**
     * Follows the same rule as getAddress with the zipcode key: a blank zipcode field defers to
     * attributes, and no match returns null.
     */
    public String getZipcode() {
        if(zipcode != null && zipcode.trim().length() > 0) {
            return zipcode;
        } else if (attributes != null && attributes.containsKey("zipcode")){
            return attributes.get("zipcode");
        } else {
            return null;
        }
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Stores the raw value; getAddress still falls back to attributes if this value is blank.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setBreakEndTime(ArrayList<String> breakEndTime) {
        this.breakEndTime = breakEndTime;
    }

    public void setBreakStartTime(ArrayList<String> breakStartTime) {
        this.breakStartTime = breakStartTime;
    }

    public void setClosingTime(ArrayList<String> closingTime) {
        this.closingTime = closingTime;
    }

    public void setCode(String code) {
        this.storeCode = code;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpeningTime(ArrayList<String> openingTime) {
        this.openingTime = openingTime;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setStorePics(String storePics) {
        this.storePics = storePics;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
