package com.dranetec.sdk;

/**
 * SDK configuration options, created through {@link Config.Builder}.
 */
public final class Config {

    /**
     * Shared defaults: auto start on for both flags and an empty base API URL.
     */
    static final Config DEFAULT_CONFIG = new Config.Builder().build();

    boolean autoStartTracking = true;

    boolean autoStartEnabled = true;

    String baseApiUrl = "";

    private Config() {

    }

    /**
     * Builder for {@link Config}.
     */
    public static final class Builder {

        /**
         * build() returns this instance itself, so later setter calls on the same builder also
         * change an already built Config.
         */
        Config config = new Config();


        /**
         * Enable auto start.
         *
         * @param autoStartEnabled The auto start flag.
         * @return The calling object.
         */
        @Deprecated
        Builder setAutoStartEnabled(boolean autoStartEnabled) {
            config.autoStartEnabled = autoStartEnabled;
            return this;
        }

        /**
         * Set the base api url.
         *
         * @param baseApiUrl The Url to be used for all api requests.
         * @return The calling object.
         */
        public Builder baseApiUrl(String baseApiUrl) {
            config.baseApiUrl = baseApiUrl;
            return this;
        }

        /**
         * Returns the configuration held by this builder.
         *
         * @return The built configuration.
         */
        public Config build() {
            return config;
        }


        /**
         * Enable auto start tracking.
         *
         * @param enable Enable/disable auto start tracking.
         * @return The calling object.
         */
        public Builder enableAutoStartTracking(boolean enable) {
            config.autoStartTracking = enable;
            // Both flags are kept equal here, overriding any earlier value set through the
            // deprecated setter.
            config.autoStartEnabled = enable;
            return this;
        }


    }
}
