/*
 * Uploads one local file to an S3 bucket under a given key. sendImage fetches temporary
 * credentials synchronously from the API, picks either the main credentials or the nested proto
 * ones, builds a TransferUtility and starts the upload. Every outcome is reported through
 * ImageUploadInterface. Because sendImage blocks on execute(), startSync runs it on the AsyncTask
 * thread pool, and without a network it reports at once with a no-internet message.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsCredsResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsResponse;
import net.telrarix.atlas.b2c.modules.interfaces.ImageUploadInterface;
import net.telrarix.atlas.b2c.utility.ImageUtils;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class SingeImageUploader
{
    Context context;
    SharedPrefUtils sharedPrefs;
    String bucketKey = "";
    String filePath = "";
    boolean useProtoResponse = false;
    ImageUploadInterface imageUploadInterface;
    /**
     * Set true only on COMPLETED; a later FAILED, CANCELED or no-network report passes the current
     * value.
     */
    boolean uploadSuccess = false;

    /**
     * This constructor takes no listener, so the status reports of sendImage and startSync go
     * nowhere.
     */
    public SingeImageUploader(Context context, String filePath, String bucketKey)
    {
        this.context = context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        this.filePath = filePath;
        this.bucketKey = bucketKey;
        this.imageUploadInterface = new ImageUploadInterface() {
            @Override
            public void uploadStatus(boolean status, String fileKey) {
            }
        };
    }
    /**
     * The listener must be non-null, because every report calls it without a check.
     */
    public SingeImageUploader(Context context, String filePath, String bucketKey, boolean useProtoResponse, ImageUploadInterface imageUploadInterface)
    {
        this.context = context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        this.filePath = filePath;
        this.bucketKey = bucketKey;
        this.useProtoResponse = useProtoResponse;
        this.imageUploadInterface = imageUploadInterface;
    }

    /**
     * Blocks on the credentials call and returns as soon as the upload starts, not when it ends.
     * The result comes through the listener, and the returned value is always null.
     */
    public String sendImage() {
        String awbToReturn = null;
        try
        {
            Call<AwsCredsResponse> call = RetrofitWebConnector.getConnector(sharedPrefs).awsCreds();
            Response<AwsCredsResponse> response = call.execute();
            AwsCredsResponse credsResponse = response.body();
            // If the credentials call fails its checks, a failure status is reported with the
            // server's message, or the HTTP message when the reply has no status.
            if(credsResponse != null && credsResponse.getStatus() != null && credsResponse.getStatus().getCode() == 200 && credsResponse.getResponse() != null)
            {
                try
                {
                    AwsResponse awsResponse = credsResponse.getResponse();
                    // The proto credentials are used only when the flag is set and they are
                    // present; otherwise the main ones are used.
                    if(useProtoResponse && credsResponse.getResponse() != null && credsResponse.getResponse().getProtoResponse() != null)
                    {
                        awsResponse = credsResponse.getResponse().getProtoResponse();
                    }
                    TransferUtility transferUtility = ImageUtils.getTransferUtility(context, awsResponse);
                    TransferObserver observer = transferUtility.upload(awsResponse.getBucketName(), bucketKey,new File(filePath));
                    observer.setTransferListener(new TransferListener() {
                        @Override
                        public void onStateChanged(int i, TransferState transferState) {
                            // COMPLETED reports true with an empty string. FAILED or CANCELED
                            // report the flag with the state name, such as "FAILED". All other
                            // states, such as in progress, are ignored.
                            if(TransferState.COMPLETED == transferState) {
                                uploadSuccess = true;
                                imageUploadInterface.uploadStatus(uploadSuccess, "");
                            }
                            else if(TransferState.FAILED == transferState || TransferState.CANCELED == transferState) {
                                imageUploadInterface.uploadStatus(uploadSuccess, transferState.toString());
                            }
                        }
                        @Override
                        public void onProgressChanged(int i, long current, long total) {
                        }

                        @Override
                        public void onError(int i, Exception e) {
                            // The listener can be called here and again from onStateChanged for
                            // the same transfer.
                            uploadSuccess = false;
                            imageUploadInterface.uploadStatus(uploadSuccess, e.getMessage());
                        }
                    });
                } catch (Exception e)
                {
                    uploadSuccess = false;
                    imageUploadInterface.uploadStatus(uploadSuccess, e.getMessage());
                }
            }
            else
            {
                uploadSuccess = false;
                // The message is the server status message when a status exists, otherwise the
                // HTTP reason phrase. For example, a 500 reply with no body reports the phrase
                // from response.message().
                imageUploadInterface.uploadStatus(uploadSuccess, credsResponse != null && credsResponse.getStatus() != null ? credsResponse.getStatus().getMessage() : response.message());
            }
        } catch (Exception e)
        {
            uploadSuccess = false;
            imageUploadInterface.uploadStatus(uploadSuccess, e.getMessage());
        }
        return awbToReturn;
    }

    /**
     * Runs sendImage off the main thread; the null result it returns is ignored.
     */
    private class ImageTask extends AsyncTask<Uri, Void, String>
    {
        @Override
        protected String doInBackground(Uri... uri)
        {
            String returnAwb =  null;
            returnAwb =  sendImage();
            return returnAwb;
        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
        }
    }

    /**
     * Each call starts a new background upload on the shared thread pool, so calling it twice
     * sends the file twice.
     */
    public void startSync()
    {
        if(Utils.haveNetworkConnection(context))
        {
            new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            // Reports the current flag, which is false unless an earlier upload on this instance
            // completed.
            imageUploadInterface.uploadStatus(uploadSuccess, context.getResources().getString(R.string.no_internet_message));
        }
    }
}
