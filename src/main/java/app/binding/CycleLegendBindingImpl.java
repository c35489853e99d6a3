/*
 * Binds a layout of a FlexboxLayout root holding four MaterialTextViews, with no data expressions.
 * The public constructor has mapBindings fill a five-slot array from viewIdMap ids and view tags,
 * and the private one hands the cast views to the superclass. dirtyFlags only records whether
 * invalidateAll() has asked for a pass, and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class CycleLegendBindingImpl extends TagsGroupBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 1 to 4; slot 0 has no entry, so mapBindings fills it from the root's
     * tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvPeriodLegend, 1);
        viewIdMap.put(R.id.tvFertileLegend, 2);
        viewIdMap.put(R.id.tvOvulationLegend, 3);
        viewIdMap.put(R.id.tvLateLegend, 4);
    }

    /**
     * Holds 1 after construction, because this initializer runs after super() returns and the
     * constructor body then calls invalidateAll().
     */
    private long dirtyFlags = -1L;

    public CycleLegendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private CycleLegendBindingImpl(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The casts follow the superclass's parameter order, not index order. Slots 1 to 4 are all
        // MaterialTextViews, so a swapped index would still compile and run, binding the wrong
        // legend view.
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        // Clears the tag that mapBindings matched, so no binding marker stays on the view.
        this.tagsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Runs the pending bindings; this layout has none to apply.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. It makes hasPendingBindings() report false until the next invalidateAll().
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
        requestRebind();
    }

}
