/*
 * Holds the tiredness quiz description step's root layout and next button, both resolved by id in
 * the constructor; no values are ever bound into them.
 */
package xb;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_tiredness_quiz_step_description: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class FrTirednessQuizStepDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialButton btnNext;

    public FrTirednessQuizStepDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says the layout has no observable variables for the base class to watch.
        super(bindingComponent, root, 0);
        // findViewById checks root first, so clRoot can be the root view itself.
        this.clRoot = root.findViewById(R.id.clRoot);
        this.btnNext = root.findViewById(R.id.btnNext);
        setRootTag(root);
        // After this, hasPendingBindings stays true until executeBindings has run once.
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
            // Resetting to 0 is the whole rebind; the views keep whatever the layout gave them.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
