package net.telrarix.atlas.b2c.datamodals.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.datamodals.Customer;

/**
 * Body of the customers response: the customers a rider may pick up from.
 */
public class CustomerDetails {

    /**
     * Null, not empty, when the key is absent. The getter returns this list itself.
     */
    @Expose
    @SerializedName("customers")
    private ArrayList<Customer> customers;

    public ArrayList<Customer> getCustomers() {
        return customers;
    }
}
