/*
 * Converts the dp spacing to pixels once, at construction, using the display density, and gives
 * every item the same right and bottom offset, with nothing on the left or top.
 */
package com.ixlerel.dev637521.app836455;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts a fixed spacing, given in dp, to the right of and below each item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context, float dp) {
        // The cast truncates: 4 dp at density 1.5 gives 6 px, but 3 dp gives 4.5 and becomes 4.
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, spacing, spacing);
    }
}
