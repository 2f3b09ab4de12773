/*
 * Error value passed to tracking listeners, made of a code from the constants at the bottom plus a
 * message. The no-argument constructor yields UNKNOWN_ERROR, and the one-argument constructor sets
 * the message to an empty string.
 */
package com.dranetec.sdk;

public class TrackingError {

    @TrackingErrorCode
    public final int code;
    public final String message;

    public TrackingError() {
        this(UNKNOWN_ERROR);
    }

    public TrackingError(@TrackingErrorCode int code) {
        this(code, "");
    }

    public TrackingError(@TrackingErrorCode int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns true for codes 0, 1, 2, 3 and 5. GPS_PROVIDER_DISABLED_ERROR (4) and any value
     * outside these constants return false.
     */
    public boolean isCritical() {
        return this.code == UNKNOWN_ERROR
                || this.code == INVALID_PUBLISHABLE_KEY_ERROR
                || this.code == AUTHORIZATION_ERROR
                || this.code == PERMISSION_DENIED_ERROR
                || this.code == UNKNOWN_NETWORK_ERROR;
    }

    public static final int UNKNOWN_ERROR = 0;

    public static final int INVALID_PUBLISHABLE_KEY_ERROR = 1;
    public static final int AUTHORIZATION_ERROR = 2;
    public static final int PERMISSION_DENIED_ERROR = 3;

    public static final int GPS_PROVIDER_DISABLED_ERROR = 4;

    public static final int UNKNOWN_NETWORK_ERROR = 5;
}
