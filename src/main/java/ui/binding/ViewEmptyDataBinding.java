/*
 * Maps four views of one inflated layout by id onto the fields of EmptyDataBinding and keeps the
 * root in a private field. mapBindings fills a 5-slot array. The private constructor passes slots
 * 1 to 4 up, clears the root tag and calls invalidateAll. One dirty bit then tracks the single
 * pass, which executeBindings clears.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for view_empty_data, a layout without binding expressions; the views are only looked up
 * by id.
 */
public class ViewEmptyDataBinding extends EmptyDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivPlaceholder, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrimary, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSecondary, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnMain, 4);
    }
    // views
    private final android.view.ViewGroup rootLayout;

    public ViewEmptyDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root in slot 0 and the id slots 1 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewEmptyDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
        );
        // Slot 0 is the root, and the cast requires it to be a ViewGroup.
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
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
