package stubs;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubs.api.ApiServer;

/**
 * Starts the replacements for the servers this app talks to (stubs/README: what each stands in for),
 * each on 127.0.0.1, and points the app's clients at them through the run-time settings they read.
 * Idempotent: the start command and each test call it.
 */
public final class Replacements {

    private static boolean started;

    private Replacements() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        try {
            // The app's API server: RetrofitWebConnector sends its calls to this URL.
            System.setProperty("atlas.api.url", ApiServer.start().url());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }
}
