package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import app.util.InsetsUtils;

/**
 * Both views are reached through layout tags alone: sViewsWithIds is null, and mapBindings gets 2
 * slots (the root and the indicator).
 */
public class CircularLoadingBinding extends BaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // null rather than an empty map, because no view here is located by id.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout rootLayout;
    private final CircularProgressIndicator progressIndicator;

    private long mDirtyFlags = -1L;

    public CircularLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CircularLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, then acted on outside it. An invalidateAll() that
        // arrives meanwhile therefore sets the flag again instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is set only by invalidateAll(), so the insets are applied on the first bind or a full rebind,
        // never on other passes.
        if ((dirtyFlags & 0x1L) != 0) {
                InsetsUtils.applyPaddingInsets(this.progressIndicator, false, false, false, true);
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
