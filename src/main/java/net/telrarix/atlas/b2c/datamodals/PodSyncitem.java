/*
 * ActiveAndroid table row for one item waiting to be synced. It holds the payload in sync_data,
 * the reply in sync_response, a numeric sync_status and resync flag, an attempt count, and the
 * time of the last attempt. It also records the waybill, DRS id, reference id, reason code and
 * shipment status it belongs to. Every column name comes from COLUMN_NAME, so the schema and any
 * query built from the constants share one set of strings.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The row id column is named primary_id instead of ActiveAndroid's default.
 */
@Table(id = "primary_id", name="PodSyncitem")
public class PodSyncitem extends Model {
    @Column(name= COLUMN_NAME.processStatus)
    String processStatus;
    @Column(name= COLUMN_NAME.drsId)
    String drsId;
    @Column(name= COLUMN_NAME.createTime)
    String createTime;
    @Column(name= COLUMN_NAME.referenceId)
    String referenceId;
    /**
     * The Java field is reasonCode, but the stored column is reasonCodeSync, as set in
     * COLUMN_NAME.reasonCode. Raw SQL must use the column name.
     */
    @Column(name= COLUMN_NAME.reasonCode)
    String reasonCode;
    /**
     * The retry bookkeeping fields are public, so they can be written directly or through the
     * setters. Either way, the change reaches the table only when the row is saved.
     */
    @Column(name = COLUMN_NAME.ATTEMPT_COUNT)
    public int attempt_count;
    @Column(name = COLUMN_NAME.AWB_NUM)
    public String awb_num;
    /**
     * A long holds the last attempt time. A new object starts at 0 until it is set.
     */
    @Column(name = COLUMN_NAME.LAST_SYNC_ATTEMPT_TIME)
    public long last_sync_attempt_time;
    @Column(name = COLUMN_NAME.RESYNC)
    public int resync;
    @Column(name = COLUMN_NAME.SHIPMENT_STATUS)
    public String shipment_status;
    @Column(name = COLUMN_NAME.SYNC_DATA)
    public String sync_data;
    @Column(name = COLUMN_NAME.SYNC_RESPONSE)
    public String sync_response;
    /**
     * sync_status, resync and type are ints whose values come entirely from callers. This class
     * defines no constants for them and checks none.
     */
    @Column(name = COLUMN_NAME.SYNC_STATUS)
    public int sync_status;
    @Column(name = COLUMN_NAME.TYPE)
    public int type;

    /**
     * Each constant's value is the column name itself. Changing a value changes the column the
     * model reads and writes.
     */
    public interface COLUMN_NAME{
        String processStatus = "processStatus";
        String drsId = "drsId";
        /**
         * createTime is a String column, unlike the long last_sync_attempt_time, so ordering by it
         * compares text rather than numbers.
         */
        String createTime = "createTime";
        String referenceId = "referenceId";
        String reasonCode = "reasonCodeSync";
        String ATTEMPT_COUNT = "attempt_count";
        String AWB_NUM= "awb_num";
        String LAST_SYNC_ATTEMPT_TIME="last_sync_attempt_time";
        String RESYNC = "resync";
        String SHIPMENT_STATUS = "shipment_status";
        String SYNC_DATA = "sync_data";
        String SYNC_RESPONSE = "sync_response";
        String SYNC_STATUS = "sync_status";
        String TYPE= "type";
    }

    public int getAttempt_count() {
        return attempt_count;
    }

    public String getAwb_num() {
        return awb_num;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrsId() {
        return drsId;
    }

    public long getLast_sync_attempt_time() {
        return last_sync_attempt_time;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public int getResync() {
        return resync;
    }

    public String getShipment_status() {
        return shipment_status;
    }

    public String getSync_data() {
        return sync_data;
    }

    public String getSync_response() {
        return sync_response;
    }

    public int getSync_status() {
        return sync_status;
    }

    public int getType() {
        return type;
    }

    public void setAttempt_count(int attempt_count) {
        this.attempt_count = attempt_count;
    }

    public void setAwb_num(String awb_num) {
        this.awb_num = awb_num;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDrsId(String drsId) {
        this.drsId = drsId;
    }

    public void setLast_sync_attempt_time(long last_sync_attempt_time) {
        this.last_sync_attempt_time = last_sync_attempt_time;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReferenceId(String refernceId) {
        this.referenceId = refernceId;
    }

    public void setResync(int resync) {
        this.resync = resync;
    }

    public void setShipment_status(String shipment_status) {
        this.shipment_status = shipment_status;
    }

    public void setSync_data(String sync_data) {
        this.sync_data = sync_data;
    }

    public void setSync_response(String sync_response) {
        this.sync_response = sync_response;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
