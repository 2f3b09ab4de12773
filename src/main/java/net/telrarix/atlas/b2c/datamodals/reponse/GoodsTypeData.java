/*
 * Gathers four lists that arrive together in one reply: customers, goods types, locations and
 * users. Each is bound by @SerializedName to a JSON key of the same name.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.Customer;
import net.telrarix.atlas.b2c.datamodals.GoodsType;
import net.telrarix.atlas.b2c.datamodals.Location;
import net.telrarix.atlas.b2c.datamodals.User;

public class GoodsTypeData {

    /**
     * Any list whose key is missing stays null rather than empty, so each getter may return null.
     */
    @SerializedName("customers")
    @Expose
    private ArrayList<Customer> customers;

    @SerializedName("goodsTypes")
    @Expose
    private ArrayList<GoodsType> goodsTypes;

    @SerializedName("locations")
    @Expose
    private ArrayList<Location> locations;

    @SerializedName("users")
    @Expose
    private ArrayList<User> users;

    /**
     * Getters hand back the stored list itself, not a copy, so a caller's edits change this
     * object.
     */
    public ArrayList<Customer> getCustomers() {
        return customers;
    }

    public ArrayList<GoodsType> getGoodsTypes() {
        return goodsTypes;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public void setCustomers(ArrayList<Customer> customers) {
        this.customers = customers;
    }

    public void setGoodsTypes(ArrayList<GoodsType> goodsTypes) {
        this.goodsTypes = goodsTypes;
    }

    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }
}
