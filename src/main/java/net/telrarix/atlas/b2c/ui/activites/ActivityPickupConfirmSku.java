/*
 * Counts come from DBSqls and are posted to compute_api, whose kept and returned items fill the
 * list. Confirm does nothing until both a signature (SignatureActivity, request 6789) and a photo
 * (selectedImage) are present. confirmPickup then builds the request and marks the lead completed
 * in TODAY_LEADS. It saves a PodSyncitem, queues both images under keys whose AWS URLs are already
 * in the request, and starts both uploaders before returning RESULT_OK.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.AdapterSkuConfirm;
import net.telrarix.atlas.b2c.controller.networkcontroller.MultipleImageUploader;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.UploadOfflinePickup;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.PodSyncitem;
import net.telrarix.atlas.b2c.datamodals.SKUItem;
import net.telrarix.atlas.b2c.datamodals.ShipmentItem;
import net.telrarix.atlas.b2c.datamodals.reponse.ComputeApiResponse;
import net.telrarix.atlas.b2c.db.DBSqls;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Confirms the SKU pickup of the lead in Utils.sLead: compute_api tells from the counted SKUs what
 * is picked up and what goes back, shown with AdapterSkuConfirm; with a signature and a photo the
 * pickup is queued as a PICKUP row (UploadOfflinePickup) and the screen ends with RESULT_OK.
 */
