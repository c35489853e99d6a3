/*
 * Concrete binding for a layout whose start button, root layout and spacer are found by binding
 * tags and whose five other views are found by id; all of them are handed to GuidelineCardBinding.
 * invalidateAll sets dirty bit 0x1 and schedules a rebind. executeBindings snapshots and clears
 * the flags under lock and, when the bit is set, passes the start button and spacer to
 * InsetsUtils.applyInsetsAsMargin.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class PinLockBinding extends GuidelineCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 7 are filled by id because these views have no binding tag; the ids are taken
        // from two different R classes.
        sViewsWithIds.put(R.id.ivPin, 3);
        sViewsWithIds.put(R.id.ivPinType, 4);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        sViewsWithIds.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 6);
        sViewsWithIds.put(R.id.guidelineCenterVertical, 7);
    }
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public PinLockBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the tagged indexes 0 to 2 plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private PinLockBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView slots 3 and 4 share a type, as do the MaterialTextView slots, so swapping
        // indexes compiles but binds the wrong view. Slot 6 (tvSubtitle) is passed before slot 5
        // (tvTitle).
        super(bindingComponent, root, 0 , (MaterialButton) bindings[2], (ConstraintLayout) bindings[0], (Guideline) bindings[7], (ImageView) bindings[3], (ImageView) bindings[4], (Space) bindings[1], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);
        this.startButton.setTag(null);
        this.rootLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock that invalidateAll uses means a request made
            // during the calls below sets the bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The start button gets only the fourth flag set and the spacer only the second, so
            // the two calls differ only in which flag is true.
            InsetsUtils.applyInsetsAsMargin(this.startButton, false, false, false, true);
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
}
