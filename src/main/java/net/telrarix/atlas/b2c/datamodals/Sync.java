/*
 * Models a sync request or result for Gson: sync and resync flags, reason text and code, a
 * comment, identifiers and waybill numbers. resync starts true, so a Sync built with the no-arg
 * constructor, or parsed from JSON without that key, reports true.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sync {

    @Expose
    @SerializedName("sync")
    boolean sync;

    @Expose
    @SerializedName("reason")
    String reason;

    @Expose
    @SerializedName("comment")
    String comment;

    @Expose
    @SerializedName("reasonCode")
    String reasonCode;

    @Expose
    @SerializedName("id")
    String id;

    /**
     * wayBillNos is a single String; callers do any splitting into separate numbers.
     */
    @Expose
    @SerializedName("wayBillNos")
    String wayBillNos;

    @Expose
    @SerializedName("referenceId")
    String referenceId;

    @Expose
    @SerializedName("entityCode")
    String entityCode;


    @Expose
    @SerializedName("resync")
    boolean resync = true;

    public String getComment() {
        return comment;
    }

    /**
     * Appends _HAND to the stored code on every read, so a null code gives the text null_HAND.
     * Gson reads the field directly, so serialized JSON carries the code without the suffix.
     */
    public String getEntityCode() {
        return entityCode+"_HAND";
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getWayBillNos() {
        return wayBillNos;
    }

    public boolean isResync() {
        return resync;
    }

    public boolean isSync() {
        return sync;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Stores the code without the suffix; after setEntityCode("x"), getEntityCode returns x_HAND.
     */
    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setResync(boolean resync) {
        this.resync = resync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setWayBillNos(String wayBillNos) {
        this.wayBillNos = wayBillNos;
    }
}
