/*
 * Binds a reminder-delay layout. The number picker at slot 1 and the remind button at slot 2 go to
 * PillLaterBinding, and the ConstraintLayout root at slot 0 is kept in a private field. No values
 * or insets are bound, so each pass of executeBindings only clears the dirty bit that
 * invalidateAll set.
 */
package app.binding;

import android.view.View;

public class ReminderDelayBinding extends PillLaterBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnRemind, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.delayPicker, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ReminderDelayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReminderDelayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run button then picker, slot 2 before slot 1, to match the base constructor.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (eu.rekisoft.android.numberpicker.NumberPicker) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole pass, and hasPendingBindings stays false
                // afterwards until the next invalidateAll.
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
