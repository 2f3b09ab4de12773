/*
 * Shows a list of leads in a RecyclerView, opens a screen matched to each lead's kind when a row
 * is tapped, and uploads one lead's pending proof-of-delivery records. Callers hand in the list
 * through setTaskList, which keeps it only while isOnScreen is true, then refreshes the adapter
 * and the empty-state text. gotoSingalTaskPage passes the chosen lead on as a JSON extra, through
 * the static Utils.sLead, or both, and onActivityResult redraws the list when any opened screen
 * returns. syncLeadConsinmnets stores currentLead and calls uploadRecords, which merges that
 * lead's unsynced rows into a protobuf file, writes it, and hands it to SingeImageUploader. When
 * the upload succeeds, the rows are marked synced.
 */
package net.telrarix.atlas.b2c.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.TaskAdapterNew;
import net.telrarix.atlas.b2c.controller.networkcontroller.SingeImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseFragment;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.ImageUploadInterface;
import net.telrarix.atlas.b2c.ui.activites.ActivityCloseTask;
import net.telrarix.atlas.b2c.ui.activites.ActivityDistibutionDeliveryDeatils;
import net.telrarix.atlas.b2c.ui.activites.ActivityLocationDelivery;
import net.telrarix.atlas.b2c.ui.activites.ActivityPickupScan;
import net.telrarix.atlas.b2c.ui.activites.TaskDetailsActivity;
import net.telrarix.atlas.b2c.ui.activites.MultiTaskDetailsActivity;
import net.telrarix.atlas.b2c.ui.activites.PickDetailsActivity;
import net.telrarix.atlas.b2c.ui.activites.SummeryActivity;
import net.telrarix.atlas.b2c.ui.custom_views.Dialog3Dot;
import net.telrarix.atlas.b2c.ui.custom_views.TaskItemDecoration;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

import protobuf.Lastmail;

public class TaskFragment extends BaseFragment {

    @BindView(R.id.recyclerView_task)
    RecyclerView recyclerViewTask;
    @BindView(R.id.text_view_empty)
    TextView textViewEmpty;

    /**
     * Positions passed to gotoSingalTaskPage, selectedItem and syncLeadConsinmnets index into this
     * list; setTaskList replaces the reference rather than copying the caller's list.
     */
    public ArrayList<Lead> mTaskList = new ArrayList<>();
    /**
     * Starts as ALL and is overwritten from the "MODE" argument in initViews; setEmptyText uses it
     * to choose the empty-state picture and text.
     */
    public String mode = Utils.TASK_MODES.ALL.toString();
    TaskAdapterNew taskAdapter;
    String searchString = "";
    SharedPrefUtils sharedPrefUtils;
    Dialog dialog;
     /**
      * Set only by syncLeadConsinmnets and read by uploadRecords, so uploadRecords needs
      * syncLeadConsinmnets to have run first.
      */
     Lead currentLead;

