// Stand-in for the DataBinding runtime (not served by the registry)
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * ViewDataBinding under the short names some binding classes use: t maps the views, y tags the
 * root, w requests a rebind, and they write g, o and q for executeBindings, hasPendingBindings and
 * invalidateAll.
 */
public abstract class g_2 extends ViewDataBinding {

    protected g_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected static Object[] t(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    protected void y(View root) {
        setRootTag(root);
    }

    protected void w() {
        requestRebind();
    }

    protected abstract void g();

    public abstract boolean o();

    public abstract void q();

    @Override
    protected void executeBindings() {
        g();
    }

    @Override
    public boolean hasPendingBindings() {
        return o();
    }

    @Override
    public void invalidateAll() {
        q();
    }

    /** ViewDataBinding.IncludedLayouts under its short name. */
    public static class i_2 extends IncludedLayouts {
        public i_2(int bindingCount) {
            super(bindingCount);
        }
    }
}
