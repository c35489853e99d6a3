package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fr_onboarding_step_goal_multichoice: the goal list and the next and skip buttons.
 * The root and the list are tag-located, the buttons are found by id. It is also the layout's
 * ButtonListBaseBinding, with the views in the places RestoreBinding gives them (next button,
 * restore container, root, button row, list), for the goals step that reads that binding.
 */
public class FrOnboardingStepGoalMultichoiceBinding extends app.binding.ButtonListBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 to 2 (root, list, button row) are tag-located; ids take slots 3 to 5.
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnNext, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnSkip, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clRestore, 5);
    }

    public final RecyclerView rvGoals;
    public final MaterialButton btnNext;
    public final MaterialButton btnSkip;

    public FrOnboardingStepGoalMultichoiceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FrOnboardingStepGoalMultichoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[0], (android.widget.LinearLayout) bindings[2],
                (RecyclerView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rvGoals = (RecyclerView) bindings[1];
        this.btnNext = (MaterialButton) bindings[3];
        this.btnSkip = (MaterialButton) bindings[4];
        this.clRoot.setTag(null);
        this.rvGoals.setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The layout binds no variables.
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
