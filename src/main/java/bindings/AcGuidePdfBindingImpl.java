/*
 * Concrete binding for ac_guide_pdf, a layout with no binding expressions and no views with ids.
 * The public constructor maps only the root into slot 0. The private constructor clears the root's
 * layout tag, records the binding on the root and marks it dirty. A binding pass then only clears
 * mDirtyFlags.
 */
package bindings;

import android.view.View;

/**
 * Binding for ac_guide_pdf, a layout without binding expressions: the views are found by id into the
 * fields of AcGuidePdfBinding.
 */
public class AcGuidePdfBindingImpl extends AcGuidePdfBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
    }

    public AcGuidePdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has one slot, because the empty sViewsWithIds maps nothing but the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AcGuidePdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are on at first; invalidateAll makes it 1 and executeBindings makes it 0.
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
