/*
 * A RecyclerView smooth scroller, whatever its name says; both vertical paths force start
 * alignment.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Плавный скроллер, прокручивающий к элементу с выравниванием по началу.
 *
 */
public class FixedScrollLayoutManager extends LinearSmoothScroller {
    private final int extraOffset;

    public FixedScrollLayoutManager(Context context) {
        super(context);
        extraOffset = 0;
    }


    @Override
    protected int getVerticalSnapPreference() {
        return -1;
    }

    @Override
    public int calculateDyToMakeVisible(View child, int viewEnd) {
        // Passing -1, SNAP_TO_START, overrides the caller's preference; extraOffset is fixed at 0
        // here, so adding it changes nothing.
        return super.calculateDyToMakeVisible(child, -1) + extraOffset;
    }
}
