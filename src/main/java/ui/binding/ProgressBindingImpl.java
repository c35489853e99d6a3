/*
 * Binds a root RelativeLayout and a circular progress indicator, and applies window insets to the
 * indicator as padding. The id table is null, so mapBindings fills both slots from binding tags.
 * The superclass receives no views, so both are held in private fields here. invalidateAll sets a
 * dirty bit, and the next executeBindings then passes the indicator to
 * WindowInsetsHelper.applyInsetsAsPadding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.WindowInsetsHelper;

public class ProgressBindingImpl extends ProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @Nullable
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    private long mDirtyFlags = -1L;

    public ProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and the indicator in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, since the superclass constructor takes none beyond the
        // component, root and field count.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on both views once mapBindings has read them.
        this.rootLayout.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags together under the lock, so an invalidateAll during the
            // padding call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is also set in the initial -1L, so the first rebind always applies the padding.
        if ((dirtyFlags & 0x1L) != 0) {
                    // Of the five flags, only the fourth is true.
                    WindowInsetsHelper.applyInsetsAsPadding(this.progressIndicator, false, false, false, true, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
