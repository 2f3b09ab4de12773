/*
 * Describes one configuration entry that Gson reads from the JSON keys "type", "required" and
 * "fields". The accessors only read or replace those fields, and the fields list is returned and
 * stored by reference, so it is null when the key is absent.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Configuration {

    public ArrayList<Filed> getFields() {
        return fields;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setFields(ArrayList<Filed> fields) {
        this.fields = fields;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("required")
    private boolean required;

    @Expose
    @SerializedName("fields")
    private ArrayList<Filed> fields;

}
