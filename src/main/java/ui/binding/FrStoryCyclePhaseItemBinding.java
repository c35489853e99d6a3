/*
 * Binds fr_story_cycle_phase_item by mapping an eight-slot array from the root, casting slots 1 to
 * 4 into CyclePhaseChartBinding's constructor and tagging the root. The dirty flags move through
 * one cycle: -1 at creation, 1 after the constructor's invalidateAll, and 0 once executeBindings
 * runs. hasPendingBindings is true only while they are nonzero.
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
 * Views of fr_story_cycle_phase_item with an id, passed to CyclePhaseChartBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class FrStoryCyclePhaseItemBinding extends app.binding.CyclePhaseChartBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are indexes into the array that mapBindings returns; slots 1 to 4 are the
        // ones cast below, in this order, to the chart, the container, the title and the subtitle.
        sViewsWithIds.put(R.id.chart, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.phaseView, 5);
        sViewsWithIds.put(R.id.tvPhaseTitle, 6);
        sViewsWithIds.put(R.id.tvPhaseDescription, 7);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public FrStoryCyclePhaseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Null is passed for included layouts, and the count of 8 covers indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FrStoryCyclePhaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts depend on slot order: if the id map moves chart or container to another index, the
        // cast fails at runtime with a ClassCastException.
        super(bindingComponent, root, 0
                , (com.gartavio.womancalendar.story.chart.CyclePhaseChart) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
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
