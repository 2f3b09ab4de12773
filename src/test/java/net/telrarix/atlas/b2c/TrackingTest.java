/*
 * Integration tests that run the app's tracking SDK inside Robolectric and check, through the
 * server replacement's recorded requests, events and device records, what each SDK call leads to.
 * setUp rebuilds a fresh process state before every test: static singletons cleared, the JDK's
 * HTTP method table widened, preferences reinstalled, the server's lists emptied, location
 * permission granted. The SDK finishes its work after a call returns, so tests hand Rider.waitFor
 * a label and a condition instead of asserting at once. Service start requests stay queued in the
 * shadow application until runServiceRequests runs them. Location results reach the SDK through
 * the callback held in FusedLocationHost's static field.
 */
package net.telrarix.atlas.b2c;

import static net.telrarix.atlas.b2c.Rider.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.dranetec.sdk.CoreSDKProvider;
import com.dranetec.sdk.CoreSDKState;
import com.dranetec.sdk.DraneTec;
import com.dranetec.sdk.DraneTecMessagingService;
import com.dranetec.sdk.TrackingError;
import com.dranetec.sdk.TrackingStateObserver;
import com.dranetec.sdk.config.HTConfig;
import com.dranetec.sdk.persistence.database.DBHelper;
import com.dranetec.sdk.service.DraneTecSDKService;
import com.dranetec.sdk.service.activity.ActivityRecognitionBroadcastReceiver;
import com.dranetec.stub.DraneTecServer;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.utility.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import stubs.Replacements;

