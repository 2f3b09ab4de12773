/*
 * Carries a sync reply as three JSON-bound fields: a nested Sync object under
 * consignmentPODResponse, plus referenceId and status strings. Accessors only read and assign, and
 * any field missing from the JSON stays null.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsignmentPODSyncResponse {

    @SerializedName("consignmentPODResponse")
    @Expose
    private Sync consignmentPODResponse;

    @SerializedName("referenceId")
    @Expose
    private String referenceId;

    /**
     * Free text; no allowed values are checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Sync getConsignmentPODResponse() {
        return consignmentPODResponse;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getStatus() {
        return status;
    }

    public void setConsignmentPODResponse(Sync consignmentPODResponse) {
        this.consignmentPODResponse = consignmentPODResponse;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
