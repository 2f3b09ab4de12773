/*
 * Launcher activity started by NbSdkConnector. The INITIALIZE_ONLY extra chooses between install,
 * which only makes sure the companion app is present, and installOrOpenApp, which also launches
 * it. Launching needs three things: the package installed, an SDK build, and the preference flag
 * set by NbPackageInstallReceiver. Failing that, the activity registers a package receiver and
 * hands the download to AppInstaller with itself as the NBAppInstallerListener. The activity
 * finishes right after launching, when nothing needs installing, or on error; otherwise it stays
 * open until close() is called.
 */
package tech.seltabex.nbsdkconnector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.AppInstaller;
import tech.seltabex.nbsdkconnector.apkdownloaderinstaller.NBAppInstallerListener;

/**
 * UI Launcher for SDK Connector which installs App if not present on
 * device.
 */
public class NbSdkConnectorActivity extends AppCompatActivity implements NBAppInstallerListener {

    AppInstaller appInstaller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is false, so an intent without the extra opens the app rather than only
        // installing it.
        boolean initializeOnly = getIntent().getBooleanExtra("INITIALIZE_ONLY", false);
        if (initializeOnly) {
            install();
        } else {
            installOrOpenApp();
        }
    }


    private void installOrOpenApp() {
        try {
            PackageManager packageManager = getPackageManager();
            boolean isInstallation = isPackageInstalled("tech.seltabex", packageManager);
            boolean isSDK = isPackageSDK("tech.seltabex", packageManager);
            boolean isClean = SharedPreferenceProvider.isAppInstalled(this);
            // isClean is the flag written by NbPackageInstallReceiver; without it, even a present
            // SDK build goes down the download path.
            if (isInstallation && isSDK && isClean) {
                Intent intent = new Intent();
                intent.setAction("tech.seltabex.NBStartActivity");
                intent.setPackage("tech.seltabex");
                intent.putExtra("NB_LOGIN_KEY", getLoginData());
                intent.putExtra("NB_SDK_KEY", NbSdkHelper.getSdkKey((this)));
                intent.putExtra("NB_METADATA_KEY", getMetadata());
                startActivityForResult(intent, 0);
                // Finishes at once so this activity does not stay behind the launched one.
                finish();
            } else {
                registerNoticeboard(getApplicationContext());
                appInstaller = new AppInstaller(this);
                // downloadAPK is told whether the package already exists, which includes a non-SDK
                // build.
                appInstaller.downloadAPK(isInstallation);
            }
        } catch (NullPointerException npex) {
            npex.printStackTrace();
            Toast.makeText(this, "Invalid key or login credentials.", Toast.LENGTH_LONG).show();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    // installs the app if needed, without opening it
    private void install() {
        PackageManager packageManager = getPackageManager();
        boolean isInstalled = isPackageInstalled("tech.seltabex", packageManager);
        boolean isSDK = isPackageSDK("tech.seltabex", packageManager);
        // Unlike installOrOpenApp, this path does not check the preference flag.
        if (isInstalled && isSDK) {
            finish();
        } else {
            registerNoticeboard(getApplicationContext());
            appInstaller = new AppInstaller(this);
            appInstaller.downloadAPK(isInstalled);
        }
    }


    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            if (packageManager.getPackageInfo(packagename, 0) != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    private boolean isPackageSDK(String packagename, PackageManager packageManager) {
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

    /**
     * Like the registration in NbSdkConnector, but it also listens for install and replaced
     * actions. It is registered on the application context, so it is not tied to this activity's
     * lifecycle.
     */
    private void registerNoticeboard(@NonNull Context context) {
        try {
            NbPackageInstallReceiver receiver = new NbPackageInstallReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
            intentFilter.addDataScheme("package");
            context.registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        // The isFinishing check keeps close() from calling finish() a second time once the
        // activity is already ending.
        if (!isFinishing())
            finish();
    }

    private String getLoginData() throws NullPointerException {
        if (getIntent() == null)
            throw new NullPointerException("Invalid key or login credentials.");
        String loginData = getIntent().getStringExtra("NB_LOGIN_KEY");
        // A login key that NbSdkHelper.isLoginDataValid rejects, or a null one, is signalled with
        // a NullPointerException, which installOrOpenApp turns into a toast.
        if (!NbSdkHelper.isLoginDataValid(loginData) || loginData == null) {
            throw new NullPointerException("Invalid key or login credentials.");
        }
        return loginData;
    }

    /**
     * Returns null when there is no intent or no metadata bundle; the caller passes that null on
     * as the extra.
     */
    private Bundle getMetadata() {
        Bundle bundle = null;
        if (getIntent() != null) {
            bundle = getIntent().getBundleExtra("NB_METADATA_KEY");
        }
        return bundle;
    }
}
