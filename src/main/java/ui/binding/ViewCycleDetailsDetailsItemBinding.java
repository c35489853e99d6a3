/*
 * Turns one inflated layout into a CycleDetailsItemBinding. mapBindings fills a fourteen-slot
 * array by id and tag, and the private constructor casts slots 1 to 13 in order for the
 * superclass. The LinearLayout root in slot 0 is kept privately. The only added state is a dirty
 * flag that invalidateAll sets to 1 and executeBindings resets to 0, with hasPendingBindings
 * reporting whether it is non-zero.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for view_cycle_details_details_item, a layout without binding expressions; its views are only looked up by id.
 */
public class ViewCycleDetailsDetailsItemBinding extends CycleDetailsItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The four MaterialCardView ids take slots 1, 4, 6 and 10, and the two ImageView ids take
        // 7 and 11. Every other slot is a MaterialTextView, matching the casts in the private
        // constructor.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvFertileWindow, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvFertileWindowTitle, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvFertileWindowDates, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvOvulation, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvOvulationDate, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvPeriod, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivPeriod, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriodValue, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriodDetails, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cvNextPeriod, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivNextPeriod, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvNextPeriodTitle, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvNextPeriodDate, 13);
    }
    private final android.widget.LinearLayout rootLayout;

    public ViewCycleDetailsDetailsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 13 the views with ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewCycleDetailsDetailsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the field count, the arguments are bindings[1] to bindings[13] in order. A new id
        // therefore needs a table entry, an argument at the matching position and a larger array
        // size in the public constructor.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[1], (com.google.android.material.textview.MaterialTextView) bindings[2], (com.google.android.material.textview.MaterialTextView) bindings[3], (com.google.android.material.card.MaterialCardView) bindings[4], (com.google.android.material.textview.MaterialTextView) bindings[5], (com.google.android.material.card.MaterialCardView) bindings[6], (android.widget.ImageView) bindings[7], (com.google.android.material.textview.MaterialTextView) bindings[8], (com.google.android.material.textview.MaterialTextView) bindings[9], (com.google.android.material.card.MaterialCardView) bindings[10], (android.widget.ImageView) bindings[11], (com.google.android.material.textview.MaterialTextView) bindings[12], (com.google.android.material.textview.MaterialTextView) bindings[13]);
        // The root has to be a LinearLayout for this cast. Its layout tag is dropped because
        // mapBindings has already matched it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All ones at first, then 1 from the constructor's invalidateAll; any non-zero value counts as
     * pending.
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
