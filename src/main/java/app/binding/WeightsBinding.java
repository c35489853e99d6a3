/*
 * Binds an eleven-slot list screen onto the EmptyListBinding fields and pads two of its views for
 * window insets once. The screen has an app bar, two image buttons, a RecyclerView, an
 * EmptyDataView and two floating buttons. mapBindings fills slots 3 to 10 from sViewsWithIds and
 * slots 0 to 2 by layout tag. The private constructor casts the slots into the superclass, keeps
 * slots 0 and 2 in its own fields, clears the tagged views' tags, attaches to the root and calls
 * invalidateAll. That call sets bit 0x1, which makes executeBindings apply the padding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class WeightsBinding extends EmptyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 3);
        sViewsWithIds.put(R.id.ibNotification, 4);
        sViewsWithIds.put(R.id.tvWeightTitle, 5);
        sViewsWithIds.put(R.id.ibClose, 6);
        sViewsWithIds.put(R.id.rvWeights, 7);
        sViewsWithIds.put(R.id.emptyWeight, 8);
        sViewsWithIds.put(R.id.fabUp, 9);
        sViewsWithIds.put(R.id.fabAdd, 10);
    }
    /**
     * Slot 0, a CoordinatorLayout. It is kept only so its tag can be cleared; no bind step uses
     * it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 2 is not passed to the superclass, so this class holds it for the padding applied in
     * executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public WeightsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WeightsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.gartavio.womancalendar.extras.empty.EmptyDataView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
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
        // Take and clear the flags under the lock, but do the padding outside it. An invalidateAll
        // during the padding re-marks bit 0x1 and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            InsetsUtils.applyPaddingInsets(this.appBar, false, true, false, false);
            InsetsUtils.applyPaddingInsets(this.mboundView1, false, false, false, true);
        }
    }
}
