package net.telrarix.atlas.b2c.ui.custom_views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even vertical space between the rows of a list; with includeEdge also above the first row.
 */
public class TaskItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeEdge;

    public TaskItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the row at adapter position 0 gets the top gap; a view being removed reports -1 and
        // gets none.
        if (includeEdge && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing;
        }
        // Only bottom gaps are added, so two neighbouring rows are separated by spacing once, not
        // twice.
        outRect.bottom = spacing;
    }
}
