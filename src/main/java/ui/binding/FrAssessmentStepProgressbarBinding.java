/*
 * Gives the progress step screen typed access to a circular progress indicator and three text
 * views from fr_assessment_step_progressbar. mapBindings gathers views into a six-slot array, and
 * the private constructor copies slots 2 to 5 into final fields. The root, slot 0, then gets this
 * binding as its tag. Binding work reduces to a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;

/**
 * Binds the fr_assessment_step_progressbar layout: the circular indicator, the counter text and
 * the title and subtitle. The layout has no variables, so there is nothing to bind.
 */
public class FrAssessmentStepProgressbarBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animLoading, 2);
        sViewsWithIds.put(R.id.tvProgress, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        // Slot 1 has no id entry and no field reads it, but the array size of 6 still leaves room
        // for it.
        sViewsWithIds.put(R.id.tvSubtitle, 5);
    }

    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvProgress;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSubtitle;

    public FrAssessmentStepProgressbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrAssessmentStepProgressbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view with id animLoading lands in slot 2 and is exposed as progressIndicator, so the
        // field name and the id differ.
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2];
        this.tvProgress = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.tvTitle = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.tvSubtitle = (com.google.android.material.textview.MaterialTextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above, so setRootTag can store this binding in
        // its place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag to 0.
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
            // Clears either the initial all-ones value or the 1 left by invalidateAll;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
