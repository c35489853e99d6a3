/*
 * Turns a RecyclerView into a pager that moves one page at a time on top of PagerLayoutManager.
 * currentPage is tracked here: a fling steps it by one within the adapter's range, and each change
 * goes to smoothScrollToPosition and the listener. When scrolling goes idle, the view is steered
 * back to currentPage.
 */
package com.gartavio.pagerlayoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PagerRecyclerView extends RecyclerView {

    public interface PageChangeListener {
        void onPageChanged(int page);
    }

    private int currentPage = 0;
    private PageChangeListener pageChangeListener;

    public PagerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public void initView() {
        setHasFixedSize(true);

        // Scale 1.0 makes each page span the full width; setLayoutManagerScaleValue swaps in a
        // manager with another scale.
        setLayoutManager(new PagerLayoutManager(1.0f));

        setOverScrollMode(OVER_SCROLL_NEVER);

        setOnFlingListener(new OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (getAdapter() == null || getAdapter().getItemCount() == 0) {
                    return false;
                }

                int prevPage = currentPage;
                // Only flings faster than 150 in either direction change the page, by one at most,
                // clamped to the first and last item.
                if(velocityX > 150) {
                    if(currentPage < getAdapter().getItemCount() - 1)
                        currentPage++;
                }
                else if(velocityX < -150) {
                    if(currentPage > 0)
                        currentPage--;
                }

                if(prevPage != currentPage) {
                    smoothScrollToPosition(currentPage);

                    if(pageChangeListener != null) {
                        pageChangeListener.onPageChanged(currentPage);
                    }
                }

                // Returning false lets RecyclerView run its own fling handling as well.
                return false;
            }
        });

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Whatever a drag or fling left behind, idle snaps back to currentPage; the layout
                // manager skips the scroll when that page is already in place.
                if(newState == RecyclerView.SCROLL_STATE_IDLE)
                    smoothScrollToPosition(currentPage);
            }

        });
    }

    public void setCurrentPage(int page) {
        // The page is not range-checked, and the listener is told even when the page is unchanged.
        currentPage = page;
        smoothScrollToPosition(currentPage);

        if(pageChangeListener != null)
            pageChangeListener.onPageChanged(currentPage);
    }

    public void setLayoutManagerScaleValue(float scaleValue) {
        setLayoutManager(new PagerLayoutManager(scaleValue));

        // The new manager lays out from the first page, so currentPage follows it.
        if(currentPage != 0) {
            currentPage = 0;

            if(pageChangeListener != null)
                pageChangeListener.onPageChanged(currentPage);
        }
    }

    public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }
}
