/*
 * A RecyclerView smooth scroller that picks its direction from the first laid-out child and, once
 * the target view is found, moves it so its decorated left edge lands at sideOffset.
 */
package support;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls until the target page starts at sideOffset, where PagerLayoutManager places the
 * current page.
 */
public class PagerSmoothScroller extends LinearSmoothScroller {

    private final int sideOffset;

    public PagerSmoothScroller(Context context, int sideOffset) {
        super(context);
        this.sideOffset = sideOffset;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // With no layout manager or no children there is no position to compare, so no vector is
        // given; otherwise a target before the first child points left, e.g. target 2 with first
        // child 5 gives -1, and any other target gives 1.
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return null;
        }
        int firstPosition = layoutManager.getPosition(layoutManager.getChildAt(0));
        return new PointF(targetPosition < firstPosition ? -1 : 1, 0);
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        // E.g. sideOffset 40 and a decorated left of 300 give dx -260, moving the view from 300 to
        // 40; snapPreference is not used.
        return sideOffset - layoutManager.getDecoratedLeft(view);
    }
}
