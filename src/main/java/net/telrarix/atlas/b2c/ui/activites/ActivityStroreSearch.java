/*
 * Searches the server for stores of the partner in PARTNER_ID, trying the text as a store name
 * first and, if that finds nothing, as a store code. search picks the endpoint, and searchCall
 * runs it, stores the reply and refreshes the list. A tapped store is returned through
 * selectedPos.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.StoresAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Store;
import net.telrarix.atlas.b2c.datamodals.reponse.GetStoresResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;

import retrofit2.Call;

/**
 * Finds the partner's stores by name, or by store code when no name matches; the tapped store
 * comes back as "STORE" (Store JSON) with RESULT_OK.
 */
public class ActivityStroreSearch extends BaseActivity {
    public List<Store> storeArrayList = new ArrayList<>();
    EditText inputSearch;
    RecyclerView recyclerView;
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getString(R.string.leads_select_store));
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        inputSearch = findViewById(R.id.input_search);
        recyclerView = findViewById(R.id.recycler_view);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new StoresAdapter(mContextActivity));
        findViewById(R.id.button_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputSearch.getText().toString().trim();
                // A blank box sends no request, and every button search starts with the name
                // lookup.
                if (text.length() > 0) {
                    search(text, false);
                }
            }
        });
    }

    private void search(final String text, final boolean byCode) {
        // An empty string is used when no partner id is stored.
        String partnerId = prefs.getValue("PARTNER_ID", "");
        searchCall(byCode ? RetrofitWebConnector.getConnector(prefs).storeSearchCode(partnerId, text)
                : RetrofitWebConnector.getConnector(prefs).storeSearch(partnerId, text), text, byCode);
    }

    private void searchCall(Call<GetStoresResponse> call, final String text, final boolean byCode) {
        call.enqueue(new RetroCustumCallBack<GetStoresResponse>(mContextActivity, true, true, "", "BLOCKING") {
            @Override
            protected void onSuccess(GetStoresResponse body) {
                // Reset first, so a reply without storeBOS shows an empty list instead of the
                // previous results.
                storeArrayList = new ArrayList<>();
                if (body.getResponse() != null && body.getResponse().getStoreBOS() != null) {
                    storeArrayList = body.getResponse().getStoreBOS();
                }
                // Retries only once, because the code search passes byCode true and an empty code
                // result ends the chain. For example, "S102" matches no store name and is then
                // sent as a code.
                if (storeArrayList.isEmpty() && !byCode) {
                    search(text, true);
                }
                // Runs even while the code retry is pending, so the empty name result stays on
                // screen until that reply arrives.
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            protected void onEmptyResponse() {
            }
        });
    }

    public void selectedPos(Store store) {
        Intent intent = new Intent();
        // The whole Store goes back as JSON for the caller to parse.
        intent.putExtra("STORE", GsonUtility.fromObjToStr(store));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
