/*
 * Builds the price-choice popup binding from an inflated root. A static id-to-slot map lets
 * mapBindings collect the nine views into an array, which the private constructor casts into the
 * base class fields. A lock-guarded dirty flag is set by invalidateAll, which also schedules a
 * rebind, and cleared by executeBindings. hasPendingBindings reports whether that flag is nonzero.
 */
package databinding;

import android.view.View;

/**
 * Binding for view_popup_your_price_pay_wall, a layout without binding expressions: the views are found by id into the
 * fields of ViewPopupYourPricePayWallBinding.
 */
public class ViewPopupYourPricePayWallBindingImpl extends ViewPopupYourPricePayWallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the nine ids occupy slots 1 to 9. Adding a view means adding a slot
     * here, raising the array size and reading the new slot in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnClose, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.productGroup, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTariff, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPricePerYear, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPricePerMonth, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.seekBar, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRestoreDesc, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnAction, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 9);
    }

    public ViewPopupYourPricePayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 10 is one root plus nine views. Slot 9, the progress bar, is the highest index
        // read.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPopupYourPricePayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the map: slot 6 must hold a CustomSeekBar,
        // slots 1 and 8 MaterialButtons, slot 9 a ProgressBar, and a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.gartavio.womancalendar.paywall.price.ui.CustomSeekBar) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty with flag 1 and schedules a rebind as the last construction
        // step.
        invalidateAll();
    }
    /**
     * Runs after the super call, leaving all bits set until invalidateAll stores 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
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
        // Requested after the lock is released.
        requestRebind();
    }
}
