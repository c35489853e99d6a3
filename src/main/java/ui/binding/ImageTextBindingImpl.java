/*
 * Binds an image-and-text layout to ImageTextBinding and applies window insets to two of its
 * views. mapBindings fills six slots. The private constructor casts them into the superclass
 * fields and clears the binding tags of the tagged views. invalidateAll sets a dirty bit, and the
 * next executeBindings then passes buttonViewMore and spacer to WindowInsetsHelper.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.WindowInsetsHelper;

public class ImageTextBindingImpl extends ImageTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivImage, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 5);
    }
    private long mDirtyFlags = -1L;

    public ImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two tagged views and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buttonViewMore comes from slot 2 and spacer from slot 1. Only ivImage and the two text
        // views come from the id table.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        // Clears the binding tags on the three tagged views, which mapBindings has already read.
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
            // Copies and resets the flags in one locked step, so an invalidateAll that arrives
            // during the inset calls schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set by invalidateAll and is also set in the initial -1L, so the first rebind
        // always runs the inset calls.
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
