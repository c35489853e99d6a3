/*
 * Exposes four views of fr_assessment_tiredness_step_summary as final fields. mapBindings places
 * the root and five views found by id into a six-slot array, and the private constructor copies
 * slots 1, 3, 4 and 5. The binding then registers itself on the root and sets its dirty flag;
 * executeBindings clears the flag, hasPendingBindings reads it, and no view values are ever
 * written.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of fr_assessment_tiredness_step_summary with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrAssessmentTirednessStepSummaryBinding extends ViewDataBinding {


    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topAppBar, 1);
        // scrollableContent fills slot 2 but no field keeps it, so callers reach it only through
        // the view tree.
        sViewsWithIds.put(R.id.scrollableContent, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar topAppBar;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrAssessmentTirednessStepSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrAssessmentTirednessStepSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topAppBar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.llContent = (android.widget.LinearLayout) bindings[4];
        this.btnNext = (com.google.android.material.button.MaterialButton) bindings[5];
        // The root from slot 0 gets no field; setRootTag stores this binding on it.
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
        // requestRebind schedules the pass that runs executeBindings, which only resets the flag
        // to 0.
        requestRebind();
    }
}
