/*
 * Builds a CyclesChartBinding from an inflated root. A static table maps view ids to slots 1
 * through 9, and mapBindings collects the views into a ten-slot array with the root card at slot
 * 0. The private constructor then casts each slot into the base fields. The binding keeps one word
 * of dirty flags: invalidateAll sets it and requests a rebind, and executeBindings has no view
 * updates to make, so it only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.evtatia.sdk.auth.R;

public class CyclesChartBindingImpl extends CyclesChartBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first pass. The
     * constructor's invalidateAll then sets the flags to exactly 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indices cast in the private constructor. For
        // example, slot 2 becomes btnAll and slot 9 becomes btnLogPeriod.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnAll, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llLegend, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPeriodLegend, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvFertileLegend, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvOvulationLegend, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvLateLegend, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.rvCharts, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnLogPeriod, 9);
    }

    public CyclesChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 10 covers the root at index 0 plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CyclesChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[9]
                , (MaterialCardView) bindings[0]
                , (FlexboxLayout) bindings[3]
                , (RecyclerView) bindings[8]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
        );
        // Removes the layout tag from the root card once mapBindings has used it. setRootTag then
        // attaches this binding to the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock stops a concurrent invalidateAll from interleaving with the reset.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock, after the flag is set, so the scheduled executeBindings sees
        // the dirty bit.
        requestRebind();
    }

}
