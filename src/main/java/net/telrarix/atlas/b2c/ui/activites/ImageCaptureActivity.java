/*
 * Provides a base activity that gets an image from the camera or gallery and, separately, reads
 * the device location for subclasses. Image requests set the listener and upload flag, check
 * permissions and launch a camera or chooser intent. onActivityResult then runs ImageTask off the
 * main thread, which builds an Attachment for imageSelectedSuccess; that method uploads it, passes
 * it to the listener, or calls the abstract selectedImage. Location requests go through
 * startLocation, which either connects a GoogleApiClient with a progress dialog and a 40 second
 * timeout, or reads the last known fused location; fixes are saved to shared preferences as
 * latitude and longitude strings. Fields such as imageUri, imagePath, cropped, openedFromCamera
 * and locationRequested carry state from the launching call through the permission and result
 * callbacks, so they are set before any intent or permission request goes out.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.MarshMelloPermissionManager;
import net.telrarix.atlas.b2c.controller.networkcontroller.SingeImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.crop.CropImage;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.modules.BaseActivity;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.modules.interfaces.ImageSelectInterFace;
import net.telrarix.atlas.b2c.modules.interfaces.ImageUploadInterface;
import net.telrarix.atlas.b2c.ui.custom_views.Dialog3Dot;
import net.telrarix.atlas.b2c.ui.fragments.CameraGallerySelectionFragment;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Subclasses implement selectedImage, which gets attachments when no listener was given, and
 * onLocationResult, which reports the outcome of a location request. The activity is itself the
 * connection callback, the connection failure listener and the location listener for its
 * GoogleApiClient.
 */
