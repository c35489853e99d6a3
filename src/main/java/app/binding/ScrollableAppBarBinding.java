/*
 * Binds a layout with an app bar, a toolbar and a scrollable area inside a CoordinatorLayout root,
 * and on the first binding pass pads its LinearLayout container for window insets. mapBindings
 * fills five slots: the tagged root at 0 and container at 1, then the app bar at 2, toolbar at 3
 * and scroll view at 4, found by id. The root stays in a private field and the rest go to
 * AppBarBindingBase. invalidateAll sets the one dirty bit, which executeBindings clears under lock
 * before applying the padding.
 */
package app.binding;

import android.view.View;

import app.util.InsetsUtils;

public class ScrollableAppBarBinding extends AppBarBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.appbar, 2);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.toolbar, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.scrollableContent, 4);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ScrollableAppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScrollableAppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slots 2, 1, 4 and 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // container is slot 1 and is tagged in the layout, so its mapping tag is cleared like the
        // root's.
        this.container.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding fields.
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Only the container is adjusted, as padding, with only the last of the four flags
                // set.
                InsetsUtils.applyPaddingInsets(this.container, false, false, false, true);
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
