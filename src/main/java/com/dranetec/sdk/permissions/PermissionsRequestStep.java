/*
 * Pipeline step that checks location permission without asking the user for it: the Task gives
 * true when permission is granted, or fails with PermissionDeniedError.
 */
package com.dranetec.sdk.permissions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import com.dranetec.sdk.TrackingInitError;
import com.dranetec.sdk.pipelines.PipelineStep;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

/**
 * Succeeds when location permission is granted, fails with PermissionDeniedError otherwise.
 */
public class PermissionsRequestStep implements PipelineStep<Void, Boolean> {
    private final Context mContext;

    public PermissionsRequestStep(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Task<Boolean> execute(@Nullable Void input) {
        // The check runs when execute is called, not at construction, so a permission granted
        // after the step was built still counts.
        if (StaticUtilsAdapter.sInstance.isLocationPermissionAvailable(mContext)) {
            return Task.forResult(true);
        }
        return Task.forError(new TrackingInitError.PermissionDeniedError());
    }
}
