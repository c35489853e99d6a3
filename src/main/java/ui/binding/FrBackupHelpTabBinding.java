/*
 * Wraps fr_backup_help_tab. mapBindings fills a two-slot array; the private constructor keeps slot
 * 1 as the public container and slot 0 as the private root layout, then registers the binding on
 * the root and marks it dirty. The dirty flag, shared by invalidateAll, executeBindings and
 * hasPendingBindings, is the only mutable state.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for fr_backup_help_tab, a layout without binding expressions; the content container is
 * only looked up by id.
 */
public class FrBackupHelpTabBinding extends androidx.databinding.ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.container, 1);
    }
    // views
    public final android.widget.LinearLayout container;
    /**
     * Used only in the constructor to clear the root's tag. It and container are both cast to
     * LinearLayout, so the layout's root must be one.
     */
    private final android.widget.LinearLayout rootLayout;

    public FrBackupHelpTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 and the id slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrBackupHelpTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears whatever value is pending, whether the initial all-ones or the 1 from
                // invalidateAll, so hasPendingBindings then returns false.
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
