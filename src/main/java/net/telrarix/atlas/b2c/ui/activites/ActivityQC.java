/*
 * initViews reads isPickup, the waybill and QCDATA from the intent bundle and closes at once if no
 * level with questions can be read. Answers arrive by question index through selectedQuestion,
 * takephoto and editTextHashMap. Typed text is copied into the questions only in submit. Photos go
 * to the question and slot that the last takephoto call chose. The barcode input and the reject
 * button show only for a pickup.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.QuestionAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.Config;
import net.telrarix.atlas.b2c.datamodals.QualityCheck;
import net.telrarix.atlas.b2c.datamodals.Question;
import net.telrarix.atlas.b2c.datamodals.QuestionLevel;
import net.telrarix.atlas.b2c.datamodals.Reason;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.utility.GsonUtility;

/**
 * Quality check of one shipment (request 3993). "QCDATA" is the stage's QuestionLevel, or a whole
 * QualityCheck from which the PICKUP ("isPickup") or DELIVERY level is taken. Submitting returns
 * RESULT_OK with the answered level as "QCDATA", "QcSucess" (every expected answer given) and the
 * typed "barcode"; a pickup may instead be rejected with a PICKUP_REJECTED reason, returned as
 * "reasonCode"/"reasonId" without QC data.
 */
public class ActivityQC extends ImageCaptureActivity {

    /**
     * The level's own question list, the same object, so answers set here are in the JSON that
     * submit returns.
     */
    public List<Question> questionsList = new ArrayList<>();
    /**
     * Free-text inputs keyed by question index. In submit their trimmed text overwrites that
     * question's answer, even when it is empty.
     */
    public Map<Integer, EditText> editTextHashMap = new HashMap<>();