public class ActivityPickupConfirmSku extends ImageCaptureActivity {
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_sub_title)
    TextView messageSubTitle;
    @BindView(R.id.button_share)
    ImageButton buttonShare;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.save_button)
    TextView saveButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.button_capture)
    ImageView buttonCapture;
    @BindView(R.id.iamge_capture)
    ImageView iamgeCapture;
    @BindView(R.id.id_proof_layout)
    LinearLayout idProofLayout;
    @BindView(R.id.signatue_text_view)
    TextView signatueTextView;
    @BindView(R.id.signature_pad)
    ImageView signaturePad;
    @BindView(R.id.button_confirm)
    AppCompatButton buttonConfirm;
    @BindView(R.id.text_view_cancel)
    TextView textViewCancel;
    @BindView(R.id.cancel_layout)
    CardView cancelLayout;
    /**
     * Copied from Utils.sLead once in initViews; every request and the TODAY_LEADS match use its
     * id and code.
     */
    Lead lead;
    /**
     * SKU rows read once from DBSqls by lead code, never null after initViews. countedItems
     * serialises them both for compute_api and for the final leadPODBO.
     */
    List<SKUItem> skuItems;
    /**
     * Path returned by SignatureActivity in the BitmapImage extra; it stays null until a RESULT_OK
     * arrives, and Confirm stays inert while it is null.
     */
    String signaturePath;
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pickup_confirm_sku;
    }

    @Override
    protected void initViews() {
        lead = Utils.sLead;
        // Everything below reads lead.getCode(), so without a lead the screen closes before any
        // view is set up.
        if (lead == null) {
            finish();
            return;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        prefs = SharedPrefUtils.getInstance(mContextActivity);
        messageTitle.setText(getString(R.string.confirm_pickup));
        messageSubTitle.setVisibility(View.VISIBLE);
        messageSubTitle.setText(lead.getCode());
        skuItems = DBSqls.getSKUItems(lead.getCode());
        // An empty list keeps countedItems working, so compute_api is still called, with an empty
        // items array.
        if (skuItems == null) {
            skuItems = new ArrayList<>();
        }
        // Called only after skuItems is set, because countedItems iterates it.
        compute();
        buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAddImageLayout();
            }
        });
        signaturePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request code must match the check in onActivityResult, or the signature is
                // never picked up.
                startActivityForResult(new Intent(mContextActivity, SignatureActivity.class), 6789);
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // attachment is the inherited field set in selectedImage. If either proof is
                // missing, the tap is ignored without any message.
                if (signaturePath != null && attachment != null) {
                    confirmPickup();
                }
            }
        });
    }

    /**
     * Builds one map per SKU row with code, quantity and count. For example, a row with quantity 3
     * and count 2 becomes {code, quantity: 3, count: 2}. The same shape goes to compute_api and
     * into leadPODBO.skuItems.
     */
    private ArrayList<HashMap<String, Object>> countedItems() {
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        for (SKUItem skuItem : skuItems) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("code", skuItem.getCode());
            item.put("quantity", skuItem.getQuantity());
            item.put("count", skuItem.getSku_count());
            items.add(item);
        }
        return items;
    }

    /**
     * Sends the lead id, the lead code and the counted items. On success, kept items are added
     * first and returned items after, so the adapter gets one flat list in that order.
     */
    private void compute() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("leadId", lead.getId());
        map.put("leadCode", lead.getCode());
        map.put("items", countedItems());
        RetrofitWebConnector.getConnector(prefs).compute_api(map)
                .enqueue(new RetroCustumCallBack<ComputeApiResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(ComputeApiResponse body) {
                        // A body without a response leaves the list empty.
                        if (body.getResponse() == null) {
                            return;
                        }
                        ArrayList<ShipmentItem> lines = new ArrayList<>();
                        addLines(lines, body.getResponse().getShipmentItemToBeKept(), getString(R.string.confirm_pickup), false);
                        addLines(lines, body.getResponse().getShipmentItemTobeReturn(), getString(R.string.leads_to_return), true);
                        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new AdapterSkuConfirm(mContextActivity, lines));
                    }

                    // Empty responses are ignored and the list stays blank; Confirm still works
                    // without them.
                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    /**
     * Marks each item with isReturn and puts the header only on index 0. For example, three
     * returned items get header, null, null, so each group has one heading. A null group adds
     * nothing, and items are changed in place.
     */
    private void addLines(ArrayList<ShipmentItem> lines, ArrayList<ShipmentItem> items, String header, boolean isReturn) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setReturn(isReturn);
            items.get(i).setHeaderString(i == 0 ? header : null);
            lines.add(items.get(i));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the signature request that carry data are used; a cancelled signing
        // keeps any earlier path.
        if (requestCode == 6789 && resultCode == RESULT_OK && data != null) {
            signaturePath = data.getStringExtra("BitmapImage");
            // The placeholder text is hidden only once a path has come back and is shown on the
            // pad.
            if (signaturePath != null) {
                Utils.setBitMapImage(mContextActivity, signaturePath, signaturePad);
                signatueTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        // Stored in the inherited field that the Confirm check and confirmPickup read. The capture
        // button is then swapped for the preview.
        this.attachment = attachment;
        buttonCapture.setVisibility(View.GONE);
        iamgeCapture.setVisibility(View.VISIBLE);
        Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath(), iamgeCapture);
    }

    /**
     * Location results play no part in this screen.
     */
    @Override
    protected void onLocationResult(boolean status) {
    }

    /**
     * Queues the pickup with its counted SKUs and the two proof images, marks the lead completed
     * in TODAY_LEADS and starts the uploads.
     */
    private void confirmPickup() {
        // Each image key is appended to this base so the request names the images' URLs before
        // upload. The same two keys are handed to Utils.queueImage below with their local paths,
        // tying each queued file to its link.
        String awsUrl = Utils.getAwsAppendUrl(prefs, mContextActivity);
        String signatureKey = Utils.generateUUID(null, prefs, "signature", signaturePath);
        String podKey = Utils.generateUUID(null, prefs, "pod", attachment.getFile().getPath());
        HashMap<String, Object> leadPodBO = new HashMap<>();
        leadPodBO.put("leadId", lead.getId());
        leadPodBO.put("leadCode", lead.getCode());
        // Missing preference values are sent as empty strings.
        leadPodBO.put("userId", prefs.getValue("USERID", ""));
        leadPodBO.put("locId", prefs.getValue("LOCATION_ID", ""));
        leadPodBO.put("partnerId", prefs.getValue("PARTNER_ID", ""));
        leadPodBO.put("leadStatus", "PICKEDUP");
        leadPodBO.put("signatureURL", awsUrl + signatureKey);
        leadPodBO.put("podImpLink", awsUrl + podKey);
        leadPodBO.put("skuItems", countedItems());
        // Stored both inside the request and on the PodSyncitem row, which links the queued row to
        // its payload.
        String referenceId = Utils.generateUUID(lead.getCode());
        HashMap<String, Object> request = new HashMap<>();
        request.put("leadPODBO", leadPodBO);
        request.put("consignments", new ArrayList<>());
        request.put("action", "CREATE");
        request.put("referenceId", referenceId);

        // Finds the first lead whose code matches, ignoring case, and sets COMPLETED, the
        // completed flag and the pickup time in milliseconds. The whole list is then written back;
        // with no match it is saved unchanged.
        ArrayList<Lead> leadList = Utils.getAllLeads(prefs);
        for (Lead today : leadList) {
            if (today.getCode().equalsIgnoreCase(lead.getCode())) {
                today.setStatus(Utils.PICKUP_STATUS.COMPLETED.toString());
                today.setCompleted(true);
                today.setPickedupTime("" + Utils.getRealTimeCalender().getTimeInMillis());
                break;
            }
        }
        prefs.saveValue("TODAY_LEADS", GsonUtility.fromObjToStr(leadList));

        // The queued row carries NOT_SYNC status, PICKUP type and the serialised request. It is
        // saved before the uploaders start below.
        PodSyncitem pickup = new PodSyncitem();
        pickup.setAwb_num(lead.getCode());
        pickup.setSync_data(GsonUtility.fromObjToStr(request));
        pickup.setSync_status(Utils.SYNC_STATUS.NOT_SYNC.id());
        pickup.setReferenceId(referenceId);
        pickup.setType(Utils.SYNC_TYPE.PICKUP.id());
        pickup.setShipment_status(Utils.PICKUP_STATUS.COMPLETED.toString());
        pickup.setSync_response("");
        pickup.setCreateTime("" + Utils.getRealTimeCalender().getTimeInMillis());
        pickup.save();
        Utils.queueImage(signatureKey, signaturePath);
        Utils.queueImage(podKey, attachment.getFile().getPath());

        // Both uploads start only after the row and images are stored. RESULT_OK then also makes
        // ActivitySKUSelectItems finish through its request 999.
        new UploadOfflinePickup(mContextActivity).startSync();
        new MultipleImageUploader(mContextActivity).startSync();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Home closes the screen; every menu item is reported as handled because the method returns
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
