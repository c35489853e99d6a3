/*
 * Wraps an inflated layout whose LinearLayout root holds one FrameLayout with an id. A single
 * mapBindings pass fills both: the container becomes a public field and the root a private one.
 * The rest is the dirty-flag cycle of invalidateAll, executeBindings and hasPendingBindings.
 */
package ui.binding;

import android.view.View;

/**
 * Binding for view_conception_content_card, a layout without binding expressions; the card
 * container is only looked up by id.
 */
public class ViewConceptionContentCardBinding extends androidx.databinding.ViewDataBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The 1 here must equal the index read for cardContainer in the private constructor.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cardContainer, 1);
    }
    // views
    public final android.widget.FrameLayout cardContainer;
    private final android.widget.LinearLayout rootLayout;

    public ViewConceptionContentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root in slot 0 and the id slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewConceptionContentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardContainer = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is no longer needed once mapBindings has run, so it is cleared
        // before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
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
    /**
     * Called last in the constructor, it turns the initial all-ones flag into 1 and requests a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
