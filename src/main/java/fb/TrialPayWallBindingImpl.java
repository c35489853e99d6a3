/*
 * Fills a TrialPayWallBinding from an inflated root. mapBindings walks the view tree and returns
 * an array whose slot 0 is the root and whose slots 1 to 10 hold the views registered in
 * sViewsWithIds. With no binding expressions, the dirty flags only track whether a rebind is
 * pending.
 */
package fb;

import android.view.View;

/**
 * Binding for ac_paywall_trial, a layout without binding expressions: the views are found by id into the
 * fields of TrialPayWallBinding.
 */
public class TrialPayWallBindingImpl extends TrialPayWallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * count passed to mapBindings is 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivClose, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDescription, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.discountView, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDiscount, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnAction, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnBuy, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTerms, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTermsHint, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.trialContainer, 10);
    }

    public TrialPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrialPayWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in sViewsWithIds, for example slot 5 is btnAction and slot
        // 6 is btnBuy, so a change to one table must be matched in the other.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
        );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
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
            // This single bit replaces the all-ones start value, and hasPendingBindings stays true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
