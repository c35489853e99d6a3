/*
 * Fills the anniversary-dialog fields from the inflated tree. mapBindings gathers the root and
 * four views into a five-slot array, using the id table to place each view. The private
 * constructor casts slots 1 to 4 into the parent's fields, clears the root's tag and raises the
 * dirty flag so that one empty pass is scheduled.
 */
package databinding;

import android.view.View;

/**
 * Binding for view_anniversary_dialog, a layout without binding expressions: the views are found by id into the
 * fields of AnniversaryDialogBinding.
 */
public class AnniversaryDialogBindingImpl extends AnniversaryDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static, so the one table is shared by every instance and filled once when the class loads.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvCongrats, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTermValue, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.animationView, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnContinue, 4);
    }

    public AnniversaryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 5 is the root plus the four ids in the table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnniversaryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, so no change listeners are registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises the dirty flag to 1 and requests a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }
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
