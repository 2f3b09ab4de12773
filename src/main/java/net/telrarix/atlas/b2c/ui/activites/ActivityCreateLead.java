/*
 * Builds a pickup lead from three inputs and posts it. On start it fetches the partner's
 * customers. Picking a customer through the drop-down screen (request 1) clears any chosen
 * location and fetches that customer's locations. Picking a location (request 2) fills the second
 * field. The drop-down hands back a row index that indexes straight into customers or locations,
 * so each list must keep the order its names were sent in. Confirm posts only when all inputs are
 * set and no post is running; the isOnProcess flag is cleared in each of the four callbacks
 * overridden for create_lead.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Customer;
import net.telrarix.atlas.b2c.datamodals.Location;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GoodTypeResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;

import retrofit2.Call;

/**
 * Creates a pickup lead: the rider picks one of the partner's shipper customers and one of its
 * pickup locations (both through ActivityCustomDropDown), enters the shipment count and confirms;
 * create_lead answering 200 finishes with RESULT_OK.
 */
public class ActivityCreateLead extends BaseActivity {
    /**
     * Filled by the customers call; until it answers, the customer drop-down opens with no rows.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    /**
     * Replaced by a new empty list before each locations call, so a previous customer's locations
     * are never offered for the new one.
     */
    ArrayList<Location> locations = new ArrayList<>();
    /**
     * The current picks; both must be non-null before confirm will post, and picking a new
     * customer sets location back to null.
     */
    Customer customer;
    Location location;
    TextView textViewCustomer;
    TextView textViewLocation;
    EditText inputCount;
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_lead;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getString(R.string.nav_adhoc_create));
        // Source of PARTNER_ID for every call here and of USERID for the lead.
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        textViewCustomer = findViewById(R.id.text_view_customer);
        textViewLocation = findViewById(R.id.text_view_location);
        inputCount = findViewById(R.id.input_count);
        textViewCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are built at tap time from the current list, so index i of names is index
                // i of customers, which onActivityResult relies on.
                ArrayList<String> names = new ArrayList<>();
                for (Customer c : customers) {
                    names.add(c.getName());
                }
                // The shown text goes as PREVIOUS so the drop-down can mark the earlier pick;
                // request code 1 routes the answer to the customer branch.
                openDropDown(getString(R.string.leads_select_customer), names, textViewCustomer.getText().toString(), 1);
            }
        });
        textViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> names = new ArrayList<>();
                for (Location l : locations) {
                    names.add(l.getName());
                }
                openDropDown(getString(R.string.leads_select_location), names, textViewLocation.getText().toString(), 2);
            }
        });
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps with a missing input or a post in flight are ignored without any message.
                if (customer != null && location != null && inputCount.getText().toString().trim().length() > 0 && !isOnProcess) {
                    createLead();
                }
            }
        });
        RetrofitWebConnector.getConnector(prefs).customers(prefs.getValue("PARTNER_ID", ""))
                .enqueue(new RetroCustumCallBack<GoodTypeResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GoodTypeResponse body) {
                        // An empty answer, or one without customers, leaves the list empty.
                        if (body.getResponse() != null && body.getResponse().getCustomers() != null) {
                            customers = body.getResponse().getCustomers();
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    /**
     * Sends the extras ActivityCustomDropDown reads; its answer comes back to onActivityResult
     * under the same requestCode.
     */
    private void openDropDown(String title, ArrayList<String> values, String previous, int requestCode) {
        Intent intent = new Intent(mContextActivity, ActivityCustomDropDown.class);
        intent.putExtra("TITLE", title);
        intent.putStringArrayListExtra("VALUES", values);
        intent.putExtra("PREVIOUS", previous);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the drop-down keeps the current picks.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String value = data.getStringExtra("VALUE");
        // POSITION is the index in the VALUES list; picking the third name gives 2, so
        // customers.get(2) is taken.
        int position = data.getIntExtra("POSITION", -1);
        if (requestCode == 1) {
            customer = customers.get(position);
            textViewCustomer.setText(value);
            // A location belongs to one customer, so the old pick and its text are dropped before
            // the new customer's locations load.
            location = null;
            textViewLocation.setText("");
            loadLocations();
        } else if (requestCode == 2) {
            location = locations.get(position);
            textViewLocation.setText(value);
        }
    }

    /**
     * Reads customer, so it runs only after a customer has been picked.
     */
    private void loadLocations() {
        locations = new ArrayList<>();
        RetrofitWebConnector.getConnector(prefs).locations(prefs.getValue("PARTNER_ID", ""), customer.getId())
                .enqueue(new RetroCustumCallBack<GoodTypeResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GoodTypeResponse body) {
                        if (body.getResponse() != null && body.getResponse().getLocations() != null) {
                            locations = body.getResponse().getLocations();
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    private void createLead() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customer.getId());
        map.put("pickupLocationId", location.getId());
        // The count is sent as trimmed text, not parsed; " 4 " is sent as "4".
        map.put("count", inputCount.getText().toString().trim());
        map.put("partnerId", prefs.getValue("PARTNER_ID", ""));
        map.put("userId", prefs.getValue("USERID", ""));
        // Set before the call goes out, so a second tap while it runs fails the confirm guard.
        isOnProcess = true;
        RetrofitWebConnector.getConnector(prefs).create_lead(map)
                .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GeneralResponse body) {
                        isOnProcess = false;
                        // A body can carry a non-200 status; the server's message is then shown
                        // and the screen stays open for another try.
                        if (body.getStatus().getCode() == 200) {
                            BaseUtitlity.showToast(mContextActivity, getString(R.string.leads_created));
                            // RESULT_OK tells the caller that a lead was created.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            BaseUtitlity.showSnack(mContextActivity, body.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onErrorResponse(int code, String message) {
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // The base failure handling runs first, then the flag is cleared so
                        // confirm works again.
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so each menu item counts as handled; only the home arrow
        // closes the screen, and it sets no result.
        return true;
    }
}
