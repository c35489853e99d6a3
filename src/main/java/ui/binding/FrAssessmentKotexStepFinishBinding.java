/*
 * Wraps the inflated fr_assessment_kotex_step_finish view tree. The public constructor has
 * mapBindings collect views into a four-slot array, and the private one casts the slots and hands
 * them to the superclass. The dirty flag is the only state: invalidateAll sets it and calls
 * requestRebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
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
 * Views of fr_assessment_kotex_step_finish with an id, passed to AbstractToolbarImageBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrAssessmentKotexStepFinishBinding extends app.binding.AbstractToolbarImageBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only ivResult is matched by id; slots 1 and 2 are not in this table, so mapBindings must
        // fill them from binding tags in the layout.
        sViewsWithIds.put(R.id.ivResult, 3);
    }

    /**
     * Any non-zero value means a pass is pending; the constructor's invalidateAll replaces this -1
     * with 1.
     */
    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrAssessmentKotexStepFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrAssessmentKotexStepFinishBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the MaterialButton
        // from slot 2 comes first and the root from slot 0 second.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[1]);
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
