/*
 * Maps the views of one inflated layout onto the fields of HomeCycleBinding. The public
 * constructor asks mapBindings to walk the view tree and fill a 20-slot array by id. The private
 * constructor then casts each slot into the superclass constructor. Construction ends with
 * invalidateAll, which sets the single dirty bit and schedules a pass, and executeBindings clears
 * that bit because no expressions are bound.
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
 * Views of view_cycle_phase_chart with an id, passed to HomeCycleBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class ViewCyclePhaseChartBinding extends ui.binding.HomeCycleBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividerView, 1);
        sViewsWithIds.put(R.id.bottomGuideline, 2);
        sViewsWithIds.put(R.id.middleGuideline, 3);
        sViewsWithIds.put(R.id.topGuideline, 4);
        sViewsWithIds.put(R.id.firstImageView, 5);
        sViewsWithIds.put(R.id.fifthImageView, 6);
        sViewsWithIds.put(R.id.fourthImageView, 7);
        sViewsWithIds.put(R.id.secondImageView, 8);
        sViewsWithIds.put(R.id.thirdImageView, 9);
        sViewsWithIds.put(R.id.firstLayout, 10);
        sViewsWithIds.put(R.id.secondLayout, 11);
        sViewsWithIds.put(R.id.eighthTextView, 12);
        sViewsWithIds.put(R.id.fifthTextView, 13);
        sViewsWithIds.put(R.id.firstTextView, 14);
        sViewsWithIds.put(R.id.fourthTextView, 15);
        sViewsWithIds.put(R.id.secondTextView, 16);
        sViewsWithIds.put(R.id.seventhTextView, 17);
        sViewsWithIds.put(R.id.sixthTextView, 18);
        sViewsWithIds.put(R.id.thirdTextView, 19);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to bit 0. Only zero
     * versus nonzero is ever tested.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is restricted to the data binding library, so the lint warning is silenced here.
     */
    @SuppressLint("RestrictedApi")
    public ViewCyclePhaseChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ViewCyclePhaseChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. Slot 8 comes right
        // after slot 5, the text views run 14, 16, 19, 15, 13, 18, 17, 12, and slot 1 is passed
        // last. The 0 is the count of observed local fields, since nothing here is observed.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (android.view.View) bindings[1]);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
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
        // The lock pairs with the writes in executeBindings and invalidateAll, so a check on
        // another thread sees the latest flag.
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
