/*
 * Collects proof of delivery for one task and hands it to SyncItems. initViews parses the task and
 * the optional QC answers from JSON extras, reads the stored config, then fills the payment block,
 * the relation and ID-proof drop-downs and the photo slots. The spinners record chosen indexes,
 * the signature screen returns an image string, and each camera result goes either to the ID proof
 * or to the next empty photo slot. confirm checks the inputs in a fixed order, builds a Relation
 * and an optional Proof, calls the handover or delivery path and finishes as soon as that call
 * returns.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.ReversPickUpImagesAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.Lead;
import net.telrarix.atlas.b2c.datamodals.ProductImage;
import net.telrarix.atlas.b2c.datamodals.Proof;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.datamodals.Relation;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;
import net.telrarix.atlas.b2c.utility.SyncItems;
import net.telrarix.atlas.b2c.utility.Utils;

/**
 * Proof of delivery of the task ("DATA", with the QC answers of "QCDATA"): the receiver (the
 * consignee, or another person with name, phone and relation), the signature (SignatureActivity,
 * request 6789), the ID proof and the delivery photos the config asks for. Confirm queues the
 * DELIVERY (or handover) row and its IMAGE rows, starts their upload and returns RESULT_OK.
 */
public class DeliveryConfirmActivity extends ImageCaptureActivity {

    TextView textViewAwbNum;
    LinearLayout codLayout;
    TextView signatueTextView;
    TextView textViewAddress;
    TextView textViewDeliveryType;
    TextView textViewAmount;
    TextView textViewDate;
    MaterialBetterSpinner proofSpinner;
    ImageButton buttonCapture;
    ImageView iamgeCapture;
    ImageView signaturePad;
    TextInputLayout inputLayoutName;
    EditText inputName;
    TextInputLayout inputLayoutPhone;
    EditText inputPhone;
    MaterialBetterSpinner relationSpinner;
    SwitchCompat selfCheckBox;
    Button buttonConfirm;
    TextView messageTitle;
    LinearLayout idProofLayout;
    TextView codAmountImage;
    TextInputLayout inputLayoutIdNum;
    EditText inputIdNum;
    TextView textViewCollectedState;
    LinearLayout imagesLayout;
    RecyclerView recyclerViewImages;

    /**
     * Required; without a DATA extra the screen closes at once.
     */
    Lead mTask;
    /**
     * Null when there is no QCDATA extra; passed on to SyncItems either way.
     */
    QuestionLevel questionLevel;
    SharedPrefUtils sharedPrefs;
    /**
     * May be null; setDropDowns then falls back to the app's relation names and leaves the ID
     * proof hidden.
     */
    Config config;
    /**
     * When null, the spinner shows the app's relation names and confirm sends no relation id or
     * code.
     */
    ArrayList<Relation> relations;
    ArrayList<String> idTypes;
    /**
     * -1 means nothing was chosen; set by the spinner item clicks.
     */
    int selectedRelationIndex = -1;
    int selectedIdProofIndex = -1;
    /**
     * The string SignatureActivity returns under BitmapImage; confirm refuses to go on while it is
     * null.
     */
    String signatureImage;
    Attachment attachment;
    /**
     * Routes the next selectedImage call to the ID proof; cleared after every capture result.
     */
    boolean pendingIdProofCapture = false;
    /**
     * Stays null when the config asks for no DELIVERED photos, and the photo checks are then
     * skipped.
     */
    ArrayList<ProductImage> mProductImagesList;
    ReversPickUpImagesAdapter productImagesAdapter;
    /**
     * Both the number of filled slots and the index of the next one; slots fill left to right and
     * are never emptied.
     */
    int capturedImageCount = 0;
    /**
     * With a DELIVERED count of 4 and a mandatory count of 2, four slots are shown and confirm
     * needs two of them filled.
     */
    int mandatoryCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_confirm;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sharedPrefs = SharedPrefUtils.getInstance(mContextActivity);
        if (intentBundle != null && intentBundle.getString("DATA") != null) {
            mTask = GsonUtility.getInstance().fromJson(intentBundle.getString("DATA"), new TypeToken<Lead>() {
            }.getType());
            if (intentBundle.getString("QCDATA") != null)
                questionLevel = GsonUtility.getInstance().fromJson(intentBundle.getString("QCDATA"), new TypeToken<QuestionLevel>() {
                }.getType());
        }
        // Returns before any use of mTask, which the rest of the setup dereferences.
        if (mTask == null) {
            finish();
            return;
        }
        config = GsonUtility.getInstance().fromJson(sharedPrefs.getValue("CONFIG_RESPONSE", ""), new TypeToken<Config>() {
        }.getType());
        messageTitle.setText(getResources().getString(mTask.isHandoverNeed() ? R.string.confirm_handover : R.string.delivery_confirm));
        textViewAwbNum.setText(mTask.getWaybillNo());
        // Shows today's date from the real-time calendar, not a date stored on the task.
        textViewDate.setText(Utils.getDisplayDate(Utils.getRealTimeCalender().getTimeInMillis()));
        textViewAddress.setText(Utils.consineeAddressTOString(mTask.getConsignee().getAddress()));
        setPayment();
        setDropDowns();
        setImages();

