/*
 * Describes one named field with two flags, isMandatory and toShow, bound to JSON. A missing flag
 * defaults to false, so a field absent from the JSON reads as not shown and not mandatory.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filed {

    @SerializedName("isMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("toShow")
    @Expose
    private boolean toShow;


    public String getName() {
        return name;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isToShow() {
        return toShow;
    }

    /**
     * The setter drops the is prefix while the getter keeps it.
     */
    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToShow(boolean toShow) {
        this.toShow = toShow;
    }
}
