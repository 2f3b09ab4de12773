package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.app.Dialog;
import android.content.Context;

import net.telrarix.atlas.b2c.ui.custom_views.Dialog3Dot;

/**
 * Holds the context of a server call and the blocking progress dialog shown while it runs.
 */
public class RestServiceDialog {

    protected Context context;
    private boolean backPressEnable;
    private Dialog progressDialog;

    public RestServiceDialog(Context context, boolean backPressEnable) {
        this.context = context;
        this.backPressEnable = backPressEnable;
    }

    /**
     * Shows the dialog; back press closes it only when backPressEnable was given.
     */
    public void setDialog() {
        try {
            progressDialog = Dialog3Dot.show(context);
            progressDialog.setCancelable(backPressEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
