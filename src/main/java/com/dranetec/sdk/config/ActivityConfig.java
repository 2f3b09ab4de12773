/*
 * Activity-recognition config part; createDefault gives one with no settings.
 */
package com.dranetec.sdk.config;

public class ActivityConfig extends BaseConfig {

    static ActivityConfig createDefault() {
        return new ActivityConfig();
    }
}
