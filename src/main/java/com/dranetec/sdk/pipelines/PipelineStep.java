package com.dranetec.sdk.pipelines;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

/**
 * One asynchronous step of a pipeline.
 */
public interface PipelineStep<I, O> {
    /**
     * Never returns null; a failure comes back as a faulted Task.
     */
    @NonNull
    Task<O> execute(@Nullable I input);
}
