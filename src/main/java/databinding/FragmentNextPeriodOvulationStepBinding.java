/*
 * Wraps the inflated next period and ovulation step and exposes its root layout, title text and
 * next button. Unlike its sibling bindings, it takes clRoot as root itself by cast, while the
 * title and button are found by id. The dirty flag follows the usual cycle: invalidateAll sets it
 * and executeBindings clears it.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds fr_onboarding_step_next_period_ovulation: the views its screen reads, found by id (or by binding tag where the layout
 * gives none). There is nothing to bind, so executeBindings only clears the flags.
 */
public class FragmentNextPeriodOvulationStepBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialTextView tvTitle;
    @NonNull
    public final MaterialButton btnNext;

    public FragmentNextPeriodOvulationStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Because root is cast directly, the layout's top view must be a ConstraintLayout or this
        // line throws ClassCastException. No id lookup is involved.
        this.clRoot = (ConstraintLayout) root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.btnNext = root.findViewById(R.id.btnNext);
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
            // After this line, hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
