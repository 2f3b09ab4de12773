/*
 * Uploads pending POD images in the background. startSync checks connectivity and then runs
 * ImageTask on the shared thread pool. The task loads unsynced items from the database into the
 * unsyncedItems field. sendImage then bumps each item's attempt count, marks the items in
 * progress, fetches AWS credentials synchronously and starts one ImageUploader per item. When the
 * credential fetch fails, the items go back to NOT_SYNC, and the optional dialog callback is
 * notified once the work ends.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.ImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsCredsResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.Utils;

public class MultipleImageUploader {
    Context context;

    SharedPrefUtils sharedPrefs;

    CustomDialoInterface dialogCallback;
    /**
     * With this constructor dialogCallback stays null, so nobody is notified when the sync
     * finishes.
     */
    public MultipleImageUploader(Context context) {
        this.context = context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
    }

    private void wsSyncFailure(){
        if (unsyncedItems!=null && unsyncedItems.size()>0) {
            for (int position = 0; position < unsyncedItems.size(); position++) {
            }
        }
    }


    /**
     * ImageTask sets this field before it calls sendImage; sendImage reads it without a null
     * check.
     */
    List<PodSyncitem> unsyncedItems=null;


    /**
     * The network call uses execute(), which blocks, so this must run off the main thread; the
     * return value is always null.
     */
    public String sendImage() {
        List<String>stringList=new ArrayList<>();
        try{
            Calendar calendar= Utils.getRealTimeCalender();

            for (int i=0;i<unsyncedItems.size();i++) {
                stringList.add(unsyncedItems.get(i).getAwb_num());
                // For example, an item with attempt_count 2 is stored as 3; every item in the
                // batch gets the same timestamp.
                DBSqls.updateCountAndTine(unsyncedItems.get(i).getAttempt_count()+1, calendar.getTimeInMillis(), unsyncedItems.get(i).getAwb_num());
            }
        // Items are marked SYNC_PROCESS before any network call; each failure path below sets them
        // back to NOT_SYNC.
        DBSqls.markSyncItemStatus(stringList, Utils.SYNC_STATUS.SYNC_PROCESS.id());


            AwsCredsResponse awsCredsResponse=RetrofitWebConnector.getConnector(sharedPrefs).awsCreds().execute().body();
            // Uploads start only when the status code is 200 and a credentials payload is present.
            if(awsCredsResponse!=null && awsCredsResponse.getStatus()!=null&& awsCredsResponse.getStatus().getCode()==200 && awsCredsResponse.getResponse()!=null) {
                for (int i=0;i<unsyncedItems.size();i++) {
                    new ImageUploader().start(context, awsCredsResponse.getResponse(), unsyncedItems.get(i));
                }
            }else {
                if(awsCredsResponse!=null)
                    Utils.onSuccessCode(awsCredsResponse.getStatus(), context);
              DBSqls.markSyncItemStatus(stringList, Utils.SYNC_STATUS.NOT_SYNC.id());
            }

        }catch (Exception e){
            // Any exception, including one thrown during the counting loop, resets the items
            // collected so far to NOT_SYNC.
            DBSqls.markSyncItemStatus(stringList, Utils.SYNC_STATUS.NOT_SYNC.id());
        }

        return null;
    }
    private class ImageTask extends AsyncTask<Uri,Void,String> {

        @Override
        protected String doInBackground(Uri... uris) {
            unsyncedItems=DBSqls.getUnSyncedImages();
            if (unsyncedItems == null || unsyncedItems.size() <=0) {
                return null;
            }
            return sendImage();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(dialogCallback!=null)
                dialogCallback.clickonButton(true);

        }
    }

    public void startSync() {
        if (Utils.haveNetworkConnection(context)) {
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting on the default serial executor.
            new ImageTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // When offline, the callback still fires, so the caller's dialog is released without a
            // sync.
            if(dialogCallback!=null)
                dialogCallback.clickonButton(true);
        }
    }


    public MultipleImageUploader(Context context, CustomDialoInterface customDialoInterface) {
        this.context = context;
        sharedPrefs = SharedPrefUtils.getInstance(context);
        this.dialogCallback=customDialoInterface;
    }
}
