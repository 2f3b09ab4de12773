/*
 * ActiveAndroid table row for one payment transaction, holding a txn_id, a waybill number, a
 * string of con_ids, and the request and response stored as text. The fields are public and also
 * have getters and setters, so both routes change the same value.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The row id column is named primary_id instead of ActiveAndroid's default.
 */
@Table(id = "primary_id", name="PaymentInfo")
public class PaymentInfo extends Model {
    @Column(name = "response")
    public String response;
    @Column(name = "request")
    public String request;
    @Column(name = "txn_id")
    public String txn_id;
    @Column(name = "waybill_number")
    public String waybill_number;
    @Column(name = "con_ids")
    public String con_ids;


    public String getCon_ids() {
        return con_ids;
    }

    public String getRequest() {
        return request;
    }

    public String getResponse() {
        return response;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public void setCon_ids(String con_ids) {
        this.con_ids = con_ids;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    /**
     * These constants repeat the literal column names above for use in queries. A renamed column
     * must be changed in both places, or queries will name a column the table lacks.
     */
    public interface COLUMN_NAME {
        String request = "request";
        String response = "response";
        String txn_id = "txn_id";
        String waybill_number = "waybill_number";
        String con_ids = "con_ids";

    }
}
