/*
 * Binds a nine-slot layout onto the SpaceCardBinding fields and applies window-inset spacing once.
 * The public constructor runs mapBindings over the root to fill an array of views: slots 4 to 8
 * come from the IDs in sViewsWithIds, and slots 0 to 3 come from layout tags. The private
 * constructor casts those slots into the superclass constructor. Construction ends with
 * invalidateAll, which marks bit 0x1 dirty and schedules a rebind. executeBindings then consumes
 * that bit and hands three views to InsetsUtils.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class CycleInfoBinding extends SpaceCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its array slot. A view whose ID is not listed here and that carries no
     * binding tag is left out of the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animCycle, 4);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvPredictions, 6);
        sViewsWithIds.put(R.id.tvFertile, 7);
        sViewsWithIds.put(R.id.tvPlan, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CycleInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CycleInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        // Slot 1 is not passed to the superclass. This class keeps it itself for the padding call
        // in executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.spacer.setTag(null);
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear the flags under the same lock as invalidateAll, then do the view work
        // outside it. An invalidation arriving mid-bind then sets the bit again instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
            InsetsUtils.applyPaddingInsets(this.mboundView0, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }
}
