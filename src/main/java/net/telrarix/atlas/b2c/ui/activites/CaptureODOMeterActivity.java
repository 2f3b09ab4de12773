/*
 * Reads the reading through odometerReading, builds the trip call's data from values saved in
 * SharedPrefUtils, and sends it with the photo's bucket address already included. The photo file
 * is queued for upload only after the server answers 200 with a trip. tripStarted then writes the
 * day's flags and decides where the rider goes next. isOnProcess, shared with the base class,
 * stays set for the length of the call, so a second tap on Confirm returns early.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.reponse.ODMeterResponse;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

/**
 * Starts the day's trip: the rider enters the odometer reading and photographs the odometer (the
 * photo is required when the config's odometerNeededForTrip is on), the trip is started on the
 * server and TODAY_TRIP_STARTED is set. Opened with "FROMHOME" it returns RESULT_OK to its caller;
 * opened from the day summary, which has finished, it goes on to HomeActivity.
 */
public class CaptureODOMeterActivity extends OdometerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture_odometer;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(getResources().getString(R.string.start_trip));
        // prefs has to be set here, before any tap, because the base class reads it in
        // odometerReading and putOdometerImage.
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        inputLayoutOdoMeter = findViewById(R.id.input_layout_odo_meter);
        inputOdoMeter = findViewById(R.id.input_odo_meter);
        imageCaptureOdo = findViewById(R.id.image_capture_odo);
        findViewById(R.id.button_capture_odo).setOnClickListener(v -> openAddImageLayout());
        Button buttonConfirm = findViewById(R.id.button_confirm);
        buttonConfirm.setOnClickListener(v -> startTrip());
    }

    private void startTrip() {
        // Null means the rider has already been told what is missing, or a call is still running.
        String reading = odometerReading();
        if (reading == null) {
            return;
        }
        HashMap<String, Object> postData = new HashMap<>();
        // Each of these saved values falls back to an empty string when it was never stored.
        postData.put("userId", prefs.getValue("USERID", ""));
        postData.put("partnerId", prefs.getValue("PARTNER_ID", ""));
        postData.put("locationId", prefs.getValue("LOCATION_ID", ""));
        postData.put("odometerReading", reading);
        postData.put("latitude", prefs.getValue("latitude", ""));
        postData.put("longitude", prefs.getValue("longitude", ""));
        postData.put("startTime", Utils.getRealTimeCalender().getTimeInMillis());
        // The key is made before the call so the photo's address travels with the trip; the file
        // itself is uploaded only in onSuccess, under the same key.
        final String imageKey = putOdometerImage(postData);
        isOnProcess = true;
        Call<ODMeterResponse> call = RetrofitWebConnector.getConnector(prefs).trip(postData);
        call.enqueue(new RetroCustumCallBack<ODMeterResponse>(mContextActivity, true, false, "", "BLOCKING") {
            @Override
            public void onFailure(Call<ODMeterResponse> call, Throwable t) {
                super.onFailure(call, t);
                // Every ending of the call clears isOnProcess so Confirm works again: failure,
                // empty answer, error answer or success.
                isOnProcess = false;
            }

            @Override
            protected void onSuccess(ODMeterResponse response) {
                isOnProcess = false;
                // The trip counts as started only with code 200 and a response body. Any other
                // answer is shown to the rider only while the screen is still showing.
                if (response.getStatus().getCode() == 200 && response.getResponse() != null) {
                    uploadOdometerImage(imageKey);
                    tripStarted(response.getResponse().getTripId());
                } else if (isOnScreen) {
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
                super.onErrorResponse(code, message);
                isOnProcess = false;
            }
        });
    }

    /**
     * Saves what the day summary saves for a started trip, then hands on.
     */
    private void tripStarted(String tripId) {
        prefs.saveValue("SYNC_DATE", Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()));
        prefs.saveValue("TRIPID", tripId);
        prefs.saveValue("TODAY_TRIP_STARTED", true);
        prefs.saveValue("ALARAM_STARTED", false);
        prefs.saveValue("TASK_COMPLETED_DATE", "");
        prefs.saveValue("LOG_FILE_SYNC", false);
        // A missing bundle counts as not FROMHOME, so the rider is sent to HomeActivity; with
        // FROMHOME only RESULT_OK goes back to the caller.
        if (intentBundle == null || !intentBundle.getBoolean("FROMHOME", false)) {
            startActivity(new Intent(mContextActivity, HomeActivity.class));
        }
        setResult(RESULT_OK);
        finish();
    }
}
