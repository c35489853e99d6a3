/*
 * Builds the renewal paywall binding from an inflated root. A static map assigns the eighteen view
 * ids to slots, mapBindings gathers the views into an array, and the private constructor casts
 * each slot into the base class field of the same position. A dirty flag read and written under
 * the object's lock is set by invalidateAll, which then requests a rebind. executeBindings clears
 * it, as the layout binds no values.
 */
package databinding;

import android.view.View;

/**
 * Binding for view_renew_pay_wall, a layout without binding expressions: the views are found by id into the
 * fields of ViewRenewPayWallBinding.
 */
public class ViewRenewPayWallBindingImpl extends ViewRenewPayWallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so the eighteen ids fill slots 1 to 18 with no gaps. A slot
     * number here must equal the index the constructor reads for that view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSave, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnClose, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.offerContainer, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.restoreContainer, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvOldPrice, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvNewPrice, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnAction, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.premiumAccountView, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.contentLayout, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.bottomLayout, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.productsGroup, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRestoreDesc, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvFullPrice, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrice, 17);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDiscount, 18);
    }

    public ViewRenewPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 19 is one root plus eighteen views. For example, tvDiscount at slot 18 is the last
        // index, so the array must hold at least 19 entries.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewRenewPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. Slot 9 is cast only to View, while every other slot needs the
        // exact widget class; for example, slots 3, 4 and 12 to 14 must be FrameLayouts or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind scheduled, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }
    /**
     * Set to all bits by the initializer right after the super call, then replaced with 1 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, resetting the flag is the entire pass.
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
        // Scheduled after the flag write, outside the lock.
        requestRebind();
    }
}
