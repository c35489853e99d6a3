/*
 * Lays out adapter items as horizontal pages, each scaleFactor of the RecyclerView's width, with
 * the current page inset by sideOffset so that neighbouring pages can show at the edges. Both
 * onLayoutChildren and scrollHorizontallyBy go through fillLayout. It detaches the attached
 * children into cachedViews, keyed by adapter position, then adds the current page and up to
 * getFillCount pages on each side, reusing cached views or taking new ones from the recycler, and
 * finally recycles whatever was not reused. Sizes and measure specs are set in onLayoutChildren
 * and must exist before any fill. currentPosition anchors every fill and is changed only by
 * smoothScrollToPosition.
 */
package com.gartavio.pagerlayoutmanager;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import support.PagerSmoothScroller;

public class PagerLayoutManager extends RecyclerView.LayoutManager {

    private float scaleFactor;
    /**
     * Holds (1 - scaleFactor) / 2, the share of the width left on each side of a page;
     * onLayoutChildren turns it into pixels as sideOffset.
     */
    private float sideOffsetRatio;
    private int sideOffset;
    private int itemWidth;
    private int widthSpec;
    private int itemHeight;
    private int heightSpec;
    private int currentPosition;
    private SparseArray<View> cachedViews;

    public PagerLayoutManager(float scale) {
        cachedViews = new SparseArray<>();
        currentPosition = 0;

        // setScale must run before computeSideOffset, because the side ratio is derived from the
        // clamped scale; pixel sizes wait for onLayoutChildren, when getWidth() is known.
        setScale(scale);
        computeSideOffset();
        requestLayout();
    }

    private void cacheAttachedViews() {
        cachedViews.clear();

        for(int i = 0, size = getChildCount(); i < size; i++) {
            View attachedView = getChildAt(i);
            int adapterPosition = getPosition(attachedView);
            cachedViews.put(adapterPosition, attachedView);
        }
    }

    private boolean isScrollNeeded(int position) {
        int offset = 0;

        // The same position still needs a scroll when its page has been dragged away from its
        // resting left edge; a page with no attached view counts as aligned.
        if(position == currentPosition) {
            View currentView = findViewByPosition(position);
            if(currentView != null)
                offset = getDecoratedLeft(currentView) - sideOffset;
        }
        return currentPosition != position || offset != 0;
    }

    private void detachCachedViews() {
        for(int i = 0, size = cachedViews.size(); i < size; i++) {
            detachView(cachedViews.valueAt(i));
        }
    }

    private void fillLayout(RecyclerView.Recycler recycler) {
        if(getItemCount() == 0)
            return;

        cacheAttachedViews();

        // Children are detached, not removed, so those still in range can be reattached by
        // addViewAt without a new bind or layout.
        detachCachedViews();

        View currentView = fillCurrent(recycler, currentPosition);

        fillBefore(recycler, currentView);

        fillAfter(recycler, currentView);

        recycleCachedViews(recycler);
    }

    /**
     * Returns the first child whose bounds overlap, with nonzero area, a 20x20 square around
     * (getWidth()/2, getHeight()/2), or null if none does.
     */
    private View findCenterView() {

        int viewCenterX = getWidth() / 2;
        int viewCenterY = getHeight() / 2;
        int viewCenterOffset = 10;
        Rect visibleCenterRect = new Rect(viewCenterX - viewCenterOffset, viewCenterY - viewCenterOffset,
                viewCenterX + viewCenterOffset, viewCenterY + viewCenterOffset);
        Rect childVisibleRect = new Rect();

        for (int i = 0, size = getChildCount(); i < size; i++) {
             View child = getChildAt(i);

             int childTop = getDecoratedTop(child);
             int childBottom = getDecoratedBottom(child);
             int childLeft = getDecoratedLeft(child);
             int childRight = getDecoratedRight(child);

             childVisibleRect.set(childLeft, childTop, childRight, childBottom);

             if(childVisibleRect.intersect(visibleCenterRect) && childVisibleRect.width() * childVisibleRect.height() > 0) {
                return child;
             }
        }

        return null;
    }

    // Limits dx so the first and the last page can't be scrolled past their edges.
    private int computeScrollAmount(int passedDx) {
        // This local shadows the field and holds only the center child's adapter position; it
        // stays 0 when no child covers the center.
        int currentPosition = 0;

        View firstChild = findViewByPosition(0);
        View centerChild = findCenterView();

        int dx = passedDx;
        // Toward the start: with page 0 attached, its left at 75 and sideOffset 125, max(-50,
        // -200) gives -50, so page 0 stops at its resting left edge.
        if(passedDx < 0) {
            if(firstChild != null)
                dx = Math.max(getDecoratedLeft(firstChild) - sideOffset, passedDx);
        } else {
            if(centerChild != null)
                currentPosition = getPosition(centerChild);
            // Toward the end, the limit applies only while the centered page is the last one and
            // not page 0, stopping its right edge at the RecyclerView's right edge; otherwise dx
            // passes unchanged.
            if(currentPosition != 0 && currentPosition == getItemCount() - 1) {
                dx = Math.min(getDecoratedRight(centerChild) - getWidth(), passedDx);
            }
        }

        return dx;
    }

    private int getFillCount() {
        if(scaleFactor == 1.0f) {
            return 1;
        }
        return getVisibleCount() / 2;
    }

    /**
     * For getWidth() of 1000 at scale 0.75, items are 750 wide and ceil(1.33) + 1 = 3 are visible, so
     * getFillCount gives 1.
     */
    private int getVisibleCount() {
        if(scaleFactor == 1.0f) {
            return 1;
        }
        int itemWidth = (int)(getWidth() * scaleFactor);
        return (int)Math.ceil((float)getWidth() / itemWidth) + 1;
    }

