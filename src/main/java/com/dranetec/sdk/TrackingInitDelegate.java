package com.dranetec.sdk;

import androidx.annotation.NonNull;

/**
 * Callback for delivering tracking initialization results.
 */
@Deprecated
public interface TrackingInitDelegate {
    /**
     * Called once tracking has initialized.
     */
    void onSuccess();

    /**
     * The reason is never null.
     */
    void onError(@NonNull TrackingInitError reason);
}
