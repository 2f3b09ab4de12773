/*
 * Wraps the config object of the config response. Gson fills it from the config key, and getConfig
 * returns null when that key is absent.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.telrarix.atlas.b2c.datamodals.Config;

/**
 * Body of the config response.
 */
public class ConfigData {

    @Expose
    @SerializedName("config")
    private Config config;

    public Config getConfig() {
        return config;
    }
}
