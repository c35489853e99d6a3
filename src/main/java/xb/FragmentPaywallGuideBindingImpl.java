/*
 * The public constructor walks the inflated tree once with mapBindings, which collects views into
 * an Object array indexed by the numbers in the static id table. The private constructor casts
 * each slot to its field's type and hands them to FragmentPaywallGuideBinding. After that the
 * three overrides share only a dirty flag.
 */
package xb;

import android.view.View;

/**
 * Binding for fr_paywall_guide, a layout without binding expressions: the views are found by id into the
 * fields of FragmentPaywallGuideBinding.
 */
public class FragmentPaywallGuideBindingImpl extends FragmentPaywallGuideBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; no id here uses slot 0, which the
     * constructor reads separately.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // For example, the view with id closeButton lands in bindings[1] and becomes the first
        // view argument.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.closeButton, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvRestoreDesc, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPrice, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.buyButton, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.iconMain, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.title, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.subtitle, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.secondImage, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.secondTitle, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item1Icon, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item1Text, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item2Icon, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item2Text, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item3Icon, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item3Text, 15);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item4Icon, 16);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.item4Text, 17);
        // progressBar takes slot 18, the highest, which is why the array size below is 19.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.progressBar, 18);
    }

    public FragmentPaywallGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 19 covers slots 0 through 18.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPaywallGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index n of bindings goes to the n-th view argument; each cast must match the view's type
        // in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
        );
        ((View) bindings[0]).setTag(null);
        // The plain tag on bindings[0] has just been cleared; root now gets this binding as its
        // tag, so looking up the binding from the view returns this instance.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at all ones; the constructor's invalidateAll lowers it to 1, still nonzero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the eighteen views; only the flag returns to 0.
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
            // 1 is the single flag bit, marking all state dirty at once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
