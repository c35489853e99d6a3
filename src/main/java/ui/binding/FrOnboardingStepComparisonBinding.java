/*
 * Wraps an inflated onboarding comparison screen for ProsConsBaseBinding. The public constructor
 * has mapBindings walk the view tree into a 19-slot array, and the private constructor casts each
 * slot to its view type and passes it to the superclass. The only state is a dirty flag, read and
 * written under the instance lock: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_onboarding_step_comparison with an id, passed to ProsConsBaseBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by binding_ tag or id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepComparisonBinding extends app.binding.ProsConsBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.clCons, 4);
        sViewsWithIds.put(R.id.ivGirl, 5);
        sViewsWithIds.put(R.id.guidelineVerticalCons, 6);
        sViewsWithIds.put(R.id.tvWithoutClover, 7);
        sViewsWithIds.put(R.id.tvConFirst, 8);
        sViewsWithIds.put(R.id.tvConSecond, 9);
        sViewsWithIds.put(R.id.tvConThird, 10);
        sViewsWithIds.put(R.id.guidelineVerticalHalf, 11);
        sViewsWithIds.put(R.id.guidelineVertical, 12);
        sViewsWithIds.put(R.id.clPros, 13);
        sViewsWithIds.put(R.id.ivClover, 14);
        sViewsWithIds.put(R.id.tvProFirst, 15);
        sViewsWithIds.put(R.id.tvProSecond, 16);
        sViewsWithIds.put(R.id.tvProThird, 17);
        sViewsWithIds.put(R.id.tvProFourth, 18);
    }

    /**
     * Starts with all 64 bits set, so a rebind counts as pending until the constructor's
     * invalidateAll narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepComparisonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 is the highest slot, 18 for tvProFourth, plus one, so any id mapped to 19 or
        // above needs this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepComparisonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the button at slot 2
        // comes first and the root at slot 0 second. A cast throws ClassCastException if the
        // layout's view at that slot has another type.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings and invalidateAll, so a flag write made on
        // another thread is seen.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
