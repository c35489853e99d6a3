/*
 * Builds the paywall slide binding from an inflated root. A static map gives each of the six view
 * ids a slot, mapBindings fills an array of those views, and the private constructor casts the
 * slots into the base fields. A dirty flag under the object's lock records pending work. It is set
 * by invalidateAll and cleared by executeBindings, since no values are bound.
 */
package databinding;

import android.view.View;

/**
 * Binding for view_paywall_slide, a layout without binding expressions: the views are found by id into the
 * fields of ViewPaywallSlideBinding.
 */
public class ViewPaywallSlideBindingImpl extends ViewPaywallSlideBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the six ids take slots 1 to 6. A slot's number must match the
     * index the private constructor reads for that field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.slideBackground, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.slideImage, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.extraContent, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvFreePeriod, 6);
    }

    public ViewPaywallSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root plus six mapped views. For example, tvFreePeriod at slot 6 is the
        // last valid index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewPaywallSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 0 observed fields because no variables are watched. slideBackground is cast only to
        // View, so any view class at that id passes, while the other casts need the exact layout
        // class or a subclass.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so the new binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }
    /**
     * Initialized after the super call to all bits set, then overwritten with 1 by the
     * constructor's invalidateAll.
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
        // Scheduling happens outside the synchronized block, after the flag is written.
        requestRebind();
    }
}
