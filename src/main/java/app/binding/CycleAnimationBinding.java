/*
 * Binds an animation card layout to ValueCardBaseBinding. Views with ids are placed by a static
 * table, while the root, a Space and the action button are found by binding tags. After each
 * invalidateAll, the next rebind gives the button and the spacer window-inset margins.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class CycleAnimationBinding extends ValueCardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 3 because slots 0 to 2 hold the root, the Space and the button, which are
        // marked by tag rather than by id.
        sViewsWithIds.put(R.id.animCycle, 3);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvTracking, 5);
        sViewsWithIds.put(R.id.tvFertile, 6);
        sViewsWithIds.put(R.id.tvMaterials, 7);
    }

    public CycleAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CycleAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Space) bindings[1]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            );
        // These are the three tag-located views; their binding tags are cleared once mapBindings
        // has resolved them.
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so an invalidateAll that races
            // with the inset calls below leaves its bit set for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit invalidateAll sets, so insets are applied once per invalidation: to
        // the button with only the fourth flag true, and to the spacer with only the second.
        if((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
