/*
 * Binds a progress layout that holds an animation view at slot 1 and a text at slot 2, both passed
 * to ProgressAnimationBindingBase, while the ConstraintLayout root at slot 0 stays in a private
 * field. No data or insets are applied. executeBindings just clears the dirty flags, so the only
 * effect of invalidateAll is a rebind request that ends with hasPendingBindings returning false.
 */
package app.binding;

import android.view.View;

public class ProgressAnimationBinding extends ProgressAnimationBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.animProgressBar, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvCustomizing, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgressAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The animation slot is cast to LottieAnimationView, so the view found under
        // animProgressBar must be of that type.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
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
                // Clearing inside the lock pairs with the locked read in hasPendingBindings.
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
