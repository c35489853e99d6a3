/*
 * Feeds the views of fr_assessment_tiredness_step_description to ButtonBarBinding. mapBindings
 * builds a five-slot array, and the private constructor casts each slot to the type the superclass
 * expects. After construction the binding is marked dirty; executeBindings clears the flag and
 * hasPendingBindings reports it, with nothing else to update.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_assessment_tiredness_step_description with an id, passed to ButtonBarBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrAssessmentTirednessStepDescriptionBinding extends app.binding.ButtonBarBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only tvTitle is matched by id. Slots 1 to 3 (the Space, ImageButton and MaterialButton)
        // are absent, so mapBindings must fill them from binding tags.
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrAssessmentTirednessStepDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrAssessmentTirednessStepDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the superclass's order, not slot order: the MaterialButton from slot 3
        // comes first and the root from slot 0 second.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.Space) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves the flag at 1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
