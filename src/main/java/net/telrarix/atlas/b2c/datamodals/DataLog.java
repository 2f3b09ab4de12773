/*
 * Maps one row of the DataLog table through ActiveAndroid, storing event_name, company_id,
 * awb_num, event_type and pay_load. Column names come from the COLUMN_NAME constants, so queries
 * written elsewhere can reuse the same strings and stay in line with the annotations.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The id attribute names the row id column primary_id instead of the library default.
 */
@Table(name = "DataLog", id = "primary_id")
public class DataLog extends Model {

    public interface COLUMN_NAME {
        String EVENT_NAME = "event_name";
        String COMPANY_ID = "company_id";
        String AWB_NUM = "awb_num";
        String EVENT_TYPE = "event_type";
        String PAY_LOAD = "pay_load";
    }

    @Column(name = COLUMN_NAME.EVENT_NAME)
    public String event_name;

    @Column(name = COLUMN_NAME.COMPANY_ID)
    public String company_id;

    @Column(name = COLUMN_NAME.AWB_NUM)
    public String awb_num;

    /**
     * An int column, so a log whose event type was never set is stored as 0.
     */
    @Column(name = COLUMN_NAME.EVENT_TYPE)
    public int event_type;

    /**
     * The payload is kept as one text column; any structure inside it is up to the code that
     * writes and reads it.
     */
    @Column(name = COLUMN_NAME.PAY_LOAD)
    public String pay_load;

    public String getAwb_num() {
        return awb_num;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public int getEvent_type() {
        return event_type;
    }

    public String getPay_load() {
        return pay_load;
    }

    public void setAwb_num(String awb_num) {
        this.awb_num = awb_num;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setPay_load(String pay_load) {
        this.pay_load = pay_load;
    }
}
