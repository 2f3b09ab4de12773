/*
 * Static entry points a host app uses to reach a companion app package. When that package is
 * installed and its versionName ends in "SDK", initialization and version reporting go out as
 * broadcasts aimed at it. Otherwise initialization falls back to starting NbSdkConnectorActivity,
 * which the open calls always start and which decides whether to install or launch. getActivity
 * hands the community id and access token from NbSdkHelper to a background task that reports to
 * the listener. The public methods print failures rather than throw them.
 */
package tech.seltabex.nbsdkconnector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.AppInstaller;
import tech.seltabex.nbsdkconnector.nbUserActivity.NBUserActivity;
import tech.seltabex.nbsdkconnector.nbUserActivity.UserActivityAsyncTask;

public class NbSdkConnector {
    private static AppInstaller appInstaller;

    public static void getActivity(@NonNull Context context, @NonNull NBUserActivity listener) {
        try {
            UserActivityAsyncTask userActivityAsyncTask = new UserActivityAsyncTask();
            userActivityAsyncTask.setup(listener);
            // The arguments are passed in the order community id, then access token; if either
            // lookup throws, the task is never started.
            userActivityAsyncTask.execute(NbSdkHelper.getCommunityId(context), NbSdkHelper.getAccessToken(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initNoticeboard(@NonNull Activity activity, @NonNull String loginKey) {
        initNoticeboardWithMetadata(activity, loginKey, null);
    }

    public static void initNoticeboardWithMetadata(@NonNull Activity activity, @NonNull String loginKey, Bundle bundle) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            boolean isInstalled = isPackageInstalled("tech.seltabex", packageManager);
            boolean isSDK = isPackageSDK("tech.seltabex", packageManager);
            // Both checks must pass, the package existing and being an SDK build; otherwise the
            // call falls back to the connector activity.
            if (isInstalled && isSDK) {
                Intent intent = new Intent();
                intent.setAction("tech.seltabex.initialize.HOST");
                intent.setPackage("tech.seltabex");
                intent.putExtra("NB_LOGIN_KEY", loginKey);
                intent.putExtra("NB_SDK_KEY", NbSdkHelper.getSdkKey((activity)));
                if (bundle != null)
                    intent.putExtra("NB_METADATA_KEY", bundle);
                activity.sendBroadcast(intent);
            } else {
                Intent intent = new Intent(activity, NbSdkConnectorActivity.class);
                intent.putExtra("NB_LOGIN_KEY", loginKey);
                // INITIALIZE_ONLY true tells the activity to install the companion app if needed
                // without launching it.
                intent.putExtra("NB_METADATA_KEY", bundle);
                intent.putExtra("INITIALIZE_ONLY", true);
                activity.startActivity(intent);
            }
        } catch (NullPointerException npex) {
            npex.printStackTrace();
            Toast.makeText(activity, "Invalid key or login credentials.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false;
     * flags 0 asks for no extra package details.
     */
    private static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            if (packageManager.getPackageInfo(packagename, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**
     * True only for builds whose versionName ends with the suffix "SDK"; a missing package or a
     * null versionName gives false.
     */
    private static boolean isPackageSDK(String packagename, PackageManager packageManager) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packagename, 0);
            if (packageInfo != null &&
                    packageInfo.versionName != null &&
                    packageInfo.versionName.endsWith("SDK")) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    public static void logout(@NonNull Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction("tech.seltabex.logout.HOST");
            // setPackage limits delivery to the companion package. No install check is made, so
            // when the package is absent no receiver gets the broadcast.
            intent.setPackage("tech.seltabex");
            activity.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openNoticeboard(@NonNull Activity activity, @NonNull String loginKey) {
        try {
            // INITIALIZE_ONLY false makes the activity launch the companion app when it is ready,
            // or download it otherwise.
            Intent intent = new Intent(activity, NbSdkConnectorActivity.class);
            intent.putExtra("INITIALIZE_ONLY", false);
            intent.putExtra("NB_LOGIN_KEY", loginKey);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openNoticeboardWithMetadata(@NonNull Activity activity, @NonNull String loginKey, Bundle bundle) {
        try {
            Intent intent = new Intent(activity, NbSdkConnectorActivity.class);
            intent.putExtra("NB_LOGIN_KEY", loginKey);
            intent.putExtra("NB_METADATA_KEY", bundle);
            intent.putExtra("INITIALIZE_ONLY", false);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a new receiver for package added and changed broadcasts with the package data
     * scheme; each call adds another instance, and an instance unregisters itself only once the
     * companion package matches.
     */
    public static void registerNoticeboard(@NonNull Context context) {
        try {
            NbPackageInstallReceiver receiver = new NbPackageInstallReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            intentFilter.addDataScheme("package");
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setSdkConnectorVersion(@NonNull Activity activity) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            boolean isInstalled = isPackageInstalled("tech.seltabex", packageManager);
            boolean isSDK = isPackageSDK("tech.seltabex", packageManager);
            // The connector's own version string is sent only when the companion app is installed
            // as an SDK build.
            if (isInstalled && isSDK) {
                Intent intent = new Intent();
                intent.setAction("tech.seltabex.set.SDK_VERSION");
                intent.setPackage("tech.seltabex");
                intent.putExtra("NB_SDK_CONNECTOR_VERSION_KEY", "1.1.9");
                activity.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
