/*
 * Extends LinearLayoutManager so that smoothScrollToPosition runs a scroller whose alignment comes
 * from snapMode and whose final distance is shifted by snapOffset.
 */
package com.gartavio.pagerlayoutmanager.indicator;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link LinearLayoutManager LinearLayoutManager} whose smooth scroll
 * aligns the target view and shifts it by an offset.
 */

public class IndicatorLayoutManager extends LinearLayoutManager {

    /** Offset subtracted from the scroll distance to the target view. */
    private int snapOffset;

    /**
     * A value of 2 aligns the target to the start; any other value aligns it to the end.
     */
    private int snapMode;

    /**
     * Selects a fixed 0.2 ms per pixel instead of the width-based speed.
     */
    private boolean slowSpeed;



    protected IndicatorLayoutManager() {
        super(null);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SnapSmoothScroller smoothScroller = new SnapSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class SnapSmoothScroller extends LinearSmoothScroller {

        private SnapSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapPreference) {
            // The caller's snapPreference is ignored: snapMode 2 passes -1, SNAP_TO_START, and any
            // other value passes 1, SNAP_TO_END.
            return super.calculateDxToMakeVisible(view, (snapMode == 2 ? -1 : 1)) - snapOffset;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The result is milliseconds per pixel; on a 1080 px wide screen the default is about
            // 2.78, so crossing the full width takes about 3 seconds.
            return slowSpeed ? 0.2f : 3000f / displayMetrics.widthPixels;
        }
    }
}
