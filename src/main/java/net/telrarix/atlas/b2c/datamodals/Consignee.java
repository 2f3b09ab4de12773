/*
 * Read-only contact record that Gson fills from JSON. The address and store keys hold nested
 * objects, which Gson parses through their own classes' annotations. There are no setters, so each
 * value is whatever the server sent, and a missing key, nested object included, leaves its getter
 * returning null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A contact of a lead or consignment (consignee, a lead's shipper, a manifest's destination).
 */
public class Consignee {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("entityId")
    private String entityId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * A second number kept apart from phoneNumber; it is null when the server omits it.
     */
    @Expose
    @SerializedName("alternatePhoneNumber")
    private String alternatePhoneNumber;

    @Expose
    @SerializedName("additionalInfo")
    private String additionalInfo;

    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("store")
    private Store store;

    public String getId() {
        return id;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAlternatePhoneNumber() {
        return alternatePhoneNumber;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Null when the payload carries no address, so callers must check it before reading its parts.
     */
    public Address getAddress() {
        return address;
    }

    public Store getStore() {
        return store;
    }
}
