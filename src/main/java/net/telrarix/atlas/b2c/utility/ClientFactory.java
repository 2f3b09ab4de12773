/*
 * Builds one AppSync client from the app's AWS configuration on first use and returns that same
 * instance to every caller.
 */
package net.telrarix.atlas.b2c.utility;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;

public class ClientFactory {
    private static volatile AWSAppSyncClient client;
    public static synchronized AWSAppSyncClient getInstance(Context context) {
        // Only the first caller's context is used. Once the client exists, later contexts are
        // ignored.
        if (client == null) {
            AWSConfiguration awsConfiguration = new AWSConfiguration(context);
            client = AWSAppSyncClient.builder()
                    .context(context)
                    .awsConfiguration(awsConfiguration)
                    .build();
        }
        return client;
    }
}
