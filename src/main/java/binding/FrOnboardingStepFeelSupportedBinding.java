/*
 * Maps the seven ids of the feel-supported onboarding layout into slots and passes the six views
 * from slots 1 to 6, in slot order, to the ButtonCardBinding constructor. Slot 0 holds the root
 * container and is not passed on. The dirty flag is set by the constructor's invalidateAll and
 * cleared by executeBindings, which has no values to apply.
 */
package binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_onboarding_step_feel_supported with an id, passed to ButtonCardBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepFeelSupportedBinding extends app.binding.ButtonCardBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // clRoot takes slot 0 by id here, so all seven slots in this table are filled by id
        // lookup.
        sViewsWithIds.put(R.id.clRoot, 0);
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.spacer, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
    }

    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrOnboardingStepFeelSupportedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one past the highest slot (6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrOnboardingStepFeelSupportedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Space) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]);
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
            // Any non-zero value counts as pending; 1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