/**
 * The tracking SDK's jobs, each started as the app starts it (Utils.loginDraneTec and
 * logoutDraneTec) or through DraneTec's public API, against the replacement of the SDK's server,
 * and the rules they rest on: auth error codes, the 5-minute settings throttle, batch deletion.
 * The test plays the hosts that don't run here: Android delivering the SDK's service requests, and
 * Google's location and activity services handing their results to the SDK's callback and receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackingTest.FusedLocationHost.class)
public class TrackingTest {
    /**
     * The app's own key; refusedKeyAndEndedTrialReportTheirErrorCodes passes a different key to
     * get the refusal.
     */
    private static final String KEY = Flavoures.DraneTec_KEY;

    /**
     * Every callback the listener receives, in arrival order;
     * listenersHearStartStopAndErrorsWhichAreBroadcastToTheApp compares this order exactly.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Errors are recorded as "error", code and message joined by spaces, so an empty message
     * leaves a trailing space, as in "error 1 ".
     */
    private final TrackingStateObserver.OnTrackingStateChangeListener listener =
            new TrackingStateObserver.OnTrackingStateChangeListener() {
                @Override
                public void onError(TrackingError error) {
                    heard.add("error " + error.code + " " + error.message);
                }

                @Override
                public void onTrackingStart() {
                    heard.add("start");
                }

                @Override
                public void onTrackingStop() {
                    heard.add("stop");
                }
            };

    private Application app;
    private SharedPrefUtils prefs;
    private DraneTecServer server;
    private Activity screen;
    /**
     * Null while no service is running: runServiceRequests creates it on the first queued request
     * and drops it once the service stops itself.
     */
    private ServiceController<DraneTecSDKService> service;

    @Before
    public void setUp() throws Exception {
        // Static singletons are cleared first, so any SDK object built later in the test is
        // created anew and not tied to the previous test's storage.
        newProcess();
        allowPatch();
        prefs = Rider.freshInstall();
        server = Replacements.trackingServer();
        // The server's flags and recorded lists are reset, so counts such as requests() and the
        // sizes of customEvents start from zero in every test.
        server.down = false;
        server.trialEnded = false;
        server.requests.clear();
        server.events.clear();
        server.customEvents.clear();
        server.devices.clear();
        server.trackingCommands.clear();
        app = RuntimeEnvironment.getApplication();
        // Fine location permission plus the needLocationTracking preference set the conditions the
        // login and tracking paths run under.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs.saveValue("needLocationTracking", true);
        // A created, started and resumed Activity, passed as the context to getInstance and to the
        // app's login and logout helpers.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initialisingWithTheAppsKeyAuthenticatesAndRegistersTheDevice() throws Exception {
        String id = initialised().getDeviceID();

        // Authentication has to be the first request the server records; registration then stores
        // the device under the id the SDK reports.
        assertEquals("POST /authenticate", server.requests.get(0));
        JsonObject device = server.devices.get(id);
        assertEquals(id, device.get("device_id").getAsString());
        assertEquals("3.5.0", device.get("sdk-version").getAsString());
    }

    @Test
    public void loginStartsTheServiceWhoseLocationActivityAndHealthEventsReachTheServer() throws Exception {
        // A sticky battery broadcast at level 80 of 100 on USB power; the SDK reads it later, and
        // the test expects its health event to come out as "status.update battery.charging".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        trackingStarted();

        assertEquals("Tracking active", shadowOf(service.get()).getLastForegroundNotification()
                .extras.getString("android.title"));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        // Plays the fused location service: the fix goes straight to the callback the SDK
        // registered, which would be null had the SDK not requested updates.
        FusedLocationHost.callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        // FLAG_NO_CREATE returns only a PendingIntent that already exists, so a non-null result
        // shows the SDK registered its receiver for activity updates.
        PendingIntent activityUpdates = PendingIntent.getBroadcast(app, 0, new Intent(app,
                ActivityRecognitionBroadcastReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull(activityUpdates);
        // Delivers an IN_VEHICLE detection at confidence 90, which the server is expected to
        // record as the activity value "drive".
        activityUpdates.send(app, 0, new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.IN_VEHICLE, 90), 1L, 1L)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the dispatch debounce

        // A null value matches any location event, since the test doesn't check coordinates.
        waitFor("the queued events", () -> sent("activity", "drive") && sent("location", null)
                && sent("health", "resumption.started") && sent("health", "status.update battery.charging"));
        // Once the server has the events, the SDK's stored batch is read back (at most 50 objects)
        // and must be empty.
        waitFor("the sent batch's deletion", () -> DBHelper.getInstance(app).getObjects(50).first.isEmpty());
        for (JsonObject event : server.events) {
            assertEquals(DraneTec.getDeviceId(), event.get("device_id").getAsString());
        }
    }

    @Test
    public void logoutStopsTrackingAndTheService() throws Exception {
        trackingStarted();

        // Logout only queues the service's stop request; runServiceRequests delivers it.
        Utils.logoutDraneTec(prefs, screen);
        runServiceRequests();

        assertFalse(DraneTec.isTracking());
        waitFor("the stop event", () -> sent("health", "outage.stopped"));
    }

    @Test
    public void tripMarkersGoToTheDevicesCustomEvents() throws Exception {
        DraneTec draneTec = initialised();

        // Trip markers travel on their own path and end up in customEvents, not in events.
        draneTec.addTripMarker(marker("delivered"));

        waitFor("the marker", () -> server.customEvents.size() == 1);
        JsonObject event = server.customEvents.get(0);
        assertEquals(draneTec.getDeviceID(), event.get("url_device_id").getAsString());
        assertEquals("delivered", event.getAsJsonObject("data").get("task").getAsString());
    }

    @Test
    public void deviceIdStaysTheSameAfterARestart() throws Exception {
        String id = initialised().getDeviceID();
        assertEquals(36, id.length());

        // Only static fields are cleared, while preferences and the database remain, so the same
        // id has to come back from storage.
        newProcess();

        assertEquals(id, DraneTec.getInstance(screen, KEY).getDeviceID());
    }

    @Test
    public void deviceNameAndMetadataAreSentWithTheDeviceInfo() throws Exception {
        DraneTec draneTec = initialised();
        String id = draneTec.getDeviceID();

        draneTec.setDeviceName("Ravi");
        // The name is awaited before the metadata is set, so each device update is checked on its
        // own.
        waitFor("the name", () -> "Ravi".equals(field(server.devices.get(id), "name")));
        draneTec.setDeviceMetadata(Collections.singletonMap("vehicle", "bike"));

        // The metadata map reaches the server as a JSON string under "device-meta".
        waitFor("the metadata", () -> "{\"vehicle\":\"bike\"}".equals(field(server.devices.get(id), "device-meta")));
    }

    @Test
    public void syncedStartCommandStartsTracking() throws Exception {
        DraneTec draneTec = initialised();
        // The command is keyed by device id; syncing reads START and queues a service start
        // request, which runServiceRequests then carries out.
        server.trackingCommands.put(draneTec.getDeviceID(), "START");

        draneTec.syncSettings();

        waitFor("the service request", () -> shadowOf(app).peekNextStartedService() != null);
        runServiceRequests();
        assertTrue(DraneTec.isTracking());
    }

    @Test
    public void pushedStartCommandStartsTracking() throws Exception {
        initialised();
        DraneTecMessagingService messaging = Robolectric.buildService(DraneTecMessagingService.class).create().get();

        // The command travels as a JSON string under the message's "dranetec" key; the resulting
        // start event carries the hint "push.start".
        messaging.onMessageReceived(new RemoteMessage.Builder("dranetec@fcm.googleapis.com")
                .addData("dranetec", "{\"tracking\":\"START\"}").build());
        runServiceRequests();

        assertTrue(DraneTec.isTracking());
        waitFor("the start event", () -> sent("health", "resumption.started push.start"));
    }

    @Test
    public void refreshedPushTokenIsSentWithTheDeviceInfo() throws Exception {
        String id = initialised().getDeviceID();
        DraneTecMessagingService messaging = Robolectric.buildService(DraneTecMessagingService.class).create().get();

        messaging.onNewToken("fcm-token-2");

        waitFor("the token", () -> "fcm-token-2".equals(field(server.devices.get(id), "push_token")));
    }

    @Test
    public void listenersHearStartStopAndErrorsWhichAreBroadcastToTheApp() throws Exception {
        // Registers a receiver in the app's package for the TRACKING_ERROR action, so the SDK can
        // resolve it and send the error to that component.
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.name = "net.telrarix.atlas.b2c.TrackingErrors";
        receiver.activityInfo.packageName = app.getPackageName();
        receiver.activityInfo.applicationInfo = app.getApplicationInfo();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.dranetec.sdk.TRACKING_ERROR"), receiver);
        DraneTec draneTec = initialised().addTrackingListener(listener);
        trackingStarted();

        // Turning off the GPS provider and idling the looper is expected to produce error code 4
        // with an empty message, before the stop.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowLooper.idleMainLooper();
        draneTec.stop();
        runServiceRequests();

        assertEquals(Arrays.asList("start", "error 4 ", "stop"), heard);
        // Only intents addressed to the registered receiver's class qualify; get() throws if no
        // such broadcast was sent.
        Intent broadcast = shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> receiver.activityInfo.name.equals(sent.getComponent() == null ? null
                        : sent.getComponent().getClassName())).findFirst().get();
        assertEquals(4, broadcast.getIntExtra("code", -1));
    }

    @Test
    public void refusedKeyAndEndedTrialReportTheirErrorCodes() throws Exception {
        // A foreign key is refused with code 1 and an empty message, and the SDK's initialised
        // flag stays false.
        DraneTec.getInstance(screen, "someone_elses_key").addTrackingListener(listener);
        waitFor("the refusal", () -> heard.contains("error 1 "));
        assertFalse(initialisedState());

        // With the trial ended, code 2 carries the server's JSON body as its message.
        server.trialEnded = true;
        DraneTec.getInstance(screen, KEY);

        waitFor("the refusal", () -> heard.contains("error 2 {\"message\":\"trial ended\"}"));
        assertFalse(initialisedState());
    }

    @Test
    public void settingsAreSyncedAtMostOnceInFiveMinutes() throws Exception {
        DraneTec draneTec = initialised();
        server.trackingCommands.put(draneTec.getDeviceID(), "START");
        // The first sync goes out and records its time; waiting for its service request ensures it
        // has finished before the second call.
        draneTec.syncSettings();
        waitFor("the service request", () -> shadowOf(app).peekNextStartedService() != null);

        draneTec.syncSettings();
        // The sleep and looper idle give a wrongly unthrottled second sync time to reach the
        // server, so the count of 1 actually shows the throttle.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests("GET /device-settings"));

        // Moving the stored sync time six minutes back puts it past the five-minute window, so the
        // next call passes the check and the count reaches 2.
        long sixMinutesAgo = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6);
        app.getSharedPreferences("com.dranetec.sdk.persistence.DataStore", 0).edit()
                .putLong("last_sync_time", sixMinutesAgo).commit();
        draneTec.syncSettings();
        waitFor("the second sync", () -> requests("GET /device-settings") == 2);
    }

    @Test
    public void sentBatchIsDeletedAndRefusedMarkersWaitForTheNextOne() throws Exception {
        DraneTec draneTec = initialised();
        // While the server is down, both markers are refused (two requests) and stay in the
        // database as two rows.
        server.down = true;
        draneTec.addTripMarker(marker("picked up"));
        draneTec.addTripMarker(marker("started"));
        waitFor("the refused sends", () -> requests("POST /custom-events/" + draneTec.getDeviceID()) == 2);
        server.down = false;
        assertEquals(2, DBHelper.getInstance(app).getSerializedCustomEventsData(50).first.size());

        // With the server back up, the third marker's send carries all three, so customEvents
        // reaches 3 after only one more request (3 in all).
        draneTec.addTripMarker(marker("delivered"));

        waitFor("the batch", () -> server.customEvents.size() == 3);
        waitFor("its deletion", () -> DBHelper.getInstance(app).getSerializedCustomEventsData(50).first.isEmpty());
        assertEquals(3, requests("POST /custom-events/" + draneTec.getDeviceID()));
    }

    /** Initialises the SDK as the app does and waits for its device registration. */
    private DraneTec initialised() throws InterruptedException {
        DraneTec draneTec = DraneTec.getInstance(screen, KEY);
        waitFor("the SDK's initialisation", this::initialisedState);
        return draneTec;
    }

    /**
     * Starts tracking as the app does on its screens. Android runs the service's start request
     * later; here once the SDK's initialisation is done (run before that, the service stops itself
     * and the app's next loginDraneTec starts it again).
     */
    private void trackingStarted() throws InterruptedException {
        Utils.loginDraneTec(prefs, screen, false);
        waitFor("the SDK's initialisation", this::initialisedState);
        runServiceRequests();
        assertTrue(DraneTec.isTracking());
    }

    private boolean initialisedState() {
        // Reads the flag the SDK keeps in its own preference file; it stays false after a refused
        // key.
        return app.getSharedPreferences("com.dranetec.sdk.persistence.DataStore", 0).getBoolean("is_sdk_initialized", false);
    }

    /** Whether the server got an event of the type whose data's value (and hint, if any) is given. */
    private boolean sent(String type, String value) {
        // The list's lock is held during the walk so that it doesn't overlap events the server
        // records while the SDK's sends are still arriving.
        synchronized (server.events) {
            for (JsonObject event : server.events) {
                JsonObject data = event.getAsJsonObject("data");
                String hint = field(data, "hint");
                // Value and hint are joined with a space, e.g. value "status.update" with hint
                // "battery.charging" matches "status.update battery.charging"; an event with no
                // hint is matched on its value alone.
                if (type.equals(event.get("type").getAsString()) && (value == null
                        || value.equals(field(data, "value") + (hint == null ? "" : " " + hint)))) {
                    return true;
                }
            }
        }
        return false;
    }

    private int requests(String request) {
        synchronized (server.requests) {
            return Collections.frequency(server.requests, request);
        }
    }

    private static String field(JsonObject object, String name) {
        // Returns null for a missing object, a missing key or a JSON null, so conditions such as
        // "x".equals(field(...)) are simply false before the server has the device.
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? null : object.get(name).getAsString();
    }

    private static Map<String, Object> marker(String task) {
        Map<String, Object> marker = new HashMap<>();
        marker.put("task", task);
        return marker;
    }

    /**
     * Plays Android's part for the SDK's foreground service: runs each start request the SDK made
     * and lists the service among the running ones while it runs.
     */
    private void runServiceRequests() {
        Intent request;
        // Drains every queued start request in order; after a stop the controller is destroyed, so
        // a later request in the same loop creates a new service.
        while ((request = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(DraneTecSDKService.class, request).create();
            }
            // Delivers the request with flags 0 and start id 1.
            service.withIntent(request).startCommand(0, 1);
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
        }
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, DraneTecSDKService.class);
        // The running-services list mirrors whether a service instance exists, so SDK code that
        // asks ActivityManager sees the real state, or an empty list when none runs.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(service == null
                ? Collections.<ActivityManager.RunningServiceInfo>emptyList() : Collections.singletonList(running));
        // Runs the work the service and SDK posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each test is a new app process: Robolectric keeps static fields between the tests of a class,
     * so the SDK's singletons (bound to the last test's storage) and its event bus are dropped.
     */
    private static void newProcess() throws ReflectiveOperationException {
        // Each field is static, so null is passed as the target; a renamed field makes
        // getDeclaredField throw and stops setUp.
        for (Field singleton : new Field[]{CoreSDKProvider.class.getDeclaredField("instance"),
                CoreSDKState.class.getDeclaredField("sInstance"), HTConfig.class.getDeclaredField("sConfig"),
                HTConfig.class.getDeclaredField("sStorage"), DBHelper.class.getDeclaredField("sInstance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
    }

    /**
     * Android's HttpURLConnection sends PATCH (the SDK's device-info call); the JDK's refuses every
     * method outside its private table. In this test JVM only, PATCH takes the place of TRACE there,
     * which nothing here sends (needs --add-opens java.base/java.net=ALL-UNNAMED: pom's surefire).
     */
    private static void allowPatch() throws ReflectiveOperationException {
        Field methods = HttpURLConnection.class.getDeclaredField("methods");
        methods.setAccessible(true);
        // The array is changed in place; once TRACE has been replaced, calling this again (as
        // setUp does before every test) changes nothing.
        String[] allowed = (String[]) methods.get(null);
        for (int i = 0; i < allowed.length; i++) {
            if ("TRACE".equals(allowed[i])) {
                allowed[i] = "PATCH";
            }
        }
    }

    /**
     * Google's fused location service, which doesn't run here: keeps the SDK's callback so that a
     * test hands it locations as the service would.
     */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedLocationHost {
        /**
         * Static because Robolectric builds one shadow per client object; keeping the callback
         * here lets tests reach it without a reference to the client the SDK created.
         */
        static LocationCallback callback;

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            // Returns an already-completed task so that anything the SDK chains onto the request
            // sees success straight away.
            FusedLocationHost.callback = callback;
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            // Cleared on removal, so a later test can't hand locations to a callback from a
            // stopped tracking session.
            FusedLocationHost.callback = null;
            return Tasks.forResult(null);
        }
    }
}
