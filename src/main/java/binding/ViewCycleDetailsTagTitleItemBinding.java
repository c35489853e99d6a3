/*
 * Binds view_cycle_details_tag_title_item, a layout whose root is a single TextView and which has
 * no binding expressions. The public constructor maps the view tree into a one-slot array. The
 * private constructor takes the root from slot 0, clears its layout tag, records the binding on it
 * and marks it dirty. Each later binding pass only resets mDirtyFlags.
 */
package binding;

import android.view.View;
import app.binding.EmptyBindingBase;

/**
 * Binding for view_cycle_details_tag_title_item, a layout without binding expressions; its views are only looked up by id.
 */
public class ViewCycleDetailsTagTitleItemBinding extends EmptyBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
    }
    private final android.widget.TextView rootLayout;

    public ViewCycleDetailsTagTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root; the layout has no views with ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewCycleDetailsTagTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast throws a ClassCastException if the root of the layout is not a TextView.
        this.rootLayout = (android.widget.TextView) bindings[0];
        // Clears the layout tag that mapBindings matched on, so the root carries only the binding
        // that setRootTag stores next.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Set with all bits on before the constructor body runs; the constructor's invalidateAll then
     * makes it 1, and each binding pass makes it 0.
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
