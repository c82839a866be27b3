/*
 * Sets spacing around channel grid cells in a RecyclerView, leaving other item types without
 * offsets. getItemOffsets finds each channel item's index within its section, relative either to
 * the start of the list or to the last tab item seen, and turns that index into left/right insets.
 * Those insets split the spacing evenly across the columns, plus fixed top and bottom insets for
 * the rows.
 */
package com.talvelix.smallcoup.business.view.channl;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    /**
     * Adapter position of the most recent tab item seen by getItemOffsets. It is kept across
     * calls, so channel items after a tab are indexed correctly only once that tab has passed
     * through this method.
     */
    private int tabPosition;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 and RecyclerView.NO_POSITION (-1) get no offsets.
        if (position > 0) {
            int viewType = parent.getAdapter().getItemViewType(position);
            if (viewType == R.layout.adapter_tab) {
                tabPosition = position;
            }
            if (viewType == R.layout.adapter_channel) {
                // position of the channel item within its own section
                if (position <= tabPosition) {
                    // Example: with tabPosition 5, position 7 becomes index 1 in the second
                    // section; while no tab has been seen (tabPosition 0), both branches subtract
                    // 1.
                    position = position - 1;
                } else {
                    position = position - (tabPosition + 1);
                }
                int column = position % spanCount; // item column

                if (includeEdge) {
                    // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20
                    // and 10/30, so every gap between cells, and each outer edge, totals 30.
                    outRect.left = spacing - column * spacing / spanCount;
                    outRect.right = (column + 1) * spacing / spanCount;

                    if (position < spanCount) { // top edge
                        outRect.top = 20;
                    }
                    outRect.bottom = 20; // item bottom
                } else {
                    // With spanCount 3 and spacing 30, columns get left/right 0/20, 10/10 and
                    // 20/0, so the outer edges get no inset.
                    outRect.left = column * spacing / spanCount;
                    outRect.right = spacing - (column + 1) * spacing / spanCount;

                    if (position >= spanCount) { // top edge
                        outRect.top = 20;
                    }
                }
            }

        }
    }
}
