/*
 * Creates a task for one of the partner's customers. It loads the customer list for PARTNER_ID
 * into a dropdown, keeps the chosen position, and on confirm posts one task with the typed count.
 * customers and customerIndex link the dropdown to createTask, and the index is checked against
 * the list before use. isOnProcess stops a second request while one is in flight, and every
 * callback clears it. An accepted result returns RESULT_OK; otherwise the server status is handled
 * and its message shown.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Customer;
import net.telrarix.atlas.b2c.datamodals.reponse.GoodTypeResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.SyncItemResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

/**
 * Creates a task of another kind (a non-atlas task) for one of the partner's customers with the
 * number of items assigned, through create_task; RESULT_OK makes the caller reload its tasks.
 */
public class ActivityCreateTask extends BaseActivity {

    MaterialBetterSpinner customerSpinner;
    EditText inputCount;
    SharedPrefUtils prefs;
    /**
     * Empty until the customer call succeeds; the names in the dropdown sit at the same positions
     * as these entries.
     */
    ArrayList<Customer> customers = new ArrayList<>();
    /**
     * -1 means nothing is chosen; otherwise it is a position in customers, not a customer id.
     */
    int customerIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_task;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getResources().getString(R.string.create_task));
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        customerSpinner = findViewById(R.id.customer_spinner);
        inputCount = findViewById(R.id.input_count);
        // The spinner filters its adapter when it gains focus, so it has one from the start.
        customerSpinner.setAdapter(new ArrayAdapter<>(mContextActivity, android.R.layout.simple_dropdown_item_1line, new ArrayList<String>()));
        // Only the position is kept; the customer is looked up in customers when confirming.
        customerSpinner.setOnItemClickListener((parent, view, position, id) -> customerIndex = position);
        findViewById(R.id.button_confirm).setOnClickListener(v -> createTask());
        RetrofitWebConnector.getConnector(prefs).customers(prefs.getValue("PARTNER_ID", ""))
                .enqueue(new RetroCustumCallBack<GoodTypeResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GoodTypeResponse body) {
                        // Results that arrive after the screen has gone are dropped; with no
                        // customers the dropdown stays empty.
                        if (isOnScreen && body.getResponse() != null && body.getResponse().getCustomers() != null) {
                            customers = body.getResponse().getCustomers();
                            ArrayList<String> names = new ArrayList<>();
                            for (Customer customer : customers) {
                                names.add(customer.getName());
                            }
                            customerSpinner.setAdapter(new ArrayAdapter<>(mContextActivity, android.R.layout.simple_dropdown_item_1line, names));
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    private void createTask() {
        String count = inputCount.getText().toString().trim();
        // Rejects a missing choice, an index outside the list, and counts that convert to zero or
        // less, such as 0 or -3.
        if (customerIndex < 0 || customerIndex >= customers.size() || Utils.convertStingToInt(count) <= 0) {
            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.please_enter_all_details));
            return;
        }
        // Checked after validation, so a tap during a running request shows no message and sends
        // nothing.
        if (isOnProcess) {
            return;
        }
        HashMap<String, Object> task = new HashMap<>();
        task.put("customerId", customers.get(customerIndex).getId());
        // The count is sent as the trimmed text, not as the converted number.
        task.put("assignedCount", count);
        task.put("userId", prefs.getValue("USERID", ""));
        task.put("partnerId", prefs.getValue("PARTNER_ID", ""));
        task.put("locationId", prefs.getValue("LOCATION_ID", ""));
        // The endpoint takes a list; here it holds a single task.
        ArrayList<HashMap<String, Object>> postData = new ArrayList<>();
        postData.add(task);
        isOnProcess = true;
        RetrofitWebConnector.getConnector(prefs).create_task(postData).enqueue(new RetroCustumCallBack<SyncItemResponse>(mContextActivity, true, false, "", "BLOCKING") {
            @Override
            public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
            }

            @Override
            protected void onSuccess(SyncItemResponse response) {
                isOnProcess = false;
                // The flag is cleared before this check, so it never stays set after the screen is
                // gone.
                if (!isOnScreen) {
                    return;
                }
                // Success as NonAtlasTaskUpload reads it: 200 or 202 and no failed request.
                if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                        && (response.getResponse() == null || response.getResponse().getFailedRequests() == null || response.getResponse().getFailedRequests().isEmpty())) {
                    BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.task_created));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On rejection the status goes to Utils.onSuccessCode and its message is
                    // shown; the screen stays open, so another tap can retry.
                    Utils.onSuccessCode(response.getStatus(), mContextActivity);
                    BaseUtitlity.showSnackWithButton(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onEmptyResponse() {
                isOnProcess = false;
            }

            @Override
            protected void onErrorResponse(int code, String message) {
                // The parent's error handling runs before the flag is cleared.
                super.onErrorResponse(code, message);
                isOnProcess = false;
            }
        });
    }
}
