/*
 * Base Retrofit callback that routes each outcome to one subclass hook. An HTTP 200 with a body
 * goes to onSuccess, a 200 without a body to onEmptyResponse, any other reply to non200Process and
 * then onErrorResponse, and a transport error to onFailure. onFailure shows a snackbar chosen by
 * the exception type. As a RestServiceDialog it can show a blocking dialog when constructed, and
 * it stops that dialog before any hook runs.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetroCustumCallBack<T> extends RestServiceDialog implements Callback<T> {

    SharedPrefUtils prefs;
    String requestTag = "";
    String loadMode = "";

    /**
     * The dialog is shown only when blockUi is true; backPressEnable is passed to the dialog base.
     */
    public RetroCustumCallBack(Context context, boolean blockUi, boolean backPressEnable, String requestTag, String loadMode) {
        super(context, backPressEnable);
        if (blockUi) {
            setDialog();
        }
        prefs = SharedPrefUtils.getInstance(context);
        this.requestTag = requestTag;
        this.loadMode = loadMode;
        Calendar calendar = Utils.getRealTimeCalender();
        long TODAY = calendar.getTimeInMillis();

    }

    protected abstract void onSuccess(T body);

    /**
     * Does nothing by default; subclasses override it to react to a non-200 reply.
     */
    protected void onErrorResponse(int errorCode, String _errorMessage) {

    }

    protected abstract void onEmptyResponse();

    /**
     * Subclasses that override this should call super so the dialog closes and the user sees the
     * message.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        stopDialog();
        t.printStackTrace();
        errorMessagesToast(call, t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        stopDialog();
        boolean response_ok = response.isSuccessful();
        Integer response_code = response.code();
        String responseMsg = response.message();

        // Both checks must pass, so a 2xx reply other than 200, such as 201 or 204, goes to the
        // error branch.
        if (response_ok && response_code == 200) {
            T body = response.body();
            if (body != null) {
                String api = "SERVER-RESPONSE";
                if (prefs != null) {
                    api = prefs.getValue("NETWORK_TYPE", "");
                }
                api.trim().length();

                onSuccess(body);

            } else {

                onEmptyResponse();
            }
        } else {
            // non200Process runs before onErrorResponse for the same code.
            non200Process(response_code);
            onErrorResponse(response_code, responseMsg);
        }
    }

    public void non200Process(int code) {
    }


    /**
     * Order matters: UnknownHostException and SocketTimeoutException are IOException subclasses,
     * so they must be tested before the general IOException branch. Other throwables show their
     * localized message.
     */
    private void errorMessagesToast(Call<T> call, Throwable t) {


        if (t != null) {
            if (t instanceof UnknownHostException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.network_server));
            } else if (t instanceof SocketTimeoutException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.time_out_error));
            } else if (t instanceof IOException) {
                BaseUtitlity.showSnackWithButton(context, context.getResources().getString(R.string.network_server));
            } else {
                BaseUtitlity.showSnackWithButton(context, t.getLocalizedMessage());
            }
        }
    }


}
