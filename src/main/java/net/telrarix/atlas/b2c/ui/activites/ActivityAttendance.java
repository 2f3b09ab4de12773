/*
 * The screen's state comes from the stored isPunchIn flag. showStatus paints it at once, then
 * getSummery asks the server and repaints through refresh. A punch sends the stored location and
 * the current time to punchOut or punchIn, chosen by the flag. On code 200 or 202 it reads the
 * summary again, so the flag and labels follow the server instead of being flipped locally.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import retrofit2.Call;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.reponse.GetAttendSummeryResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.ConfigInterface;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Shows whether the rider is punched in (the attendance summary, kept as "isPunchIn") and punches
 * in or out; after a punch the summary is read again.
 */
public class ActivityAttendance extends BaseActivity {

    SharedPrefUtils prefs;
    TextView statusTv;
    Button punchButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.nav_attendance);
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        statusTv = findViewById(R.id.status_tv);
        punchButton = findViewById(R.id.button_punch);
        punchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                punch();
            }
        });
        // The stored state is shown straight away so the screen is not blank while the summary
        // loads.
        showStatus();
        getSummery();
    }

    private void getSummery() {
        new CommonWebServices().getSummery(prefs, mContextActivity, new ConfigInterface() {
            @Override
            public void refresh() {
                // refresh repaints from prefs, so the labels show whatever the summary call
                // stored.
                showStatus();
            }

            // Update prompts are ignored on this screen.
            @Override
            public void appUpdate(boolean update) {
            }
        });
    }

    private void showStatus() {
        // The default is false, so with no stored summary the rider is shown as punched out with a
        // punch-in button.
        boolean isPunchIn = prefs.getValue("isPunchIn", false);
        statusTv.setText(isPunchIn ? R.string.punched_in : R.string.punched_out);
        punchButton.setText(isPunchIn ? R.string.punch_out : R.string.punch_in);
    }

    private void punch() {
        HashMap<String, Object> map = new HashMap<>();
        // Latitude and longitude are the last values stored in prefs, read as strings, and empty
        // when none is stored.
        map.put("latitude", prefs.getValue("latitude", ""));
        map.put("longitude", prefs.getValue("longitude", ""));
        // The timestamp is in milliseconds, taken from Utils.getRealTimeCalender.
        map.put("timestamp", Utils.getRealTimeCalender().getTimeInMillis());
        String userId = prefs.getValue("USERID", "");
        // The current flag picks the call: a rider who is punched in punches out with this tap,
        // and a rider who is punched out punches in.
        Call<GetAttendSummeryResponse> call = prefs.getValue("isPunchIn", false)
                ? RetrofitWebConnector.getConnector(prefs).punchOut("USER", userId, map)
                : RetrofitWebConnector.getConnector(prefs).punchIn("USER", userId, map);
        call.enqueue(new RetroCustumCallBack<GetAttendSummeryResponse>(mContextActivity, true, true, "", "BLOCKING") {
            @Override
            protected void onSuccess(GetAttendSummeryResponse response) {
                // Both 200 and 202 count as accepted. Any other code shows the server's message
                // and leaves the flag and labels unchanged.
                if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                    getSummery();
                } else {
                    BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                }
            }

            @Override
            protected void onEmptyResponse() {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so every menu selection counts as handled.
        return true;
    }
}
