/*
 * Looks up the goal step's three buttons, back icon and back container once, then leaves only a
 * dirty flag that invalidateAll raises and a rebind lowers.
 */
package xb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds fr_onboarding_step_goal_simple: the views its screen reads, found by id (or by binding tag where the layout
 * gives none). There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepGoalSimpleBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnTrackCycle;
    @NonNull
    public final MaterialButton btnGetPregnantLater;
    @NonNull
    public final MaterialButton btnGetPregnant;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final FrameLayout backContainer;

    public FrOnboardingStepGoalSimpleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says there are no observable local fields, so the base class watches no values for
        // this binding.
        super(bindingComponent, root, 0);
        this.btnTrackCycle = root.findViewById(R.id.btnTrackCycle);
        this.btnGetPregnantLater = root.findViewById(R.id.btnGetPregnantLater);
        this.btnGetPregnant = root.findViewById(R.id.btnGetPregnant);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.backContainer = root.findViewById(R.id.backContainer);
        // Tags root with this binding so a later binding lookup on the view finds this instance.
        setRootTag(root);
        // Leaves hasPendingBindings true until the requested pass has run executeBindings.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero from the start: the initializer runs after super returns and before the constructor
     * body, whose invalidateAll then sets 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
