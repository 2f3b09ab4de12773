/*
 * Immutable holder for the title, body, small and large icon resource IDs, and tap action of a
 * service notification, filled in through the nested Builder. Each builder setter stores one value
 * and returns the same builder for chaining. build() copies the current values into a new config.
 * Icons left unset keep NOTIFICATION_ICON_NO_VALUE, while an unset title, body or intent stays
 * null.
 */
package com.dranetec.sdk;

import android.app.PendingIntent;

import androidx.annotation.DrawableRes;

public class ServiceNotificationConfig {
    /**
     * Sentinel that the builder leaves in either icon field when no resource ID was given, so
     * readers of a config can tell "no icon" apart from a chosen drawable.
     */
    public static final int NOTIFICATION_ICON_NO_VALUE = -1;

    public final String title;
    public final String body;

    public final
    @DrawableRes
    int smallIconResId;
    public final
    @DrawableRes
    int bigIconResId;

    /**
     * Null when the builder's setContentIntent was never called.
     */
    public final PendingIntent clickActionPendingIntent;

    public ServiceNotificationConfig(String title, String body, @DrawableRes int smallIconResId,
                                     @DrawableRes int bigIconResId, PendingIntent clickActionPendingIntent) {
        this.title = title;
        this.body = body;

        this.smallIconResId = smallIconResId;
        this.bigIconResId = bigIconResId;

        this.clickActionPendingIntent = clickActionPendingIntent;
    }

    public static class Builder {
        private String mBody;
        private String mTitle;

        private
        @DrawableRes
        int mSmallIconResId = NOTIFICATION_ICON_NO_VALUE;
        private
        @DrawableRes
        int mBigIconResId = NOTIFICATION_ICON_NO_VALUE;

        private PendingIntent mClickActionPendingIntent;

        /**
         * Each call creates a new config from the values held now. Later setter calls leave
         * already-built configs unchanged, so one builder can produce several variants.
         */
        public ServiceNotificationConfig build() {
            return new ServiceNotificationConfig(mTitle, mBody, mSmallIconResId, mBigIconResId,
                    mClickActionPendingIntent);
        }

        public Builder setContentIntent(PendingIntent clickActionPendingIntent) {
            mClickActionPendingIntent = clickActionPendingIntent;
            return this;
        }

        public Builder setContentText(String body) {
            mBody = body;
            return this;
        }

        public Builder setContentTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setLargeIcon(@DrawableRes int iconResourceId) {
            mBigIconResId = iconResourceId;
            return this;
        }

        /**
         * This is the only builder method that writes mSmallIconResId. Without it, smallIconResId
         * stays NOTIFICATION_ICON_NO_VALUE.
         */
        public Builder setSmasetSmallIconlIconResId(@DrawableRes int iconResourceId) {
            mSmallIconResId = iconResourceId;
            return this;
        }
    }
}
