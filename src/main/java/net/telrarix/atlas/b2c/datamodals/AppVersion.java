package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Minimum and recommended app version codes from the config; compared with the app's own
 * version code.
 */
public class AppVersion {

    @Expose
    @SerializedName("minimum")
    private float minimum;

    @Expose
    @SerializedName("recommended")
    private float recommended;

    public float getMinimum() {
        return minimum;
    }

    public float getRecommended() {
        return recommended;
    }
}
