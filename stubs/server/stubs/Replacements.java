package stubs;

import android.content.Context;

import com.dranetec.stub.DraneTecServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.GeneralSecurityException;

import net.telrarix.atlas.b2c.Flavoures;

import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;

/**
 * Starts the replacements for the servers this app talks to (stubs/README: what each stands in for),
 * each on 127.0.0.1, and points the app's clients at them through the run-time settings they read.
 * Idempotent: the start command and each test call it.
 */
public final class Replacements {

    private static boolean started;
    private static DraneTecServer trackingServer;

    private Replacements() {
    }

    public static synchronized void start() {
        if (!started) {
            try {
                // The app's API server: RetrofitWebConnector sends its calls to this URL.
                System.setProperty("atlas.api.url", ApiServer.start().url());
                // The tracking SDK's server (HTTPS, as the SDK hard-codes), accepting the app's key.
                trackingServer = DraneTecServer.start(Flavoures.DraneTec_KEY);
                trackingServer.trust();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            started = true;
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
