/*
 * The constructor looks up each child view by id once, tags the root so the binding can be found
 * from it, and marks itself dirty so that one rebind is scheduled. mDirtyFlags is read and written
 * only under this object's lock: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings resets it.
 */
package com.gartavio.womancalendar.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavio.pagerlayoutmanager.PagerRecyclerView;
import com.gartavio.pagerlayoutmanager.indicator.PagerIndicator;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.CustomHorizontalScrollView;
import com.gartavio.womancalendar.statistics.cycles.ui.chart.ChartLinesView;

/**
 * Binds ac_cycle_statistics: the views CycleStatisticsActivity reads, found by id. There is
 * nothing to bind, so executeBindings only clears the flags.
 */
public class CycleStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final PagerRecyclerView cardsPager;
    @NonNull
    public final PagerIndicator pageIndicator;
    @NonNull
    public final View chartHeader;
    @NonNull
    public final FrameLayout chartContainer;
    @NonNull
    public final ChartLinesView chartScale;
    @NonNull
    public final CustomHorizontalScrollView chartScrollView;
    @NonNull
    public final RecyclerView chartList;

    public CycleStatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, so no data-change listeners are registered.
        super(bindingComponent, root, 0);
        this.cardsPager = root.findViewById(R.id.cardsPager);
        this.pageIndicator = root.findViewById(R.id.pageIndicator);
        this.chartHeader = root.findViewById(R.id.chartHeader);
        this.chartContainer = root.findViewById(R.id.chartContainer);
        this.chartScale = root.findViewById(R.id.chartScale);
        this.chartScrollView = root.findViewById(R.id.chartScrollView);
        this.chartList = root.findViewById(R.id.chartList);
        // Tags the root so the binding can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set, because the layout has a single dirty state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; invalidateAll narrows it to 0x1 and executeBindings brings it to
     * 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
