/*
 * Bundles two lists for Gson: items holds ActiveAndroid LeadPickupItem records and sync_items
 * holds PodSyncitem objects, each under the key in its @SerializedName. The accessors get or set
 * each list as a whole reference.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyShare {



    @Expose
    @SerializedName("items")
    private List<LeadPickupItem> items;

    @Expose
    @SerializedName("sync_items")
    private List<PodSyncitem> sync_items;

    public List<LeadPickupItem> getItems() {
        return items;
    }

    public void setItems(List<LeadPickupItem> items) {
        this.items = items;
    }

    public List<PodSyncitem> getSync_items() {
        return sync_items;
    }

    public void setSync_items(List<PodSyncitem> sync_items) {
        this.sync_items = sync_items;
    }
}
