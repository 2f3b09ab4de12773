/*
 * Signs a user in with name and password, stores the returned session and profile in shared
 * preferences, fetches config and opens the next screen. The text watchers restyle the button, and
 * a click calls login, which posts the credentials with Retrofit. On status 200 the callback saves
 * tokens and user data, deletes pickup items, then uses the stored previous user id and sync date
 * to pick HomeActivity or SummeryActivity. getconfig fetches config and, on refresh, opens that
 * target, or the OTP screen when verification is required and the user is unverified. The
 * inherited isOnProcess flag is set while a request runs and cleared in the failure callbacks and
 * the non-200 branch.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineDeliveryItems;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickup;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.reponse.LoginResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.ConfigInterface;
import net.telrarix.atlas.b2c.ui.custom_views.ButtonLoadingIndicator;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.input_layout_name)
    TextInputLayout inputLayoutName;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_layout_password)
    TextInputLayout inputLayoutPassword;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.btn_get_started)
    ButtonLoadingIndicator btnGetStarted;
    /**
     * Assigned at the start of initViews; login, gotoSummary and getconfig all read and write
     * preferences through it.
     */
    SharedPrefUtils sharedPrefUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        // The button starts with the disabled look because both fields start empty; changeButton
        // switches it as the text changes.
        btnGetStarted.changeBackGround(R.drawable.rounded_disable_button);
        // Both watchers only restyle the button; the click handler repeats the non-blank check
        // itself.
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while isOnProcess is set, so a second tap during a running
                // request sends no second login.
                if (inputName.getText().toString().trim().length() > 0 && inputPassword.getText().toString().trim().length() > 0 && !isOnProcess) {

                    ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    login();
                }
            }
        });
        btnGetStarted.setButtonText(getResources().getString(R.string.login));
    }

    /**
     * Login into the system
     */
    private void login() {
        // The button turns into a progress indicator, and isOnProcess is set before the call is
        // built so repeated taps are blocked from here on.
        btnGetStarted.visibleProgressBar();

        isOnProcess = true;
        HashMap<String, Object> userInfo = new HashMap<>();
        // Both values are trimmed before sending, so " abc " is sent as "abc".
        userInfo.put("username", inputName.getText().toString().trim());
        userInfo.put("password", inputPassword.getText().toString().trim());
        userInfo.put("callingSystem", "B2B");
        try {
            Call<LoginResponse> loginResponseCall = RetrofitWebConnector.getConnector(sharedPrefUtils).login(userInfo);
            loginResponseCall.enqueue(new RetroCustumCallBack<LoginResponse>(mContextActivity, false, true, "", "BLOCKING") {
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    // The base handling runs first, then the button is restored and taps are
                    // allowed again.
                    super.onFailure(call, t);
                    isOnProcess = false;
                    btnGetStarted.visibleButton();
                }

                @Override
                protected void onSuccess(LoginResponse data) {
                    // If the screen is no longer shown, the response is dropped and nothing is
                    // stored or opened.
                    if (isOnScreen) {
                        // Only status code 200 counts as success; any other code restores the
                        // button and shows the server message in a snackbar.
                        if (data.getStatus().getCode() == 200) {
                            // These flags are reset to false so the new session starts its
                            // registrations and tracking checks again.
                            sharedPrefUtils.saveValue("PUSH_TOKNE_REGISTEREDD", false);
                            sharedPrefUtils.saveValue("HYPER_TOKNE_REGISTERED", false);
                            sharedPrefUtils.saveValue("IS_FE_AVALIABLE", false);
                            sharedPrefUtils.saveValue("needLocationTracking", false);
                            sharedPrefUtils.saveValue("is_verified", data.getResponse().getUser().isVerified());
                            sharedPrefUtils.saveValue("SIGININ", true);
                            sharedPrefUtils.saveValue("USER", GsonUtility.getInstance().toJson(data.getResponse()));
                            sharedPrefUtils.saveValue("userToken", data.getResponse().getToken().getTokenId());
                            sharedPrefUtils.saveValue("REFRESH_TOKEN", data.getResponse().getToken().getRefreshToken());
                            sharedPrefUtils.saveValue("ACCESS_TOKEN", data.getResponse().getToken().getAccessToken());
                            // Mobile number, name and user id are written only when the number is
                            // non-null; otherwise these keys keep whatever was stored before.
                            if (data.getResponse().getUser().getNumber() != null) {
                                sharedPrefUtils.saveValue("MOBILENUMBER", data.getResponse().getUser().getNumber());
                                sharedPrefUtils.saveValue("USER_NAME", data.getResponse().getUser().getName());
                                sharedPrefUtils.saveValue("USERID", data.getResponse().getUser().getId());
                            }
                            sharedPrefUtils.saveValue("USERPROFILE", GsonUtility.fromObjToStr(data.getResponse().getUser()));
                            if (data.getResponse().getCompany() != null) {
                                sharedPrefUtils.saveValue("COMPANY_ID", data.getResponse().getCompany().getId());
                                sharedPrefUtils.saveValue("COMPANY_NAME", data.getResponse().getCompany().getName());
                            }
                            if (data.getResponse().getUser().getLocation() != null) {
                                sharedPrefUtils.saveValue("LOCATION_ID", data.getResponse().getUser().getLocation().getId());
                                sharedPrefUtils.saveValue("LOCATION_NAME", data.getResponse().getUser().getLocation().getName());
                            }
                            if (data.getResponse().getUser().getPartner() != null) {
                                sharedPrefUtils.saveValue("PARTNER_ID", data.getResponse().getUser().getPartner().getId());
                            }

                            // The last-login time is parsed from server metadata when it is
                            // present; otherwise the current real-time clock in milliseconds is
                            // used.
                            if (data.getResponse().getMetadata() != null) {
                                sharedPrefUtils.saveValue("LAST_LOGIN", Utils.convertStingToLong(data.getResponse().getMetadata().getLastLogin()).longValue());
                            } else {
                                sharedPrefUtils.saveValue("LAST_LOGIN", Utils.getRealTimeCalender().getTimeInMillis());
                            }

                            //removing previous user pickup
                            DBSqls.deletePickupItems();
                            sharedPrefUtils.saveValue("TODAY_LEADS", "");
                            // Tags crash reports with the user id just stored under the
                            // preferences.
                            Crashlytics.setUserIdentifier(SharedPrefUtils.getUserID(mContextActivity));
                            Utils.loginDraneTec(sharedPrefUtils, LoginActivity.this, false);

                            //different user has loggedin, remove old data
                            if (sharedPrefUtils.getValue("OLD_USER_ID", "").trim().length() > 0) {
                                if (sharedPrefUtils.getValue("OLD_USER_ID", "").trim().equalsIgnoreCase(sharedPrefUtils.getValue("USERID", "").trim())) {
                                    if (sharedPrefUtils.getValue("SYNC_DATE", "").equalsIgnoreCase(Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis()))) {
                                        new UploadOfflinePickup(context).startSync();
                                        new UploadOfflineDeliveryItems(context).startSync();
                                        new MultipleImageUploader(context).startSync();
                                        getconfig(new Intent(mContextActivity, HomeActivity.class));
                                    } else {
                                        // gotoSummary runs while the argument is built, so the
                                        // database clear and the SYNC_DATE reset happen before the
                                        // config request starts.
                                        getconfig(gotoSummary(false));
                                    }
                                } else {
                                    getconfig(gotoSummary(true));
                                }
                            } else {
                                getconfig(gotoSummary(true));
                            }

                        } else {
                            btnGetStarted.visibleButton();
                            isOnProcess = false;
                            BaseUtitlity.showSnackWithButton(mContextActivity, data.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onEmptyResponse() {
                    // An empty response ends the request like a failure: the flag is cleared and
                    // the button restored.
                    isOnProcess = false;
                    btnGetStarted.visibleButton();
                }

                @Override
                protected void onErrorResponse(int code, String message) {
                    // The base error handling runs first, then the screen is unlocked for another
                    // attempt.
                    super.onErrorResponse(code, message);
                    isOnProcess = false;
                    btnGetStarted.visibleButton();
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Optionally wipes the whole database, always resets SYNC_DATE to an empty string and returns
     * an intent for SummeryActivity; the caller decides whether to wipe.
     */
    private Intent gotoSummary(boolean isClearDb) {
        if (isClearDb)
            DBSqls.clearAllDB(mContextActivity);

        sharedPrefUtils.saveValue("SYNC_DATE", "");
        return new Intent(mContextActivity, SummeryActivity.class);
    }

    /**
     * Update data from config
     */
    private void getconfig(final Intent intent) {
        // Keeps the progress indicator and the lock on while config loads, because login's success
        // path leaves them set.
        btnGetStarted.visibleProgressBar();
        isOnProcess = true;
        CommonWebServices.config(sharedPrefUtils, mContextActivity, new ConfigInterface() {
            @Override
            public void refresh() {
                // The rest runs only while the screen is shown; a refresh after leaving starts
                // nothing.
                if (isOnScreen) {
                    isOnProcess = false;
                    btnGetStarted.visibleButton();
                    // When OTP is mandatory and the is_verified value saved from the login
                    // response is false, the OTP screen opens and the prepared intent is dropped.
                    if (sharedPrefUtils.getValue("is_otp_verification_mandatory", false)) {
                        if (sharedPrefUtils.getValue("is_verified", false)) {
                            startActivity(intent);
                        } else {
                            Intent mIntent = new Intent(mContextActivity, LoginCreateOtpActivity.class);
                            startActivity(mIntent);
                        }
                    } else {
                        startActivity(intent);
                    }

                    // Login finishes in every branch, so the back button does not return to it.
                    finish();
                }
            }

            @Override
            public void appUpdate(boolean isForce) {

            }
        });
    }

    private void changeButton() {
        // Blank-only input such as "   " trims to length 0 and keeps the disabled look.
        if (inputName.getText().toString().trim().length() > 0 && inputPassword.getText().toString().trim().length() > 0) {
            btnGetStarted.changeBackGround(R.drawable.rounded_corner_blue_button_ripple);
        } else {
            btnGetStarted.changeBackGround(R.drawable.rounded_disable_button);
        }
    }
}