public abstract class ImageCaptureActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Upload key made by Utils.generateUUID in uploadToServer; after a successful upload it is
     * appended to the base URL handed to the listener.
     */
    String uuid;
    /**
     * Request code for the CropImage activity; a result with a path sets imageUri and marks the
     * image as cropped.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 345;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * True only after a crop result gives a usable URI; openCam and openGallery reset it.
     * onPostExecute uses it to pass the attachment on without the mFileTemp check.
     */
    boolean cropped = false;
    Attachment attachment;
    /**
     * Gallery or crop result. When it is non-null ImageTask loads a bitmap through the content
     * resolver; when it is null ImageTask reads the file at imagePath, which is how camera
     * captures are handled.
     */
    Uri imageUri = null;
    /**
     * Tells onRequestPermissionsResult whether to reopen the camera or the gallery once the
     * requested permissions are granted.
     */
    boolean openedFromCamera = false;
    /**
     * Set by createImageFile to a "file:" URI string for the capture target, or by a gallery
     * result to that URI's path.
     */
    String imagePath;
    private GoogleApiClient googleApiClient;
    /**
     * Request code for the location settings resolution dialog: RESULT_OK retries getMyLocation
     * and RESULT_CANCELED reports failure.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private long UPDATE_INTERVAL = 10 * 1000; /* 10 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */
    private FusedLocationProviderClient mFusedLocationClient;
    Dialog progressDialog;
    ImageSelectInterFace imageSelectListener;
    /**
     * Cleared by startProcess and set once a fix is saved; the timer in setTimer reports failure
     * only while it is still false.
     */
    public boolean isRecivedLocation = false;
    SharedPrefUtils sharedPrefUtils;
    /**
     * While true, onRequestPermissionsResult resumes no flow even when every permission was
     * granted.
     */
    boolean permissionPending = false;
    /**
     * Used only when a listener is set: true uploads the attachment first, false hands it over
     * directly.
     */
    boolean uploadNeeded = false;
    /**
     * Set by startLocation and cleared whenever a result is reported, so later success, timeout or
     * cancel paths see it cleared and skip onLocationResult.
     */
    boolean locationRequested=false;


    /**
     * Receives the attachment when no ImageSelectInterFace was supplied for the request.
     */
    protected abstract void selectedImage(Attachment attachment);

    /**
     * Called with true when a live fix arrives, and with false on timeout or when the settings
     * dialog is cancelled, in each case only while locationRequested is set.
     */
    protected abstract void onLocationResult(boolean status);


    /**
     * Created lazily by ensureTempFile and then reused; onPostExecute also requires it to be
     * non-null before passing on an image that was not cropped.
     */
    private File mFileTemp;


    /**
     * Camera-only request with no listener, so the result ends in selectedImage. openedFromCamera
     * is set before the permission check so that a later grant in onRequestPermissionsResult opens
     * the camera.
     */
    public void openAddImageLayout() {
        imageSelectListener = null;
        uploadNeeded = false;
        ensureTempFile();
        openedFromCamera = true;
        if (MarshMelloPermissionManager.marshMellowPermissionCameraReadWrite(ImageCaptureActivity.this)) {
            openCam();
        }
    }

    /**
     * The listener and upload flag are stored before the chooser opens because they are read only
     * when ImageTask finishes.
     */
    public void selectImage(ImageSelectInterFace imageSelectListener, boolean uploadNeeded) {
        this.imageSelectListener = imageSelectListener;
        this.uploadNeeded = uploadNeeded;
        openSelectCamOrGallery();
    }

    /**
     * Clears any listener from an earlier request so the result goes to the abstract
     * selectedImage.
     */
    public void selctImage() {
        imageSelectListener = null;
        uploadNeeded = false;
        openSelectCamOrGallery();
    }

    /**
     * Like openAddImageLayout but with a listener, so the capture can be uploaded or returned
     * directly.
     */
    public void openCamera(ImageSelectInterFace imageSelectListener, boolean uploadNeeded) {
        ensureTempFile();
        this.imageSelectListener = imageSelectListener;
        this.uploadNeeded = uploadNeeded;
        openedFromCamera = true;
        if (MarshMelloPermissionManager.marshMellowPermissionCameraReadWrite(ImageCaptureActivity.this)) {
            openCam();
        }
    }

    /**
     * Uses external storage when it is mounted and the app files directory otherwise. The early
     * return keeps the first choice for as long as this activity instance lives.
     */
    protected void ensureTempFile() {

        if (mFileTemp != null) {
            return;
        }

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        else{
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    /**
     * Shows the chooser fragment: status true from the fragment means gallery and false means
     * camera, matching the two labels put in the bundle below.
     */
    private void openSelectCamOrGallery() {
        ensureTempFile();

        CameraGallerySelectionFragment dialog = new CameraGallerySelectionFragment();
        dialog.setListner(new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean status) {
                if (status) {
                    // The flag is set before the permission check so that a grant arriving later
                    // resumes the same source.
                    openedFromCamera = false;
                    if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(ImageCaptureActivity.this))
                        openGallery();
                } else {
                    openedFromCamera = true;
                    if (MarshMelloPermissionManager.marshMellowPermissionCameraReadWrite(ImageCaptureActivity.this))
                        openCam();
                }
            }
        });
        // Button labels and the crop flag reach the fragment through these argument keys, spelled
        // exactly as written.
        Bundle b = new Bundle();
        b.putString("postive", "Pick from Gallery");
        b.putString("nagtive", "Take a Photo");
        b.putBoolean("isCropNeeded", true);
        dialog.setArguments(b);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * imageUri is cleared first, so ImageTask takes the new capture rather than an earlier
     * gallery pick. Request code 33123 is the one matched in onActivityResult. The FileProvider
     * authority must match the manifest's provider entry.
     */
    private void openCam() {
        imageUri = null;
        try {
            cropped = false;
            openedFromCamera = true;
            Intent intentCam = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // createImageFile also stores imagePath, which the 33123 result branch later gives to
            // ImageTask.
            Uri contentUri = FileProvider.getUriForFile(ImageCaptureActivity.this, "net.telrarix.atlas.b2c.provider", createImageFile());
            intentCam.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(intentCam, 33123);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Acts only when the client is connected and fine location is granted. It starts high-accuracy
     * updates every 3000 ms, delivered to onLocationChanged, then checks the device settings:
     * RESOLUTION_REQUIRED shows the system dialog, whose result returns under
     * REQUEST_CHECK_SETTINGS_GPS, and SETTINGS_CHANGE_UNAVAILABLE disconnects and falls back to
     * the manual settings prompt.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (MarshMelloPermissionManager.verifyLocationPermissions(this)) {
                        LocationRequest locationRequest = new LocationRequest();
                        locationRequest.setInterval(3000);
                        locationRequest.setFastestInterval(3000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                                .addLocationRequest(locationRequest);
                        // Asks the settings check to always show its dialog when location has to
                        // be turned on.
                        builder.setAlwaysShow(true);
                        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, ImageCaptureActivity.this);
                        PendingResult<LocationSettingsResult> result =
                                LocationServices.SettingsApi
                                        .checkLocationSettings(googleApiClient, builder.build());
                        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                            @Override
                            public void onResult(LocationSettingsResult result) {
                                final Status status = result.getStatus();
                                switch (status.getStatusCode()) {
                                    case LocationSettingsStatusCodes.SUCCESS:
                                        break;
                                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                        try {
                                            status.startResolutionForResult(ImageCaptureActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                        } catch (IntentSender.SendIntentException e) {
                                        }
                                        break;
                                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                        // Disconnecting stops the updates started above before the
                                        // user is sent to the system settings screen.
                                        disconnectGoogle();
                                        checkLocationEnabled();
                                        break;
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Passes the temp file path to CropImage; its result returns under REQUEST_CODE_CROP_IMAGE.
     */
    private void startCropImage() {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Dispatches on the request code. 34536 (return from the system location settings) and
     * REQUEST_CHECK_SETTINGS_GPS are handled for any result code; the crop (345), gallery (0) and
     * camera (33123) results are handled only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 34536) {
            // If location is still off after the user returns from settings, nothing restarts and
            // no result is reported.
            if (Utils.isLocationEnabled(mContextActivity)) {
                startProcess();
            }
        } else if (requestCode == REQUEST_CHECK_SETTINGS_GPS) {
            switch (resultCode) {
                case RESULT_OK:
                    getMyLocation();
                    break;
                case RESULT_CANCELED:
                    // A declined settings dialog closes the progress dialog, reports false once
                    // and drops the connection.
                    stopDialog();
                    if (locationRequested) {
                        onLocationResult(false);

                    }
                    disconnectGoogle();
                    locationRequested = false;
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                if (data == null) {
                } else {
                    // The crop result carries a file path; it becomes a file URI and marks the
                    // image as cropped.
                    String path = data.getStringExtra(CropImage.IMAGE_PATH);
                    if (path == null) {
                        return;
                    } else {
                        try {
                            File file = new File(path);
                            imageUri = Uri.fromFile(file);
                        } catch (Exception e) {

                        }
                        if (imageUri != null) {
                            cropped = true;
                        } else {
                            BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
                        }
                    }

                }
            } else if (requestCode == 0) {
                if (data == null) {
                } else {
                    // imageUri is kept so ImageTask reads the picture through the content
                    // resolver; imagePath, the URI's path, is not used in that branch.
                    imageUri = data.getData();
                    if (imageUri != null) {
                        imagePath = imageUri.getPath();
                        new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imagePath);
                    } else {
                        BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
                    }
                }
            } else if (requestCode == 33123) {
                // The camera result carries no URI here; openCam cleared imageUri, so ImageTask
                // reads the capture from imagePath.
                new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imagePath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies 1024-byte chunks until read returns -1. Neither stream is closed, so the caller still
     * owns both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Turns the chosen image into a file path string in the background, then builds the Attachment
     * on the main thread.
     */
    private class ImageTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... file) {
            String encodedImg = null;
            try {
                if (imageUri != null) {
                    // Gallery or crop case: the bitmap is written to a new file by
                    // Utils.saveGalleryImage, and that file's path goes through Utils.decodeFile.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    File mFileTemp = Utils.saveGalleryImage(bitmap);
                    encodedImg = Utils.decodeFile(mFileTemp.getAbsolutePath());
                } else {
                    // Camera case: imagePath is a URI string such as file:/dir/x.jpg, and
                    // Uri.parse(...).getPath() drops the scheme to give /dir/x.jpg.
                    File image1File = new File(Uri.parse(imagePath).getPath());
                    encodedImg = Utils.decodeFile(image1File.getAbsolutePath());
                    // A non-empty result from decodeFile leads to deleting the original capture;
                    // otherwise imagePath itself is returned so onPostExecute still has a path.
                    if (encodedImg != null && encodedImg.trim().length() > 0) {
                        if (image1File.exists()) {
                            image1File.delete();
                        }
                    } else {
                        encodedImg = imagePath;
                    }
                }
            } catch (Exception e) {
            }
            // Any exception leaves null here, which onPostExecute reports as an invalid file.
            return encodedImg;
        }

        @Override
        protected void onPostExecute(String encodedImg) {
            super.onPostExecute(encodedImg);
            try {
                if (encodedImg != null && encodedImg.trim().length() > 0) {
                    // Parsing the string as a URI lets both plain paths and file: URIs resolve to
                    // a File.
                    File image1File = new File(Uri.parse(encodedImg).getPath());
                    Uri uri = Uri.fromFile(image1File);
                    // The extension comes from the URI string, for example jpg for x.jpg, which
                    // maps to image/jpeg. An unknown or missing extension gives a null MIME type
                    // and the invalid-file toast.
                    String type = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
                    long size = image1File.length();
                    if (mimeType != null && mimeType.length() > 0) {
                        attachment = new Attachment();
                        attachment.setScaleType(2);
                        attachment.setUri(uri);
                        String name = image1File.getName();
                        attachment.setName(name);
                        attachment.setMimeType(mimeType);
                        attachment.setType(type);
                        attachment.setFile(image1File);
                        attachment.setSize(size);
                        attachment.setWeb(false);

                        // A cropped image goes straight on; any other image goes on only if
                        // mFileTemp exists and a file is attached.
                        if (cropped) {
                            imageSelectedSuccess(attachment);
                        } else if (mFileTemp != null) {
                            if (attachment.getFile() != null) {
                                imageSelectedSuccess(attachment);
                            }
                        }
                    } else {
                        BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
                    }
                } else {
                    BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
                }
            } catch (Exception e) {
                BaseUtitlity.showToast(mContextActivity, getString(R.string.invaild_file));
            }

        }
    }


    /**
     * With a listener the upload flag decides between uploading and a direct hand-off with a null
     * URL; without one the subclass hook gets the attachment.
     */
    private void imageSelectedSuccess(Attachment attachment) {
        if (imageSelectListener != null) {
            if (uploadNeeded) {
                uploadToServer(attachment);
            } else {
                imageSelectListener.selectedIage(attachment, null);
            }
        } else {
            selectedImage(attachment);
        }
    }

    /**
     * Creates a unique .jpg in CapturedImages on external storage, with the current time in
     * milliseconds as prefix; createTempFile adds its own characters, so two calls in the same
     * millisecond still get distinct files. Any failure returns null and leaves imagePath
     * unchanged.
     */
    private File createImageFile() {
        try {
            String timeStamp = +System.currentTimeMillis() + "";
            File storageDir = new File(Environment.getExternalStorageDirectory(), "CapturedImages");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            File image = File.createTempFile(
                    timeStamp,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

            // The "file:" prefix makes the path a URI string, which ImageTask later parses back
            // into a path.
            imagePath = "file:" + image.getAbsolutePath();
            return image;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Request code 0 has to match the gallery branch of onActivityResult; imageUri is cleared so a
     * cancelled pick leaves nothing from an earlier request behind.
     */
    private void openGallery() {
        imageUri = null;
        openedFromCamera = false;
        cropped = false;
        Intent intenPic = new Intent();
        intenPic.setType("image/*");
        intenPic.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooserIntent = Intent.createChooser(intenPic, "Select Picture");
        startActivityForResult(chooserIntent, 0);
    }


    /**
     * Connecting is the step that moves the live location flow on to the permission check and
     * getMyLocation.
     */
    @Override
    public void onConnected(Bundle bundle) {
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Ignored while the activity is off screen. A fix is saved as latitude and longitude strings,
     * which needs sharedPrefUtils to have been set by startLocation; the updates then stop through
     * disconnectGoogle and the progress dialog closes.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (isOnScreen) {
            if (location != null) {
                sharedPrefUtils.saveValue("latitude", location.getLatitude() + "");
                sharedPrefUtils.saveValue("longitude", location.getLongitude() + "");
                isRecivedLocation = true;
                disconnectGoogle();
                stopDialog();
                // The listener is checked and cleared together, so the timeout runnable finds it
                // false afterwards and reports nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (locationRequested) {
                            onLocationResult(true);

                        }
                        locationRequested = false;
                    }
                });
                if (googleApiClient == null) {
                    googleApiClient.disconnect();
                }
            }
        }
    }


    /**
     * If location is off, shows a prompt whose button handler ignores status and opens the system
     * settings, returning under 34536. If location is on, it connects the client straight away.
     */
    private void checkLocationEnabled() {
        try {
            if (!Utils.isLocationEnabled(mContextActivity)) {
                Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.location_services),
                        getResources().getString(R.string.please_turn_on_your_location),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.turn_on),
                        new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean status) {
                                try {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, 34536);
                                } catch (Exception e) {
                                }
                            }
                        });

            } else {
                setUpGClient();
            }

        } catch (Exception e) {

        }
    }


    /**
     * Waits 40000 ms on a Handler and reports failure only if the activity is on screen and no fix
     * was saved in the meantime.
     */
    private void setTimer() {
        Handler timeoutHandler = new Handler();
        timeoutHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (ImageCaptureActivity.this.isOnScreen) {
                    if (!isRecivedLocation) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseUtitlity.showToast(mContextActivity, getResources().getString(R.string.location_not_detected));
                                disconnectGoogle();
                                stopDialog();
                                if (locationRequested) {
                                    onLocationResult(false);
                                }
                                locationRequested = false;
                            }
                        });


                    }
                }
            }
        }, 40000);
    }


    /**
     * Builds the client only once, auto-managed by this activity with client id 0, and connects on
     * every call; onConnected then continues with checkPermissions.
     */
    synchronized private void setUpGClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, 0, this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        googleApiClient.connect();
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        // Once all requested permissions are granted, the flow that asked for them continues.
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, permsRequestCode, permissions, grantResults)) {
            if (!permissionPending) {


                // A location grant goes on only with this class's own location request.
                if (Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // A connected client gets live updates again; without one, the last known
                    // location is read instead.
                    if (locationRequested && googleApiClient != null && googleApiClient.isConnected()) {
                        checkPermissions();
                    } else if (locationRequested) {
                        getLastLocation();
                    }
                } else if (openedFromCamera) {
                    openCam();
                } else {
                    openGallery();
                }
            }
        }
    }

    /**
     * Continues to getMyLocation only once location permission is verified.
     */
    private void checkPermissions() {
        if (MarshMelloPermissionManager.verifyLocationPermissions(this)) {
            getMyLocation();
        }
    }

    /**
     * Posted to the UI thread because location and upload callbacks may call it from elsewhere.
     */
    public void stopDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * true asks for a fresh fix with a dialog and a timeout; false only reads the cached last
     * location, which sets isRecivedLocation but never calls onLocationResult. sharedPrefUtils is
     * set here before any callback writes the coordinates.
     */
    public void startLocation(boolean status) {
        locationRequested=true;
        sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        if (status) {
            startProcess();
        } else {
            getLastLocation();
        }
    }

    /**
     * The dialog cannot be cancelled, so only stopDialog closes it.
     */
    public void setDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                        progressDialog = Dialog3Dot.show(mContextActivity);
                        progressDialog.setCancelable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void disconnectGoogle() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    /**
     * The flag is cleared before the timer starts, so a fix saved by an earlier request does not
     * suppress this request's timeout.
     */
    private void startProcess() {
        isRecivedLocation = false;
        setTimer();
        setDialog();
        setUpGClient();
    }


    /**
     * Reads the cached fused location once; a null result or a failure leaves preferences and
     * isRecivedLocation as they were.
     */
    private void getLastLocation() {
        try {
            if (MarshMelloPermissionManager.verifyLocationPermissions(this)) {
                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    sharedPrefUtils.saveValue("latitude", location.getLatitude() + "");
                                    sharedPrefUtils.saveValue("longitude", location.getLongitude() + "");
                                    isRecivedLocation = true;
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                            }
                        });
            }
        } catch (SecurityException e1) {
        }
    }

    /**
     * Shows the dialog, derives the upload key from the file path with the "pod" tag, and runs
     * SingeImageUploader through startSync. On success the listener gets the attachment and the
     * base URL from Utils.getAwsAppendUrl followed by the key; on failure the message is shown as
     * a toast. isOnScreen is checked again on the UI thread because the callback may arrive after
     * the activity has left the screen.
     */
    private void uploadToServer(Attachment attachment) {
        setDialog();
        uuid = Utils.generateUUID(null,SharedPrefUtils.getInstance(this),"pod",attachment.getFile().getPath());
        new SingeImageUploader(mContextActivity,attachment.getFile().getPath(),uuid,false,new ImageUploadInterface() {
            @Override
            public void uploadStatus(boolean status, String msg) {
                try {
                    if (ImageCaptureActivity.this.isOnScreen) {
                        ImageCaptureActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ImageCaptureActivity.this.isOnScreen) {
                                    if (status) {
                                        if (imageSelectListener != null) {
                                            imageSelectListener.selectedIage(attachment, Utils.getAwsAppendUrl(sharedPrefUtils,mContextActivity)+uuid);
                                        }

                                    } else {
                                        BaseUtitlity.showToast(mContextActivity, msg);
                                    }
                                    stopDialog();

                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            }
        }).startSync();

    }

}
