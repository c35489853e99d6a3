/*
 * Exposes the close button, continue button and toolbar container of
 * fr_assessment_pcos_step_description to the screen that inflates it. The public constructor
 * collects views into a four-slot array with mapBindings, and the private one casts slots 1 to 3
 * into fields, clears the root's tag and registers the binding on the root. A single dirty flag,
 * set by invalidateAll and cleared by executeBindings, is the only state the other methods share.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;

/**
 * Binds the fr_assessment_pcos_step_description layout: the toolbar container and the close and
 * continue buttons. The layout has no variables, so there is nothing to bind.
 */
public class FrAssessmentPcosStepDescriptionBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.continueButton, 3);
    }

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton continueButton;

    public FrAssessmentPcosStepDescriptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root in slot 0 plus the three id slots 1 to 3 from the table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrAssessmentPcosStepDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Although the dirty-flag field is declared last, its all-ones initialiser runs right
        // after super returns; invalidateAll below then lowers it to 1.
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.closeButton = (android.widget.ImageButton) bindings[2];
        this.continueButton = (com.google.android.material.button.MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Slot 0 is the root. Its layout tag was just cleared, and setRootTag now stores this
        // binding on it.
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
            // With no variables to bind, resetting the flag is the whole pass, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
