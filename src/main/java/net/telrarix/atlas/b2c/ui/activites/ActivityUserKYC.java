/*
 * Fetches the user's KYC record when the screen opens and shows its status and document list. The
 * rider fills in a document type and number and may tap the image to take a photo, whose path is
 * kept in documentUrl. Submit checks the fields, builds one IdentityDocument for the user and
 * posts it. The fetch and the update both use KycCallBack, so either reply redraws the same two
 * text views.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Document;
import net.telrarix.atlas.b2c.datamodals.IdentityDocument;
import net.telrarix.atlas.b2c.datamodals.reponse.GetKycResponse;
import net.telrarix.atlas.b2c.datamodals.reponse.KYCResponseData;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.modules.interfaces.ImageSelectInterFace;
import net.telrarix.atlas.b2c.utility.ImageUtils;

/**
 * The rider's KYC: shows the status and identity documents fetched for the user, and sends a
 * document (type, number and an optional photo uploaded to S3) as a KYC update.
 */
public class ActivityUserKYC extends ImageCaptureActivity {

    SharedPrefUtils prefs;
    TextView statusTv;
    TextView documentsTv;
    EditText documentTypeEt;
    EditText documentValueEt;
    ImageView documentIv;
    /**
     * The path from the camera callback. It stays null when no photo is taken and is then passed
     * as null to setS3URL.
     */
    String documentUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_kyc;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.nav_kyc);
        // Also sets the inherited sharedPrefUtils field, so the base code and this class share one
        // instance.
        prefs = sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        statusTv = findViewById(R.id.status_tv);
        documentsTv = findViewById(R.id.documents_tv);
        documentTypeEt = findViewById(R.id.document_type_et);
        documentValueEt = findViewById(R.id.document_value_et);
        documentIv = findViewById(R.id.document_iv);
        documentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback keeps the latest photo's path and previews it, so a second photo
                // replaces the first.
                openCamera(new ImageSelectInterFace() {
                    @Override
                    public void selectedIage(Attachment image, String path) {
                        documentUrl = path;
                        ImageUtils.setImage(mContextActivity, path, documentIv, 90);
                    }
                }, true);
            }
        });
        findViewById(R.id.button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateKyc();
            }
        });
        // Fetched on open with the stored USERID, or an empty string if none is stored.
        RetrofitWebConnector.getConnector(prefs).kyc(prefs.getValue("USERID", "")).enqueue(new KycCallBack());
    }

    private void updateKyc() {
        // Both fields must be non-blank after trimming. The photo is optional.
        if (documentTypeEt.getText().toString().trim().length() <= 0 || documentValueEt.getText().toString().trim().length() <= 0) {
            BaseUtitlity.showSnack(mContextActivity, R.string.kyc_document_needed);
            return;
        }
        IdentityDocument document = new IdentityDocument();
        document.setDocumentType(documentTypeEt.getText().toString().trim());
        document.setDocumentValue(documentValueEt.getText().toString().trim());
        document.setS3URL(documentUrl);
        // The document names the rider as its entity, and the request repeats entityType and
        // entityId at its top level.
        document.setEntityType("USER");
        document.setEntityId(prefs.getValue("USERID", ""));
        document.setUserId(prefs.getValue("USERID", ""));
        document.setPartnerId(prefs.getValue("PARTNER_ID", ""));
        document.setLocationId(prefs.getValue("LOCATION_ID", ""));
        ArrayList<IdentityDocument> documents = new ArrayList<>();
        documents.add(document);
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityType", "USER");
        map.put("entityId", prefs.getValue("USERID", ""));
        // Each submit sends a list of exactly one document.
        map.put("identityDocuments", documents);
        RetrofitWebConnector.getConnector(prefs).kyc_create(map).enqueue(new KycCallBack());
    }

    private void showKyc(KYCResponseData data) {
        // The status text is shown exactly as the server sends it.
        statusTv.setText(data.getKycStatus());
        StringBuilder documents = new StringBuilder();
        if (data.getIdentityDocuments() != null) {
            for (Document document : data.getIdentityDocuments()) {
                // One line per document, for example "PASSPORT: X1" then "ID: 42". trim drops the
                // final newline, and a null list leaves the text empty.
                documents.append(document.getDocumentType()).append(": ").append(document.getDocumentValue()).append("\n");
            }
        }
        documentsTv.setText(documents.toString().trim());
    }

    /**
     * Fetch and update answer alike: the KYC data as the server now holds it.
     */
    class KycCallBack extends RetroCustumCallBack<GetKycResponse> {
        KycCallBack() {
            // Uses the outer activity's context, so the blocking callback belongs to this screen.
            super(mContextActivity, true, true, "", "BLOCKING");
        }

        @Override
        protected void onSuccess(GetKycResponse response) {
            // Any status other than 200 or 202, or a reply without data, shows the server's
            // message and leaves the current view as it is.
            if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                    && response.getResponse() != null && response.getResponse().getData() != null) {
                showKyc(response.getResponse().getData());
            } else {
                BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
            }
        }

        @Override
        protected void onEmptyResponse() {
        }
    }

    /**
     * Empty overrides, because this screen handles its photo through the openCamera callback and
     * uses no location.
     */
    @Override
    protected void selectedImage(Attachment attachment) {
    }

    @Override
    protected void onLocationResult(boolean status) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
