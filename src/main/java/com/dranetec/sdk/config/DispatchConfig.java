/*
 * Holds dispatch settings; the package-only default factory sets debounce to 1.
 */
package com.dranetec.sdk.config;

public class DispatchConfig extends BaseConfig {
    public Integer debounce;

    static DispatchConfig createDefault() {
        DispatchConfig dispatchConfig = new DispatchConfig();
        dispatchConfig.debounce = 1;

        return dispatchConfig;
    }
}
