/*
 * Wraps the inflated single-choice question step. Its screen gets a title, a subtitle, a
 * description text and an answers view, all under a root layout. The five fields are looked up by
 * id once in the constructor and never change. Binding work is limited to the dirty flag:
 * invalidateAll sets it and schedules a pass, and executeBindings resets it.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gartavio.womancalendar.onboarding.step.questions.ui.QuestionnaireView;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_step_question_single_choice: the views its single-choice screen reads, found by id.
 * There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepQuestionSingleChoiceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final MaterialTextView tvSubtitle;
    @NonNull
    public final MaterialTextView tvDescription;
    @NonNull
    public final QuestionnaireView answersView;

    /**
     * Order matters only at the end: setRootTag attaches this binding to root, then invalidateAll
     * marks it dirty and requests the first pass.
     */
    public FrOnboardingStepQuestionSingleChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.clRoot = root.findViewById(R.id.clRoot);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvSubtitle = root.findViewById(R.id.tvSubtitle);
        this.tvDescription = root.findViewById(R.id.tvDescription);
        this.answersView = root.findViewById(R.id.answersView);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor replaces this with 1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
