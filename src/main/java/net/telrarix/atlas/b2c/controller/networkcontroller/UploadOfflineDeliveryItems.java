/*
 * Uploads pending offline delivery records in batches of at most 300 and reconciles their stored
 * sync state with the server replies. startSync checks connectivity, runs a queue status check,
 * and below an attempt cap calls getSyncItems, which loads unsynced deliveries on an io thread,
 * keeps the first batch in pendingItems and calls delivery. Each accepted delivery reply calls
 * startSync again, so batches chain until a load finds nothing or the cap is reached.
 * checkDeliveryQuee separately asks the server for the status of queued records by reference id
 * and stores what comes back.
 */
package net.telrarix.atlas.b2c.controller.networkcontroller;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.reponse.SyncItemResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.interfaces.CustomDialoInterface;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class UploadOfflineDeliveryItems {
    SharedPrefUtils sharedPrefUtils;
    Context context;
    List<PodSyncitem> pendingItems=null;
    /**
     * Maximum records per request; zero or less disables splitting and the automatic follow-up
     * batch. Example: 650 pending records go out as 300, 300, then 50.
     */
    int batchSize=300;
    /**
     * Bounds loads per instance: only calls whose incremented count is below 10 reach
     * getSyncItems.
     */
    int syncAttempts=0;
    CustomDialoInterface dialogInterface;

    public UploadOfflineDeliveryItems(Context context) {
        this.context = context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        syncAttempts=0;
    }
    public UploadOfflineDeliveryItems(Context context,CustomDialoInterface dialogInterface) {
        this.context = context;
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        this.dialogInterface=dialogInterface;
    }

    /**
     * Same flow as the arrival upload, except records are tracked by reference id for status
     * updates while attempt count and timestamp are still updated by AWB number. All ids are set
     * to SYNC_PROCESS before the call to delivery_updatewithqueue.
     */
    private void delivery(){
        HashMap<String,Object> finalHashMap=new HashMap<>();
        ArrayList<HashMap<String,Object>> requests=new ArrayList<>();
        List<String> referanceId=new ArrayList<>();
        HashMap<String,Object> request = null;
        Calendar calender = Utils.getRealTimeCalender();
        for (int i=0;i<pendingItems.size();i++) {
            request = GsonUtility.getInstance().fromJson(pendingItems.get(i).getSync_data(),new TypeToken<HashMap<String,Object>>(){}.getType());
            referanceId.add(pendingItems.get(i).getReferenceId());
            requests.add(request);
            DBSqls.updateCountAndTine(pendingItems.get(i).getAttempt_count() + 1, calender.getTimeInMillis(),pendingItems.get(i).getAwb_num());
        }

        DBSqls.markSyncItemStatusWithReferanceId(referanceId, Utils.SYNC_STATUS.SYNC_PROCESS.id());
        finalHashMap.put("request",requests);

        try{
            Call<SyncItemResponse> call=RetrofitWebConnector.getConnector(sharedPrefUtils).delivery_updatewithqueue(finalHashMap);
            call.enqueue(new RetroCustumCallBack<SyncItemResponse>(context,false,false,"","BLOCKING") {
                @Override
                public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    wsSyncFailure(referanceId,null);
                }

                @Override
                protected void onSuccess(SyncItemResponse body) {
                    // Only codes 200 and 202 are accepted; anything else, or a null status, fails
                    // the batch with the server message or a fixed text.
                    if(body.getStatus()!=null && (body.getStatus().getCode()==200 || body.getStatus().getCode()==202)){
                        HashMap<String,String> repliedIds=new HashMap<>();

                        // Each non-null entry stores the server's status string and the nested POD
                        // response's reason, or an empty reason when that object is absent; null
                        // entries are skipped, so their ids fall to the missing-id check below.
                        if(body.getResponse().getConsignmentPODSyncResponses()!=null && body.getResponse().getConsignmentPODSyncResponses().size() > 0){
                            for (int i=0;i<body.getResponse().getConsignmentPODSyncResponses().size();i++){
                                if(body.getResponse().getConsignmentPODSyncResponses().get(i)!=null){
                                    String reason="";
                                    if(body.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse()!=null)
                                        reason=body.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse().getReason();

                                    String status= body.getResponse().getConsignmentPODSyncResponses().get(i).getStatus();

                                    DBSqls.markSyncItemStatusAsSync(body.getResponse().getConsignmentPODSyncResponses().get(i).getReferenceId(),status, reason);
                                    repliedIds.put(body.getResponse().getConsignmentPODSyncResponses().get(i).getReferenceId(),"");
                                }
                            }

                            // items sent but missing from the response are marked as failed
                            if(referanceId!=null && referanceId.size()>0){
                                for (int i=0;i<referanceId.size();i++){
                                    if(!repliedIds.containsKey(referanceId.get(i))){

                                        DBSqls.markSyncItemStatusWithReferenceId(referanceId.get(i),"object not exists on success response array", Utils.SYNC_STATUS.SYNC_FAILED.id());
                                    }
                                }
                            }
                        }else {
                            // An accepted status without entries passes a message, marking the
                            // whole batch SYNC_FAILED instead of NOT_SYNC.
                            wsSyncFailure(referanceId,"Response array empty");
                        }
                        // The next batch starts only after an accepted reply; because startSync
                        // increments the shared counter, this chain stops after at most nine loads
                        // for the instance.
                        if (batchSize > 0)
                            startSync();

                        // Follows each accepted batch with a status query for queued records.
                        checkDeliveryQuee();
                    } else {

                        if(body.getStatus()!=null && body.getStatus().getMessage()!=null ){
                            wsSyncFailure(referanceId,body.getStatus().getMessage());
                        }
                        else {
                            wsSyncFailure(referanceId,"Response Status Code 500");
                        }
                        Utils.onSuccessCode(body.getStatus(),context);

                    }
                    if(dialogInterface!=null)
                        dialogInterface.clickonButton(true);

                }

                @Override
                protected void onEmptyResponse() {
                    // Empty bodies, like transport and HTTP errors, pass no message, so the batch
                    // returns to NOT_SYNC.
                    wsSyncFailure(referanceId,null);

                }
                @Override
                protected void onErrorResponse(int code,String message) {
                    super.onErrorResponse(code, message);
                    wsSyncFailure(referanceId,null);
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Loads unsynced deliveries on the io scheduler and copies at most batchSize of them into
     * pendingItems, so the batch is independent of the loaded list. With nothing pending only the
     * listener is notified. Exceptions are printed and swallowed; the return value is always an
     * empty string.
     */
    private String getSyncItems() {
        try{
            Observable.defer(new Func0<Observable<String>>() {
                @Override
                public Observable<String> call() {
                    try {
                        List<PodSyncitem> pods = DBSqls.getUnSyncedDelivery();
                        if (pods != null && pods.size() > 0) {

                            if (batchSize > 0 && pods.size() > batchSize) {
                                pendingItems = new ArrayList<>(pods.subList(0, batchSize));
                            } else
                                pendingItems = new ArrayList<>(pods);

                            delivery();
                        }
                        else
                        {
                            if (dialogInterface != null)
                                dialogInterface.clickonButton(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Observable.just(null);

                }
            }) .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String data) {

                        }
                    });

        }catch (Exception e){

        }
        return "";
    }

    /**
     * A non-blank message stores SYNC_FAILED with that text for all ids; a null or blank message
     * resets them to NOT_SYNC. The listener is then notified.
     */
    private void wsSyncFailure(final List<String> referanceId, String message) {

        if(message!=null && message.trim().length() > 0) {
            DBSqls.markSyncItemStatusWithReference(referanceId, Utils.SYNC_STATUS.SYNC_FAILED.id(), message);
        }
        else {
            DBSqls.markSyncItemStatusWithReferanceId(referanceId, Utils.SYNC_STATUS.NOT_SYNC.id());
        }
        if(dialogInterface!=null)
            dialogInterface.clickonButton(true);
    }

    /**
     * Reads the queued delivery records synchronously on the caller's thread, then sends their
     * reference ids under "referenceIds" to consignmentpod_referenceIds. On an accepted reply each
     * entry's status and optional nested reason are stored with markSyncItemStatusAsSync; ids the
     * server leaves out keep their current state. Each outcome, including an empty queue or an
     * exception, ends by notifying the listener.
     */
    public void checkDeliveryQuee(){
        try{
            List<PodSyncitem> pods=DBSqls.getQueeCheckDeliveryItems(Utils.SYNC_TYPE.DELIVERY.id());
            final List<String> qee_referanceId=new ArrayList<>();
            if(pods!=null && pods.size() > 0){
                HashMap<String,Object> finalHashMap=new HashMap<>();
                for(int i=0;i<pods.size();i++){
                    qee_referanceId.add(pods.get(i).getReferenceId());
                }


                finalHashMap.put("referenceIds",qee_referanceId);
                Call<SyncItemResponse> call=RetrofitWebConnector.getConnector(sharedPrefUtils).consignmentpod_referenceIds(finalHashMap);
                call.enqueue(new RetroCustumCallBack<SyncItemResponse>(context,false,false,"","BLOCKING") {
                    @Override
                    public void onFailure(Call<SyncItemResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if(dialogInterface!=null)
                            dialogInterface.clickonButton(true);
                    }

                    @Override
                    protected void onSuccess(SyncItemResponse body) {
                        if(body.getStatus()!=null && (body.getStatus().getCode()==200 || body.getStatus().getCode()==202)){
                            // The loop condition checks the list for null, so a reply without
                            // entries updates nothing.
                            for (int i=0;body.getResponse().getConsignmentPODSyncResponses()!=null && i<body.getResponse().getConsignmentPODSyncResponses().size();i++){
                                if(body.getResponse().getConsignmentPODSyncResponses()!=null && body.getResponse().getConsignmentPODSyncResponses().size() > 0){
                                    String reason="";
                                    if(body.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse()!=null)
                                        reason=body.getResponse().getConsignmentPODSyncResponses().get(i).getConsignmentPODResponse().getReason();
                                    String status= body.getResponse().getConsignmentPODSyncResponses().get(i).getStatus();
                                    DBSqls.markSyncItemStatusAsSync(body.getResponse().getConsignmentPODSyncResponses().get(i).getReferenceId(),status, reason);
                                }
                            }
                        }
                        if(dialogInterface!=null)
                            dialogInterface.clickonButton(true);
                    }

                    @Override
                    protected void onEmptyResponse() {
                        if(dialogInterface!=null)
                            dialogInterface.clickonButton(true);
                    }
                    @Override
                    protected void onErrorResponse(int code,String message) {
                        super.onErrorResponse(code, message);
                        if(dialogInterface!=null)
                            dialogInterface.clickonButton(true);
                    }
                });
            } else {
                if(dialogInterface!=null)
                    dialogInterface.clickonButton(true);
            }

        }catch (Exception e){
            if(dialogInterface!=null)
                dialogInterface.clickonButton(true);
        }
    }

    /**
     * The queue check runs on every connected call, even after the attempt cap stops further
     * loads; offline, only the listener is notified.
     */
    public void startSync(){
        syncAttempts++;
        if (Utils.haveNetworkConnection(context)) {
            checkDeliveryQuee();
            if((syncAttempts<10)){

                getSyncItems();
            }
        }else{
            if(dialogInterface!=null)
                dialogInterface.clickonButton(true);
        }
    }
}