        // Checked means the consignee takes the parcel: the name is filled from the consignee and
        // locked, and phone and relation are hidden and skipped by missingInput; unchecking clears
        // the name.
        selfCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                inputLayoutPhone.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                relationSpinner.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                inputName.setEnabled(!isChecked);
                inputName.setText(isChecked ? mTask.getConsignee().getName() : "");
            }
        });
        signaturePad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 6789 is matched in onActivityResult.
                startActivityForResult(new Intent(mContextActivity, SignatureActivity.class), 6789);
            }
        });
        buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the camera opens so that selectedImage files the photo as the ID
                // proof.
                pendingIdProofCapture = true;
                selctImage();
            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /** Shows how the task is paid: card (with its transaction), cash on delivery, or prepaid. */
    private void setPayment() {
        // The block is always shown; the prepaid branch hides only the amount and the collection
        // state.
        codLayout.setVisibility(View.VISIBLE);
        if (Utils.isCOD(mTask)) {
            textViewDeliveryType.setText(getResources().getString(R.string.cash_on_delivery));
            textViewAmount.setText(Utils.setPrice(mTask.getPayableAmount() + "", mContextActivity));
            Utils.setCurrency(codAmountImage, sharedPrefs, mContextActivity);
            // A non-blank transaction id is shown as a card payment with that id; otherwise the
            // amount is shown as collected.
            if (mTask.getTransactionId() != null && mTask.getTransactionId().trim().length() > 0)
                textViewCollectedState.setText(getResources().getString(R.string.card_payment) + " " + mTask.getTransactionId());
            else
                textViewCollectedState.setText(getResources().getString(R.string.collected));
        } else {
            // The currency text is cleared so that only the prepaid background shows.
            codAmountImage.setText("");
            Utils.setbackground(codAmountImage, R.drawable.prepaid_amount_marked, mContextActivity);
            textViewDeliveryType.setText(getResources().getString(R.string.pre_paid));
            textViewAmount.setVisibility(View.GONE);
            textViewCollectedState.setVisibility(View.GONE);
        }
    }

    /** ID proof types and relations from the config, else the relation names of the app. */
    private void setDropDowns() {
        if (config != null) {
            relations = config.getRelations();
            idTypes = config.getIdTypes();
        }
        // The app's relation names are the default; config relations replace them in list order,
        // so a spinner index is also an index into relations.
        String[] relationStrings = getResources().getStringArray(R.array.relation_names);
        if (relations != null) {
            relationStrings = new String[relations.size()];
            for (int i = 0; i < relations.size(); i++) {
                relationStrings[i] = relations.get(i).getRelations();
            }
        }
        relationSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, relationStrings));
        relationSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                selectedRelationIndex = index;
            }
        });
        // Hidden unless the config has ID types and the task requires IDPROOF; missingInput
        // decides from this visibility whether to check the proof.
        idProofLayout.setVisibility(View.GONE);
        if (idTypes != null && Utils.checkConfigTypeRequired(Utils.CONFIG_TYPE.IDPROOF.toString(), mTask)) {
            idProofLayout.setVisibility(View.VISIBLE);
            // The photo button and the number field are each shown only when the task's IDPROOF
            // config shows that field.
            buttonCapture.setVisibility(Utils.checkFiledShow(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_IMAGE.toString(), mTask) ? View.VISIBLE : View.GONE);
            inputLayoutIdNum.setVisibility(Utils.checkFiledShow(Utils.CONFIG_TYPE.IDPROOF.toString(), Utils.FILED_NAMES.IDPROOF_NUMBER.toString(), mTask) ? View.VISIBLE : View.GONE);
            proofSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, idTypes));
            proofSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                    selectedIdProofIndex = index;
                }
            });
        }
    }

    /** One photo slot per DELIVERED image the task's image config asks for. */
    private void setImages() {
        int count = 0;
        if (mTask.getImageConfig() != null) {
            for (int i = 0; i < mTask.getImageConfig().size(); i++) {
                // Matched case-insensitively; if several entries are DELIVERED, the last one sets
                // both counts.
                if (mTask.getImageConfig().get(i).getType().equalsIgnoreCase("DELIVERED")) {
                    count = mTask.getImageConfig().get(i).getCount();
                    mandatoryCount = mTask.getImageConfig().get(i).getMandatoryCount();
                }
            }
        }
        imagesLayout.setVisibility(View.GONE);
        // A count of zero creates no slots and leaves mProductImagesList null.
        if (count > 0) {
            mProductImagesList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                mProductImagesList.add(new ProductImage());
            }
            imagesLayout.setVisibility(View.VISIBLE);
            productImagesAdapter = new ReversPickUpImagesAdapter(mContextActivity, mProductImagesList);
            BaseUtitlity.setHorizontalLayoutManager(mContextActivity, recyclerViewImages, productImagesAdapter);
        }
    }

    /** The first missing input, as the message to show; null when all is given. */
    private String missingInput() {
        // Checks run in the order signature, receiver details, photos, ID proof, and only the
        // first failure is reported.
        if (signatureImage == null)
            return getResources().getString(R.string.please_sign);
        if (!selfCheckBox.isChecked() && (inputName.getText().toString().trim().length() == 0
                || inputPhone.getText().toString().trim().length() == 0 || selectedRelationIndex < 0))
            return getResources().getString(R.string.please_enter_all_details);
        // With mandatoryCount 2 and one photo taken, 1 < 2 gives the add-photo message.
        if (mProductImagesList != null && capturedImageCount < mandatoryCount)
            return getResources().getString(R.string.row_add_photo);
        if (idProofLayout.getVisibility() == View.VISIBLE) {
            String type = Utils.CONFIG_TYPE.IDPROOF.toString();
            // A mandatory proof photo needs a chosen type and a capture; a mandatory proof number
            // needs a chosen type and a non-blank number.
            if ((Utils.checkFiledMandatory(type, Utils.FILED_NAMES.IDPROOF_IMAGE.toString(), mTask) && (selectedIdProofIndex < 0 || attachment == null))
                    || (Utils.checkFiledMandatory(type, Utils.FILED_NAMES.IDPROOF_NUMBER.toString(), mTask) && (selectedIdProofIndex < 0 || inputIdNum.getText().toString().trim().length() == 0)))
                return getResources().getString(R.string.select_id_proof);
        }
        return null;
    }

    private void confirm() {
        String missing = missingInput();
        if (missing != null) {
            BaseUtitlity.showToast(mContextActivity, missing);
            return;
        }
        Relation relation = new Relation();
        if (selfCheckBox.isChecked()) {
            // Fixed id and code values are used when the consignee receives the parcel.
            relation.setId("6");
            relation.setRelationCode("5");
            relation.setRelations(mTask.getConsignee().getName());
        } else {
            if (relations != null) {
                // The index is at least 0 here, since missingInput rejects an unchosen relation
                // when the box is unchecked.
                relation.setId(relations.get(selectedRelationIndex).getId());
                relation.setRelationCode(relations.get(selectedRelationIndex).getRelationCode());
            }
            relation.setRelations(inputName.getText().toString().trim());
            relation.setContactNumber(inputPhone.getText().toString().trim());
        }
        Proof proof = null;
        // A proof is sent whenever a type was chosen, even if no proof field is mandatory; the
        // number may then be empty.
        if (selectedIdProofIndex >= 0) {
            proof = new Proof();
            proof.setIdProofType(idTypes.get(selectedIdProofIndex));
            proof.setIdProofNo(inputIdNum.getText().toString().trim());
            if (attachment != null)
                proof.setIdProofImage(attachment.getFile().getPath());
        }
        // Handover tasks take the handover path; every other task is marked delivered.
        if (mTask.isHandoverNeed()) {
            SyncItems.markHandover(mContextActivity, mTask, questionLevel, sharedPrefs, mProductImagesList, signatureImage, proof, relation);
        } else {
            HashMap<String, String> payments = null;
            // A card payment is sent as a map from the waybill number to its transaction id;
            // otherwise null is passed.
            if (mTask.getTransactionId() != null && mTask.getTransactionId().trim().length() > 0) {
                payments = new HashMap<>();
                payments.put(mTask.getWaybillNo(), mTask.getTransactionId());
            }
            SyncItems.markDrsDel(mContextActivity, mTask, questionLevel, sharedPrefs, mProductImagesList, signatureImage, proof, relation, null, payments, false);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries a signature replaces the stored one; any other
        // result keeps the previous signature.
        if (requestCode == 6789 && resultCode == RESULT_OK && data != null && data.getStringExtra("BitmapImage") != null) {
            signatureImage = data.getStringExtra("BitmapImage");
            Utils.setBitMapImage(mContextActivity, signatureImage, signaturePad);
            // The sign prompt is hidden once a signature is shown.
            signatueTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        // The ID proof button's capture goes to the proof; any other fills the next photo slot.
        if (pendingIdProofCapture) {
            this.attachment = attachment;
            iamgeCapture.setVisibility(View.VISIBLE);
            Utils.setMotorolaImage(mContextActivity, attachment.getUri().getPath(), iamgeCapture);
        } else if (mProductImagesList != null && mProductImagesList.size() > capturedImageCount) {
            mProductImagesList.get(capturedImageCount).setAttachment(attachment);
            capturedImageCount++;
            productImagesAdapter.notifyDataSetChanged();
        }
        pendingIdProofCapture = false;
    }

    /**
     * Location results are not used on this screen.
     */
    @Override
    protected void onLocationResult(boolean status) {
    }
}
