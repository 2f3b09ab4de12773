/*
 * Runs SDK initialization as a chain of Bolts tasks. It fetches authentication data, registers the
 * device, marks the SDK as initialized, optionally requests permissions, and finally reports to
 * the callback. Each onSuccessTask link runs only when the previous task succeeded, so a fault in
 * any step skips the remaining steps and falls through to the last continuation. That continuation
 * is the single place that calls the callback. The steps are built once in the constructor and
 * share the caller's CoreSDKState and network manager.
 */
package com.dranetec.sdk.pipelines;

import android.content.Context;

import androidx.annotation.NonNull;

import bolts.Continuation;
import bolts.Task;

import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.logger.HTLogger;
import com.dranetec.sdk.networking.GetAuthDataStep;
import com.dranetec.sdk.networking.NetworkManagerImpl;
import com.dranetec.sdk.permissions.PermissionsRequestStep;

public class InitializationPipeline implements Pipeline {
    private final CoreSDKState mSdkState;
    private final PipelineStep<Void, String> mGetAuthenticationDataStep;
    private final PipelineStep<Void, Void> mDeviceRegistrationStep;
    private final PipelineStep<Void, Boolean> mRequestPermissionStep;
    private final boolean mShouldRequestPermissions;

    private static final String TAG = InitializationPipeline.class.getSimpleName();

    public InitializationPipeline(@NonNull final Context context,
                                  @NonNull final NetworkManagerImpl networkManager,
                                  @NonNull final HTConfig config,
                                  @NonNull final CoreSDKState sdkState,
                                  final boolean shouldRequestPermissions) {
        mGetAuthenticationDataStep = new GetAuthDataStep(sdkState, config, networkManager);

        mSdkState = sdkState;
        mDeviceRegistrationStep = new DeviceRegistrationStep(
                context,
                networkManager,
                mSdkState,
                config
        );

        mRequestPermissionStep = new PermissionsRequestStep(context);
        mShouldRequestPermissions = shouldRequestPermissions;
    }

    @Override
    public void executePipelineWithCompletionHandler(@NonNull final PipelineCallback callback) {
        HTLogger.d(TAG, "executing initialization pipeline");
        mGetAuthenticationDataStep
                .execute(null)
                .onSuccessTask(new Continuation<String, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<String> task) {
                        HTLogger.d(TAG, "Authentication token fetched successfully");
                        // The String result of the authentication step is not used here;
                        // registration reads the device id from the shared state.
                        return mDeviceRegistrationStep.execute(null);
                    }
                })
                .onSuccessTask(new Continuation<Void, Task<Boolean>>() {
                    @Override
                    public Task<Boolean> then(Task<Void> task) {
                        HTLogger.d(TAG, "Registration finished successfully");
                        // The SDK counts as initialized as soon as registration succeeds, before
                        // any permission request, so a failed permission request does not undo it.
                        mSdkState.setIsInitialized(true);
                        if (mShouldRequestPermissions) {
                            return mRequestPermissionStep.execute(null);
                        } else {
                            return Task.forResult(true);
                        }
                    }
                })
                .continueWith(new Continuation<Boolean, Void>() {
                    @Override
                    public Void then(Task<Boolean> task) {
                        HTLogger.i(TAG, "Finishing initialization pipeline");
                        // The Boolean value from the permission step is ignored; only a fault
                        // changes the outcome, and its error is passed to onError unchanged.
                        if (task.isFaulted()) {
                            callback.onError(task.getError());
                        } else {
                            callback.onSuccess();
                        }
                        return null;
                    }
                });
    }
}
