/*
 * Binds a layout holding a CycleDayChart, a button, two ConstraintLayouts and five text views,
 * which the data binding library finds and passes to the AbstractCycleDayBinding base. The
 * constructor maps and tags the views and marks the binding dirty. executeBindings then applies
 * window insets as a margin on the button whenever bit 0 of dirtyFlags is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.story.chart.CycleDayChart;

import app.util.InsetsUtils;

public class CycleDayChartBinding extends AbstractCycleDayBinding {
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        // Slots 2 to 8 are found by id, with tvTitle and tvSubtitle resolved through a second R
        // class, so the layout must use those exact ids. Slots 0 and 1, the root ConstraintLayout
        // and the button, come from binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.chart, 2);
        viewIdMap.put(R.id.clChartText, 3);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 4);
        viewIdMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 5);
        viewIdMap.put(R.id.tvSelectedDate, 6);
        viewIdMap.put(R.id.tvCycleDayNumber, 7);
        viewIdMap.put(R.id.tvPregnancyChance, 8);
    }

    public CycleDayChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private CycleDayChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 7,
        // tvCycleDayNumber, is the fifth argument.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (CycleDayChart) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[4]
        );
        this.actionButton.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long databindingDirtyFlags;
        // Takes the flags and clears them in one locked step. An invalidateAll arriving while the
        // views are being updated then sets the bit again instead of being lost.
        synchronized (this) {
            databindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0 is set only by invalidateAll, so the margin is applied after construction and
        // after each later invalidation.
        boolean applyInsets = (databindingDirtyFlags & 01) != 0;
        if (applyInsets) {
            InsetsUtils.applyInsetsAsMargin(this.actionButton, false, false, false, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
