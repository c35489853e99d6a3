/*
 * Binds a coordinator layout with an app bar, toolbar, analysis card, horizontal scroller, fade
 * view, empty-state view and RecyclerView, and passes the RecyclerView to InsetsUtils for padding.
 * The constructor chain maps eight slots, passes them to the superclass and calls invalidateAll().
 * executeBindings() then clears dirtyFlags under the lock and, when bit 1 was set, runs the
 * padding call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import app.util.InsetsUtils;

public class EventAnalysisScreenBindingImpl extends StatisticsBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 2 to 7. Slot 0, the root, and slot 1, the RecyclerView, have no entry and are
     * found by their view tags instead.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBarLayout, 2);
        viewIdMap.put(R.id.topAppBar, 3);
        viewIdMap.put(R.id.eventAnalysis, 4);
        viewIdMap.put(R.id.horizontalScroll, 5);
        viewIdMap.put(R.id.rightFade, 6);
        viewIdMap.put(R.id.emptyData, 7);
    }

    /**
     * Overwritten with 1 by invalidateAll() in the constructor body before any pass reads it.
     */
    private long dirtyFlags = -1L;

    public EventAnalysisScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private EventAnalysisScreenBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // bindings[6] is cast only to plain View, so any view type at that slot is accepted.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.gartavio.womancalendar.extras.empty.EmptyDataView) bindings[7]
                , (com.gartavio.womancalendar.statistics.analysis.card.EventAnalysisCardView) bindings[4]
                , (com.gartavio.womancalendar.extras.CustomHorizontalScrollView) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
        );
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings: applies window insets on the first pass.
    @Override
    protected void executeBindings() {
        // Copied to a local under the lock so the padding call runs outside it, and a concurrent
        // invalidateAll() can set the flag again for another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Runs again after every invalidateAll(), since invalidateAll() always sets bit 1.
            InsetsUtils.applyPaddingInsets(recyclerView,false,false,false,true);

        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    }
