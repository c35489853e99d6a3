/*
 * Wraps an inflated cycle length onboarding step for LengthPickerBaseBinding. mapBindings fills a
 * six-slot array, with slots 0 to 2 taken by tag and slots 3 to 5 by id, and the private
 * constructor casts the slots into the superclass's parameters. invalidateAll sets a lock-guarded
 * dirty flag and executeBindings clears it.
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
 * Views of fr_onboarding_step_cycle_length with an id, passed to LengthPickerBaseBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by binding_ tag or id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepCycleLengthBinding extends app.binding.LengthPickerBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.lengthPicker, 4);
        sViewsWithIds.put(R.id.btnSkip, 5);
    }

    /**
     * All bits are set until the constructor's invalidateAll leaves bit 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepCycleLengthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the highest slot, 5 for btnSkip, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepCycleLengthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: btnSkip at slot 5 first, then the
        // button at slot 2, the root, the NumberPicker at slot 4, the Space at slot 1 and tvTitle
        // at slot 3. If a view's type in the layout changes, its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (eu.rekisoft.android.numberpicker.NumberPicker) bindings[4]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
