/*
 * Holds three values that Gson reads from a JSON object: a handling mode and a reason code as
 * strings, and a total duration threshold as an int. Each key named in @SerializedName maps to the
 * field below it. A key missing from the JSON leaves a string null and the threshold 0.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UndelHandling {



    @SerializedName("handlingMode")
    @Expose
    private String handlingMode;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    /**
     * Because this is an int, a missing key and an explicit 0 look the same to callers, and no
     * unit is fixed here.
     */
    @SerializedName("totalDurationThreshold")
    @Expose
    private int totalDurationThreshold;

    /**
     *
     * @return
     * The handlingMode
     */
    public String getHandlingMode() {
        return handlingMode;
    }

    /**
     *
     * @param handlingMode
     * The handlingMode
     */
    public void setHandlingMode(String handlingMode) {
        this.handlingMode = handlingMode;
    }

    /**
     *
     * @return
     * The reasonCode
     */
    public String getReasonCode() {
        return reasonCode;
    }

    /**
     *
     * @param reasonCode
     * The reasonCode
     */
    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     *
     * @return
     * The totalDurationThreshold
     */
    public int getTotalDurationThreshold() {
        return totalDurationThreshold;
    }

    /**
     *
     * @param totalDurationThreshold
     * The totalDurationThreshold
     */
    public void setTotalDurationThreshold(int totalDurationThreshold) {
        this.totalDurationThreshold = totalDurationThreshold;
    }

}
