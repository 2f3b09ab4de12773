package net.telrarix.atlas.b2c.crop;

import android.app.ProgressDialog;
import android.os.Handler;

import java.io.Closeable;

/**
 * Helpers for the crop screen: a job run off the UI thread behind a progress dialog, and quiet
 * closing of streams.
 */
public class Util {

    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // do nothing
        }
    }

    /**
     * Shows a progress dialog, runs the job on a new thread and closes the dialog on the handler's
     * thread when the job ends or the activity is destroyed.
     */
    public static void startBackgroundJob(MonitoredActivity activity, String title, String message, final Runnable job, final Handler handler) {
        final ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        final MonitoredActivity.LifeCycleListener listener = new MonitoredActivity.LifeCycleListener() {
            @Override
            public void onActivityDestroyed(MonitoredActivity activity) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        activity.addLifeCycleListener(listener);
        final MonitoredActivity monitoredActivity = activity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    job.run();
                } finally {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            monitoredActivity.removeLifeCycleListener(listener);
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        }).start();
    }
}
