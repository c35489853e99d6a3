/*
 * Builds the health paywall binding from an inflated root. A static id-to-slot map drives
 * mapBindings, and the resulting array fills the base class fields. One dirty-flag field, read and
 * written under the object's lock, tracks whether a rebind is pending. invalidateAll sets it and
 * schedules a pass, and executeBindings clears it because the layout binds no values.
 */
package databinding;

import android.view.View;

/**
 * Binding for view_health_pay_wall, a layout without binding expressions: the views are found by id into the
 * fields of ViewHealthPayWallBinding.
 */
public class ViewHealthPayWallBindingImpl extends ViewHealthPayWallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * five views take slots 1 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnContinue, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRestoreDesc, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnClose, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.vBackground, 5);
    }

    public ViewHealthPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 6 is the root plus the five mapped views, so every slot the private
        // constructor reads exists.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHealthPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count because nothing is observed. Each cast must match
        // the view class the layout gives that id, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }
    /**
     * The initializer runs right after the super call, so the field holds all bits set until the
     * constructor's invalidateAll replaces it with 1.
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
