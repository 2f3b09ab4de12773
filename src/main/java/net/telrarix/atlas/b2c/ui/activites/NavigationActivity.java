/*
 * Abstract base activity that drives a navigation drawer: it sets which menu items are visible,
 * fills the header with the user's details and an online/offline toggle, and routes drawer
 * selections to other screens. Subclasses must call setupNavigationViews before the other methods
 * run, because most of them use prefUtils3, navView or onlineOfflineView without a null check. The
 * stored IS_FE_AVALIABLE flag holds the online state: checkOnlineOffline copies the server's value
 * into it, clickOnAvailable flips it after the server confirms, and both then repaint the toggle.
 * Going online first requires the safety declaration screen to return OK (request 9865), and an
 * accepted order request (request 3343) calls the subclass's onOrderAccepted.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Notification;
import net.telrarix.atlas.b2c.datamodals.reponse.GeneralResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.ui.fragments.NotificationAceptFragment;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

public abstract class NavigationActivity extends ImageCaptureActivity
    implements NavigationView.OnNavigationItemSelectedListener {
  /**
   * Preferences handle assigned in setupNavigationViews; most methods here dereference it
   * directly, so they must run after that setup.
   */
  SharedPrefUtils prefUtils3;
  NavigationView navView;
  DrawerLayout drawerLayout;
  /**
   * Set to true on each tap of the header toggle and never reset within this class.
   */
  public boolean isClicked = false;
  TextView onlineOfflineView;
  /**
   * Open notifications loaded by checkNotifications and walked by displayAcceptyLayout through
   * notPos; set to null once that walk runs past the end.
   */
  List<Notification> notifications;
  /**
   * Cursor into notifications; checkNotifications resets it to -1 so the first
   * displayAcceptyLayout call lands on index 0.
   */
  public int notPos = 0;
  public Notification mNotification;

  /**
   * If Utils reports unsynced items, the user is asked first: a false callback value logs out, and
   * a true value opens the diagnostic screen with SYNC set instead. With nothing unsynced, logout
   * runs directly.
   */
  private void clickedLogout() {
    if (Utils.checkAnyUnSyncItems(prefUtils3)) {
      Utils.showCustomDialog(mContextActivity,
          getResources().getString(R.string.logout),
          getResources().getString(R.string.logout_message),
          getResources().getString(R.string.logout),
          getResources().getString(R.string.sync_now), new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean isVisible) {
              if (!isVisible) {
                logout();
              } else {
                Bundle bundlen = new Bundle();
                bundlen.putBoolean("SYNC", true);
                Intent intent7 = new Intent(mContextActivity, ActivityDiagnostic.class);
                intent7.putExtras(bundlen);
                startActivity(intent7);
              }
            }
          });
    } else {
      logout();
    }
  }

  /**
   * Does nothing without internet. isOnProcess stays true while the request is in flight and is
   * cleared on every callback path: success, failure, empty and error.
   */
  private void logout() {
    if (Utils.checkInternet(mContextActivity)) {
      isOnProcess = true;
      try {
        RetrofitWebConnector.getConnector(prefUtils3)
            .logout().enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, false, "", "BLOCKING") {
              @Override
              public void onFailure(Call<GeneralResponse> call, Throwable t) {
                super.onFailure(call, t);
                isOnProcess = false;
              }

              @Override
              protected void onSuccess(GeneralResponse response) {

                // The session is torn down only when the activity is still on screen and the
                // server answers 200; otherwise the user stays signed in and only isOnProcess is
                // reset.
                if (isOnScreen && response.getStatus().getCode() == 200) {

                  String date = Utils.syncDate(Utils.getRealTimeCalender().getTimeInMillis());
                  prefUtils3.getValue("TASK_COMPLETED_DATE", "").equalsIgnoreCase(date);

                  Intent intent2 = new Intent(context, SplashActivity.class);
                  // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back from the
                  // splash screen cannot return to signed-in screens.
                  intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                  prefUtils3.saveValue("PUSH_TOKNE_REGISTEREDD", false);
                  prefUtils3.saveValue("SIGININ", false);
                  // The current USERID is copied to OLD_USER_ID before it is blanked, so the
                  // previous user's id is still available after logout.
                  prefUtils3.saveValue("OLD_USER_ID", prefUtils3.getValue("USERID", ""));
                  prefUtils3.saveValue("USERID", "");
                  context.startActivity(intent2);
                  NavigationActivity.this.finish();
                }
                isOnProcess = false;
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
      } catch (Exception ex) {

      }
    }
  }


  /**
   * Needs navView to be set. The toggle is shown and its state fetched from the server only when
   * enableOnlineOffline is true; otherwise it is hidden but still wired.
   */
  private void setHeader() {
    final View header = navView.getHeaderView(0);
    TextView username = header.findViewById(R.id.text_view_name);
    username.setText(prefUtils3.getValue("USER_NAME", ""));
    // The rider's name in the header opens the profile.
    username.setOnClickListener(v -> startActivity(new Intent(mContextActivity, ProfileActivity.class)));
    TextView companyName = header.findViewById(R.id.text_view_courier);
    companyName.setText(prefUtils3.getValue("COMPANY_NAME", ""));
    onlineOfflineView = header.findViewById(R.id.offline_online);
    onlineOfflineView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        isClicked = true;
        // On the first tap on devices from one manufacturer, a dialog offers that manufacturer's
        // permission editor for background pop-ups. Confirming stores XIOME_PERMISSIONS, so the
        // dialog is not shown again. Dismissing it, any other manufacturer, an exception while
        // showing the dialog, and later taps all go to startLocation(true).
        if (!prefUtils3.getValue("XIOME_PERMISSIONS", false)) {
          try {
            String manufacturer = "xiaomi";
            if (manufacturer.equalsIgnoreCase(Build.MANUFACTURER)) {
              Utils.showCustomDialog(mContextActivity,
                  "Alert",
                  "While running in the background to receive the orders you need to enable apps pop-up windows while running in the background permission",
                  null,
                  "Ok",
                  new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isVisible) {
                      if (isVisible) {
                        prefUtils3.saveValue("XIOME_PERMISSIONS", true);
                        // Targets an explicit component in the manufacturer's security app and
                        // passes this app's package name so the editor opens on this app.
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", getPackageName());
                        startActivity(intent);
                      } else {
                        startLocation(true);
                      }
                    }
                  });
            } else {
              startLocation(true);
            }
          } catch (Exception e) {
            startLocation(true);
          }
        } else {
          startLocation(true);
        }
      }
    });
    boolean displayOnOffline = false;
    if (prefUtils3 != null) {
      displayOnOffline = prefUtils3.getValue("enableOnlineOffline", false);
    }
    if (displayOnOffline) {
      onlineOfflineView.setVisibility(View.VISIBLE);
      checkOnlineOffline();
    } else {

      onlineOfflineView.setVisibility(View.GONE);
    }
  }

  /**
   * The label names the action the next tap performs, so an available user sees "Tap to go
   * Offline". Padding is set again after each background change because setting a background
   * drawable can replace the view's padding.
   */
  private void setOnlineBackground() {
    if (prefUtils3.getValue("IS_FE_AVALIABLE", false)) {
      onlineOfflineView.setText("Tap to go Offline");
      onlineOfflineView.setBackgroundResource(R.drawable.offline_background);
      onlineOfflineView.setPadding(16, 16, 16, 16);
    } else {
      onlineOfflineView.setText("Tap to go Online");
      onlineOfflineView.setBackgroundResource(R.drawable.rounded_online);
      onlineOfflineView.setPadding(16, 16, 16, 16);
    }
  }

  /**
   * Going online goes through the safety declaration screen, and clickOnAvailable runs only when
   * that screen returns RESULT_OK (handled in onActivityResult for 9865). Going offline calls
   * clickOnAvailable at once.
   */
  public void callOfflineOnline() {
    if (!prefUtils3.getValue("IS_FE_AVALIABLE", false)) {
      Intent intent = new Intent(mContextActivity, ActivitySafetyDeclaration.class);
      startActivityForResult(intent, 9865);
    } else {
      clickOnAvailable();
    }
  }

  /**
   * Scans open notifications in order and stops at the first one whose TTL, read as epoch
   * milliseconds, is still in the future. That one opens the order request screen only if its
   * status is null or "Received"; otherwise nothing opens, but the scan still stops. Entries with
   * a null or blank TTL are deleted. Example: now 1,000,000 and ttl 1,010,000 stops the scan; ttl
   * 900,000 gives 100,000 > 25920, so that entry is deleted.
   */
  public void checkNotifications() {
    notPos = -1;
    notifications = DBSqls.getOpenNotifications();
    if (notifications != null && notifications.size() > 0) {
      for (int i = 0; i < notifications.size(); i++) {

        if (notifications.get(i).getTtl() != null && notifications.get(i).getTtl().trim().length() > 0) {

          if (Utils.getRealTimeCalender().getTimeInMillis() < Utils.convertStingToDouble(notifications.get(i).getTtl())) {
            if (notifications.get(i).getNotificationStatus() == null || notifications.get(i).getNotificationStatus().equalsIgnoreCase("Received")) {
              Intent openOrderRequest = new Intent(mContextActivity, ActivityOrderRequest.class);
              Bundle bundle = new Bundle();
              // The notification travels to the next screen as a JSON string under the
              // NOTIFICATION key.
              bundle.putString("NOTIFICATION", GsonUtility.fromObjToStr(notifications.get(i)));
              openOrderRequest.putExtras(bundle);
              startActivityForResult(openOrderRequest, 3343);
            }
            break;
          } else {
            // expired notifications past the grace period are removed
            if (((double) System.currentTimeMillis()) - Utils.convertStingToDouble(notifications.get(i).getTtl()) > 25920.0) {
              notifications.get(i).delete();
            }
          }
        } else {
          notifications.get(i).delete();
        }
      }

    }
  }

  /**
   * Asks the server for the current USERID's availability. On 200 it stores isAvailable from the
   * first location entry, leaving the flag unchanged if that list is null or empty, and then
   * repaints the toggle. A non-200 shows the server message and passes the status to
   * Utils.onSuccessCode. Empty responses and exceptions leave the stored flag as it was.
   */
  public void checkOnlineOffline() {
    try {
      SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(mContextActivity);
      RetrofitWebConnector.getConnector(prefUtils).availability_check(prefUtils3.getValue("USERID", ""))
          .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, false, true, "", "BLOCKING") {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
              super.onFailure(call, t);
            }

            @Override
            protected void onSuccess(GeneralResponse response) {
              if (response.getStatus().getCode() == 200) {
                if (response.getResponse().getFeLocationBOS() != null) {
                  if (response.getResponse().getFeLocationBOS().size() > 0) {
                    prefUtils3.saveValue("IS_FE_AVALIABLE", response.getResponse().getFeLocationBOS().get(0).isAvailable());
                  }
                }
                setOnlineBackground();
              } else {
                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                if (response != null) {
                  Utils.onSuccessCode(response.getStatus(), mContextActivity);
                }
              }
            }

            @Override
            protected void onErrorResponse(int code, String message) {
              super.onErrorResponse(code, message);

            }

            @Override
            protected void onEmptyResponse() {

            }


          });
    } catch (Exception ex) {


    }
  }


  /**
   * Requests the opposite of the stored state: a stored true sends available 0, and false sends 1.
   * The local flag flips only after a 200 reply. Example: stored false sends available=1, and a
   * 200 reply sets the flag to true, calls loginDraneTec, shows "You are now online" and turns the
   * label into "Tap to go Offline".
   */
  public void clickOnAvailable() {
    try {

      HashMap<String, Object> map = new HashMap<>();
      map.put("userId", prefUtils3.getValue("USERID", ""));
      // Coordinates are sent as stored in preferences, with an empty string when none is saved.
      map.put("latitude", prefUtils3.getValue("latitude", ""));
      map.put("longitude", prefUtils3.getValue("longitude", ""));
      // Client time in milliseconds from the real-time calendar.
      map.put("timestamp", Utils.getRealTimeCalender().getTimeInMillis());
      if (prefUtils3.getValue("IS_FE_AVALIABLE", false)) {
        map.put("available", 0);
      } else {
        map.put("available", 1);
      }

      SharedPrefUtils prefUtils = SharedPrefUtils.getInstance(mContextActivity);
      RetrofitWebConnector.getConnector(prefUtils).availability_update(map)
          .enqueue(new RetroCustumCallBack<GeneralResponse>(mContextActivity, true, true, "", "BLOCKING") {
            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
              super.onFailure(call, t);
            }

            @Override
            protected void onSuccess(GeneralResponse response) {

              if (response.getStatus().getCode() == 200) {
                if (prefUtils3.getValue("IS_FE_AVALIABLE", false)) {
                  prefUtils3.saveValue("IS_FE_AVALIABLE", false);
                  Utils.logoutDraneTec(prefUtils3, NavigationActivity.this);
                } else {
                  prefUtils3.saveValue("IS_FE_AVALIABLE", true);
                  Utils.loginDraneTec(prefUtils3, NavigationActivity.this, true);
                  BaseUtitlity.showSnack(mContextActivity, "You are now online");
                }
                setOnlineBackground();
              } else {

                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                if (response != null) {
                  Utils.onSuccessCode(response.getStatus(), mContextActivity);
                }
              }
            }

            @Override
            protected void onErrorResponse(int code, String message) {
              super.onErrorResponse(code, message);
            }

            @Override
            protected void onEmptyResponse() {

            }
          });

    } catch (Exception ex) {

    }
  }

  /**
   * Advances notPos and deletes the notification at that index from storage right away, whether or
   * not a dialog appears. Its partner id, read as an integer, is compared with the seconds elapsed
   * since getCreateTime, and the accept dialog is shown only while the elapsed time is below it.
   * Example: value 60 and created 45 s ago gives ts 45 < 60, so the dialog shows; at 75 s it does
   * not. A value of zero or less always skips the dialog. Past the end of the list, both fields
   * are cleared.
   */
  public void displayAcceptyLayout() {
    notPos++;
    if (notifications != null && notifications.size() > notPos) {
      mNotification = notifications.get(notPos);
      mNotification.delete();
      if (Utils.convertStingToInt(mNotification.getPartnerId()) > 0) {
        long ts = (Utils.getRealTimeCalender().getTimeInMillis() / 1000) - mNotification.getCreateTime();
        if (Utils.convertStingToInt(mNotification.getPartnerId()) > ts) {
          NotificationAceptFragment notificationAceptFragment = new NotificationAceptFragment();
          notificationAceptFragment.show(getSupportFragmentManager(), notificationAceptFragment.getTag());
        }
      }
    } else {
      mNotification = null;
      notifications = null;
    }
  }


  /**
   * Subclass hook run when the order request screen returns RESULT_OK, or through orderAccepted.
   */
  protected abstract void onOrderAccepted();

  /**
   * Public entry point so code outside the subclass can trigger the same hook.
   */
  public void orderAccepted() {
    onOrderAccepted();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 3343 && resultCode == Activity.RESULT_OK) {
      onOrderAccepted();
    } else if (requestCode == 9865 && resultCode == Activity.RESULT_OK) {
      clickOnAvailable();
    }
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.nav_adhoc_pickup) {
      Intent adhoc = new Intent(mContextActivity, SelectCustomerActivity.class);
      startActivity(adhoc);
    } else if (id == R.id.nav_adhoc_create) {
      startActivityForResult(new Intent(mContextActivity, ActivityCreateLead.class), 3);
    } else if (id == R.id.nav_languages) {
      startActivityForResult(new Intent(mContextActivity, LanguageActivity.class), 3);
    } else if (id == R.id.nav_kyc) {
      startActivity(new Intent(mContextActivity, ActivityUserKYC.class));
    } else if (id == R.id.nav_reports) {
      startActivity(new Intent(mContextActivity, ReportsActivity.class));
    } else if (id == R.id.nav_performance) {
      startActivity(new Intent(mContextActivity, ActivityPerformance.class));
    } else if (id == R.id.nav_attendance) {
      startActivity(new Intent(mContextActivity, ActivityAttendance.class));
    } else if (id == R.id.nav_store) {
      startActivity(new Intent(mContextActivity, ActivityCreateStore.class));
    } else if (id == R.id.nav_diagnostic) {
      startActivity(new Intent(mContextActivity, ActivityDiagnostic.class));
    } else if (id == R.id.nav_notifications) {
      startActivity(new Intent(mContextActivity, ActivityNotifications.class));
    } else if (id == R.id.nav_logout) {
      clickedLogout();
    }
    navView.getMenu().getItem(0).setChecked(true);
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        drawerLayout.openDrawer(GravityCompat.START);
        boolean displayOnOffline = false;
        if (prefUtils3 != null) {
          displayOnOffline = prefUtils3.getValue("enableOnlineOffline", false);
        }
        if (displayOnOffline) {
          checkOnlineOffline();
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (navView != null) {
      navView.getMenu().getItem(0).setChecked(true);
    }
  }

  /**
   * Performance, reports and adhoc pickup are always hidden, and KYC and attendance are always
   * shown. Store appears only when ALLOW_STORE_CREATION is true. Languages appears only when the
   * stored CONFIG_RESPONSE parses to a Config with at least one language.
   */
  public void setMenuItems() {
    Menu menu = navView.getMenu();
    menu.findItem(R.id.nav_performance).setVisible(false);
    menu.findItem(R.id.nav_reports).setVisible(false);
    menu.findItem(R.id.nav_adhoc_pickup).setVisible(false);
    MenuItem itemStore = menu.findItem(R.id.nav_store);
    itemStore.setVisible(false);
    if (prefUtils3.getValue("ALLOW_STORE_CREATION", false)) {
      itemStore.setVisible(true);
    }

    menu.findItem(R.id.nav_kyc).setVisible(true);
    menu.findItem(R.id.nav_attendance).setVisible(true);

    MenuItem languageItem = menu.findItem(R.id.nav_languages);
    languageItem.setVisible(false);

    String config_json = prefUtils3.getValue("CONFIG_RESPONSE", "");
    if (config_json != null) {
      Config config = GsonUtility.getInstance().fromJson(config_json, new TypeToken<Config>() {
      }.getType());
      if (config != null) {
        if (config.getLanguages() != null && config.getLanguages().size() > 0) {
          languageItem.setVisible(true);
        }
      }
    }
    // The version label is the localized prefix followed by fixed version text.
    TextView versionName = navView.findViewById(R.id.text_view_app_version);
    versionName.setText(getResources().getString(R.string.app_version) + ": 8.0.7 (87)");
    navView.getMenu().getItem(0).setChecked(true);
  }


  /**
   * The order matters: prefs and navView are assigned before setMenuItems and setHeader use them,
   * and setHeader assigns onlineOfflineView before setOnlineBackground paints it. The toggle is
   * painted even when it is hidden.
   */
  public void setupNavigationViews() {
    prefUtils3 = SharedPrefUtils.getInstance(mContextActivity);
    navView = findViewById(R.id.nav_view);
    navView.setNavigationItemSelectedListener(this);
    drawerLayout = findViewById(R.id.drawer_layout);
    setMenuItems();
    setHeader();
    setOnlineBackground();
  }
}
