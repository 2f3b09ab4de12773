/*
 * Loads the declaration questions once the views exist, then checks every answer on the device
 * before posting them. One list is shared by all the steps: getQuestions fills it, the adapter
 * shows it, and submitAnswers reads each question's submitted answer from it. Both server calls
 * use blocking RetroCustumCallBack callbacks and accept status 200 or 202 as success. Any other
 * status shows the server's message as a toast and leaves the screen open.
 */
package net.telrarix.atlas.b2c.ui.activites;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.adapters.CovidAdapter;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetroCustumCallBack;
import net.telrarix.atlas.b2c.controller.networkcontroller.RetrofitWebConnector;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.CovidQuestion;
import net.telrarix.atlas.b2c.datamodals.reponse.GetQuestionsResponse;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;

/**
 * Self-declaration asked before the rider goes online: lists the questions from the server
 * (CovidAdapter writes the answers into questionArrayList), posts the answers and finishes with
 * RESULT_OK when the server takes them, so the drawer's request 9865 goes on to clickOnAvailable.
 */
public class ActivitySafetyDeclaration extends ImageCaptureActivity {

    /**
     * Filled in place with clear and addAll rather than replaced, so this list object stays the
     * same for the whole life of the screen.
     */
    public ArrayList<CovidQuestion> questionArrayList = new ArrayList<>();
    CovidAdapter mAdapter;
    SharedPrefUtils prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_declaration;
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.message_title)).setText(R.string.safety_declaration);
        // Also sets the inherited sharedPrefUtils field, so the base code and this class share one
        // instance.
        prefs = sharedPrefUtils = SharedPrefUtils.getInstance(mContextActivity);
        mAdapter = new CovidAdapter(mContextActivity);
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, (RecyclerView) findViewById(R.id.recyclerView), mAdapter);
        findViewById(R.id.button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnswers();
            }
        });
        // The questions are requested only after the adapter and the submit button exist, so a
        // quick reply already has a list to fill.
        getQuestions();
    }

    private void getQuestions() {
        RetrofitWebConnector.getConnector(prefs).self_declarations_questions()
                .enqueue(new RetroCustumCallBack<GetQuestionsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GetQuestionsResponse response) {
                        // A missing response body or question list counts as a failure, and any
                        // questions shown earlier stay on screen.
                        if ((response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202)
                                && response.getResponse() != null && response.getResponse().getQuestions() != null) {
                            questionArrayList.clear();
                            questionArrayList.addAll(response.getResponse().getQuestions());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    /**
     * A mandatory question needs an answer, and one whose expected answer is mandatory needs that
     * answer; otherwise the rider stays offline.
     */
    private void submitAnswers() {
        // One map per question, in list order. Nothing is sent unless every question passes both
        // checks, because either failure returns before the request is made.
        ArrayList<HashMap<String, Object>> answers = new ArrayList<>();
        for (CovidQuestion question : questionArrayList) {
            String answer = question.getSubmittedAnswer();
            // An answer that is blank after trimming counts as unanswered: "  " fails a mandatory
            // question, while "no" passes.
            if (question.isMandatory() && (answer == null || answer.trim().length() <= 0)) {
                BaseUtitlity.showSnack(mContextActivity, R.string.answer_all_questions);
                return;
            }
            // The comparison ignores case, so an expected "No" accepts "no" or "NO" and rejects
            // "Yes". A null answer never equals a non-null expected answer, so an unanswered
            // optional question whose expected answer is mandatory also blocks submit.
            if (question.isExpectedAnsMandatory() && question.getExpectedAnswer() != null
                    && !question.getExpectedAnswer().equalsIgnoreCase(answer)) {
                BaseUtitlity.showSnack(mContextActivity, R.string.declaration_not_met);
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("questionId", question.getId());
            map.put("submittedAnswer", answer);
            // A missing user id or partner id is sent as an empty string, which is the getValue
            // default.
            map.put("userId", prefs.getValue("USERID", ""));
            map.put("partnerId", prefs.getValue("PARTNER_ID", ""));
            answers.add(map);
        }
        RetrofitWebConnector.getConnector(prefs).self_declarations_questions_create(answers)
                .enqueue(new RetroCustumCallBack<GetQuestionsResponse>(mContextActivity, true, true, "", "BLOCKING") {
                    @Override
                    protected void onSuccess(GetQuestionsResponse response) {
                        // Only 200 or 202 closes the screen with RESULT_OK. On any other code the
                        // rider stays here and can submit again.
                        if (response.getStatus().getCode() == 200 || response.getStatus().getCode() == 202) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            BaseUtitlity.showToast(mContextActivity, response.getStatus().getMessage());
                        }
                    }

                    @Override
                    protected void onEmptyResponse() {
                    }
                });
    }

    /**
     * Empty overrides, because this screen uses no picture and no location.
     */
    @Override
    protected void selectedImage(Attachment attachment) {
    }

    @Override
    protected void onLocationResult(boolean status) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes the screen without setting a result, so the caller sees
        // RESULT_CANCELED. Returning true reports every menu item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
