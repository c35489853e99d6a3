/*
 * Passes four views of the progressbar onboarding step, all matched by id, to AnimationBinding in
 * slot order 1 to 4: a Lottie animation, a ConstraintLayout, a LinearLayout and a message text. A
 * dirty flag guarded by the instance lock says whether a rebind is pending.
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
 * Views of fr_onboarding_step_progressbar with an id, passed to AnimationBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepProgressbarBinding extends app.binding.AnimationBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.animation, 1);
        // The view with id root is found by id into slot 2, separately from the layout root that
        // mapBindings puts in slot 0.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.layout, 3);
        sViewsWithIds.put(R.id.message, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll leaves bit 0.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepProgressbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is slot 4, message, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepProgressbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException at construction if that view's type in the layout
        // changes.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]);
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
