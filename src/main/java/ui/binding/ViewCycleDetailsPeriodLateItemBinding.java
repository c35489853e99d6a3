/*
 * Maps a small layout into a PeriodLateItemBinding with one mapBindings pass over four slots. The
 * card and two text views from slots 1 to 3 go to the superclass in slot order, and the
 * LinearLayout root from slot 0 is kept privately. A single dirty flag follows, set by
 * invalidateAll and cleared by executeBindings.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for view_cycle_details_period_late_item, a layout without binding expressions; its views are only looked up by id.
 */
public class ViewCycleDetailsPeriodLateItemBinding extends PeriodLateItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // cvPelriVel is a MaterialCardView in slot 1. tvPeriodDays and tvPeriodDate are
        // MaterialTextViews in slots 2 and 3, the order in which the superclass constructor
        // receives them.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvPelriVel, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriodDays, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriodDate, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    public ViewCycleDetailsPeriodLateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 3 the views with ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewCycleDetailsPeriodLateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag after mapBindings has matched it, then attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
