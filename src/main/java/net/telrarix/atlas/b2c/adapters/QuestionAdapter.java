/*
 * Shows the questions held by the hosting ActivityQC, one row per question, and picks a text box,
 * a photo capture area or radio buttons by the question's type. The adapter keeps no list of its
 * own: it reads questionsList from the activity on each count and bind. Answers go back through
 * the activity's takephoto and selectedQuestion. For text rows it keeps the activity's
 * editTextHashMap pointing from each position to the box now showing it. A row may also show a
 * proof-photo strip and a strip of reference images.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Question;
import net.telrarix.atlas.b2c.modules.BaseUtitlity;
import net.telrarix.atlas.b2c.ui.activites.ActivityQC;
import net.telrarix.atlas.b2c.utility.Utils;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.SimpleViewHolder> {

    Question currentQuestion;
    Context context;

    ArrayList<String> answerOptions;
    ActivityQC activity;
    RadioButton radioButton;


    String[] questionImages;


    public QuestionAdapter(Context context) {
        this.context = context;
        // The context must be an ActivityQC; any other context throws ClassCastException here.
        activity = (ActivityQC) context;

    }


    @Override
    public int getItemCount() {
        // The count is read live from the activity's list, so the activity has to notify the
        // adapter after it adds or removes questions.
        return activity.questionsList.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {


        currentQuestion = activity.questionsList.get(position);

        holder.textViewQuestion.setText(currentQuestion.getQuestion());

        // Type matching ignores case, so "text" and "TEXT" both take this branch. A null or
        // unknown type falls through to the choice branch below.
        if (currentQuestion.getQuestionType() != null && currentQuestion.getQuestionType().equalsIgnoreCase("Text")) {
            holder.radioGroup.setVisibility(View.GONE);
            holder.imageQuestion.setVisibility(View.GONE);
            holder.inputEditText.setVisibility(View.VISIBLE);

            // A reused box first keeps what was typed for the question it showed before.
            Object shownQuestion = holder.inputEditText.getTag();
            // The identity check confirms that the map still holds this very box for its old
            // position. For example, a box tagged 2 that is now bound to 7 first writes its
            // trimmed text into question 2.
            if (shownQuestion instanceof Integer && activity.editTextHashMap.get(shownQuestion) == holder.inputEditText)
                activity.questionsList.get((Integer) shownQuestion).setSubmittedAnswer(holder.inputEditText.getText().toString().trim());
            if (currentQuestion.getSubmittedAnswer() != null) {
                holder.inputEditText.setText(currentQuestion.getSubmittedAnswer());
            } else {
                // Clearing the text stops a recycled box from showing the answer to its previous
                // question.
                holder.inputEditText.setText("");
            }
            holder.inputEditText.setSingleLine();
            holder.inputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            holder.inputEditText.setTag(position);

            // Removing this box from the position it was stored under, before putting it at the
            // new one, keeps each box under one position only.
            activity.editTextHashMap.values().remove(holder.inputEditText);
            activity.editTextHashMap.put(position, holder.inputEditText);


        } else if (currentQuestion.getQuestionType() != null && currentQuestion.getQuestionType().equalsIgnoreCase("Image")) {

            holder.imageQuestion.setVisibility(View.VISIBLE);
            holder.radioGroup.setVisibility(View.GONE);
            holder.inputEditText.setVisibility(View.GONE);



            // An empty string counts as no answer, so the capture area is shown instead of the
            // image.
            if (currentQuestion.getSubmittedAnswer() != null && currentQuestion.getSubmittedAnswer().length() > 0) {
                holder.buttonCapture.setVisibility(View.GONE);
                holder.imageLayout.setVisibility(View.VISIBLE);

                Utils.setMotorolaImage(context, currentQuestion.getSubmittedAnswer(), holder.imageProduct);
            } else {
                holder.buttonCapture.setVisibility(View.VISIBLE);
                holder.imageLayout.setVisibility(View.GONE);
            }

            holder.buttonCapture.setTag(position);

            // The listener reads the position from the view tag at click time and asks the
            // activity to take that question's photo.
            holder.buttonCapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer questionTag = (Integer) v.getTag();
                    activity.takephoto(questionTag);
                }
            });

        } else {

            holder.radioGroup.setVisibility(View.VISIBLE);
            holder.imageQuestion.setVisibility(View.GONE);
            holder.radioGroup.setOrientation(LinearLayout.HORIZONTAL);


            // Old buttons are removed first, because a recycled group would otherwise also keep
            // the previous question's options.
            holder.radioGroup.removeAllViews();

            holder.inputEditText.setVisibility(View.GONE);

            answerOptions = currentQuestion.getAnswerOptions();


            // With no options the row offers Yes and No. This list is local and is not stored back
            // into the question.
            if (answerOptions == null) {
                answerOptions = new ArrayList<>();

                answerOptions.add("Yes");
                answerOptions.add("No");

            }

            for (int i = 0; i < answerOptions.size(); i++) {

                radioButton = new RadioButton(context);
                radioButton.setText(answerOptions.get(i));

                //give each button its own id within the group
                radioButton.setId(View.generateViewId());

                // The option text travels in the tag and is what selectedQuestion receives, along
                // with the bound position.
                radioButton.setTag(answerOptions.get(i));
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int questionId = position;
                        String selectedOption = (String) v.getTag();
                        activity.selectedQuestion(questionId, selectedOption);
                    }
                });

                if (currentQuestion.getSubmittedAnswer() != null) {
                    // Matching ignores case, so a saved answer of "yes" checks the button labelled
                    // "Yes".
                    if (answerOptions.get(i).equalsIgnoreCase(currentQuestion.getSubmittedAnswer())) {
                        radioButton.setChecked(true);
                    }
                }

                holder.radioGroup.addView(radioButton);
            }

        }



        // The hint is hidden first so a recycled row does not keep the previous question's hint. A
        // hint of only spaces stays hidden.
        holder.text_view_hint.setVisibility(View.GONE);

        if(currentQuestion.getHint() !=null && currentQuestion.getHint().trim().length()>0){

            holder.text_view_hint.setText(Html.fromHtml("<font color='#000000'>Hint: </font>")+currentQuestion.getHint());
            holder.text_view_hint.setVisibility(View.VISIBLE);
        }

        if(currentQuestion.getProofLimit()>0){
            holder.proofLayout.setVisibility(View.VISIBLE);
            // A new proof adapter is built on every bind. It shows proofLimit slots for this
            // question's proof photos and gets the position so that captures are tied to this
            // question.
            BaseUtitlity.setHorizontalLayoutManager(context, holder.recyclerViewImages, new QuestionProofImageAdapter(context, currentQuestion.getProof(),position,currentQuestion.getProofLimit()));
        }else {
            holder.proofLayout.setVisibility(View.GONE);
        }


        holder.displayImagesRecyclerView.setVisibility(View.GONE);
        // Both are reset first, so a recycled row or a question without images shows no strip.
        questionImages = null;

        if (currentQuestion.getQuestionImages() != null && currentQuestion.getQuestionImages().trim().length() > 0) {

            // Splitting drops trailing empty parts: "a.jpg,b.jpg" gives two images, "a.jpg," gives
            // one, and "," gives none, which the length check below catches.
            questionImages = currentQuestion.getQuestionImages().split(",");

            if(questionImages!=null && questionImages.length>0){
                holder.displayImagesRecyclerView.setVisibility(View.VISIBLE);

                ImagesAdapter imagesAdapter = new ImagesAdapter(context, new ArrayList<>(Arrays.asList(questionImages)));

                BaseUtitlity.setHorizontalLayoutManager(context, holder.displayImagesRecyclerView, imagesAdapter);


            }


        }


    }

    @Override
    public QuestionAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iteam_revers_pickup_question, parent, false);
        return new QuestionAdapter.SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_view_question)
        TextView textViewQuestion;

        @BindView(R.id.radio_group)
        RadioGroup radioGroup;

        @BindView(R.id.input_edit_text)
        EditText inputEditText;


        @BindView(R.id.button_capture)
        RelativeLayout buttonCapture;

        @BindView(R.id.image_product)
        ImageView imageProduct;

        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;

        @BindView(R.id.image_question)
        LinearLayout imageQuestion;

        @BindView(R.id.recyclerView_images)
        RecyclerView recyclerViewImages;

        @BindView(R.id.proof_layout)
        LinearLayout proofLayout;



        @BindView(R.id.text_view_hint)
        TextView text_view_hint;

        @BindView(R.id.view_line)
        View viewLine;

        @BindView(R.id.display_images_recycler_view)
        RecyclerView displayImagesRecyclerView;

        public SimpleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

}
