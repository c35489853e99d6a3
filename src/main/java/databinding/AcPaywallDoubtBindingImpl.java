/*
 * Fills the paywall-doubt fields from the inflated view tree. mapBindings collects the root and
 * seven views into an eight-slot array. Each slot is cast to its field's type and passed to the
 * parent constructor. The dirty flag is the only state this class adds: raised on creation,
 * cleared by executeBindings.
 */
package databinding;

import android.view.View;

/**
 * Binding for ac_paywall_doubt, a layout without binding expressions: the views are found by id into the
 * fields of AcPaywallDoubtBinding.
 */
public class AcPaywallDoubtBindingImpl extends AcPaywallDoubtBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnBack, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llPrices, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRestoreDesc, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriod, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrice, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnContinue, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 7);
    }

    public AcPaywallDoubtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is the root plus the seven ids in the table; the count and the table must
        // grow together.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AcPaywallDoubtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings[n] is cast to the type of the matching parent parameter. A layout view of
        // a different type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises the dirty flag so that hasPendingBindings returns true until the first pass
        // clears it.
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound on this layout, so a pass only marks the binding as clean.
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
