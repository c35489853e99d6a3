/*
 * Binds a layout that holds a FragmentContainerView and a background image, and applies window
 * insets as a margin to the image. mapBindings fills three slots: slot 2 through the
 * fragmentContainer id, and slots 0 and 1 (the root and the image) without an entry in
 * viewsWithIds. The private constructor passes these to the base class, where the root and the
 * image become rootLayout and ivBackground. invalidateAll then sets bit 0x1 and requests a rebind,
 * and executeBindings applies the inset once for that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class FragmentContainerBinding extends FragmentContainerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * -1 sets every bit, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragmentContainer, 2);
    }

    public FragmentContainerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: index 2 from viewsWithIds, plus 0 and 1 for the two views that have no id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FragmentContainerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        super(bindingComponent, root_, 0
                , (ConstraintLayout) bindings[0]
                , (FragmentContainerView) bindings[2]
                , (ImageView) bindings[1]
        );
        // views
        this.rootLayout.setTag(null);
        // Only the two views without ids carried binding tags, so only those two tags are cleared.
        this.ivBackground.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a concurrent invalidateAll is
            // never overwritten.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Only the second of the four flags is true for the background image.
            InsetsUtils.applyInsetsAsMargin(this.ivBackground, false, true, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
