/*
 * Shows the questions of an ActivitySafetyDeclaration in a RecyclerView and writes the user's
 * answers straight back into that activity's questionArrayList. Each row is either a yes/no
 * checkbox or, for questions of type "Image", a photo slot. onBindViewHolder picks the form,
 * restores the saved answer and attaches listeners that change submittedAnswer in place. Photo
 * rows toggle: tapping a filled slot clears it, and tapping an empty one asks the activity to open
 * the camera and stores the returned url. The adapter keeps no list of its own and reads the
 * activity's list on every call.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.checkbox.MaterialCheckBox;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.datamodals.Attachment;
import net.telrarix.atlas.b2c.datamodals.CovidQuestion;
import net.telrarix.atlas.b2c.modules.interfaces.ImageSelectInterFace;
import net.telrarix.atlas.b2c.ui.activites.ActivitySafetyDeclaration;
import net.telrarix.atlas.b2c.utility.ImageUtils;

public class CovidAdapter extends RecyclerView.Adapter<CovidAdapter.SimpleViewHolder> {

    ActivitySafetyDeclaration activity;
    Context context;
    /**
     * Fallback icons by row position, used only when a question has no icon of its own. Rows past
     * the sixth keep the cough_copy icon set at the start of onBindViewHolder.
     */
    int[]iconResIds={R.drawable.temperature,R.drawable.group_19,R.drawable.cough_copy,R.drawable.temperature,R.drawable.arogya_setu_app,R.drawable.selfie};
    /**
     * Overwritten on every bind, so the listeners look the question up again by the tagged
     * position instead of reading this field.
     */
    CovidQuestion currentQuestion;


    public CovidAdapter(Context context) {
        this.context = context;
        // The cast ties this adapter to ActivitySafetyDeclaration; any other Context throws
        // ClassCastException here.
        this.activity = (ActivitySafetyDeclaration) context;
    }

    @Override
    public int getItemCount() {
        return activity.questionArrayList.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentQuestion = activity.questionArrayList.get(position);
        holder.quesionIcn.setImageResource(R.drawable.cough_copy);
        holder.questionTv.setText(currentQuestion.getQuestionText());

        if(currentQuestion.getQuestionType().equalsIgnoreCase("Image")){
            holder.imageLayout.setVisibility(View.VISIBLE);
            // The position is stored in the tag so the listeners find the right question after
            // this holder is reused for another row.
            holder.imageLayout.setTag(position);
            holder.checkBox.setVisibility(View.GONE);
            // A non-blank answer is taken as the stored photo url. A null or blank answer shows
            // the add-a-photo placeholder and hides the delete icon.
            if(currentQuestion.getSubmittedAnswer()!=null&&currentQuestion.getSubmittedAnswer().trim().length()>0){
                holder.deleteIv.setVisibility(View.VISIBLE);
                ImageUtils.setImage(context,currentQuestion.getSubmittedAnswer(),holder.image,90);
            }else {
                holder.deleteIv.setVisibility(View.GONE);
                holder.image.setImageResource(R.drawable.add_a_photo);
            }
        }else {
            holder.checkBox.setTag(position);
            holder.imageLayout.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            // Only a case-insensitive "Yes" checks the box; null, "No" or any other text leaves it
            // unchecked.
            if(currentQuestion.getSubmittedAnswer()!=null&&currentQuestion.getSubmittedAnswer().equalsIgnoreCase("Yes")){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }

        }

        // The size and type guard limits writes to checkbox questions that still exist at the
        // tagged position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                int clickedPosition=(int)compoundButton.getTag();
                if(activity.questionArrayList.size()>clickedPosition&&!activity.questionArrayList.get(clickedPosition).getQuestionType().equalsIgnoreCase("Image")) {
                    if (b) {
                        activity.questionArrayList.get(clickedPosition).setSubmittedAnswer("Yes");
                    } else {
                        activity.questionArrayList.get(clickedPosition).setSubmittedAnswer("No");
                    }
                }

            }
        });

        holder.imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured as a final local so the camera callback stores its url for the row that
                // was tapped, not for whichever row is bound when the callback returns.
                final int clickedPosition=(int)(view.getTag());

                // A filled slot is cleared rather than replaced. notifyDataSetChanged rebinds
                // every row so the placeholder reappears; the size check in the callback drops a
                // result if the list shrank meanwhile.
                if((activity.questionArrayList.get(clickedPosition).getSubmittedAnswer()!=null&&activity.questionArrayList.get(clickedPosition).getSubmittedAnswer().trim().length()>0)){
                    activity.questionArrayList.get(clickedPosition).setSubmittedAnswer(null);
                    notifyDataSetChanged();
                }else {
                    activity.openCamera(new ImageSelectInterFace() {
                        @Override
                        public void selectedIage(Attachment attachment, String url) {
                            if(activity.questionArrayList.size()>clickedPosition){
                                activity.questionArrayList.get(clickedPosition).setSubmittedAnswer(url);
                                notifyDataSetChanged();
                            }
                        }
                    },true);
                }
            }
        });

        // Both markers are reset first because holders are reused. Only the first row shows
        // topView and only the last shows botamLayoutView, so a one-row list shows both.
        holder.topView.setVisibility(View.GONE);
        holder.botamLayoutView.setVisibility(View.GONE);
        if(position==0){
            holder.topView.setVisibility(View.VISIBLE);
        }

        if(position==activity.questionArrayList.size()-1){
            holder.botamLayoutView.setVisibility(View.VISIBLE);
        }
        // A non-blank icon string is loaded through ImageUtils; otherwise the icon comes from
        // iconResIds by position, e.g. position 2 gets cough_copy.
        if(currentQuestion.getQuestionIcon()!=null&&currentQuestion.getQuestionIcon().trim().length()>0){
            ImageUtils.setImage(context,currentQuestion.getQuestionIcon(),holder.quesionIcn,90);
        }else {
            if(iconResIds.length>position){
                holder.quesionIcn.setImageResource(iconResIds[position]);
            }
        }




    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_item_covid_question, parent, false);
        return new SimpleViewHolder(view);
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row view, so they are set before
     * onBindViewHolder uses them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.quesion_icn)
        ImageView quesionIcn;
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.check_box)
        MaterialCheckBox checkBox;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;
        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;
        @BindView(R.id.top_view)
        ImageView topView;
        @BindView(R.id.botam_layout_view)
        ImageView botamLayoutView;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
