package com.dranetec.sdk.pipelines;

/**
 * Result of a whole pipeline run.
 */
public interface PipelineCallback {
    /**
     * Called once the whole pipeline has completed.
     */
    void onSuccess();

    void onError(Exception e);
}
