/*
 * Adds gaps around RecyclerView grid items by setting each item's offsets from its column, which
 * is derived as position % spanCount, so every item is treated as filling exactly one column. With
 * includeEdge the outer border also gets spacing; without it only the inner gaps do.
 */
package com.ixvato.ixvato.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // The left and right shares are split so that neighbours always add up to spacing. For
            // example, with spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 30/10,
            // 20/20 and 10/30, so each inner gap is 30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With no edge, the same 3 columns and spacing 30 give left/right 0/20, 10/10 and
            // 20/0. The inner gaps are 30 and the borders are 0; the first row gets no top offset.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
