/*
 * Shows a fixed number of proof-photo slots for one question, and each slot shows either a photo
 * already taken or a capture area. QuestionAdapter builds it with the question's proof list, the
 * question's position in the activity's list and the slot limit. A tap on a capture area calls the
 * activity's two-argument takephoto with that position and the slot index. The context must be an
 * ActivityQC, or the constructor throws ClassCastException.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.ui.activites.ActivityQC;
import net.telrarix.atlas.b2c.utility.Utils;

public class QuestionProofImageAdapter extends RecyclerView.Adapter<QuestionProofImageAdapter.SimpleViewHolder> {


    Context context;

    ArrayList<String> proofImages = new ArrayList<>();
    ActivityQC activity;

    /**
     * Index of the owning question in the activity's list, passed back on every capture tap.
     */
    int position = -1;
    int proofLimit=0;


    public QuestionProofImageAdapter(Context context, ArrayList<String> proofImages, int position,int proofLimit) {

        activity = (ActivityQC) context;
        this.proofLimit = proofLimit;
        this.position = position;
        this.context = context;
        this.proofImages = proofImages;
    }

    @Override
    public int getItemCount() {
        // The row count is the limit, not the number of photos, so unfilled slots appear as
        // capture areas.
        return proofLimit;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int i) {


        // Slots below the list size show photos. With a limit of 3 and one photo, slot 0 shows it,
        // while slots 1 and 2 show the capture area.
        if (proofImages != null && proofImages.size() > i) {

            holder.buttonCapture.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);

            Utils.setMotorolaImage(context, proofImages.get(i), holder.imageProduct);

        } else {
            holder.buttonCapture.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
        }


        holder.lineView.setVisibility(View.GONE);
        // Only the last slot shows the line. The line is hidden first because holders are reused.
        if (i == proofLimit - 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.buttonCapture.setTag(i);

        holder.buttonCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();


                // The tag gives the slot index, while the question position comes from the adapter
                // field.
                activity.takephoto(position,tag);
            }
        });
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revers_pickup_image, parent, false);

        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button_capture)
        RelativeLayout buttonCapture;

        @BindView(R.id.image_layout)
        RelativeLayout imageLayout;

        @BindView(R.id.image_product)
        ImageView imageProduct;

        @BindView(R.id.line_view)
        View lineView;

        public SimpleViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);


        }
    }
}
