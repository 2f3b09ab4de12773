package net.telrarix.atlas.b2c.ui.activites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * The odometer step that starting the trip (CaptureODOMeterActivity) and ending the day
 * (EndTasksActivity) share: the reading, the photo (required when the config's
 * odometerNeededForTrip, saved as "odometerReading", is on) and the photo's upload once the server has taken the reading.
 */
public abstract class OdometerActivity extends ImageCaptureActivity {

    TextInputLayout inputLayoutOdoMeter;
    EditText inputOdoMeter;
    ImageView imageCaptureOdo;
    SharedPrefUtils prefs;
    Attachment odoImage;

    @Override
    protected void selectedImage(Attachment attachment) {
        // Kept so odometerReading can require it and putOdometerImage can key its upload.
        odoImage = attachment;
        imageCaptureOdo.setVisibility(View.VISIBLE);
        Utils.setBitMapImage(mContextActivity, attachment.getFile().getPath(), imageCaptureOdo);
    }

    @Override
    protected void onLocationResult(boolean status) {

    }

    /**
     * The entered reading, or null when it or a required photo is missing (the rider is told
     * which) or a call is already on.
     */
    String odometerReading() {
        String reading = inputOdoMeter.getText().toString().trim();
        // Any earlier error is cleared before the checks run again.
        inputLayoutOdoMeter.setError(null);
        if (reading.length() == 0) {
            inputLayoutOdoMeter.setError(getResources().getString(R.string.enter_odometer_reading));
            return null;
        }
        // The photo is required only when "odometerReading" is saved as true. It defaults to
        // false.
        if (prefs.getValue("odometerReading", false) && odoImage == null) {
            BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.odometer_photo_needed));
            return null;
        }
        // A valid reading also yields null while a call is running, with no message. A tap during
        // a call therefore sends nothing more.
        return isOnProcess ? null : reading;
    }

    /**
     * Puts the photo's address in the bucket into the call's data; returns its upload key, or null
     * without a photo.
     */
    String putOdometerImage(HashMap<String, Object> postData) {
        // Without a photo the key is null and postData is left untouched.
        final String imageKey = odoImage == null ? null : Utils.generateUUID(null, prefs, "odometer", odoImage.getFile().getPath());
        if (imageKey != null) {
            // The address is the bucket prefix plus the key, and it is sent before the file is
            // uploaded. uploadOdometerImage must therefore get this same key.
            postData.put("odometerImageUrl", Utils.getAwsAppendUrl(prefs, mContextActivity) + imageKey);
        }
        return imageKey;
    }

    /**
     * Queues the photo under its upload key and starts the upload.
     */
    void uploadOdometerImage(String imageKey) {
        // A null key means there is no photo, so nothing is queued.
        if (imageKey != null) {
            Utils.queueImage(imageKey, odoImage.getFile().getPath());
            new MultipleImageUploader(mContextActivity).startSync();
        }
    }
}
