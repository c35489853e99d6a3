/*
 * Binds a layout with an animation area, exercise progress and control buttons, and pads its root
 * and button row by window insets on the first binding pass. The constructor maps 19 slots into
 * the base binding's fields, keeps the root in its own field, and calls invalidateAll, which sets
 * bit 1 and requests a pass. executeBindings takes and clears the flag under this object's lock
 * and applies both paddings only when bit 1 was set. Because mDirtyFlags is private, later passes
 * without a new invalidateAll leave the padding alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.landador.level.ui.LandadorAnimationView;

import app.util.InsetsUtils;

public class RalmeLiaBinding2 extends RalmeLiaBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 2 to 18. Slot 0 (root) and slot 1 (button row) are found by binding tags,
        // and the constructor clears both.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 2);
        sViewsWithIds.put(R.id.ibNotification, 3);
        sViewsWithIds.put(R.id.tvLandadorTitle, 4);
        sViewsWithIds.put(R.id.ibClose, 5);
        sViewsWithIds.put(R.id.clLandador, 6);
        sViewsWithIds.put(R.id.landadorAnimation, 7);
        sViewsWithIds.put(R.id.animConfetti, 8);
        sViewsWithIds.put(R.id.pbExerciseProgress, 9);
        sViewsWithIds.put(R.id.ivLandadorCenter, 10);
        sViewsWithIds.put(R.id.tvStep, 11);
        sViewsWithIds.put(R.id.tvStepCountdown, 12);
        sViewsWithIds.put(R.id.tvRepeatTimes, 13);
        sViewsWithIds.put(R.id.tvCurrentLevel, 14);
        sViewsWithIds.put(R.id.tvExerciseCountdown, 15);
        sViewsWithIds.put(R.id.ibVibration, 16);
        sViewsWithIds.put(R.id.ibMainControl, 17);
        sViewsWithIds.put(R.id.ibSound, 18);
    }

    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    public RalmeLiaBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 is one past the highest slot, 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, sViewsWithIds));
    }

    private RalmeLiaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, the two check boxes
        // take slots 18 then 16, so swapping them would attach each view to the other's field with
        // no error, since both casts succeed.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (Guideline) bindings[2]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[17]
                , (ImageButton) bindings[3]
                , (AppCompatCheckBox) bindings[18]
                , (AppCompatCheckBox) bindings[16]
                , (ImageView) bindings[10]
                , (LandadorAnimationView) bindings[7]
                , (LinearLayout) bindings[1]
                , (CircularProgressIndicator) bindings[9]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[15]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[13]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[12]
        );
        this.mDirtyFlags = -1L;
        this.buttonsLayout.setTag(null);
        // Slot 0 is not among the base constructor's arguments, so this class holds the root
        // itself for the padding call in executeBindings.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 1 is used, and it is set by invalidateAll, which the constructor calls, so both
        // paddings run on the first pass.
        if ((dirtyFlags & 1) != 0) {
            InsetsUtils.applyPaddingInsets(this.buttonsLayout, false, false, false, true);
            InsetsUtils.applyPaddingInsets(this.mRoot, false, true, false, false);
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
