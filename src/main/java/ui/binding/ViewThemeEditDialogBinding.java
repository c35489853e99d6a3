/*
 * Holds the views of the theme editing dialog: mapBindings fills four cells, and the constructor
 * assigns the toolbar, button and list to public final fields by slot. It keeps the LinearLayout
 * root privately and clears its layout tag before tagging the root with this binding. The only
 * state is the dirty flag, which invalidateAll sets to one while scheduling a rebind, and which
 * the binding pass resets to zero.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for view_theme_edit_dialog, a layout without binding expressions; the toolbar, the save
 * button and the theme list are only looked up by id.
 */
public class ViewThemeEditDialogBinding extends androidx.databinding.ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.toolbar, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.button, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.recycler, 3);
    }
    // views
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final com.google.android.material.button.MaterialButton button;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    private final android.widget.LinearLayout rootLayout;

    public ViewThemeEditDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root in slot 0 and the three id slots, 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewThemeEditDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the type of the view with that id in the layout, or construction
        // throws ClassCastException.
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.button = (com.google.android.material.button.MaterialButton) bindings[2];
        this.recycler = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The pass clears the flag under the same lock that invalidateAll takes. A concurrent
     * invalidate that lands before the pass is cleared, while one that lands after it stays
     * pending.
     */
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
