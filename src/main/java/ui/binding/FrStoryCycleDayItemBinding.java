/*
 * Binds fr_story_cycle_day_item. The public constructor has mapBindings fill an eight-slot array,
 * and the private one casts slots 1 to 7 into the superclass fields in a fixed order, tags the
 * root and schedules a first pass. No view takes an expression, so executeBindings only clears the
 * dirty flags that invalidateAll sets and hasPendingBindings reads.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.story.chart.CycleDayChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for fr_story_cycle_day_item, a layout without binding expressions. Slot 0 is the root,
 * slot 1 the mark-period button found by its binding tag; the other views are found by id.
 */
public class FrStoryCycleDayItemBinding extends FragmentStoryCycleDayItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the casts below: chart goes to cycleDayView, tvTitle to
        // tvDayInfoTitle, tvSubtitle to tvDayInfoDescription, tvSelectedDate to tvDate,
        // tvCycleDayNumber to tvCycleDayHeader and tvPregnancyChance to the field of the same
        // name.
        sViewsWithIds.put(R.id.chart, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.tvSelectedDate, 5);
        sViewsWithIds.put(R.id.tvCycleDayNumber, 6);
        sViewsWithIds.put(R.id.tvPregnancyChance, 7);
    }

    private long mDirtyFlags = -1L;

    public FrStoryCycleDayItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root at index 0 and views up to index 7; a smaller count would
        // leave the later casts indexing past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FrStoryCycleDayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (CycleDayChart) bindings[2],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[7]);
        // Clears the binding tag by which mapBindings found the button in slot 1.
        this.btnMarkPeriod.setTag(null);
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
