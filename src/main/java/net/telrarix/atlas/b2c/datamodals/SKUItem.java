/*
 * ActiveAndroid table row for one SKU, stored with its code, description, lead_code and sku_count.
 * quantity is kept only in memory.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The row id column is named primary_id instead of ActiveAndroid's default.
 */
@Table(id = "primary_id", name="SKUItem")

public class SKUItem extends Model{

    @Column(name= COLUMN_NAME.code)
    public String code;

    @Column(name = "description")
    public String description;

    @Column(name = COLUMN_NAME.lead_code)
    public String lead_code;
    /**
     * sku_count starts at 0 for a new object and is saved with the row.
     */
    @Column(name = "sku_count")
    public int sku_count = 0;

    public int quantity = 0;



    /**
     * code and lead_code are the only columns with named constants; description and sku_count use
     * literal names.
     */
    public interface COLUMN_NAME{
        String code = "code";
        String lead_code = "lead_code";
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getLead_code() {
        return lead_code;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSku_count() {
        return sku_count;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLead_code(String lead_code) {
        this.lead_code = lead_code;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku_count(int sku_count) {
        this.sku_count = sku_count;
    }
}
