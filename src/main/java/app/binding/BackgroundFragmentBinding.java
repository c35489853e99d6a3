/*
 * Binds a background layout. mapBindings fills a three-slot array whose slot 0 is the
 * ConstraintLayout root, kept in a private field, while the image at slot 1 and the fragment
 * container at slot 2 go to BackgroundBindingBase. No values are bound, so executeBindings only
 * clears the dirty flags that invalidateAll set, and hasPendingBindings turns false after the
 * first pass.
 */
package app.binding;

import android.view.View;

public class BackgroundFragmentBinding extends BackgroundBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivBackground, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.frContainer, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BackgroundFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BackgroundFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is held here rather than in the base class, which receives only the two
        // id-mapped views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is applied, and clearing the flags is all that ends the pending state.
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
