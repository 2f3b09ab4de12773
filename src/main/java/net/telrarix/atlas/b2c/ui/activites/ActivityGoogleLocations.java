/*
 * Loads the customer's saved locations from the server and shows the city of each one in a list.
 * The list lives in the public field mPlacesList, which is filled by the locations callback and
 * then redrawn through the adapter. getPlaceDetails is public and takes a place id. Its successful
 * answer ends the screen with that place's formatted address and coordinates. Every details
 * request made by one instance of this screen carries the same sessionToken.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.GoogleLocationsAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.City;
import net.telrarix.atlas.b2c.datamodals.Location;
import net.telrarix.atlas.b2c.datamodals.PlaceDetailsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.GoodTypeResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;

/**
 * Lists the places (cities) of the locations of the customer in "CUSTOMER_ID"; a tapped place is
 * looked up with the place details call and its address and position come back as "ADDRESS",
 * "LATITUDE" and "LONGITUDE" with RESULT_OK.
 */
public class ActivityGoogleLocations extends BaseActivity {
    /**
     * Cities are added in the order the server lists the locations, with one entry per location
     * and no merging. Two locations in the same city therefore add that city twice.
     */
    public List<City> mPlacesList = new ArrayList<>();
    RecyclerView recyclerView;
    SharedPrefUtils prefs;
    /**
     * One random token is made per activity instance and sent with every place_details call from
     * it, so repeated taps on this screen share the same token.
     */
    String sessionToken = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getString(R.string.leads_select_location));
        // The search box is hidden, so the list shows only what the locations call returns.
        findViewById(R.id.search_layout).setVisibility(View.GONE);
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        recyclerView = findViewById(R.id.recycler_view);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new GoogleLocationsAdapter(mContextActivity));
        // intentBundle is read without a null check, so the caller must pass "CUSTOMER_ID". A
        // missing PARTNER_ID preference is sent as an empty string.
        RetrofitWebConnector.getConnector(prefs).locations(prefs.getValue("PARTNER_ID", ""), intentBundle.getString("CUSTOMER_ID"))
                .enqueue(new RetroCustumCallBack<GoodTypeResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GoodTypeResponse body) {
                        // A missing response or a missing locations list leaves the list empty and
                        // skips the redraw.
                        if (body.getResponse() == null || body.getResponse().getLocations() == null) {
                            return;
                        }
                        for (Location location : body.getResponse().getLocations()) {
                            // A location that lacks an address, a pincode or a city is skipped, so
                            // no null entry reaches the list.
                            if (location.getAddress() != null && location.getAddress().getPincode() != null
                                    && location.getAddress().getPincode().getCity() != null) {
                                mPlacesList.add(location.getAddress().getPincode().getCity());
                            }
                        }
                        // The adapter was attached in initViews before this call was enqueued, so
                        // getAdapter is non-null here.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    public void getPlaceDetails(String placeId) {
        RetrofitWebConnector.getConnector(prefs).place_details(placeId, null, "country:in", sessionToken)
                .enqueue(new RetroCustumCallBack<PlaceDetailsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(PlaceDetailsResponse body) {
                        // Any status other than "OK", or a missing result, shows the status as a
                        // snack and keeps the screen open. The "" + turns a null status into the
                        // text "null" instead of failing.
                        if (!"OK".equals(body.getStatus()) || body.getResult() == null) {
                            BaseUtitlity.showSnack(mContextActivity, "" + body.getStatus());
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("ADDRESS", body.getResult().getFormattedAddress());
                        // After an OK status, the geometry and its location are read without null
                        // checks.
                        intent.putExtra("LATITUDE", body.getResult().getGeometry().getLocation().getLat());
                        intent.putExtra("LONGITUDE", body.getResult().getGeometry().getLocation().getLng());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen. Returning true for every item keeps any item
        // from reaching the default menu handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
