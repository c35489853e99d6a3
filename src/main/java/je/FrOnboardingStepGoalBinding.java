/*
 * Gives the goal onboarding step its root, three goal buttons and three indicator views. Each
 * button and indicator shares a digit (0, 4 or 5) in its id. The binding holds no variables. The
 * constructor finds the views, tags the root and invalidates. That requests one rebind, whose
 * executeBindings pass only resets the dirty flags, so hasPendingBindings turns false once it has
 * run.
 */
package je;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_step_goal: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class FrOnboardingStepGoalBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialButton btnGoal0;
    @NonNull
    public final MaterialButton btnGoal4;
    @NonNull
    public final MaterialButton btnGoal5;
    @NonNull
    public final View goal0Indicator;
    @NonNull
    public final View goal4Indicator;
    @NonNull
    public final View goal5Indicator;

    public FrOnboardingStepGoalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.clRoot = root.findViewById(R.id.clRoot);
        this.btnGoal0 = root.findViewById(R.id.btnGoal0);
        this.btnGoal4 = root.findViewById(R.id.btnGoal4);
        this.btnGoal5 = root.findViewById(R.id.btnGoal5);
        this.goal0Indicator = root.findViewById(R.id.goal0Indicator);
        this.goal4Indicator = root.findViewById(R.id.goal4Indicator);
        this.goal5Indicator = root.findViewById(R.id.goal5Indicator);
        setRootTag(root);
        // Narrows the all-ones initial flags to the single bit 0x1 and requests the rebind that
        // clears them. Until that pass runs, hasPendingBindings reports true.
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
            // Any set bit counts as pending. The value is 0x1 after invalidateAll and 0 after
            // executeBindings.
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
     * Starts with every bit set. The constructor body runs after this initializer and replaces it
     * with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
