/*
 * Holds the KYC record of one entity: its id and type, its KYC status as a plain string, a profile
 * picture string, its identity documents and the linked User.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.Document;
import net.telrarix.atlas.b2c.datamodals.User;

public class KYCResponseData {
    @SerializedName("entityId")
    @Expose
    private String entityId;

    /**
     * Kept as a raw string. No mapping to fixed values happens here, so any text the server sends
     * is stored as is.
     */
    @SerializedName("entityType")
    @Expose
    private String entityType;

    /**
     * Null when identityDocuments is absent from the JSON; an empty array decodes to an empty
     * list.
     */
    @SerializedName("identityDocuments")
    @Expose
    private ArrayList<Document> identityDocuments;

    /**
     * Unlike the wrapper classes, this status is a String, not a Status object.
     */
    @SerializedName("kycStatus")
    @Expose
    private String kycStatus;

    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    @SerializedName("user")
    @Expose
    private User user;

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public ArrayList<Document> getIdentityDocuments() {
        return identityDocuments;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public User getUser() {
        return user;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setIdentityDocuments(ArrayList<Document> identityDocuments) {
        this.identityDocuments = identityDocuments;
    }

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
