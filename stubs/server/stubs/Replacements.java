package stubs;

import android.content.Context;

import com.dranetec.stub.DraneTecServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.GeneralSecurityException;

import net.telrarix.atlas.b2c.Flavoures;

import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;
import stubs.aws.AwsStandIn;
import stubs.gateway.GatewayStandIn;
import stubs.partner.PartnerStandIn;

/**
 * Starts the replacements for the servers this app talks to (README, stubs/: what each stands in for),
 * each on 127.0.0.1, and points the app's clients at them through the run-time settings they read.
 * Idempotent: the start command and each test call it.
 */
public final class Replacements {

    private static DraneTecServer trackingServer;

    private Replacements() {
    }

    public static synchronized void start() {
        try {
            if (trackingServer == null) {
                // The tracking SDK's server (HTTPS, as the SDK hard-codes), accepting the app's key.
                trackingServer = DraneTecServer.start(Flavoures.DraneTec_KEY);
                trackingServer.trust();
            }
            // Each Robolectric sandbox (a test class with its own shadows gets one) loads its own copy
            // of these classes and starts its own servers, while the settings below are the JVM's: so
            // each call points them at this copy's servers (each start() returns its running server).
            // The app's API server: RetrofitWebConnector sends its calls to this URL.
            System.setProperty("atlas.api.url", ApiServer.start().url());
            // The payment gateway of the collection SDK (com.cashfree.epos_sdk's BaseApi).
            System.setProperty("epos.base.url", GatewayStandIn.start().url());
            // The partner app's activity and download server (tech.seltabex.nbsdkconnector).
            System.setProperty("nb.activity.url", PartnerStandIn.start().activityUrl());
            System.setProperty("nb.apk.url", PartnerStandIn.start().apkUrl());
            // Cognito Identity and S3 of the photo uploads (utility/ImageUtils).
            System.setProperty("atlas.aws.url", AwsStandIn.start().url());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        pointTrackingSdk();
    }

    /**
     * The tracking SDK reads its host from its own preference (base_API_URL of HTConfig); written
     * into the running app's preferences on each call, as each Robolectric test starts with none.
     */
    private static void pointTrackingSdk() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dranetec.sdk.config.HTConfig", Context.MODE_PRIVATE)
                .edit().putString("base_API_URL", trackingServer.host()).commit();
    }

    /** The tracking SDK's server replacement, for tests that look at what it received. */
    public static DraneTecServer trackingServer() {
        start();
        return trackingServer;
    }
}
