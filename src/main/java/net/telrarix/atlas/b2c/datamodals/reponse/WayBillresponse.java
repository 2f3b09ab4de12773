/*
 * Gson-bound holder for one waybill string under the JSON key "waybill". It stays null when that
 * key is absent.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WayBillresponse {
    @SerializedName("waybill")
    @Expose
    private String waybill;

    public String getWaybill() {
        return waybill;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }
}
