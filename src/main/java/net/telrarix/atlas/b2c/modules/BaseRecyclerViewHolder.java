package net.telrarix.atlas.b2c.modules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the rows made by BaseRecyclerViewAdapter.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only hands the row view to RecyclerView.ViewHolder.
     */
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
