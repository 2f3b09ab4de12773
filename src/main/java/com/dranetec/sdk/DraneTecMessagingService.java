/*
 * Receives Firebase Cloud Messaging pushes and push-token refreshes for the SDK. The RemoteMessage
 * override passes the message's data map to the map overload. That overload reads a JSON string
 * under the "dranetec" key, deserializes it into a Command with the SDK's shared Gson, and runs it
 * with the service as the Context. A Command reads the stored publishable key through
 * CoreSDKState. Only when a key is present does it start or stop tracking through CoreSDKProvider;
 * a start also posts a PushStartEvent on the default EventBus. A new non-null token goes to
 * CoreSDKProvider.setPushToken.
 */
package com.dranetec.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.dranetec.sdk.eventbus.PushStartEvent;
import com.dranetec.sdk.persistence.DataStore;
import com.dranetec.sdk.utils.StaticUtilsAdapter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Service for handling of incoming push messages from DraneTec
 */
public class DraneTecMessagingService extends FirebaseMessagingService {

    private static final String TAG = "HTMessagingService";
    /**
     * Data-map key whose value must be the JSON form of a Command, for example
     * {"tracking":"START"}.
     */
    private static final String DRANETEC_PAYLOAD_KEY = "dranetec";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived: " + remoteMessage);
        // Returns whether the data carried a "dranetec" key; other payloads are left for other
        // handlers.
        boolean successfullyHandledMessage = this.onMessageReceived(remoteMessage.getData());
        Log.d(TAG, "onMessageReceived: " + ((successfullyHandledMessage) ? "processed." : "ignored."));
    }

    /**
     * Returns true whenever the "dranetec" key is present, even if the payload fails to parse or
     * names no known command, so a caller never passes a malformed DraneTec payload on as
     * foreign.
     */
    public boolean onMessageReceived(@Nullable Map<String, String> data) {
        Log.d(TAG, "onMessageReceived: " + data);
        if (data != null && data.containsKey(DRANETEC_PAYLOAD_KEY)) {
            Log.d(TAG, "onMessageReceived: with payload " + data.get(DRANETEC_PAYLOAD_KEY));
            Gson gson = StaticUtilsAdapter.getGson();
            Command commandToExecute = null;

            // Only JsonSyntaxException is caught. On that failure commandToExecute stays null, and
            // the else branch below logs it instead of running anything.
            try {
                // A payload without a "tracking" field still produces a Command, but its command
                // string stays null and executeCommand reaches the "Can't parse command" branch.
                commandToExecute = gson.fromJson(data.get(DRANETEC_PAYLOAD_KEY),
                        Command.class);
            } catch (JsonSyntaxException e) {
                Log.w(TAG, "onMessageReceived: mailformed json", e);
            }

            if (commandToExecute != null) {
                commandToExecute.executeCommand(this);
            } else {
                Log.d(TAG, "onMessageReceived: can\'t deserialize dranetec payload");
            }

            return true;
        }
        return false;
    }

    /**
     * Tracking command delivered in a push payload and executed on the device.
     */
    public static class Command {
        /**
         * Matched with equals, so the match is exact and case-sensitive: "start" or " START"
         * matches neither constant.
         */
        private final static String START = "START";
        private final static String STOP = "STOP";
        /**
         * Maps the JSON field "tracking" to this field during Gson deserialization.
         */
        @SerializedName("tracking")
        private final String mTrackingCommand;

        public Command(String trackingCommand) {
            mTrackingCommand = trackingCommand;
        }

        public void executeCommand(Context context) {

            // The state is read through a DataStore built on the passed context, which here is the
            // messaging service itself.
            CoreSDKState coreSDKState = CoreSDKState.getInstance(new DataStore(context));
            String publishableKey = coreSDKState.getPublishableKey();

            // Without a publishable key neither START nor STOP runs; a null key and an empty key
            // both return here.
            if (publishableKey == null || publishableKey.isEmpty()) {
                Log.d(TAG, "publishable key is missing");
                return;
            }

            if (START.equals(mTrackingCommand)) {
                Log.d(TAG, "execute L0 Command: starting tracking");
                CoreSDKProvider.startTrackingFromRemote(context, coreSDKState);
                // Posted only for START, and only after startTrackingFromRemote has returned.
                EventBus.getDefault().post(new PushStartEvent());
            } else if (STOP.equals(mTrackingCommand)) {
                Log.d(TAG, "execute L0 Command: stopping tracking");
                CoreSDKProvider.stopTrackingFromRemote(context, coreSDKState);
            } else {
                // Reached for any other value, including null when the payload had no "tracking"
                // field.
                Log.w(TAG, "executeCommand: Can't parse command");
            }
        }
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // A null token is dropped before it reaches CoreSDKProvider. Any other token is stored
        // with the service as the Context.
        if (newToken == null) {
            Log.d(TAG, "onNewToken: null token received");
            return;
        }

        Log.d(TAG, "onNewToken: " + newToken);
        CoreSDKProvider.setPushToken(this, newToken);

    }

}
