/*
 * Binds fr_story_cycle, whose only mapped view is its root LinearLayout. The public constructor
 * maps a one-slot array, and the private one keeps the root, clears its tag, tags it with this
 * binding and schedules a pass that only clears the dirty flags.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for fr_story_cycle, a layout without binding expressions.
 */
public class FrStoryCycleBinding extends app.binding.FrStoryCycleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;

    public FrStoryCycleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrStoryCycleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root under its own key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This all-bits start value is replaced with 1 by the constructor's invalidateAll, because
     * field initializers run after super and before the constructor body.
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
