/*
 * Binds the experts placeholder layout and, on its first binding pass, applies window insets as
 * margins to the action button and the spacer. The constructor maps six slots, passes them to the
 * base binding, and calls invalidateAll, which sets the dirty flag and requests a pass.
 * executeBindings then reads and clears the flag under the lock and applies the insets only when
 * bit 1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class ExpertsBinding extends AnimatedPlaceholderBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 3 to 5 have ids. Slots 0 to 2 (container, spacer, action button) are found
        // through binding tags, which the constructor clears.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.ivExperts, 4);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
    }

    private long mDirtyFlags;

    public ExpertsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private ExpertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[4]
                , (Space) bindings[1]
                , (MaterialTextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means an invalidateAll that arrives during the
            // inset calls leaves the flag set for the next pass, instead of being wiped unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
