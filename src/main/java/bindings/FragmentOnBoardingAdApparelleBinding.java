/*
 * Looks up the four views of fr_onboarding_ad_apparelle by id in its constructor instead of
 * through mapBindings, then records the binding on the root and marks it dirty. The three
 * overrides share mDirtyFlags under this object's lock, and a binding pass only clears it.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_ad_apparelle: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class FragmentOnBoardingAdApparelleBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout clRoot;
    @NonNull
    public final MaterialButton btnContinue;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialCheckBox checkbox;

    public FragmentOnBoardingAdApparelleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById also checks the root itself, so clRoot is found whether the id is on the
        // root or on a child; it returns null if no view has the id.
        this.clRoot = root.findViewById(R.id.clRoot);
        this.btnContinue = root.findViewById(R.id.btnContinue);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.checkbox = root.findViewById(R.id.checkbox);
        setRootTag(root);
        // Sets the flags to 1 and schedules a pass that ends in executeBindings.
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
            // The value is true from construction until the first executeBindings clears the
            // flags.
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
     * Set before the constructor body runs, then narrowed to 1 by the invalidateAll call there.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
