/*
 * Holds the keys for Intent extras sent to DraneTecSDKService: notification content, the
 * serialized config, and the last-active timestamp carried by a restart request.
 */
package com.dranetec.sdk.service;

public class Constants {
    /**
     * Read as a long extra, and the service uses -1 when it is absent.
     */
    public static final String LAST_ACTIVE_TIMESTAMP = "last_active";

    public static final String SDK_NOTIFICATION_SMALL_ICON_ID = "small_icon_id";
    public static final String SDK_NOTIFICATION_LARGE_ICON_ID = "large_icon_id";
    public static final String SDK_NOTIFICATION_TITLE = "notification_title";
    public static final String SDK_NOTIFICATION_BODY = "notification_body";
    public static final String SDK_NOTIFICATION_PENDING_INTENT = "notification_pending_intent";

    /**
     * Intent extra key for the serialized HTConfig passed to DraneTecSDKService.
     */
    public static final String SDK_CONFIG_INTENT_KEY = "com.dranetec.config";
}
