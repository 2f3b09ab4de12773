/*
 * Feeds a RecyclerView with rows for the users list owned by the ActivityPerformance that created
 * it, and reads that list from the activity on every call. onCreateViewHolder inflates
 * data_view_user and binds its views through ButterKnife. onBindViewHolder fills two parallel sets
 * of rank, name, rating and points text, then shows only one of two cards. Which card shows
 * depends on whether the row's user id matches the id stored under USERID. The adapter keeps no
 * copy of the list, so the activity has to notify it after changing mUsersList.
 */
package net.telrarix.atlas.b2c.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.telrarix.atlas.b2c.R;
import net.telrarix.atlas.b2c.controller.networkcontroller.sharedpref.SharedPrefUtils;
import net.telrarix.atlas.b2c.datamodals.User;
import net.telrarix.atlas.b2c.ui.activites.ActivityPerformance;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.SimpleViewHolder> {

    Context context;
    ActivityPerformance activity;

    User currentUser;
    String filterText = "";
    String selfUserId = "";

    public UsersAdapter(Context context) {
        this.context = context;

        // The cast throws ClassCastException unless the context is an ActivityPerformance, and the
        // adapter depends on that activity for mUsersList.
        activity = (ActivityPerformance) context;

        // Read once at construction, falling back to the given default; a later change to the
        // stored value is not seen by this adapter.
        selfUserId = SharedPrefUtils.getInstance(context).getValue("USERID","");
    }

    public int getItemCount() {

        // The count comes straight from the activity's list, so counts and bind positions follow
        // whatever that list holds at the moment.
        return activity.mUsersList.size();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        // currentUser is overwritten on every bind, so it holds only the most recently bound row.
        currentUser = activity.mUsersList.get(position);
        holder.pnameTv.setText(currentUser.getUserName());
        // Positions start at 0 but the displayed rank starts at 1: position 0 shows "1" and
        // position 4 shows "5".
        holder.postionTv.setText((position + 1)+"");
        holder.ratingTv.setText(currentUser.getOverallRating()+"");
        // Appends a fixed suffix to the number: 120 credits shows "120 Points".
        holder.pointsTv.setText(currentUser.getTotalCredits()+" Points");

        // Both cards get the same values, so either card can be made visible without filling it
        // separately.
        holder.pnameTv1.setText(currentUser.getUserName());
        holder.postionTv1.setText((position + 1)+"");
        holder.ratingTv1.setText(currentUser.getOverallRating()+"");
        holder.pointsTv1.setText(currentUser.getTotalCredits()+" Points");

        // equalsIgnoreCase compares the ids without regard to letter case. A null user id never
        // matches, so that row goes to the other card.
        if (selfUserId.equalsIgnoreCase(currentUser.getUserId()))
        {
            // Both visibilities are set in each branch because a recycled holder still has the
            // card state of the row it showed last.
            holder.selfCard.setVisibility(View.VISIBLE);
            holder.otherCard.setVisibility(View.GONE);
        }
        else
        {
            holder.otherCard.setVisibility(View.VISIBLE);
            holder.selfCard.setVisibility(View.GONE);
        }
    }

    @Override
    public UsersAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_user, parent, false);
        return new SimpleViewHolder(view);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.postion_tv)
        TextView postionTv;

        @BindView(R.id.pname_tv)
        TextView pnameTv;

        @BindView(R.id.points_tv)
        TextView pointsTv;

        @BindView(R.id.rating_tv)
        TextView ratingTv;

        @BindView(R.id.top_layout)
        LinearLayout topLayout;

        @BindView(R.id.other_card)
        CardView otherCard;

        @BindView(R.id.postion_tv1)
        TextView postionTv1;

        @BindView(R.id.pname_tv1)
        TextView pnameTv1;

        @BindView(R.id.points_tv1)
        TextView pointsTv1;

        @BindView(R.id.rating_tv1)
        TextView ratingTv1;

        @BindView(R.id.self_card)
        CardView selfCard;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
