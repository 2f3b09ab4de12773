/*
 * Parses the customer from the launching bundle and collects AWB numbers typed one at a time. They
 * go into an ordered list plus a map used to catch duplicates. On confirm they are posted together
 * with the customer, user, partner and location ids. isOnProcess blocks a second confirm while a
 * request is out and is cleared on every reply path, and only status 200 closes the screen.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.AwbListAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.AWBNum;
import net.telrarix.atlas.b2c.datamodals.Customer;
import net.telrarix.atlas.b2c.datamodals.reponse.GenericResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;

import retrofit2.Call;

/**
 * Ad hoc pickup from the customer in "CUSTOMER": the rider enters the AWB numbers handed over and
 * confirms, which sends them with syncAdhocPickup.
 */
public class AdHocPickupActivity extends BaseActivity {
    /**
     * Keeps entry order, and is the list sent as awbNumbers.
     */
    public List<String> mAwbArrayList = new ArrayList<>();
    /**
     * Lookup for duplicates. Its keys are the same strings as the list entries.
     */
    public Map<String, AWBNum> mAwbList = new HashMap<>();
    Customer customer;
    EditText inputWaybill;
    RecyclerView recyclerView;
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        // The bundle must hold the customer as JSON, because both the title and customerId come
        // from it.
        customer = GsonUtility.getInstance().fromJson(intentBundle.getString("CUSTOMER"), Customer.class);
        ((TextView) findViewById(R.id.message_title)).setText(customer.getName());
        inputWaybill = findViewById(R.id.input_waybill);
        recyclerView = findViewById(R.id.recycler_view);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new AwbListAdapter(mContextActivity));
        findViewById(R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a number typed with spaces around it is stored without
                // them.
                addAwb(inputWaybill.getText().toString().trim());
            }
        });
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no AWB has been added or while a send is already under way.
                if (mAwbArrayList.size() > 0 && !isOnProcess) {
                    syncPickup();
                }
            }
        });
    }

    private void addAwb(String awb) {
        // Blank input is ignored without any message.
        if (awb.length() <= 0) {
            return;
        }
        // The match is exact and case-sensitive, so "ab1" and "AB1" are both accepted. A second
        // "AB1" is refused and stays in the box.
        if (mAwbList.containsKey(awb)) {
            BaseUtitlity.showSnack(mContextActivity, getString(R.string.leads_duplicate));
            return;
        }
        mAwbList.put(awb, new AWBNum(awb));
        mAwbArrayList.add(awb);
        // The box is cleared only after a successful add, ready for the next number.
        inputWaybill.setText("");
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void syncPickup() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customer.getId());
        map.put("userId", prefs.getValue("USERID", ""));
        map.put("partnerId", prefs.getValue("PARTNER_ID", ""));
        map.put("locationId", prefs.getValue("LOCATION_ID", ""));
        map.put("awbNumbers", mAwbArrayList);
        // Set before enqueue, so a second tap during the call is ignored.
        isOnProcess = true;
        RetrofitWebConnector.getConnector(prefs).syncAdhocPickup(map)
                .enqueue(new RetroCustumCallBack<GenericResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GenericResponse body) {
                        isOnProcess = false;
                        // Only 200 counts as success here. On another code the server's message
                        // shows and the list stays for a retry. A reply with no status only clears
                        // the flag.
                        if (body.getStatus() != null && body.getStatus().getCode() == 200) {
                            BaseUtitlity.showToast(mContextActivity, getString(R.string.leads_created));
                            finish();
                        } else if (body.getStatus() != null) {
                            BaseUtitlity.showSnack(mContextActivity, body.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                        // Every other ending also clears the flag; without this, confirm would
                        // stay blocked for good.
                        isOnProcess = false;
                    }

                    @Override
                    protected void onErrorResponse(int code, String message) {
                        isOnProcess = false;
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable t) {
                        // super runs first, so the base failure handling still happens before the
                        // flag is cleared.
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
        return true;
    }
}
