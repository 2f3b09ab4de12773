/*
 * Holds a summary record for Gson mapping: identifiers, timestamps, tax numbers, assigned and
 * delivered counts and a nested customer object. Each field is private with a plain getter and
 * setter, and @SerializedName fixes every JSON key to the field's own name.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskSummarie {

    /**
     * createdAt and updatedAt are Strings, and no timestamp format is checked here.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * tin and gstin are kept as unvalidated Strings.
     */
    @Expose
    @SerializedName("tin")
    private String tin;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("nonAtlasTaskRunsheetId")
    private String nonAtlasTaskRunsheetId;

    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Expose
    @SerializedName("gstin")
    private String gstin;

    /**
     * assignedCount and deliveredCount arrive as Strings, so they must be parsed before comparing
     * or subtracting; Integer.parseInt on a null or blank value throws NumberFormatException.
     */
    @Expose
    @SerializedName("assignedCount")
    private String assignedCount;

    /**
     * customerId is stored separately from customerBO, and nothing here keeps the two consistent.
     */
    @Expose
    @SerializedName("customerId")
    private String customerId;

    @Expose
    @SerializedName("deliveredCount")
    private String deliveredCount;

    /**
     * customerBO is a Customer deserialized from the nested customerBO key; it is null when the
     * key is absent.
     */
    @Expose
    @SerializedName("customerBO")
    private Customer customerBO;

    public String getAssignedCount() {
        return assignedCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Customer getCustomerBO() {
        return customerBO;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeliveredCount() {
        return deliveredCount;
    }

    public String getGstin() {
        return gstin;
    }

    public String getId() {
        return id;
    }

    public String getNonAtlasTaskRunsheetId() {
        return nonAtlasTaskRunsheetId;
    }

    public String getTin() {
        return tin;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAssignedCount(String assignedCount) {
        this.assignedCount = assignedCount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerBO(Customer customerBO) {
        this.customerBO = customerBO;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeliveredCount(String deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNonAtlasTaskRunsheetId(String nonAtlasTaskRunsheetId) {
        this.nonAtlasTaskRunsheetId = nonAtlasTaskRunsheetId;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
