/*
 * Holds one identity document record bound to JSON: its type and value, an s3URL, an expiration
 * date, and ids for the entity, location, partner and user it belongs to. All nine fields are
 * strings and the accessors only read or assign them, so no id, date or URL is checked here.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentityDocument {

    @SerializedName("documentType")
    @Expose
    private String documentType;
    @SerializedName("documentValue")
    @Expose
    private String documentValue;
    /**
     * entityId and entityType are stored independently; nothing here checks that they match.
     */
    @SerializedName("entityId")
    @Expose
    private String entityId;
    @SerializedName("entityType")
    @Expose
    private String entityType;
    /**
     * Kept as the raw JSON string, so callers must parse it before comparing dates; null means the
     * key was absent.
     */
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("partnerId")
    @Expose
    private String partnerId;
    @SerializedName("s3URL")
    @Expose
    private String s3URL;
    /**
     * Like the other ids, userId is a string and stays null when its key is missing.
     */
    @SerializedName("userId")
    @Expose
    private String userId;

    public String getDocumentType() {
        return documentType;
    }

    public String getDocumentValue() {
        return documentValue;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getS3URL() {
        return s3URL;
    }

    public String getUserId() {
        return userId;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocumentValue(String documentValue) {
        this.documentValue = documentValue;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setS3URL(String s3URL) {
        this.s3URL = s3URL;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
