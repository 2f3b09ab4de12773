/*
 * Lets the rider pick a store, then a place for it, and sends both to store/verify. Tapping the
 * store text starts the search as request 1. Tapping the location starts the place picker as
 * request 2, once a store is chosen. onActivityResult fills store, address, latitude and longitude
 * from those results. Confirm calls verifyStore only when a store and an address are set and
 * isOnProcess is false; that flag is raised for the call and cleared in each callback. A 200
 * status closes the screen, and any other code shows the server's message.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Store;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;

import retrofit2.Call;

/**
 * The drawer's store screen (shown when ALLOW_STORE_CREATION): the rider finds the store
 * (ActivityStroreSearch), sets its place (ActivityGoogleLocations) and confirms, which sends the
 * store with its address and position to store/verify.
 */
public class ActivityCreateStore extends BaseActivity {
    /**
     * Choosing another store resets address to null, so a place must be picked again for it.
     */
    Store store;
    String address;
    /**
     * Both coordinates read as 0 when the picker result carries none.
     */
    double latitude;
    double longitude;
    TextView textViewStore;
    TextView textViewLocation;
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_store;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getString(R.string.nav_store));
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        textViewStore = findViewById(R.id.text_view_store);
        textViewLocation = findViewById(R.id.text_view_location);
        textViewStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContextActivity, ActivityStroreSearch.class), 1);
            }
        });
        textViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker needs the store's customer id, so taps before a store is chosen do
                // nothing.
                if (store != null) {
                    Intent intent = new Intent(mContextActivity, ActivityGoogleLocations.class);
                    intent.putExtra("CUSTOMER_ID", store.getCustomerId());
                    startActivityForResult(intent, 2);
                }
            }
        });
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (store != null && address != null && !isOnProcess) {
                    verifyStore();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current choices as they are.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            // Replacing the store drops the old address and clears the location text, so a place
            // picked for a previous store is never sent with the new one.
            store = GsonUtility.getInstance().fromJson(data.getStringExtra("STORE"), Store.class);
            textViewStore.setText(store.getName() + " (" + store.getCode() + ")");
            address = null;
            textViewLocation.setText(null);
        } else if (requestCode == 2) {
            address = data.getStringExtra("ADDRESS");
            latitude = data.getDoubleExtra("LATITUDE", 0);
            longitude = data.getDoubleExtra("LONGITUDE", 0);
            textViewLocation.setText(address);
        }
    }

    private void verifyStore() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", store.getId());
        map.put("storeCode", store.getCode());
        map.put("address", address);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // Partner and user ids come from preferences and are empty strings if unset.
        map.put("partnerId", prefs.getValue("PARTNER_ID", ""));
        map.put("userId", prefs.getValue("USERID", ""));
        // Raised before the call so that further confirm taps are ignored until a callback clears
        // it.
        isOnProcess = true;
        RetrofitWebConnector.getConnector(prefs).verifyStore(map)
                .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GeneralResponse body) {
                        isOnProcess = false;
                        // Only code 200 counts as verified; any other code keeps the screen open
                        // with the server's message, so the rider can try again.
                        if (body.getStatus().getCode() == 200) {
                            BaseUtitlity.showToast(mContextActivity, getString(R.string.leads_store_verified));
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
                        // The parent's failure handling runs first, then the flag is cleared so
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
        return true;
    }
}
