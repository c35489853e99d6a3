/*
 * Wraps the inflated paywall layout so its eleven identified views can be reached as typed fields.
 * The public constructor has mapBindings walk the view tree once into a twelve-slot array, with
 * the root in slot 0 and slots 1 to 11 taken from the id table. The private constructor then casts
 * each slot in the order the parent constructor expects. One dirty flag drives the binding cycle:
 * invalidateAll raises it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package databinding;

import android.view.View;

/**
 * Binding for ac_paywall, a layout without binding expressions: the views are found by id into the
 * fields of AcPaywallBinding.
 */
public class AcPaywallBindingImpl extends AcPaywallBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; these numbers must match the casts in
     * the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.touchArea, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnClose, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnBuy, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.slideContainer, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.productsContainer, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.segmentedProgress, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.buttonsContainer, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvCancel, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.restoreInfo, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.subscriptionInfo, 11);
    }

    public AcPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 12 is the root plus the eleven ids above. Adding an id needs both a new table
        // entry and a larger count.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AcPaywallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields for this binding to watch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.gartavio.womancalendar.paywall.ui.PayWallSlideContainer) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.gartavio.womancalendar.extras.progress.SegmentedProgressView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }
    /**
     * Instance initializers run as soon as the parent constructor returns, so this all-ones value
     * is set before the constructor body and is then replaced by 1 in invalidateAll.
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
