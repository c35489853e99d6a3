/*
 * Binds a chart layout with no data expressions: a ConstraintLayout root holding legend rows,
 * hormone labels, a chart image, a phase axis, three guidelines, four phase highlight images and
 * four phase labels. mapBindings fills twenty slots from viewIdMap and view tags. The private
 * constructor passes nineteen of them to the superclass and keeps slot 0 itself as rootLayout.
 * dirtyFlags only records whether invalidateAll() has asked for a pass, and executeBindings()
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class HormoneChartBindingImpl extends HealthSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 1 to 19, every slot but the root; slot 0 comes from the root's tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.llLegendLine1, 1);
        viewIdMap.put(R.id.tvProgesterone, 2);
        viewIdMap.put(R.id.tvEstrogen, 3);
        viewIdMap.put(R.id.llLegendLine2, 4);
        viewIdMap.put(R.id.tvFSH, 5);
        viewIdMap.put(R.id.tvLH, 6);
        viewIdMap.put(R.id.ivChart, 7);
        viewIdMap.put(R.id.vPhaseAxis, 8);
        viewIdMap.put(R.id.guidelinePeriodEnd, 9);
        viewIdMap.put(R.id.guidelineFollicularEnd, 10);
        viewIdMap.put(R.id.guidelineOvulationEnd, 11);
        viewIdMap.put(R.id.ivPeriodHighlight, 12);
        viewIdMap.put(R.id.ivFollicularHighlight, 13);
        viewIdMap.put(R.id.ivOvulationHighlight, 14);
        viewIdMap.put(R.id.ivLutealHighlight, 15);
        viewIdMap.put(R.id.tvPeriod, 16);
        viewIdMap.put(R.id.tvFollicular, 17);
        viewIdMap.put(R.id.tvOvulation, 18);
        viewIdMap.put(R.id.tvLuteal, 19);
    }

    /**
     * Kept here because the superclass constructor takes no argument for slot 0. It is used only
     * to clear that view's tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings() is true until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    public HormoneChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the slot count: the highest index, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }

    private HormoneChartBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The casts follow the superclass's parameter order: three Guidelines, five ImageViews,
        // two LinearLayouts, eight MaterialTextViews, then the View. Within each run the types
        // match, so swapped indexes would not fail and would only mix up views such as the phase
        // labels.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[17]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.view.View) bindings[8]
        );
        // Set after super() returns, which Java allows for a final field as long as every
        // constructor path assigns it exactly once.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings; this layout has none to apply.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass. hasPendingBindings() then
            // reports false until the next invalidateAll().
            this.dirtyFlags = 0;
        }
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Scheduling happens outside the lock, so requestRebind() does not run while this object
        // is held.
        requestRebind();
    }

}
