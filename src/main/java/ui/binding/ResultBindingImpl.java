/*
 * Binds a result layout to ResultBinding: a root, a spacer, a view-more button and a result image.
 * mapBindings fills four slots. The spacer and button come from binding tags in slots 1 and 2, and
 * the image comes from the id table in slot 3. Each rebind triggered by invalidateAll passes the
 * button and spacer to WindowInsetsHelper.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.WindowInsetsHelper;

public class ResultBindingImpl extends ResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivResult, 3);
    }
    private long mDirtyFlags = -1L;

    public ResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, spacer, buttonViewMore and ivResult.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Space) bindings[1]
        );
        // Clears the binding tags on the three tagged views, while ivResult keeps its tag.
        this.buttonViewMore.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags under the lock, so a concurrent invalidateAll still
            // leaves bit 0 set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The initial -1L has bit 0 set, so the first rebind applies the insets even without a
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                    // The two calls differ only in which single flag is passed as true.
                    WindowInsetsHelper.applyInsetsAsMargin(this.buttonViewMore, false, false, false, true);
                    WindowInsetsHelper.applyInsetsAsMargin(this.spacer, false, true, false, false);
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
