package tech.seltabex.nbsdkconnector.nbUserActivity;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import tech.seltabex.nbsdkconnector.Constants;

/**
 * Fetches the community's unread-activity count: GET Constants.ACTIVITY_URL (or the URL template in
 * the system property "nb.activity.url") with the access token, reading Constants.ACTIVITY_COUNT_KEY
 * from the JSON reply. Parameters: community id, access token.
 */
public class UserActivityAsyncTask extends AsyncTask<String, Void, Integer> {
    /**
     * setup must run before execute, since onPostExecute calls the listener without checking it.
     */
    private NBUserActivity listener;
    private int responseCode = -1;
    private String error;

    public void setup(NBUserActivity listener) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            // params[0], the community id, fills the template's format specifier. params[1] is the
            // token.
            URL url = new URL(String.format(System.getProperty("nb.activity.url", Constants.ACTIVITY_URL), params[0]));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + params[1]);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // If the connection throws before any reply arrives, responseCode stays -1, and that
            // is what activityError receives.
            responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                error = connection.getResponseMessage();
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // If the key is missing or not an integer, getInt throws. The catch then reports the
            // exception message with code 200.
            return new JSONObject(body.toString("UTF-8")).getInt(Constants.ACTIVITY_COUNT_KEY);
        } catch (Exception e) {
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Integer count) {
        // Null always means failure, either a non-200 reply or an exception.
        if (count == null) {
            listener.activityError(responseCode, error);
        } else if (count > 0) {
            listener.activityPresent(count);
        } else {
            listener.noActivity();
        }
    }
}
