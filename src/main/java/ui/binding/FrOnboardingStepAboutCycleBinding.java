/*
 * Exposes the root, a set button and a description text of the cycle onboarding step as public
 * fields. mapBindings fills a three-slot array, and the private constructor copies each slot into
 * its field, swaps the root's layout tag for this binding and marks the binding dirty. No values
 * are bound, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds fr_onboarding_step_about_cycle. Slot 0 is the root clRoot, matched by its layout tag; btnSet, tvDescription are found by id.
 */
public class FrOnboardingStepAboutCycleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSet, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
    }

    /**
     * Holds slot 0, so the layout's root must be a ConstraintLayout or the constructor's cast
     * throws ClassCastException.
     */
    public final ConstraintLayout clRoot;
    public final MaterialButton btnSet;
    public final MaterialTextView tvDescription;

    public FrOnboardingStepAboutCycleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 fits slot 0 plus the two id slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrOnboardingStepAboutCycleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.btnSet = (MaterialButton) bindings[1];
        this.tvDescription = (MaterialTextView) bindings[2];
        this.clRoot.setTag(null);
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
            // Both the field initialiser's all-ones value and invalidateAll's 1 count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