    private View fillCurrent(RecyclerView.Recycler recycler, int position) {
        // For width 1000 at scale 0.75 the page spans 125 to 875; the last page gets sideOffset
        // more, up to 1000, so it reaches the right edge that computeScrollAmount clamps against.
        int itemStart = sideOffset;
        int itemEnd = itemStart + itemWidth;

        if(position == getItemCount() - 1) {
            itemEnd += sideOffset;
        }

        return addViewAt(recycler, itemStart, itemEnd, position);
    }

    private View addViewAt(RecyclerView.Recycler recycler, int left, int right, int position) {
        // A cached view is reattached where it already was; only views new to this fill are
        // measured and placed at left..right.
        View child = cachedViews.get(position);

        if(child == null) {
            child = recycler.getViewForPosition(position);

            addView(child, 0);

            child.measure(widthSpec, heightSpec);

            layoutDecorated(child, left, 0, right, itemHeight);
        } else {
            attachView(child);

            cachedViews.remove(position);
        }

        return child;
    }

    private void fillBefore(RecyclerView.Recycler recycler, View currentView) {
        //This is first page, no need to place anything left.
        if(currentPosition == 0)
            return;

        int beforeStart = currentPosition - 1;
        // With currentPosition 3 and a fill count of 1, beforeStart is 2 and beforeEnd is 1, so
        // the loop below adds only position 2.
        int beforeEnd = beforeStart - getFillCount();

        if(beforeEnd < 0)
            beforeEnd = 0;

        int itemEnd = sideOffset;
        if(currentView != null) {
            itemEnd = getDecoratedLeft(currentView);
        }
        int itemStart = itemEnd - itemWidth;

        // When the only earlier page is 0, as with currentPosition 1, start and end are both 0 and
        // the strict test would add nothing, so the bound becomes inclusive.
        boolean checkForwardCycle = (beforeStart == beforeEnd && beforeEnd == 0);
        for(int position = beforeStart; checkForwardCycle ? (position >= beforeEnd) : (position > beforeEnd); position--) {
            addViewAt(recycler, itemStart, itemEnd, position);
        }
    }

    private void fillAfter(RecyclerView.Recycler recycler, View currentView) {
        //This is last page, no need to place anything right.
        if(currentPosition == getItemCount() - 1)
            return;

        int lastPosition = getItemCount() - 1;

        int afterStart = currentPosition + 1;
        // With currentPosition 0, a fill count of 1 and five items, afterStart is 1 and afterEnd
        // is 2, so the loop adds only position 1.
        int afterEnd = afterStart + getFillCount();

        if(afterEnd > lastPosition)
            afterEnd = lastPosition;

        int itemStart = itemWidth + sideOffset + sideOffset;
        if(currentView != null) {
            itemStart = getDecoratedRight(currentView);
        }
        int itemEnd = itemStart + itemWidth;

        // With two items, start and end are both the last position, so the bound becomes inclusive
        // and page 1 is still added.
        boolean checkForwardCycle = (afterStart == afterEnd && afterEnd == getItemCount() - 1);
        for(int position = afterStart; checkForwardCycle ? (position <= afterEnd) : (position < afterEnd); position++) {
            if(position == getItemCount() - 1)
                itemEnd += sideOffset;

            addViewAt(recycler, itemStart, itemEnd, position);
        }
    }

    private void recycleCachedViews(RecyclerView.Recycler recycler) {
        for(int i = 0, size = cachedViews.size(); i < size; i++) {
            recycler.recycleView(cachedViews.valueAt(i));
        }

        cachedViews.clear();
    }

    private void setScale(float scaleFactor) {
        if(scaleFactor <= 0.5f)
            scaleFactor = 0.5f;

        this.scaleFactor = scaleFactor;
    }

    private void computeSideOffset() {
        this.sideOffsetRatio = (1 - scaleFactor) / 2f;
    }



    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() <= 1) return 0;

        if(getItemCount() <= 1) return 0;

        fillLayout(recycler);

        int computedDx = computeScrollAmount(dx);

        offsetChildrenHorizontal(-computedDx);

        return computedDx;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // isScrollNeeded skips a scroll to a page already resting at sideOffset, as when the idle
        // listener asks again for the current page.
        if(!isScrollNeeded(position))
            return;

        RecyclerView.SmoothScroller scroller = new PagerSmoothScroller(recyclerView.getContext(), sideOffset);
        scroller.setTargetPosition(position);

        startSmoothScroll(scroller);

        // Set as soon as the scroll starts, so fills during the animation already anchor on the
        // target page.
        currentPosition = position;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }

        // Measure a single item to get the height used for all pages.
        if (getChildCount() == 0) {
            View scrap = recycler.getViewForPosition(0);
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            itemHeight = getDecoratedMeasuredHeight(scrap);
            removeAndRecycleView(scrap, recycler);
        }

        // After this no children are attached, so fillLayout's cache is empty and every page is
        // rebound, measured and placed from the recycler's scrap.
        detachAndScrapAttachedViews(recycler);

        // For getWidth() of 1000 at scale 0.75, itemWidth is 750 and sideOffset is 125.
        itemWidth = (int)(getWidth() * scaleFactor);
        sideOffset = (int) (getWidth() * sideOffsetRatio);

        widthSpec = View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY);
        heightSpec = View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY);

        fillLayout(recycler);
    }

}
