// Stand-in for AWS AppSync's com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient (GraphQL
// service client, not served here): a client that connects to nothing.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;

public class AWSAppSyncClient {

    private AWSAppSyncClient() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder context(Context context) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        /**
         * This stub ignores both settings; AppSync's real client uses them to reach its service.
         */
        public AWSAppSyncClient build() {
            return new AWSAppSyncClient();
        }
    }
}
