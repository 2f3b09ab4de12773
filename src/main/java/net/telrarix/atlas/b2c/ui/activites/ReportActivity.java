/*
 * Adds issue reporting, with a screen recording as proof, to the payment screens it extends.
 * selectReport checks the consignee's call logs before arming a report. voidCheckMedia prepares a
 * MediaRecorder and shareScreen asks for capture consent, which stratRecord then uses to start
 * recording and hand the task to CommonWebServices.call. That call's callback ends in recordStop,
 * which stops the capture and, on confirmation, queues the report and video as sync rows and
 * starts both uploaders. The projection, recorder, virtual display, recordingPath and the click
 * flags are shared across these steps in that order.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.MarshMelloPermissionManager;
import net.telrarix.atlas.b2c.controller.networkcontroller.CommonWebServices;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflineReport;
import net.telrarix.atlas.b2c.datamodals.DataLog;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.modules.interfaces.ReportInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import org.json.JSONObject;

public abstract class ReportActivity extends PaymentActivity {
    /**
     * Capture size in pixels, 720 by 1280. Both the virtual display and the recorder's video size
     * use it, so the two stay equal.
     */
    private static final int DISPLAY_WIDTH = 720;
    private static final int DISPLAY_HEIGHT = 1280;
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    MediaProjectionManager mediaProjectionManager;
    private int mScreenDensity;
    private MediaProjection mMediaProjection;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;
    MediaProjectionCallback projectionCallback;
    /**
     * Path of the video being written. An empty string means no usable recording was set up, and
     * voidCheckMedia checks for that before sharing the screen.
     */
    String recordingPath = "";
    /**
     * Wall-clock start of the current recording. It is set in stratRecord and read by recordStop
     * to tell the user how long ago recording began.
     */
    long recordStartTime = 0;
    public String clickedPhone = null;
    /**
     * Armed by the dialog in selectReport. After recording starts, stratRecord reads these two
     * flags to choose between the report call and the undelivery screen.
     */
    public boolean isClickedReport = false;
    public boolean isClickedUndeliveryReport = false;


    private class MediaProjectionCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                mMediaRecorder.reset();
            }
            // Clearing the projection first makes destroyMediaProjection, reached through
            // stopScreenSharing, skip unregistering and stopping a projection that has already
            // stopped. Only the virtual display gets released.
            mMediaProjection = null;
            stopScreenSharing();
        }
    }

    /**
     * Mirrors the screen onto the recorder's input surface at the fixed size and the density read
     * in initMedia. The recorder must already be prepared for getSurface to be valid. On API
     * levels up to LOLLIPOP it returns null.
     */
    private VirtualDisplay createVirtualDisplay() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            return mMediaProjection.createVirtualDisplay("MainActivity",
                    DISPLAY_WIDTH,
                    DISPLAY_HEIGHT,
                    mScreenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mMediaRecorder.getSurface(),
                    null,
                    null);
        return null;
    }


    /**
     * When no projection is held, this only logs, so both onDestroy and stopScreenSharing can call
     * it.
     */
    private void destroyMediaProjection() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (mMediaProjection != null) {
                mMediaProjection.unregisterCallback(projectionCallback);
                mMediaProjection.stop();
                mMediaProjection = null;
            }
            Log.i(TAG, "MediaProjection Stopped");
        }
    }

    /**
     * Acts only while no projection is held. It reads the density for the virtual display, creates
     * a fresh recorder and fetches the projection manager that shareScreen and stratRecord use.
     */
    private void initMedia() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (mMediaProjection == null) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                mScreenDensity = metrics.densityDpi;
                mMediaRecorder = new MediaRecorder();
                mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            }
        }
    }

    /**
     * Configures the recorder in the order MediaRecorder requires: sources, then output format,
     * then file, size and encoders, then prepare. recordingPath is cleared first, so with no
     * recorder, as on API levels up to LOLLIPOP, the empty path makes voidCheckMedia cancel the
     * report.
     */
    private void initRecorder() {
        try {
            recordingPath = "";
            if (mMediaRecorder == null) {
                return;
            }
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            String pathName = Environment.getExternalStorageDirectory().toString();
            File directory = new File(pathName + "/LoadShare");
            if (!directory.exists()) {
                directory.mkdir();
            }
            String fileName = System.currentTimeMillis() + ".mp4";
            File mFile = new File(directory.getAbsolutePath(), fileName);
            String filepath = mFile.getPath();
            recordingPath = filepath;
            mMediaRecorder.setOutputFile(filepath);
            mMediaRecorder.setVideoSize(DISPLAY_WIDTH, DISPLAY_HEIGHT);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 512 * 1000 gives 512,000 bits per second of video at 30 frames per second.
            mMediaRecorder.setVideoEncodingBitRate(512 * 1000);
            mMediaRecorder.setVideoFrameRate(30);
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            int orientation = ORIENTATIONS.get(rotation + 90);
            mMediaRecorder.setOrientationHint(orientation);
            mMediaRecorder.prepare();
        } catch (IOException | IllegalStateException e) {
            Log.e(TAG, "Recorder setup failed", e);
            recordingPath = "";
            stopScreenSharing();
        }
    }

    /**
     * With no projection yet, this only asks for capture consent under request code 1234 and
     * returns, and recording starts later in stratRecord. With a projection already held, it
     * records directly.
     */
    private void shareScreen() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (mMediaProjection == null) {
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 1234);
                return;
            }
            mVirtualDisplay = createVirtualDisplay();
            mMediaRecorder.start();
        }

    }

    /**
     * Returns early when no virtual display exists, which leaves the projection untouched.
     * Otherwise the display is released before the projection is torn down.
     */
    private void stopScreenSharing() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (mVirtualDisplay == null) {
                return;
            }
            mVirtualDisplay.release();
            destroyMediaProjection();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyMediaProjection();
    }

    /**
     * The report item is consumed and returns true. Home finishes the activity and still falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_report) {
            selectReport();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resumes the setup only when every requested permission was granted and a request was
     * pending. permissionPending is cleared in every case, so a later result cannot restart it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MarshMelloPermissionManager.checkAllPermissionInResult(this, requestCode, permissions, grantResults)) {
            if (permissionPending) {
                voidCheckMedia();
            }
        }
        permissionPending = false;

    }

    /**
     * Stops the recorder only when both it and the projection exist, since stopping a recorder
     * that never started throws.
     */
    public void recordStop(final String clickType, final String clickedNumber) {
        if (mMediaRecorder != null && mMediaProjection != null) {
            mMediaRecorder.stop();
            mMediaRecorder.reset();
        }
        stopScreenSharing();
        Utils.getRealTimeCalender().getTimeInMillis();
        // runOnUiThread puts the dialog on the UI thread, whatever thread calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.report), String.format(getResources().getString(R.string.report_sucessfully), Utils.timeAgo(recordStartTime, mContextActivity)), null, getResources().getString(R.string.report), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isLeft) {
                        if (isLeft) {
                            Map<String, Object> param = new HashMap<>();
                            String actualData = Utils.getExportString(sharedPrefs, mContextActivity, ReportActivity.this);
                            String[] awbResponse = Utils.writeToFile(actualData, sharedPrefs, mContextActivity, false, true);
                            // Diagnostics are queued only when writeToFile returns at least two
                            // entries, read as file path then key. The link built from that key,
                            // the waybill and, for CALL, the dialed number become the single entry
                            // of the issueMetadata list.
                            if (awbResponse != null && awbResponse.length >= 2) {
                                String filePath = awbResponse[0];
                                String awb = awbResponse[1];
                                String logUrl = Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + awb;
                                PodSyncitem pitem = new PodSyncitem();
                                pitem.setAwb_num(awb);
                                pitem.setSync_data(filePath);
                                pitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                                pitem.setType(Utils.SYNC_TYPE.IMAGE.id());
                                pitem.setShipment_status("");
                                pitem.setSync_response("");
                                pitem.save();
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("diagnostics", logUrl);
                                jsonObject.addProperty("awb", mTask.getWaybillNo());
                                if (clickType.equalsIgnoreCase("CALL"))
                                    jsonObject.addProperty("dialedNumber", clickedNumber);
                                Map<String, Object> extraParam = new HashMap<>();
                                extraParam.put("issueMetadata", jsonObject.toString());
                                List<Map<String, Object>> issueMetada = new ArrayList<>();
                                issueMetada.add(extraParam);
                                param.put("issueMetadata", issueMetada);
                            }
                            // videoId keys the video's sync row below and also ends
                            // issueProofLink, so the report points to the key the video is queued
                            // under.
                            String videoId = Utils.generateUUID(mTask, sharedPrefs, "pod", recordingPath);
                            param.put("reportedbyuserId", sharedPrefs.getValue("USERID", ""));
                            param.put("locationId", sharedPrefs.getValue("LOCATION_ID", ""));
                            // clickType is compared case-insensitively. CALL gives Call
                            // Connection, and any other value gives Un delivery.
                            if (clickType.equalsIgnoreCase("CALL")) {
                                param.put("issueType", "Call Connection");
                                param.put("issueDescription", "Call not connecting");
                            } else {
                                param.put("issueType", "Un delivery");
                                param.put("issueDescription", "Un delivery issue");
                            }
                            param.put("issueProofLink", Utils.getAwsAppendUrl(sharedPrefs, mContextActivity) + videoId);
                            param.put("issueProofLinkType", "Video");
                            param.put("partnerId", sharedPrefs.getValue("PARTNER_ID", ""));
                            param.put("assignedToId", sharedPrefs.getValue("PARTNER_ID", ""));
                            param.put("isMobile", true);
                            param.put("osType", "Android " + Build.VERSION.RELEASE);
                            param.put("deviceType", Build.MODEL);
                            // The report row is keyed by the current milliseconds and carries the
                            // whole param map as JSON. The video row follows, with recordingPath
                            // as its data.
                            PodSyncitem pitem = new PodSyncitem();
                            pitem.setAwb_num(System.currentTimeMillis() + "");
                            pitem.setSync_data(GsonUtility.fromObjToStr(param));
                            pitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                            pitem.setType(Utils.SYNC_TYPE.REPORT.id());
                            if (clickType.equalsIgnoreCase("CALL"))
                                pitem.setShipment_status("Call Connection");
                            else pitem.setShipment_status("Un delivery");
                            pitem.setSync_response("");
                            pitem.save();

                            pitem = new PodSyncitem();
                            pitem.setAwb_num(videoId);
                            pitem.setSync_data(recordingPath);
                            pitem.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
                            pitem.setType(Utils.SYNC_TYPE.IMAGE.id());
                            pitem.setShipment_status("");
                            pitem.setSync_response("");
                            pitem.save();
                            MultipleImageUploader imageUploader = new MultipleImageUploader(mContextActivity);
                            imageUploader.startSync();
                            UploadOfflineReport uploadOfflineReport = new UploadOfflineReport(mContextActivity);
                            uploadOfflineReport.startSync();
                            BaseUtitlity.showToast(mContextActivity, "Thanks for reporting the Call Connectivity Issue. We will look into this.");
                        }

                    }
                });
            }
        });


    }

    /**
     * Call logs are looked up by the consignee's phone with spaces turned into underscores, and
     * each payload's phoneNumber is collected; payloads that fail to parse are skipped. The check
     * passes when at least one log exists and every feature number was called. For example,
     * feature numbers A and B with logs only for A fails and shows a toast.
     */
    public void selectReport() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            boolean isCompleted ;
            List<DataLog> callLogs = DBSqls.getDataLogBasedonPhone(mTask.getConsignee().getPhoneNumber().replaceAll(" ", "_"), Utils.EVENT_TYPE.CALL.id());
            if (callLogs != null && callLogs.size() > 0) {
                isCompleted = true;
                HashMap<String, String> calledNumbers = new HashMap<>();
                for (int i = 0; i < callLogs.size(); i++) {
                    try {
                        JSONObject jobj = new JSONObject(callLogs.get(i).getPay_load());
                        if (jobj.has("phoneNumber")) {
                            calledNumbers.put(jobj.getString("phoneNumber"), "");
                        }
                    } catch (Exception e) {

                    }
                }
                if (mTask.getFeatureNos() != null && mTask.getFeatureNos().size() > 0) {
                    for (int i = 0; i < mTask.getFeatureNos().size(); i++) {
                        if (!calledNumbers.containsKey(mTask.getFeatureNos().get(i))) {
                            isCompleted = false;
                            break;
                        }
                    }
                }
            } else {
                isCompleted = false;
            }

            // The left button only arms isClickedReport. Recording and the call follow through
            // voidCheckMedia and stratRecord.
            if (isCompleted) {
                Utils.showCustomDialog(mContextActivity, getResources().getString(R.string.report), getResources().getString(R.string.click_call_button), getResources().getString(R.string.cancel), getResources().getString(R.string.ok), new CustomDialoInterface() {
                    @Override
                    public void clickonButton(boolean isLeft) {
                        if (isLeft) {
                            isClickedReport = true;
                        }
                    }
                });
            } else {
                if (mTask.getFeatureNos() != null && mTask.getFeatureNos().size() >= 2) {
                    BaseUtitlity.showToast(mContextActivity, "Please try calling with both Line1 and Line2 before raising a calling issue for this waybill.");

                } else {
                    BaseUtitlity.showToast(mContextActivity, "Please try calling with both Line1 before raising a calling issue for this waybill.");

                }

            }
        }else{
            BaseUtitlity.showToast(mContextActivity,getResources().getString(R.string.please_upgrade));
        }

    }


    /**
     * Takes the capture-consent result. It registers the stop callback, mirrors the screen into
     * the prepared recorder, starts it and stamps recordStartTime. For an armed call report, the
     * callback from CommonWebServices.call clears the flag and ends in recordStop.
     */
    public void stratRecord(int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            projectionCallback = new MediaProjectionCallback();
            mMediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
            mMediaProjection.registerCallback(projectionCallback, null);
            mVirtualDisplay = createVirtualDisplay();
            mMediaRecorder.start();
            recordStartTime = Utils.getRealTimeCalender().getTimeInMillis();
        }
        if (isClickedReport) {
            CommonWebServices commonWebServices = new CommonWebServices();
            commonWebServices.call(sharedPrefs, mContextActivity, mTask, clickedPhone, new ReportInterface() {
                @Override
                public void report(String clickedType, String clickedNumber) {
                    isClickedReport = false;
                    recordStop(clickedType, clickedNumber);
                }
            });
        } else if (isClickedUndeliveryReport) {
            gotoUndeliveryScreen(true);

        }
    }

    /**
     * Proceeds only when verifyRECORD_AUDIOPermissions returns 0. It then prepares the recorder
     * and starts sharing.
     */
    public void voidCheckMedia() {
        if (MarshMelloPermissionManager.verifyRECORD_AUDIOPermissions(this) == 0) {
            initMedia();
            initRecorder();
            // A recorder that could not be set up ends the report, as a refused capture does.
            if (!recordingPath.isEmpty()) {
                shareScreen();
            } else {
                isClickedReport = false;
            }
        }
    }
}
