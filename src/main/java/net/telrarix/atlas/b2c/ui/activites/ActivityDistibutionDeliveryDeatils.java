package net.telrarix.atlas.b2c.ui.activites;

import android.os.Bundle;

import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Task details for distribution delivery (config skipThreeDigitsWaybillValidation): the task comes
 * from Utils.sLead instead of the extras; the confirm scan then takes it without the waybill
 * digits check.
 */
public class ActivityDistibutionDeliveryDeatils extends TaskDetailsActivity {

    @Override
    protected void initViews() {
        // When Utils.sLead is set, the extras are replaced by a new bundle that holds only its
        // Gson under "DATA", so any other extras are dropped. With sLead null, the original extras
        // stay.
        if (Utils.sLead != null) {
            intentBundle = new Bundle();
            intentBundle.putString("DATA", GsonUtility.fromObjToStr(Utils.sLead));
        }
        // This must run after the bundle swap so the superclass reads the new "DATA".
        super.initViews();
    }
}
