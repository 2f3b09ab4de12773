/*
 * Gson-bound holder for a sync reply: Gson fills the fields from JSON by their serialized names,
 * and callers read them through the getters with no logic in between. Every field carries @Expose,
 * so all are kept even when Gson is set to skip unexposed fields. A key missing from the JSON
 * leaves its field null, not an empty list.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.ConsignmentPODSyncResponse;
import net.telrarix.atlas.b2c.datamodals.Sync;

public class SyncResponse {
    /**
     * When parsing, Gson fills this field from either "consignmentPODSyncResponses" or
     * "leadConsignmentSyncWithQueueResponses". When writing, it always uses
     * "consignmentPODSyncResponses".
     */
    @SerializedName(value = "consignmentPODSyncResponses" ,alternate = "leadConsignmentSyncWithQueueResponses")
    @Expose
    private ArrayList<ConsignmentPODSyncResponse> consignmentPODSyncResponses;
    @SerializedName("failedRequests")
    @Expose
    private ArrayList<Sync> failedRequests;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("itemResponse")
    @Expose
    private ArrayList<Sync> itemResponse;
    /**
     * Same element type as consignmentPODSyncResponses but bound to its own key, so neither list
     * ever receives the other's entries.
     */
    @SerializedName("leadPODSyncWithQueueResponse")
    @Expose
    private ArrayList<ConsignmentPODSyncResponse> leadPODSyncWithQueueResponse;
    /**
     * Parsing accepts "responses" or "consignmentResponseList". Writing emits "responses".
     */
    @SerializedName(value = "responses", alternate = "consignmentResponseList")
    @Expose
    private ArrayList<Sync> responses;
    @SerializedName("syncDeliveryItems")
    @Expose
    private ArrayList<Sync> syncDeliveryItems;

    /**
     * Returns the stored list itself, so a caller's edits show up in this object.
     */
    public ArrayList<ConsignmentPODSyncResponse> getConsignmentPODSyncResponses() {
        return consignmentPODSyncResponses;
    }

    public ArrayList<Sync> getFailedRequests() {
        return failedRequests;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Sync> getItemResponse() {
        return itemResponse;
    }

    public ArrayList<ConsignmentPODSyncResponse> getLeadPODSyncWithQueueResponse() {
        return leadPODSyncWithQueueResponse;
    }

    public ArrayList<Sync> getResponses() {
        return responses;
    }

    public ArrayList<Sync> getSyncDeliveryItems() {
        return syncDeliveryItems;
    }

    public void setConsignmentPODSyncResponses(ArrayList<ConsignmentPODSyncResponse> consignmentPODSyncResponses) {
        this.consignmentPODSyncResponses = consignmentPODSyncResponses;
    }

    public void setFailedRequests(ArrayList<Sync> failedRequests) {
        this.failedRequests = failedRequests;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemResponse(ArrayList<Sync> itemResponse) {
        this.itemResponse = itemResponse;
    }

    public void setLeadPODSyncWithQueueResponse(ArrayList<ConsignmentPODSyncResponse> leadPODSyncWithQueueResponse) {
        this.leadPODSyncWithQueueResponse = leadPODSyncWithQueueResponse;
    }

    public void setResponses(ArrayList<Sync> responses) {
        this.responses = responses;
    }

    public void setSyncDeliveryItems(ArrayList<Sync> syncDeliveryItems) {
        this.syncDeliveryItems = syncDeliveryItems;
    }
}
