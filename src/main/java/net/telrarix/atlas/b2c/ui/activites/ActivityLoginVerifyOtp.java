/*
 * Reads the mobile number from the extra, sends that number with the trimmed code to validateotp,
 * and acts on the answer. The inherited isOnProcess flag and showProgress together stop double
 * submits. The flag is set before the call and cleared on every callback path, and the verify
 * button stays hidden while the call runs. A status code of 200 with a verified response leads
 * into the app. A 200 that is not verified shows the server's exception text. Any other code goes
 * to Utils.onSuccessCode.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.reponse.ValidateOtpResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.custom_views.RotatingDotView;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

/**
 * Takes the OTP sent to "mobile_number" and checks it with the server. A verified code marks the
 * user verified, restarts the app's routing at SplashActivity and returns RESULT_OK to
 * LoginCreateOtpActivity; when no further attempt is allowed the screen closes so a new OTP can
 * be asked for.
 */
public class ActivityLoginVerifyOtp extends BaseActivity {
    /**
     * The empty default keeps null out of both the prompt text and the request body when the extra
     * is missing.
     */
    String mobileNumber = "";
    EditText inputOtp;
    AppCompatButton btnVerify;
    RotatingDotView progressBar;
    SharedPrefUtils sharedPrefUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_verify_otp;
    }

    @Override
    protected void initViews() {
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        inputOtp = findViewById(R.id.input_otp);
        btnVerify = findViewById(R.id.btn_verify);
        progressBar = findViewById(R.id.progress_bar);
        if (intentBundle != null)
            mobileNumber = intentBundle.getString("mobile_number", "");
        ((TextView) findViewById(R.id.text_view_otp_sent)).setText(getString(R.string.verify_otp_sent_to, mobileNumber));
        // The screen starts with the button showing and the spinner hidden.
        showProgress(false);
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only code is ignored without any message, and so is a tap
                // while a call is already running.
                if (inputOtp.getText().toString().trim().length() > 0 && !isOnProcess)
                    validateOtp();
            }
        });
    }

    private void validateOtp() {
        showProgress(true);
        isOnProcess = true;
        // The request body has two keys: "mobileNumber" and "otp", with the code trimmed as in the
        // check above.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobileNumber", mobileNumber);
        params.put("otp", inputOtp.getText().toString().trim());
        try {
            Call<ValidateOtpResponse> call = RetrofitWebConnector.getConnector(sharedPrefUtils).validateotp(params);
            call.enqueue(new RetroCustumCallBack<ValidateOtpResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                public void onFailure(Call<ValidateOtpResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onSuccess(ValidateOtpResponse data) {
                    isOnProcess = false;
                    showProgress(false);
                    // If the rider has left the screen, no toast or navigation happens, but the
                    // flag and spinner are still reset above.
                    if (isOnScreen) {
                        // Example: code 200 with isVerified true saves "is_verified", starts
                        // SplashActivity, returns RESULT_OK and finishes. SplashActivity is
                        // started before finish, so routing continues from there.
                        if (data.getStatus().getCode() == 200 && data.getResponse() != null && data.getResponse().isVerified()) {
                            sharedPrefUtils.saveValue("is_verified", true);
                            startActivity(new Intent(mContextActivity, SplashActivity.class));
                            setResult(RESULT_OK);
                            finish();
                        } else if (data.getStatus().getCode() == 200 && data.getResponse() != null) {
                            BaseUtitlity.showToast(mContextActivity, data.getResponse().getException());
                            if (!data.getResponse().isReattemptAllowed())
                                finish();
                        } else {
                            // For any other status code, Utils.onSuccessCode runs first and then
                            // the status message is shown.
                            Utils.onSuccessCode(data.getStatus(), mContextActivity);
                            BaseUtitlity.showToast(mContextActivity, data.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onEmptyResponse() {
                    // An empty body still re-enables the button and hides the spinner.
                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onErrorResponse(int code, String message) {
                    super.onErrorResponse(code, message);
                    isOnProcess = false;
                    showProgress(false);
                }
            });
        } catch (Exception ex) {
        }
    }

    private void showProgress(boolean isShowing) {
        // The spinner and the button are never visible together, so the button cannot be tapped
        // while a call runs.
        progressBar.setVisibility(isShowing ? View.VISIBLE : View.GONE);
        btnVerify.setVisibility(isShowing ? View.GONE : View.VISIBLE);
    }
}
