/*
 * Holds a shipper's name, email, phone number and nested pickup address as a plain Gson model.
 * Each field is read and written only through its getter and setter. @SerializedName fixes each
 * JSON key, so renaming a Java field leaves the wire format unchanged.
 */
package net.telrarix.atlas.b2c.datamodals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shipper {

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("address")
    PickUpAddress address;

    @Expose
    @SerializedName("email")
    String email;

    @Expose
    @SerializedName("phoneNumber")
    String phoneNumber;

    public PickUpAddress getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setAddress(PickUpAddress address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
