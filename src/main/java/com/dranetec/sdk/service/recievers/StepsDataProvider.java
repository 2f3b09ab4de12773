/*
 * Listens to the cumulative step-counter sensor and keeps its latest total, plus a baseline total
 * and clock time taken at the last reset. getFineStepsChange subtracts the baseline to give steps
 * and milliseconds since the reset, and resetCounter moves the baseline. The sensor callback and
 * both calls synchronize on the instance, and destroy unregisters the listener.
 */
package com.dranetec.sdk.service.recievers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.dranetec.sdk.models.StepsData;

/**
 * Counts steps from the step-counter sensor since the last reset.
 */
public class StepsDataProvider implements SensorEventListener {

    private static final int NANOS_IN_MILLI = 1000000;

    private final SensorManager mSensorManager;
    /**
     * -1 means the sensor has given no reading yet.
     */
    private int mLastCount = -1;
    /**
     * -1 until the first reading, which then becomes the baseline so the count starts at 0.
     */
    private int mCountAtReset = -1;
    private long mResetNanos;

    public StepsDataProvider(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mResetNanos = SystemClock.elapsedRealtimeNanos();
        // With no sensor manager or no step counter, no listener is registered and
        // getFineStepsChange keeps returning null.
        Sensor stepCounter = mSensorManager != null
                ? mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) : null;
        if (stepCounter != null) {
            mSensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Steps since the last reset and the time from the reset to elapsedRealtimeNanos; null while
     * the sensor has given no reading.
     */
    @Nullable
    public synchronized StepsData getFineStepsChange(long elapsedRealtimeNanos) {
        if (mLastCount < 0) {
            return null;
        }
        // For example, a total of 1250 over a baseline of 1200, 3,000,000,000 ns after the reset,
        // gives 50 steps in 3000 ms; max(0, ...) clamps a time earlier than the reset.
        return new StepsData(mLastCount - mCountAtReset,
                Math.max(0, (elapsedRealtimeNanos - mResetNanos) / NANOS_IN_MILLI));
    }

    public synchronized void resetCounter() {
        // Before any reading this copies -1, so the first reading becomes the baseline.
        mCountAtReset = mLastCount;
        mResetNanos = SystemClock.elapsedRealtimeNanos();
    }

    public void destroy() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        // The step counter reports the total since boot as a float in values[0].
        mLastCount = (int) event.values[0];
        if (mCountAtReset < 0) {
            mCountAtReset = mLastCount;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
