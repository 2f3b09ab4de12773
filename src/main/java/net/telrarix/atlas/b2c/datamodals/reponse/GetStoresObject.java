/*
 * Carries the store list found inside a stores reply.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.Store;

public class GetStoresObject {
    /**
     * Package-private, so code in this package can read or replace the list without the accessors;
     * stays null when storeBOS is absent.
     */
    @SerializedName("storeBOS")
    @Expose
    ArrayList<Store> storeBOS;

    public ArrayList<Store> getStoreBOS() {
        return storeBOS;
    }

    public void setStoreBOS(ArrayList<Store> storeBOS) {
        this.storeBOS = storeBOS;
    }
}
