package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a relation option. relations holds the display text as a single string. As the
 * receiver of a delivery, relations holds the receiver's name and contactNumber the number given.
 */
public class Relation {
    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("relationCode")
    String relationCode;
    @Expose
    @SerializedName("relations")
    String relations;
    @Expose
    @SerializedName("status")
    String status;
    @Expose
    @SerializedName("contactNumber")
    String contactNumber;

    public String getId() {
        return id;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public String getRelations() {
        return relations;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public void setRelations(String relations) {
        this.relations = relations;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

}
