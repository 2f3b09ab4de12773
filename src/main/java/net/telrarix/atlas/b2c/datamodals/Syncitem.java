/*
 * Persists one sync record in the Syncitem table through ActiveAndroid, with primary_id as the row
 * id column. Public @Column fields hold status, attempt count, last attempt time, waybill number,
 * shipment status, resync flag, payload, response and type. COLUMN_NAME repeats those column names
 * as constants for building queries, so renaming a column means changing both the annotation and
 * the constant.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Table(name = "Syncitem",id = "primary_id")
public class Syncitem extends Model {

    @Expose
    @SerializedName("entityId")
    String entityId;

    @Column(name = "sync_status")
    public int sync_status;

    @Column(name = "attempt_count")
    public int attempt_count;

    @Column(name = "last_sync_attempt_time")
    public long last_sync_attempt_time;

    @Column(name = "awb_num")
    public String awb_num;

    @Column (name = "shipment_status")
    public String shipment_status;

    /**
     * resync is an int column here, whereas Sync models resync as a boolean; any conversion
     * between the two happens outside this class.
     */
    @Column(name = "resync")
    public int resync;

    @Column(name = "sync_data")
    public String sync_data;

    @Column(name = "sync_response")
    public String sync_response;

    @Column(name = "type")
    public int type;

    public int getAttempt_count() {
        return attempt_count;
    }

    public String getAwb_num() {
        return awb_num;
    }

    public String getEntityId() {
        return entityId;
    }

    public long getLast_sync_attempt_time() {
        return last_sync_attempt_time;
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

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setLast_sync_attempt_time(long last_sync_attempt_time) {
        this.last_sync_attempt_time = last_sync_attempt_time;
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

    public interface COLUMN_NAME{
        String LAST_SYNC_ATTEMPT_TIME = "last_sync_attempt_time";
        String SYNC_DATA = "sync_data";
        String TYPE = "type";
        String RESYNC = "resync";
        String SYNC_STATUS = "sync_status";
        String ATTEMPT_COUNT = "attempt_count";
        String AWB_NUM = "awb_num";
        String SHIPMENT_STATUS = "shipment_status";
        String SYNC_RESPONSE = "sync_response";
        String entityId = "entityId";
    }

}
