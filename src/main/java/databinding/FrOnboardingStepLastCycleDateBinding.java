/*
 * Wraps the inflated last cycle date step: its root layout, its next button and the date input.
 * The input is held twice, once as the TextInputLayout and once as the TextInputEditText. Every
 * field comes from findViewById on root in the constructor. One dirty-flag word, guarded by the
 * binding's own lock, records whether a binding pass is due.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fr_onboarding_step_last_cycle_date: the views its screen reads, found by id (or by binding tag where the layout
 * gives none). There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepLastCycleDateBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final TextInputLayout tilLastCycleDate;
    @NonNull
    public final TextInputEditText etLastCycleDate;

    public FrOnboardingStepLastCycleDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.clRoot = root.findViewById(R.id.clRoot);
        this.btnNext = root.findViewById(R.id.btnNext);
        // tilLastCycleDate and etLastCycleDate are separate lookups, and each id must be in root
        // or findViewById returns null for it.
        this.tilLastCycleDate = root.findViewById(R.id.tilLastCycleDate);
        this.etLastCycleDate = root.findViewById(R.id.etLastCycleDate);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag to 0 makes hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
