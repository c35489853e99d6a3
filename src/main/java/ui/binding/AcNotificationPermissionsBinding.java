/*
 * Builds databinding.AcNotificationPermissionsBinding, a class with the same simple name in
 * another package, from the root and two buttons. The private constructor casts slots 1 and 2 to
 * MaterialButton for the parent, then keeps the root, cast to LinearLayout, in rootLayout. Binding
 * state is one dirty-flag long that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, each under the binding's monitor.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for ac_notification_permissions, a layout without binding expressions: the views are
 * found by id into the fields of databinding.AcNotificationPermissionsBinding.
 */
public class AcNotificationPermissionsBinding extends databinding.AcNotificationPermissionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.allowButton, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.laterButton, 2);
    }
    /**
     * Holds the root from slot 0. The cast fails with ClassCastException if the layout's root is
     * not a LinearLayout.
     */
    private final android.widget.LinearLayout rootLayout;

    public AcNotificationPermissionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root in slot 0 and the id slots 1 and 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AcNotificationPermissionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings matched the root.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view for DataBindingUtil.getBinding.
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
