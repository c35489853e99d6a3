/*
 * Gives the conception onboarding step typed access to its questionnaire view and its next, back
 * and skip buttons. Each is found by id under the given root. The binding then follows the usual
 * cycle: invalidateAll raises the dirty flag, and executeBindings clears it without touching any
 * view.
 */
package databinding;

import android.view.View;
import com.gartavio.womancalendar.onboarding.step.questions.ui.QuestionnaireView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_step_conception: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class ConceptionStepBinding extends ViewDataBinding {

    @NonNull
    public final QuestionnaireView questionnaireView;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final MaterialButton btnBack;
    @NonNull
    public final MaterialButton btnSkip;

    public ConceptionStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the whole subtree under root, so these views can be nested at any
        // depth in the layout.
        this.questionnaireView = root.findViewById(R.id.questionnaireView);
        this.btnNext = root.findViewById(R.id.btnNext);
        this.btnBack = root.findViewById(R.id.btnBack);
        this.btnSkip = root.findViewById(R.id.btnSkip);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Called only after all four lookups, so a scheduled pass sees every field already set.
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
     * Although declared last, this runs right after super returns, before the lookups and
     * invalidateAll, so the flag ends up at 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
