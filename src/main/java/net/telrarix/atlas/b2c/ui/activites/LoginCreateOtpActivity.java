/*
 * Collects a mobile number, requests an OTP for it, then opens ActivityLoginVerifyOtp and passes a
 * positive result back to its caller. initViews hides the toolbar, reads SCREENMODE from
 * intentBundle and enables the button only when the trimmed number has more than nine characters.
 * A click with such a number calls createOtp, which sends the number with Retrofit and, on status
 * 200, starts the verify screen for request 99. When that screen returns RESULT_OK, this activity
 * also sets RESULT_OK and finishes. showProgress switches between the spinner and the button while
 * a request runs.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.custom_views.RotatingDotView;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

public class LoginCreateOtpActivity extends BaseActivity {
    /**
     * Defaults to an empty string and is forwarded unchanged to the verify screen; with a bundle
     * present it takes the SCREENMODE extra, which is null if that key is absent.
     */
    String screenMode = "";
    @BindView(R.id.input_mobile_number)
    EditText inputMobileNumber;
    @BindView(R.id.btn_get_started)
    AppCompatButton btnGetStarted;
    @BindView(R.id.progress_bar)
    RotatingDotView progressBar;
    SharedPrefUtils sharedPrefUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_create_otp;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setVisibility(View.GONE);

        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        progressBar.setVisibility(View.GONE);
        if (intentBundle != null)
            screenMode = intentBundle.getString("SCREENMODE");
        inputMobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click repeats the length rule: "9876543210" (10 characters) passes, a
                // nine-digit number does nothing.
                if (inputMobileNumber.getText().toString().trim().length() > 9)
                    createOtp();
            }
        });
        changeButton();
    }

    /**
     * Calls createOtp only when Utils.checkInternet reports a connection and no request is
     * running.
     */
    private void callCreateOtp() {
        if (Utils.checkInternet(mContextActivity) && !isOnProcess) {
            createOtp();
        }
    }

    /**
     * Check validation
     */
    private void changeButton() {
        // Uses the same more-than-nine threshold as the click handler, so the enabled state and
        // the click guard agree.
        if (inputMobileNumber.getText().toString().trim().length() > 9) {
            btnGetStarted.setEnabled(true);
        } else {
            btnGetStarted.setEnabled(false);
        }
    }

    private void createOtp() {
        showProgress(true);
        isOnProcess = true;

        // The number is captured before the request, so the verify screen gets the value that was
        // sent even if the field is edited meanwhile.
        final String mMobileNUmber = inputMobileNumber.getText().toString().trim();
        try {
            Call<GeneralResponse> mGeneralResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).createOtp(mMobileNUmber);
            mGeneralResponseCall.enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    isOnProcess = false;
                    showProgress(false);
                }

                @Override
                protected void onSuccess(GeneralResponse data) {
                    // The spinner is hidden and the flag cleared before the isOnScreen check, so
                    // both happen even if the screen is no longer shown.
                    isOnProcess = false;
                    showProgress(false);
                    if (isOnScreen) {
                        if (data.getStatus().getCode() == 200) {
                            isOnProcess = false;
                            gotoVerfiyScreen(mMobileNUmber);

                        } else {
                            showProgress(false);
                            // On a non-200 status the status goes to Utils.onSuccessCode and its
                            // message is shown as a toast; the user stays here to retry.
                            Utils.onSuccessCode(data.getStatus(), mContextActivity);
                            isOnProcess = false;
                            BaseUtitlity.showToast(mContextActivity, data.getStatus().getMessage());

                        }
                    }
                }

                @Override
                protected void onEmptyResponse() {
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


    /**
     * The number and screen mode go under "mobile_number" and "SCREENMODE"; request code 99 is the
     * one onActivityResult matches.
     */
    private void gotoVerfiyScreen(String mMobileNUmber) {
        Bundle mBundle = new Bundle();
        mBundle.putString("mobile_number", mMobileNUmber);
        mBundle.putString("SCREENMODE", screenMode);
        Intent mIntent = new Intent(mContextActivity, ActivityLoginVerifyOtp.class);
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, 99);
    }


    private void showProgress(boolean isShowing) {
        if (isShowing) {
            progressBar.setVisibility(View.VISIBLE);
            btnGetStarted.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            btnGetStarted.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 99 with RESULT_OK closes this screen; a cancelled verification leaves it
        // open for another attempt.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
