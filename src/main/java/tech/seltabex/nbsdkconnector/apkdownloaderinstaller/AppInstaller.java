package tech.seltabex.nbsdkconnector.apkdownloaderinstaller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tech.seltabex.nbsdkconnector.Constants;

/**
 * Downloads the partner app's APK (APK_URL, or the URL in the system property "nb.apk.url") into
 * the app's external files, hands it to the package installer through the app's FileProvider
 * (authority "<package>.provider"), and then tells the listener to close.
 */
public class AppInstaller {
    private static final String APK_URL = "https://devapi.corkwall.example/wall-service/sdk/noticeboard.apk";
    private final Activity activity;
    private final NBAppInstallerListener listener;
    private ProgressDialog progressDialog;

    /**
     * @param activity the screen that waits for the install; it must be an NBAppInstallerListener
     */
    public AppInstaller(Activity activity) {
        this.activity = activity;
        // The cast fails right here with ClassCastException if the activity does not implement
        // NBAppInstallerListener, before any download starts.
        this.listener = (NBAppInstallerListener) activity;
    }

    /**
     * @param alreadyInstalled whether another build of the app is present, which the install then
     *                         replaces
     */
    public void downloadAPK(boolean alreadyInstalled) {
        // The dialog is indeterminate and cannot be cancelled, so the user waits until
        // onPostExecute dismisses it.
        progressDialog = ProgressDialog.show(activity, null, alreadyInstalled ? "Updating Noticeboard..." : "Downloading Noticeboard...", true, false);
        new DownloadTask().execute();
    }

    private class DownloadTask extends AsyncTask<Void, Void, File> {

        @Override
        protected File doInBackground(Void... voids) {
            try {
                // The system property lets a test or build point at another server without
                // touching APK_URL.
                HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("nb.apk.url", APK_URL)).openConnection();
                // Any status other than 200 counts as failure, including redirects, and ends in
                // the "Unable to download" toast.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                // The file name is fixed, so each download overwrites the last one. The directory
                // is the app's own external files area.
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "noticeboard.apk");
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
                return file;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // The dialog is dismissed before either branch, so it never stays up after the task
            // ends.
            progressDialog.dismiss();
            if (file == null) {
                Toast.makeText(activity, "Unable to download Noticeboard.", Toast.LENGTH_LONG).show();
            } else {
                // The authority must match the FileProvider declared in the host manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE, uri);
                // The installer opens the APK through this content URI and needs the read grant to
                // do so.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivityForResult(intent, Constants.START_PACKAGE_INSTALLER_REQUEST_CODE);
            }
            // This runs after success and after failure alike, so the connector screen closes even
            // when only a toast was shown.
            listener.close();
        }
    }
}
