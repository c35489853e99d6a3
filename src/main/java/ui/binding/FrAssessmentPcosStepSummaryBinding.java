/*
 * Connects fr_assessment_pcos_step_summary to TorsaVelListBinding, which holds the view fields the
 * screen reads. mapBindings fills an eight-slot array from the root and the seven ids in the
 * table. The private constructor casts each slot to its widget type, passes them to the
 * superclass, then prepares the root and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag and nothing else.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.TorsaVelListBinding;
import com.gartavio.womancalendar.R;

/**
 * Binds the fr_assessment_pcos_step_summary layout: the root (slot 0, matched by its binding tag)
 * and the views found by id. The layout has no variables, so there is nothing to bind.
 */
public class FrAssessmentPcosStepSummaryBinding extends TorsaVelListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.scrollableContent, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.tvStories, 5);
        sViewsWithIds.put(R.id.storyList, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }

    public FrAssessmentPcosStepSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is slot 0 for the root plus slots 1 to 7 from the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FrAssessmentPcosStepSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: for example, the root
        // CoordinatorLayout from slot 0 is the third view and the story list from slot 6 the
        // sixth. A cast that does not match the inflated view throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // coordinator is the field the superclass set from slot 0, so this clears the root's
        // layout tag before setRootTag stores the binding on it.
        this.coordinator.setTag(null);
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
            // Any non-zero value counts: both the -1 from the field initialiser and the 1 from
            // invalidateAll report pending.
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
