/*
 * A sequence of steps run asynchronously, with the outcome reported to a PipelineCallback.
 */
package com.dranetec.sdk.pipelines;

public interface Pipeline {
    void executePipelineWithCompletionHandler(PipelineCallback pipelineCallback);
}
