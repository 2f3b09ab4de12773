/*
 * Carries a parcel's dimensions, weight, shipment count, goods type and an inch flag for Gson
 * mapping. Every measurement is kept as a String, so the caller does any numeric parsing or unit
 * conversion.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShippingDetails {

    @Expose
    @SerializedName("breath")
    String breath;

    @Expose
    @SerializedName("length")
    String length;

    @Expose
    @SerializedName("height")
    String height;

    /**
     * The JSON key is snake_case shipment_count while the field is camelCase; the accessors
     * getShipment_count and setShipment_count follow the key, not the field.
     */
    @Expose
    @SerializedName("shipment_count")
    String shipmentCount;

    @Expose
    @SerializedName("weight")
    String weight;


    @Expose
    @SerializedName("goods_type")
    String goodsType;

    /**
     * The JSON key isInch maps to the boolean inch, which is read through isInch(); when the key
     * is absent, Gson leaves it false.
     */
    @Expose
    @SerializedName("isInch")
    boolean inch;

    public String getBreath() {
        return breath;
    }

    public String getGoods_type() {
        return goodsType;
    }

    public String getHeight() {
        return height;
    }

    public String getLength() {
        return length;
    }

    public String getShipment_count() {
        return shipmentCount;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isInch() {
        return inch;
    }

    public void setBreath(String breath) {
        this.breath = breath;
    }

    public void setGoods_type(String goods) {
        this.goodsType = goods;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setInch(boolean inch) {
        this.inch = inch;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setShipment_count(String shipment_count) {
        this.shipmentCount = shipment_count;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
