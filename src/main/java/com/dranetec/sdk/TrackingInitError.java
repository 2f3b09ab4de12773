package com.dranetec.sdk;

/**
 * Reason an initialization or start step failed; handed to {@link TrackingInitDelegate#onError}.
 */
public class TrackingInitError extends Exception {

    /**
     * Carries no message; the subclass type alone tells the caller which step failed.
     */
    public TrackingInitError() {
        super();
    }

    /**
     * The account may not use tracking (e.g. the trial ended).
     */
    public static class AuthorizationError extends TrackingInitError {
    }

    /**
     * The publishable key is empty or was rejected by the server.
     */
    public static class InvalidPublishableKeyError extends TrackingInitError {
    }

    /**
     * Location permission is not granted.
     */
    public static class PermissionDeniedError extends TrackingInitError {
    }
}
