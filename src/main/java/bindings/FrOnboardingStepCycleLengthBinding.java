/*
 * Finds the four views of fr_onboarding_step_cycle_length directly in its constructor, without
 * mapBindings: the root itself, two views by id and one by a binding tag. The constructor then
 * records the binding on the root and marks it dirty. Later passes only clear mDirtyFlags, which
 * the three overrides share under this object's lock.
 */
package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gartavio.womancalendar.R;
import com.google.android.material.button.MaterialButton;
import eu.rekisoft.android.numberpicker.NumberPicker;

/**
 * Binds fr_onboarding_step_cycle_length: the views its screen reads, found by id (or by binding tag where the layout
 * gives none). There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrOnboardingStepCycleLengthBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final NumberPicker npCycleLength;
    @NonNull
    public final MaterialButton btnSkip;
    @NonNull
    public final MaterialButton btnNext;

    public FrOnboardingStepCycleLengthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // This cast throws a ClassCastException if the root is not a ConstraintLayout.
        this.clRoot = (ConstraintLayout) root;
        // The field is filled from id lengthPicker; findViewById returns null if no view has that
        // id.
        this.npCycleLength = root.findViewById(R.id.lengthPicker);
        this.btnSkip = root.findViewById(R.id.btnSkip);
        // This view is looked up by its tag string rather than an id, so the tag set in the layout
        // must stay exactly equal to that string.
        this.btnNext = root.findViewWithTag("binding_2");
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
     * Although it is declared last, the field is initialized before the constructor body runs, so
     * the invalidateAll call there overwrites it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
