/*
 * Gives the conception-chances onboarding step typed access to its root layout and next button.
 * The root is cast and the button is found by its tag string. The binding then raises its dirty
 * flag, which one executeBindings pass clears.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fr_onboarding_step_conception_chances: its root and the next button (tagged binding_2, it has no id). There is
 * nothing to bind, so executeBindings only clears the flags.
 */
public class ConceptionChancesBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialButton btnNext;

    public ConceptionChancesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast fails with ClassCastException unless the inflated root is a ConstraintLayout.
        this.clRoot = (ConstraintLayout) root;
        // The tag lookup searches root and every descendant, and yields null when no view has the
        // tag binding_2.
        this.btnNext = root.findViewWithTag("binding_2");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. That pass only clears the flag, since
        // no expressions exist.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Set as soon as super returns, before the constructor body runs, so the 1 from invalidateAll
     * stays.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
