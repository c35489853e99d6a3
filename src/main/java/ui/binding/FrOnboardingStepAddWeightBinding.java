/*
 * Looks up the weight picker, measurement switch and save button of fr_onboarding_step_add_weight
 * with findViewById instead of mapBindings, and keeps them, with the root, as fields. After the
 * lookups it registers the binding on the root and sets the dirty flag, which executeBindings
 * clears and hasPendingBindings reads.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.picker.WeightPicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds fr_onboarding_step_add_weight: the weight picker, the metric switch and the save button.
 */
public class FrOnboardingStepAddWeightBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final WeightPicker weightPicker;
    @NonNull
    public final SwitchMaterial switchMeasurement;
    @NonNull
    public final MaterialButton btnSave;

    public FrOnboardingStepAddWeightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast directly, so inflating a layout whose root is not a ConstraintLayout
        // throws ClassCastException here.
        this.clRoot = (ConstraintLayout) root;
        // findViewById returns null when an id is absent from the tree, so these @NonNull fields
        // hold only if the layout contains all three ids.
        this.weightPicker = root.findViewById(R.id.weightPicker);
        this.switchMeasurement = root.findViewById(R.id.switchMeasurement);
        this.btnSave = root.findViewById(R.id.btnSave);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
