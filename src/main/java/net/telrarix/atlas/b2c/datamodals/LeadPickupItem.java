/*
 * Stores rows of the LeadPickupItem table through ActiveAndroid. Each public field is bound by
 * @Column to a column whose name comes from COLUMN_NAME. The Model base class supplies saving,
 * loading and the primary key kept in primary_id. The getters and setters only read or write the
 * matching field.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * id = "primary_id" renames the key column that Model manages, so primary-key queries use
 * primary_id. lead_id is a separate, ordinary text column.
 */
@Table(name = "LeadPickupItem", id = "primary_id")
public class LeadPickupItem extends Model {



    /*
     * Column names of the table
     */
    public interface COLUMN_NAME {
        String lead_id = "lead_id";
        String is_overage = "is_overage";
        String waybill_number = "waybill_number";
        String pay_load = "pay_load";
        String image_pay_load = "image_pay_load";

    }

    @Column(name = COLUMN_NAME.lead_id)
    public String lead_id;

    /**
     * Stored as an integer column, and a new object leaves it at 0; no particular values are
     * defined here.
     */
    @Column(name = COLUMN_NAME.is_overage)
    public int is_overage;


    @Column(name = COLUMN_NAME.waybill_number)
    public String waybill_number;


    @Column(name = COLUMN_NAME.pay_load)
    public String pay_load;


    @Column(name = COLUMN_NAME.image_pay_load)
    public String image_pay_load;


    /**
     * Distinct from Model's getId(), which returns the primary_id row key rather than this column.
     */
    public String getLead_id() {
        return lead_id;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public int getIs_overage() {
        return is_overage;
    }

    public void setIs_overage(int is_overage) {
        this.is_overage = is_overage;
    }

    public String getWaybill_number() {
        return waybill_number;
    }

    public void setWaybill_number(String waybill_number) {
        this.waybill_number = waybill_number;
    }

    public String getPay_load() {
        return pay_load;
    }

    public void setPay_load(String pay_load) {
        this.pay_load = pay_load;
    }

    public String getImage_pay_load() {
        return image_pay_load;
    }

    public void setImage_pay_load(String image_pay_load) {
        this.image_pay_load = image_pay_load;
    }
}
