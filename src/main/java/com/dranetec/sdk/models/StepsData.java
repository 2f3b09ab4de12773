package com.dranetec.sdk.models;

/**
 * Pedometer reading of an activity segment: steps counted and the time it took, in ms.
 */
public class StepsData {
    public final int steps;
    public final long duration;

    /**
     * Both values are fixed at construction; duration is in ms.
     */
    public StepsData(int steps, long duration) {
        this.steps = steps;
        this.duration = duration;
    }
}
