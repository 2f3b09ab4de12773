/*
 * Builds and parses the payload sent through the Nearby Messages API. A sender loads a lead's
 * pickup items and sync items from the local database and serializes them into mMessageBody. The
 * whole object, uuid included, is then serialized again with Gson and sent as UTF-8 bytes. A
 * receiver turns the bytes back into an object and reads the body text.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.android.gms.nearby.messages.Message;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.List;

import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.utility.GsonUtility;

public class DeviceMessage {

    private static final Gson gson = new Gson();

    private final String mUUID;
    private final String mMessageBody;

    /**
     * With a null lead the body is an empty NearbyShare and no database query runs; pickup items
     * are looked up by the lead id and sync items by the lead code.
     */
    private DeviceMessage(String uuid, Lead lead) {
        mUUID = uuid;
        NearbyShare nearbyShare = new NearbyShare();
        if (lead != null) {
            List<LeadPickupItem> pickupItems = DBSqls.getPickupItems(lead.getId());
            List<PodSyncitem> syncItems = DBSqls.getSharePickupItems(lead.getCode());

            nearbyShare.setItems(pickupItems);
            nearbyShare.setSync_items(syncItems);
        }
        mMessageBody = GsonUtility.fromObjToStr(nearbyShare);
    }

    public String getMessageBody() {
        return mMessageBody;
    }

    /**
     * Gson fills the fields directly rather than calling the private constructor, so receiving
     * never queries the database; the decoded content is trimmed before it is parsed.
     */
    public static DeviceMessage fromNearbyMessage(Message nearbyMessage) {
        String actualMessage = new String(nearbyMessage.getContent()).trim();
        String messageAsString = new String(actualMessage.getBytes(Charset.forName("UTF-8")));
        return gson.fromJson(messageAsString, DeviceMessage.class);
    }

    public static Message newNearbyMessage(String uuid, Lead lead) {
        DeviceMessage message = new DeviceMessage(uuid, lead);
        return new Message(gson.toJson(message).getBytes(Charset.forName("UTF-8")));
    }

}
