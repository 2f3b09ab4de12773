/*
 * Turns the drop-down screen into the first step of an ad hoc pickup. super.initViews builds the
 * empty list and its adapter; the customers call then appends each name to mValuesList and
 * refreshes the adapter. A pick opens AdHocPickupActivity with the customer as JSON instead of
 * returning a result, and this screen closes.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Customer;
import net.telrarix.atlas.b2c.datamodals.reponse.CustomersResponse;
import net.telrarix.atlas.b2c.utility.GsonUtility;

/**
 * First step of an ad hoc pickup: lists the customers from the server and opens
 * AdHocPickupActivity for the one picked ("CUSTOMER", Customer JSON).
 */
public class SelectCustomerActivity extends ActivityCustomDropDown {
    /**
     * Kept in the same order as the names in mValuesList, so selectedPosition indexes both lists.
     */
    ArrayList<Customer> customers = new ArrayList<>();

    @Override
    protected void initViews() {
        // Runs first so that recyclerView and its adapter exist before the response refreshes
        // them; the title set by the parent is then overwritten.
        super.initViews();
        ((TextView) findViewById(R.id.message_title)).setText(getString(R.string.leads_select_customer));
        RetrofitWebConnector.getConnector(SharedPrefUtils.getInstance(mContextActivity)).customers()
                .enqueue(new RetroCustumCallBack<CustomersResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(CustomersResponse body) {
                        if (body.getResponse() != null && body.getResponse().getCustomers() != null) {
                            customers = body.getResponse().getCustomers();
                            // Names are appended in response order, so name i belongs to
                            // customers.get(i).
                            for (Customer customer : customers) {
                                mValuesList.add(customer.getName());
                            }
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    @Override
    public void selectedPos(String value) {
        // selectedPosition must have been set by the row tap before this is called.
        Customer customer = customers.get(selectedPosition);
        Intent intent = new Intent(mContextActivity, AdHocPickupActivity.class);
        intent.putExtra("CUSTOMER", GsonUtility.fromObjToStr(customer));
        startActivity(intent);
        // Closing here means backing out of the pickup screen skips this list.
        finish();
    }
}
