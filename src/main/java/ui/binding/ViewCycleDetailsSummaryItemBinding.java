/*
 * Builds a CycleSummaryItemBinding from an inflated layout. mapBindings fills seven slots, and
 * slots 1 to 6 go to the superclass in slot order with their widget casts. The LinearLayout root
 * in slot 0 stays private. The class then keeps only one dirty flag, cycled by invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for view_cycle_details_summary_item, a layout without binding expressions; its views are only looked up by id.
 */
public class ViewCycleDetailsSummaryItemBinding extends CycleSummaryItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot types as cast in the private constructor: 1, 3 and 5 are MaterialTextView, 2 is a
        // MaterialCardView, and 4 and 6 are CycleAssessmentView. The ids and those casts must
        // change together.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvInfo, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvCycleLength, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvCycleDays, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.assessmentCycleLength, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriodDays, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvPeriodLength, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public ViewCycleDetailsSummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 6 the views with ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewCycleDetailsSummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.textview.MaterialTextView) bindings[1], (com.google.android.material.card.MaterialCardView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[3], (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[5], (com.gartavio.womancalendar.cycle.extras.CycleAssessmentView) bindings[6]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The slot 0 tag is cleared after use, and setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Non-zero means pending; the constructor brings the value from all ones to 1.
     */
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