    /**
     * The mode goes into the fragment arguments, while the list goes through setTaskList, which
     * keeps it only if isOnScreen is already true at this point.
     */
    public static TaskFragment getInstance(String mode, ArrayList<Lead> taskList) {
        TaskFragment fragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MODE", mode);
        fragment.setTaskList(taskList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing until the fragment is on screen and the view is bound. A non-empty list hides
     * the text; a null or empty list shows it with a mode-specific message. For example, in SEARCH
     * mode with searchString "abc", the empty_search string is formatted with "abc".
     */
    private void setEmptyText() {

        if (isOnScreen && textViewEmpty != null) {

            if (mTaskList != null && mTaskList.size() > 0) {
                textViewEmpty.setVisibility(View.GONE);
            } else {
                textViewEmpty.setVisibility(View.VISIBLE);

                if (Utils.TASK_MODES.PICKUP.equalsName(mode)) {

                    textViewEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_lead, 0, 0);
                    textViewEmpty.setText(getResources().getString(R.string.leads_empty));

                } else if (Utils.TASK_MODES.SEARCH.equalsName(mode)) {

                    textViewEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_search, 0, 0);
                    textViewEmpty.setText(String.format(getResources().getString(R.string.empty_search), searchString));

                } else {
                    textViewEmpty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.empty_awb, 0, 0);
                    textViewEmpty.setText(getResources().getString(R.string.awb_empty));
                }
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tasks;
    }

    @Override
    protected void initViews(View view) {
        sharedPrefUtils=SharedPrefUtils.getInstance(contextActivity);
        // With no bundle, mode keeps its default of ALL.
        if (bundle != null)
            mode = bundle.getString("MODE");

        taskAdapter = new TaskAdapterNew(contextActivity, this);
        BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerViewTask, taskAdapter);
        recyclerViewTask.addItemDecoration(new TaskItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_2), true));
    }

    /**
     * Reports only whether initViews has built the adapter, not whether the views are still bound.
     */
    public boolean checkFragmentLive() {
        if (taskAdapter != null)
            return true;

        return false;
    }

    /**
     * Opens nothing and only shows a toast unless the TODAY_TRIP_STARTED preference is true. The
     * checks run in order (task, consignment, RTO consignment, RTO, address-to-address, then
     * pickup), and the first match decides the screen. Only an empty list is guarded, so pos must
     * be a valid index.
     */
    public void gotoSingalTaskPage(int pos) {

        SharedPrefUtils mPref = SharedPrefUtils.getInstance(contextActivity);
        if (mPref.getValue("TODAY_TRIP_STARTED", false)) {
            if (mTaskList.size() > 0) {

                if (mTaskList.get(pos).isTask()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LEAD_DATA", GsonUtility.fromObjToStr(mTaskList.get(pos)));
                    Intent intent = new Intent(contextActivity, ActivityCloseTask.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 3);
                } else if (mTaskList.get(pos).isConsignments()) {
                    // A completed consignment never reopens when multiple PODs are enabled.
                    // Otherwise it reopens only when its status is UNDEL; for example, a completed
                    // UNDEL consignment with that setting off still proceeds.
                    if (mTaskList.get(pos).isCompleted() && sharedPrefUtils.getValue("enable_drs_multiple_pods", false))
                        return;

                    if (mTaskList.get(pos).isCompleted() && !Utils.SHIPMENT_STATUS.UNDEL.equalsName(mTaskList.get(pos).getConsignmentStatus()))
                        return;


                    Bundle bundle = new Bundle();

                    Intent intent;
                    // With waybill validation skipped, the details screen gets the lead only
                    // through Utils.sLead and an empty bundle. Otherwise TaskDetailsActivity gets
                    // Utils.sLead plus JSON under LEAD_DATA when the lead has child leads, or
                    // under DATA when it has none.
                    if (sharedPrefUtils.getValue("skipThreeDigitsWaybillValidation", false)) {
                        intent = new Intent(contextActivity, ActivityDistibutionDeliveryDeatils.class);
                        Utils.sLead = mTaskList.get(pos);
                    } else {
                        Utils.sLead = mTaskList.get(pos);
                        if (mTaskList.get(pos).getLeads() != null && mTaskList.get(pos).getLeads().size() > 0) {
                            bundle.putString("LEAD_DATA", GsonUtility.fromObjToStr(mTaskList.get(pos)));
                        } else
                            bundle.putString("DATA", GsonUtility.fromObjToStr(mTaskList.get(pos)));
                        intent = new Intent(contextActivity, TaskDetailsActivity.class);
                    }

                    intent.putExtras(bundle);
                    startActivityForResult(intent, 99);
                } else if (mTaskList.get(pos).isRtoConsignment()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("LEAD_DATA", GsonUtility.fromObjToStr(mTaskList.get(pos)));
                    Intent intent = new Intent(contextActivity, MultiTaskDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 99);

                } else if (mTaskList.get(pos).isRto()) {
                    // Completed RTO leads do not open the scan screen.
                    if (mTaskList.get(pos).isCompleted())
                        return;

                    Bundle bundle = new Bundle();
                    Utils.sLead = mTaskList.get(pos);
                    Intent intent = new Intent(contextActivity, ActivityPickupScan.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 999);

                } else if (Utils.isAddressToAddress(mTaskList.get(pos))) {
                    if (sharedPrefUtils.getValue("TODAY_TRIP_STARTED", false)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("LEAD", GsonUtility.fromObjToStr(mTaskList.get(pos)));
                        Intent intent = new Intent(contextActivity, ActivityLocationDelivery.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 99);
                    } else
                        startActivity(new Intent(contextActivity, SummeryActivity.class));
                } else {

                    // Completed pickups are ignored; either value of
                    // allow_user_entered_waybill_attributes opens PickDetailsActivity with the
                    // lead in Utils.sLead.
                    if (!mTaskList.get(pos).isCompleted()) {

                        if (sharedPrefUtils.getValue("allow_user_entered_waybill_attributes", true)) {
                            Bundle bundle = new Bundle();
                            Utils.sLead = mTaskList.get(pos);
                            Intent intent = new Intent(contextActivity, PickDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 99);
                        } else {
                            Bundle bundle = new Bundle();
                            Utils.sLead = mTaskList.get(pos);
                            Intent intent = new Intent(contextActivity, PickDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 99);
                        }
                    }
                }
            }
        } else
            BaseUtitlity.showToast(contextActivity, getResources().getString(R.string.pls_start_trip_first));
    }

    /**
     * Request codes 3, 99 and 999 and every result code are handled the same way: the list is
     * redrawn if the fragment is on screen and the adapter exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (isOnScreen && taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips the row's selected flag and redraws the list; only emptiness is checked, so position
     * must be in range.
     */
    public void selectedItem(int position) {
        if (mTaskList.size() > 0) {
            if (mTaskList.get(position).isSelected())
                mTaskList.get(position).setSelected(false);
            else
                mTaskList.get(position).setSelected(true);

            taskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog cannot be dismissed by the user, only through stopDialog. If showing it throws,
     * the exception is printed and dialog keeps its previous value.
     */
    public void setDialog() {
        try {
            dialog = Dialog3Dot.show(contextActivity);
            dialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /**
     * Returns false only when a non-null list was stored and the adapter was notified. When the
     * fragment is off screen or the list is null, nothing changes and true tells the caller to
     * reload. When the adapter is not built yet, the list is stored but true is still returned.
     */
    public boolean setTaskList(ArrayList<Lead> taskList) {
        boolean needToReload = true;
        if (isOnScreen && taskList != null) {
            mTaskList = taskList;
            if (taskAdapter != null) {
                taskAdapter.notifyDataSetChanged();
                needToReload = false;
            }

            setEmptyText();
        }
        return needToReload;
    }

    /**
     * Does nothing when no dialog exists or it is already hidden; a failed dismiss is printed, not
     * rethrown.
     */
    public void stopDialog() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncLeadConsinmnets(int pos) {
        currentLead=mTaskList.get(pos);
        uploadRecords();

    }

    /**
     * Only items decides whether anything is built; an empty or null result ends in the "No
     * Records" toast. items1 only feeds the isPodDone flag and pickedCount.
     */
    public void uploadRecords() {

        String pdata = "";

        List<PodSyncitem> items = DBSqls.getShareUnSyncPickupItems(currentLead.getCode());
        List<PodSyncitem> items1 = DBSqls.getShareUnSyncPickup(currentLead.getCode());
        if (items != null && items.size() > 0) {
            Lastmail.ConsignmentLeadPODRequest.ConsignmentRequest consignmentRequest = null;
            Lastmail.ConsignmentLeadPODRequest.ConsignmentRequest.newBuilder();

            Lastmail.ConsignmentLeadPODRequest.Builder consignmentLeadPODRequest = Lastmail.ConsignmentLeadPODRequest.newBuilder();

            Lastmail.ConsignmentLeadPODRequest.LeadPODBO.Builder leadPODBO = Lastmail.ConsignmentLeadPODRequest.LeadPODBO.newBuilder();
            Lastmail.ConsignmentLeadPODRequest.ConsignmentLeadPODBO.Builder consignmentLeadPODBO = Lastmail.ConsignmentLeadPODRequest.ConsignmentLeadPODBO.newBuilder();

            // Index 0 is the local path that is read and rewritten, and index 1 is the name given
            // to the uploader. With fewer than two entries, the method ends silently without a
            // toast.
            String[] fileObj = Utils.writeToFile(pdata, sharedPrefUtils, currentLead);
            if (fileObj != null && fileObj.length >= 2) {

                String fileName = fileObj[0];
                try {
                    // A missing or unreadable file just leaves the builder empty. Consignments
                    // from an earlier write are kept; one that is added again below replaces its
                    // old copy.
                    consignmentLeadPODRequest.mergeFrom(new FileInputStream(fileName));
                } catch (Exception e) {
                    System.out.println(fileName + ": File not found.  Creating a new file.");
                }

                for (int i = 0; i < items.size(); i++) {
                    // Each row's sync_data is JSON holding a leadPOD object and a consignment
                    // object, parsed into untyped maps.
                    HashMap podReq = GsonUtility.getInstance().fromJson(items.get(i).getSync_data(), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    LinkedTreeMap leadPODMap = (LinkedTreeMap) podReq.get("leadPOD");
                    LinkedTreeMap consignmentMap = (LinkedTreeMap) podReq.get("consignment");

                    // Lead-level fields come from the first row only. A missing partnerId, userId,
                    // locId, leadId or leadStatus key throws a NullPointerException there;
                    // leadAssetId is optional.
                    if (i == 0) {
                        leadPODBO.setIsMobility(true);
                        leadPODBO.setPartnerId(Utils.convertStingToLong(leadPODMap.get("partnerId").toString() + ""));
                        if (leadPODMap.containsKey("leadAssetId"))
                            leadPODBO.setLeadAssetId(Utils.convertStingToLong(leadPODMap.get("leadAssetId").toString() + ""));
                        leadPODBO.setUserId(Utils.convertStingToLong(leadPODMap.get("userId").toString() + ""));
                        leadPODBO.setLocId(Utils.convertStingToLong(leadPODMap.get("locId").toString() + ""));
                        leadPODBO.setLeadId(Utils.convertStingToLong(leadPODMap.get("leadId").toString() + ""));
                        leadPODBO.setLeadStatus(leadPODMap.get("leadStatus").toString() + "");
                        leadPODBO.setIsMobility(true);
                        // isPodDone is true whenever items1 has a row; pickedCount is copied only
                        // when that first row's leadPODBO carries pickedupCount.
                        if (items1 != null && items1.size() > 0) {
                            leadPODBO.setIsPodDone(true);
                            HashMap podReq1 = GsonUtility.getInstance().fromJson(items1.get(0).getSync_data(), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            if (podReq1 != null && podReq1.containsKey("leadPODBO")) {
                                LinkedTreeMap leadPODMap1 = (LinkedTreeMap) podReq1.get("leadPODBO");
                                if (leadPODMap1 != null) {
                                    if (leadPODMap1.containsKey("pickedupCount"))
                                        leadPODBO.setPickedCount(Utils.convertStingToLong(leadPODMap1.get("pickedupCount").toString() + ""));
                                }

                            }
                        } else
                            leadPODBO.setIsPodDone(false);

                        leadPODBO.build();
                        consignmentLeadPODRequest.setLeadPODBO(leadPODBO);
                    }

                    // The waybill comes from the consignment map, and the three timestamps from
                    // the same row's leadPOD map. All four are set on each pass, so the reused
                    // builder carries nothing over between rows.
                    consignmentLeadPODBO.setWaybillNo(consignmentMap.get("waybillNo").toString() + "");
                    consignmentLeadPODBO.setActionTime(Utils.convertStingToLong(leadPODMap.get("actionTime").toString()));
                    consignmentLeadPODBO.setCreatedAt(Utils.convertStingToLong(leadPODMap.get("createdAt").toString()));
                    consignmentLeadPODBO.setUpdatedAt(Utils.convertStingToLong(leadPODMap.get("updatedAt").toString()));
                    consignmentLeadPODBO.build();
                    consignmentRequest = Lastmail.ConsignmentLeadPODRequest.ConsignmentRequest.newBuilder()
                            .setConsignmentLeadPODBO(consignmentLeadPODBO)
                            .build();

                    // The loop walks backwards so removals do not shift entries it has not checked
                    // yet. It drops every stored entry with this waybill, so each waybill ends up
                    // once, last. For example, a file holding A, B and a row for A gives B, A.
                    for (int c = consignmentLeadPODRequest.getConsignmentsCount() - 1; c >= 0; c--) {
                        if (consignmentLeadPODRequest.getConsignments(c).getConsignmentLeadPODBO().getWaybillNo().equals(consignmentLeadPODBO.getWaybillNo())) {
                            consignmentLeadPODRequest.removeConsignments(c);
                        }
                    }
                    consignmentLeadPODRequest.addConsignments(consignmentRequest);
                }

                try {
                    
                    // If the write fails, nothing is uploaded and the items stay unsynced.
                    FileOutputStream output = new FileOutputStream(fileName);
                    consignmentLeadPODRequest.build().writeTo(output);
                    output.close();

                } catch (Exception e) {

                    e.printStackTrace();
                    BaseUtitlity.showToast(contextActivity, "Upload failed");
                    return;
                }

                 // Reassigns the same path that was already read and written above.
                 fileName = fileObj[0];
                String actualFileName = fileObj[1];
                // The blocking dialog stays up until the uploader calls back, and it is dismissed
                // on both outcomes.
                setDialog();
                SingeImageUploader imageUploader = new SingeImageUploader(contextActivity, fileName, actualFileName, true, new ImageUploadInterface() {
                    @Override
                    public void uploadStatus(boolean status, String success) {
                        // The result is posted to the UI thread before the dialog, toasts or
                        // adapter are touched.
                        contextActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (status) {
                                    stopDialog();
                                    Log.d("Arjun", Utils.getAwsAppendUrlProto(sharedPrefUtils, contextActivity) + actualFileName);



                                    // Each pickup row is marked by its waybill number with the
                                    // S3_UPLOAD type and success status; the items1 rows are not
                                    // marked.
                                    for (int index = 0; index < items.size(); index++) {
                                        DBSqls.markSyncItemStatus(items.get(index).getAwb_num(), "S3_UPLOAD",
                                                Utils.SYNC_STATUS.SYNC_SUCCESS.id(), true, "");
                                    }


                                    taskAdapter.notifyDataSetChanged();

                                } else {
                                    stopDialog();
                                    // The uploader's message is shown when it sends one; otherwise
                                    // a generic failure text is shown.
                                    if (success != null)
                                        BaseUtitlity.showToast(contextActivity, success);
                                    else
                                        BaseUtitlity.showToast(contextActivity, "Upload failed");

                                }
                            }
                        });
                    }
                });

                imageUploader.startSync();

            }

        } else
            BaseUtitlity.showToast(contextActivity, "No Records");

    }


}
