/*
 * Gson model of one item line in a shipment: code, description, count, and whether the line is a
 * total. It also has returned and headerString, which carry no Gson annotations.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentItem {
    /**
     * Reading accepts either count or totalCount. If both appear, the one later in the JSON wins.
     * Writing always uses count.
     */
    @SerializedName(value = "count",alternate = "totalCount")
    @Expose
    int count;
    @SerializedName("code")
    @Expose
    String code;
    @SerializedName("description")
    @Expose
    String description;
    /**
     * The JSON key isTotal maps to the field total, read back through isTotal.
     */
    @SerializedName("isTotal")
    @Expose
    boolean total;

    /**
     * The field returned is reached through isReturn and setReturn, whose names differ from the
     * field's.
     */
    boolean returned;
    String headerString;


    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaderString() {
        return headerString;
    }

    public boolean isReturn() {
        return returned;
    }

    public boolean isTotal() {
        return total;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeaderString(String headerString) {
        this.headerString = headerString;
    }

    public void setReturn(boolean aReturn) {
        returned = aReturn;
    }

    public void setTotal(boolean total) {
        this.total = total;
    }
}
