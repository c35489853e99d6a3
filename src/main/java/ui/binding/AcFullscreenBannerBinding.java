/*
 * Wraps an inflated view tree and hands its action button, banner image and close button to
 * FullscreenBannerBinding. mapBindings fills a four-element array (root in slot 0, each id at its
 * mapped slot), and the private constructor casts and passes each slot up. One dirty-flag word,
 * set by invalidateAll and cleared by executeBindings, is what hasPendingBindings reports.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;

/**
 * Binds the 4-slot ac_fullscreen_banner layout. Slot 0 (the root) is matched by its binding tag,
 * slots 1..3 are found by id. The layout has no variables, so there is nothing to bind.
 */
public class AcFullscreenBannerBinding extends FullscreenBannerBinding {

    /**
     * Null tells mapBindings the layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.bannerImage, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcFullscreenBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AcFullscreenBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button, then the image, then the close button, so the slots go in
        // as 1, 3, 2. Each cast must match the inflated view's class, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings matched the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
