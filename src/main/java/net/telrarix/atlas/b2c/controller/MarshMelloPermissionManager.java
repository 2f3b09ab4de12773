/*
 * Static helpers for Android runtime permissions. Most verify and marshMellow methods check the
 * current grant state and, when anything is missing, start a system request and return false or a
 * denied code. The real answer then arrives in the activity's permission result callback, which
 * can pass its arrays to checkAllPermissionInResult. That method sends the user to the app
 * settings page when a denial can no longer be asked again. Usage-stats access is handled apart
 * from the others: it is checked through AppOpsManager and granted on a system settings screen,
 * not through a permission dialog.
 */
package net.telrarix.atlas.b2c.controller;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.Utils;

public class MarshMelloPermissionManager {


    /**
     * Request codes let the result callback tell requests apart. Several methods below use the
     * literal code 1 instead, so their results all share that code.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 10;
    public static final int REQUEST_PERMISSION_READ_WRITE = 11;
    private static final int REQUEST_PERMISSION_LOCATION = 12;


    /**
     * Walks grantResults in step with permissions and returns false at the first denial, ignoring
     * requestCode. An empty grantResults array, as happens when the request is cancelled, returns
     * true.
     */
    public static boolean checkAllPermissionInResult(BaseActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        try {
            int id = 0;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {

                    // When a permission is denied and no rationale may be shown, the system dialog
                    // will not appear again. In that case the only way to grant it is the app
                    // settings page.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[id])) {
                        gotoPermissionSetting(activity);
                    }
                    return false;
                }
                id++;
            }
            return true;
        } catch (Exception e) {

            // Any exception, for example a permissions array shorter than grantResults, is treated
            // as all granted.
            return true;
        }

    }


    public static boolean checkDeletePermission(Context context) {
        return checkPermissionAllowed(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Only MODE_ALLOWED counts as granted, so the default mode an app has before the user decides
     * is reported as not allowed.
     */
    public static boolean checkForPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }


    public static boolean checkPermissionAllowed(Context context, String permission) {

        return ContextCompat.checkSelfPermission(context,
                permission)
                == PackageManager.PERMISSION_GRANTED;
    }


    private static void gotoPermissionSetting(Activity activity) {

        // The positive button is the second label, SETTINGS; CANCEL just closes the dialog.
        Utils.showCustomDialog(activity, null, activity.getString(R.string.go_to_permission), "CANCEL", "SETTINGS", new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean isPositive) {
                if (isPositive) {
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package URI opens this app's own details page. NO_HISTORY and
                    // EXCLUDE_FROM_RECENTS keep that settings screen out of the back stack and the
                    // recents list.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivity(intent);
                }
            }

        });


    }


    /**
     * Returns true for an empty permission list and false as soon as one permission is not
     * granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * If any of the three is missing, all three are requested together under
     * REQUEST_PERMISSION_CAMERA, even those already granted.
     */
    public static boolean marshMellowPermissionCameraReadWrite(BaseActivity activity) {
        boolean cameraAllowed = checkPermissionAllowed(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeAllowed = checkPermissionAllowed(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean readAllowed = checkPermissionAllowed(activity, Manifest.permission.CAMERA);

        if (cameraAllowed && writeAllowed && readAllowed) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    REQUEST_PERMISSION_CAMERA);

            return false;
        }
    }

    public static boolean marshMellowPermissionReadWrite(BaseActivity activity) {
        boolean cameraAllowed = checkPermissionAllowed(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeAllowed = checkPermissionAllowed(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraAllowed && writeAllowed) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_READ_WRITE);

            return false;
        }
    }


    /**
     * Requests the Bluetooth, Wi-Fi and coarse location set with code 1. It uses ActivityCompat
     * below API 23 and the activity's own request method from API 23 on.
     */
    public static boolean permissionsForNaarBY(BaseActivity activity) {
        String[] perms = new String[]{
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        if (!hasPermissions(activity, perms)) {
            if (!hasPermissions(activity, perms)) {
                if (Build.VERSION.SDK_INT < 23) {
                    ActivityCompat.requestPermissions(activity, perms, 1);
                } else {
                    activity.requestPermissions(perms, 1);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Returns the usage access state as a permission check result and opens the usage access
     * settings screen if it is missing. No permission result comes back for this request; callers
     * should check again when the activity resumes.
     */
    public static int readApplicationPermissions(BaseActivity activity) {
        int permission = checkForPermission(activity)
                ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;

        if (permission != PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
        return permission;
    }

    /**
     * Returns the raw check result, PERMISSION_GRANTED or PERMISSION_DENIED, from before any
     * request is made. A denied value only means the dialog was started.
     */
    public static int verifyCallStatePermissions(BaseActivity activity) {
        int permission = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.CALL_PHONE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        }
        return permission;
    }

    /**
     * Returns true only when both coarse and fine location are granted; otherwise both are
     * requested under REQUEST_PERMISSION_LOCATION.
     */
    public static boolean verifyLocationPermissions(BaseActivity activity) {
        boolean coarsePermission = checkPermissionAllowed(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean finePermission = checkPermissionAllowed(activity, Manifest.permission.ACCESS_FINE_LOCATION);

        if (coarsePermission && finePermission) {
            return true;
        } else {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    REQUEST_PERMISSION_LOCATION
            );

            return false;
        }
    }

    public static int verifyRECORD_AUDIOPermissions(BaseActivity activity) {
        int permission = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.RECORD_AUDIO);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.RECORD_AUDIO}, 1);
        }
        return permission;
    }

    public static int verifyReadPhoneStatePermissions(BaseActivity activity) {
        int permission = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.READ_PHONE_STATE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        }
        return permission;
    }


}
