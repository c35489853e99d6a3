/*
 * Wraps the inflated cycle regularity step and hands its question view and back and skip buttons
 * to the screen as fields looked up once. A dirty-flag word is the only state: invalidateAll sets
 * it to 1, executeBindings clears it, and hasPendingBindings reads it.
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
 * Binds fr_onboarding_step_cycle_regularity: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class FrAnswerCycleBinding extends ViewDataBinding {

    @NonNull
    public final QuestionnaireView questionView;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final MaterialButton skipButton;

    /**
     * root must contain all three ids, because findViewById returns null for an id it cannot find.
     */
    public FrAnswerCycleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.questionView = root.findViewById(R.id.questionView);
        this.backButton = root.findViewById(R.id.backButton);
        this.skipButton = root.findViewById(R.id.skipButton);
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
     * This value is set after super(...) returns, and the invalidateAll call at the end of the
     * constructor then replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
