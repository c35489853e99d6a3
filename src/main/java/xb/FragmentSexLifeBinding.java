/*
 * Finds three buttons and a QuestionnaireView under root by the ids w, y, x and z, in that order,
 * and stores each in the field of the same name; after that only a dirty flag changes.
 */
package xb;

import android.view.View;
import com.gartavio.womancalendar.onboarding.step.questions.ui.QuestionnaireView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_step_sex_life: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class FragmentSexLifeBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton w;
    @NonNull
    public final MaterialButton y;
    @NonNull
    public final MaterialButton x;
    @NonNull
    public final QuestionnaireView z;

    public FragmentSexLifeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each of these lookups must find a view, or its field stays null.
        this.w = root.findViewById(R.id.w);
        this.y = root.findViewById(R.id.y);
        this.x = root.findViewById(R.id.x);
        this.z = root.findViewById(R.id.z);
        // Lets the view give back this binding when it is looked up later.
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
            // Any nonzero value, the initial all-ones or the 1 from invalidateAll, reads as
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
