/*
 * Holds two lists read by Gson: data, of NotificationResponseObject, and feLocationBOS, of User.
 * The lists are independent, and either stays null rather than empty when its key is absent. The
 * getters hand back the stored lists, so changes a caller makes affect this object.
 */
package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.User;

public class GeneralObject {

    @SerializedName("data")
    @Expose
    private ArrayList<NotificationResponseObject> data;
    @SerializedName("feLocationBOS")
    @Expose
    private ArrayList<User> feLocationBOS;

    /**
     *
     * @return
     * The data
     */
    public ArrayList<NotificationResponseObject> getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(ArrayList<NotificationResponseObject> data) {
        this.data = data;
    }

    /**
     *
     * @return
     * The feLocationBOS
     */
    public ArrayList<User> getFeLocationBOS() {
        return feLocationBOS;
    }

    /**
     *
     * @param feLocationBOS
     * The feLocationBOS
     */
    public void setFeLocationBOS(ArrayList<User> feLocationBOS) {
        this.feLocationBOS = feLocationBOS;
    }

}
