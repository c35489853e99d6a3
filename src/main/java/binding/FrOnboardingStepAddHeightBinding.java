/*
 * Binds the add-height onboarding layout without mapBindings. The constructor looks up four views
 * by id on the root, stores them in public fields and then marks itself dirty. executeBindings
 * sets nothing and clears the flag, so hasPendingBindings stays true only between an invalidateAll
 * and the next executeBindings.
 */
package binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gartavio.womancalendar.extras.picker.HeightPicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Binds fr_onboarding_step_add_height: the views its screen reads, found by id. There is nothing to bind, so
 * executeBindings only clears the flags.
 */
public class FrOnboardingStepAddHeightBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final HeightPicker heightPicker;
    @NonNull
    public final SwitchMaterial switchMeasurement;
    @NonNull
    public final MaterialButton btnNext;

    public FrOnboardingStepAddHeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the root's view tree for the id; the four lookups are independent,
        // so their order does not matter.
        this.clRoot = root.findViewById(R.id.clRoot);
        this.heightPicker = root.findViewById(R.id.heightPicker);
        this.switchMeasurement = root.findViewById(R.id.switchMeasurement);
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
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll brings it down to 1, and executeBindings
     * brings it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
