/*
 * Binds a CoordinatorLayout that holds an AppBarLayout, a MaterialToolbar and a RecyclerView to
 * the AbstractToolbarListBinding base. Every view except the root is found by id. executeBindings
 * sets nothing on the views and only clears the pending-binding flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.gartavio.womancalendar.R;

public class ToolbarRecyclerBinding extends AbstractToolbarListBinding {
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 1);
        // The toolbar id comes from a second R class, so the layout's toolbar must use that id to
        // land in slot 2.
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.toolbar, 2);
        viewIdMap.put(R.id.rvDetails, 3);
    }

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids at 1 to 3, plus the tag-mapped root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (MaterialToolbar) bindings[2]
        );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any call marks a rebind pending, and repeated calls before a pass leave the same value,
        // 1.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
