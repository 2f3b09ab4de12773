/*
 * Pairs an applicable flag with the TrimParams holding pointer, length and minLength, both read
 * from JSON by Gson. A missing applicable key reads as false and a missing trimParams as null, so
 * callers should check both before using the trim values.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaybillLengthRestriction {

    @SerializedName("applicable")
    @Expose
    private boolean applicable;
    @SerializedName("trimParams")
    @Expose
    private TrimParams trimParams;

    /**
     *
     * @return
     * The applicable
     */
    public boolean isApplicable() {
        return applicable;
    }

    /**
     *
     * @param applicable
     * The applicable
     */
    public void setApplicable(boolean applicable) {
        this.applicable = applicable;
    }

    /**
     *
     * @return
     * The trimParams
     */
    public TrimParams getTrimParams() {
        return trimParams;
    }

    /**
     *
     * @param trimParams
     * The trimParams
     */
    public void setTrimParams(TrimParams trimParams) {
        this.trimParams = trimParams;
    }

}
