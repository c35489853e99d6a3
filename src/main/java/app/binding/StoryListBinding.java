/*
 * Binds a story list: slot 0 is the ConstraintLayout root and slot 1 the RecyclerView found by id,
 * and both are passed to StoryListBindingBase. Nothing is bound, so executeBindings only clears
 * the dirty bit that invalidateAll set in the constructor.
 */
package app.binding;

import android.view.View;

public class StoryListBinding extends StoryListBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.rvStoryList, 1);
    }

    public StoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged root and the single id-mapped list.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // With no bound values, clearing the flags is enough to end the pending state that
        // hasPendingBindings reports.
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
