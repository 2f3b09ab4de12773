/*
 * Holds an image type with two counts, count and mandatoryCount, bound to JSON; both counts
 * default to 0 and the type to null when their keys are absent.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageConfig {

    @SerializedName("count")
    @Expose
    private int count;

    /**
     * Stored apart from count; nothing in this class keeps it at or below count.
     */
    @SerializedName("mandatoryCount")
    @Expose
    private int mandatoryCount;

    @SerializedName("type")
    @Expose
    private String type;

    public int getCount() {
        return count;
    }

    public int getMandatoryCount() {
        return mandatoryCount;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMandatoryCount(int mandatoryCount) {
        this.mandatoryCount = mandatoryCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
