/*
 * Uploads one sync item's file to an S3 bucket through the AWS TransferUtility and records the
 * result in the local sync table. start builds the utility from the AwsResponse and uploads the
 * file whose path is stored in the item's sync_data, using the item's AWB number as the key. The
 * attached listener marks the row SYNC_SUCCESS on completion, and resets it to NOT_SYNC on
 * failure, cancellation or a transfer error.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.reponse.AwsResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.utility.ImageUtils;
import net.telrarix.atlas.b2c.utility.Utils;

public class ImageUploader {
    TransferUtility transferUtility;
    /**
     * Replaced by a fresh one-element list on each failure, because the NOT_SYNC update takes a
     * list of AWB numbers.
     */
    List<String> failedAwbNumbers;
    /**
     * Returns as soon as the upload is scheduled; the outcome arrives later through the listener.
     * An exception during setup is swallowed, and the row's status stays as it was.
     */
    public void start(Context context, AwsResponse awsResponse, PodSyncitem item){
        try {
           transferUtility= ImageUtils.getTransferUtility(context,awsResponse);
           TransferObserver uploadObserver =
                   transferUtility.upload(awsResponse.getBucketName(), item.getAwb_num(), new File(item.getSync_data()));
           uploadObserver.setTransferListener(new TransferListener() {
               @Override
               public void onStateChanged(int id, TransferState state) {
                   if (TransferState.COMPLETED == state) {
                       DBSqls.markSyncItemStatus(item.getAwb_num(), Utils.SYNC_STATUS.SYNC_SUCCESS.id());
                   }else if(TransferState.FAILED== state||TransferState.CANCELED== state){
                        failedAwbNumbers=new ArrayList<>();
                        failedAwbNumbers.add(item.getAwb_num());
                       DBSqls.markSyncItemStatus(failedAwbNumbers, Utils.SYNC_STATUS.NOT_SYNC.id());
                   }

               }

               @Override
               public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

               }

               @Override
               public void onError(int id, Exception ex) {
                        failedAwbNumbers=new ArrayList<>();
                        failedAwbNumbers.add(item.getAwb_num());
                       DBSqls.markSyncItemStatus(failedAwbNumbers, Utils.SYNC_STATUS.NOT_SYNC.id());
               }
           });
        }catch (Exception e){

        }

    }
}