    QuestionLevel questionLevel;
    QuestionAdapter questionAdapter;
    EditText inputBarcode;
    boolean isPickup = false;
    /** Question, and proof slot (-1 for the answer itself), that the next photo belongs to. */
    int photoQuestion = -1, photoSlot = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qc;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.quality_check);
        String waybill = null;
        if (intentBundle != null) {
            // isPickup must be read before readLevel, which uses it to choose the PICKUP or
            // DELIVERY level.
            isPickup = intentBundle.getBoolean("isPickup", false);
            waybill = intentBundle.getString("waybill_number");
            questionLevel = readLevel(intentBundle.getString("QCDATA"));
        }
        // The screen closes when there is no bundle, no readable level, or a level without a
        // question list.
        if (questionLevel == null || questionLevel.getQcQuestions() == null) {
            finish();
            return;
        }
        questionsList = questionLevel.getQcQuestions();
        ((TextView) findViewById(R.id.text_view_awb_num)).setText(waybill != null ? waybill : "");
        inputBarcode = findViewById(R.id.input_barcode);
        // For delivery the field is hidden, and submit then returns its empty text as barcode.
        inputBarcode.setVisibility(isPickup ? View.VISIBLE : View.GONE);
        questionAdapter = new QuestionAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, (RecyclerView) findViewById(R.id.recyclerView), questionAdapter);

        Button buttonReject = findViewById(R.id.button_reject);
        buttonReject.setVisibility(isPickup ? View.VISIBLE : View.GONE);
        buttonReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRejectReason();
            }
        });
        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** Reads a QuestionLevel, or the level of this stage out of a QualityCheck. */
    private QuestionLevel readLevel(String json) {
        // A blank string gives null, which makes initViews close the screen.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        // Malformed JSON, or JSON that is not an object, throws here rather than giving null.
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        // A qcQuestions key marks a bare QuestionLevel. Anything else is read as a QualityCheck,
        // and the stage's level is taken from it; that level may be null.
        if (object.has("qcQuestions")) {
            return GsonUtility.getInstance().fromJson(json, new TypeToken<QuestionLevel>() {
            }.getType());
        }
        QualityCheck qualityCheck = GsonUtility.getInstance().fromJson(json, new TypeToken<QualityCheck>() {
        }.getType());
        return isPickup ? qualityCheck.getPICKUP() : qualityCheck.getDELIVERY();
    }

    /**
     * question is an index into questionsList; the chosen option becomes its answer directly.
     */
    public void selectedQuestion(int question, String option) {
        questionsList.get(question).setSubmittedAnswer(option);
    }

    /**
     * Slot -1 makes the photo path the question's answer rather than a proof.
     */
    public void takephoto(int question) {
        takephoto(question, -1);
    }

    /**
     * Remembers where the photo goes, then opens the picker. The target is not reset after use, so
     * a later image goes to the same place.
     */
    public void takephoto(int question, int slot) {
        photoQuestion = question;
        photoSlot = slot;
        openAddImageLayout();
    }

    @Override
    protected void selectedImage(Attachment attachment) {
        // Without a target or a file, the image is ignored.
        if (photoQuestion < 0 || attachment == null || attachment.getFile() == null) {
            return;
        }
        Question question = questionsList.get(photoQuestion);
        String path = attachment.getFile().getPath();
        if (photoSlot < 0) {
            question.setSubmittedAnswer(path);
        } else {
            if (question.getProof() == null) {
                question.setProof(new ArrayList<String>());
            }
            // A slot inside the list replaces that proof, and any other slot appends. For example,
            // slot 5 on a list of two proofs adds a third entry at index 2.
            if (photoSlot < question.getProof().size()) {
                question.getProof().set(photoSlot, path);
            } else {
                question.getProof().add(path);
            }
        }
        // Refreshes only that row so the new answer or proof shows.
        questionAdapter.notifyItemChanged(photoQuestion);
    }

    /**
     * Every mandatory question needs an answer. The check passes when each question that names an
     * expected answer got that answer (case ignored).
     */
    private void submit() {
        // Typed answers are copied first so the checks below see them.
        for (Map.Entry<Integer, EditText> entry : editTextHashMap.entrySet()) {
            questionsList.get(entry.getKey()).setSubmittedAnswer(entry.getValue().getText().toString().trim());
        }
        boolean passed = true;
        for (Question question : questionsList) {
            String answer = question.getSubmittedAnswer();
            // An answer of only whitespace counts as unanswered.
            boolean answered = answer != null && answer.trim().length() > 0;
            // The first unanswered mandatory question stops the submit with a snack, and no result
            // is set.
            if (question.isMandatory() && !answered) {
                BaseUtitlity.showSnack(mContextActivity, getResources().getString(R.string.answer_all_questions));
                return;
            }
            // For example, expected "Yes" passes with " yes " and fails with an empty answer.
            // Questions without an expected answer never affect passed, and a failed check still
            // returns RESULT_OK.
            if (question.getExpectedAnswer() != null && question.getExpectedAnswer().trim().length() > 0
                    && !(answered && answer.trim().equalsIgnoreCase(question.getExpectedAnswer().trim()))) {
                passed = false;
            }
        }
        Intent intent = new Intent();
        // The level is returned with the answers and proof paths set during this screen.
        intent.putExtra("QCDATA", GsonUtility.fromObjToStr(questionLevel));
        intent.putExtra("QcSucess", passed);
        intent.putExtra("barcode", inputBarcode.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Pickup only: the rider rejects the shipment with one of the config's PICKUP_REJECTED reasons. */
    private void selectRejectReason() {
        Config config = GsonUtility.getInstance().fromJson(SharedPrefUtils.getInstance(mContextActivity).getValue("CONFIG_RESPONSE", ""),
                new TypeToken<Config>() {
                }.getType());
        // Any null step in the config path gives an empty list instead of an exception.
        final List<Reason> reasons = config != null && config.getReasons() != null && config.getReasons().getPICKUP_REJECTED() != null
                ? config.getReasons().getPICKUP_REJECTED() : new ArrayList<Reason>();
        // With no reasons configured, a snack is shown and the screen stays open.
        if (reasons.isEmpty()) {
            BaseUtitlity.showSnack(mContextActivity, getResources().getString(R.string.select_reason));
            return;
        }
        // The names keep the order of reasons, so the dialog's which index maps back to the same
        // Reason.
        String[] names = new String[reasons.size()];
        for (int i = 0; i < reasons.size(); i++) {
            names[i] = reasons.get(i).getReasonDescription();
        }
        new AlertDialog.Builder(mContextActivity).setTitle(R.string.select_reason)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This result carries only reasonCode and reasonId, with no QCDATA,
                        // QcSucess or barcode.
                        Intent intent = new Intent();
                        intent.putExtra("reasonCode", reasons.get(which).getReasonCode());
                        intent.putExtra("reasonId", reasons.get(which).getReasonId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).show();
    }

    /**
     * Location results play no part in this screen.
     */
    @Override
    protected void onLocationResult(boolean status) {
    }

    /**
     * Home closes the screen; every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
