/*
 * Resolves the review step's root layout, rate button and three pairs of texts, each pair a
 * MaterialLinkedTextView and a MaterialTextView, by id in the constructor. The fields never change
 * afterwards; invalidateAll, hasPendingBindings and executeBindings share only the dirty flag.
 */
package xb;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gartavio.womancalendar.extras.MaterialLinkedTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_step_review: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class ReviewStepBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MaterialButton btnRate;
    @NonNull
    public final MaterialLinkedTextView tvFirstLinkedText;
    @NonNull
    public final MaterialTextView tvFirstText;
    @NonNull
    public final MaterialLinkedTextView tvSecondLinkedText;
    @NonNull
    public final MaterialTextView tvSecondText;
    @NonNull
    public final MaterialLinkedTextView tvThirdLinkedText;
    @NonNull
    public final MaterialTextView tvThirdText;

    public ReviewStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById also checks root itself, so clRoot may be the root view.
        this.clRoot = root.findViewById(R.id.clRoot);
        this.btnRate = root.findViewById(R.id.btnRate);
        // The pairs run First, Second, Third, with the linked text before the plain text in each.
        this.tvFirstLinkedText = root.findViewById(R.id.tvFirstLinkedText);
        this.tvFirstText = root.findViewById(R.id.tvFirstText);
        this.tvSecondLinkedText = root.findViewById(R.id.tvSecondLinkedText);
        this.tvSecondText = root.findViewById(R.id.tvSecondText);
        this.tvThirdLinkedText = root.findViewById(R.id.tvThirdLinkedText);
        this.tvThirdText = root.findViewById(R.id.tvThirdText);
        // Stores this binding as root's tag so it can be fetched back from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks everything dirty; the layout has no separate flag bits for variables.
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
            // Clearing under the lock matches the write in invalidateAll, so hasPendingBindings
            // reads false afterwards.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
