/*
 * Connects sixteen views of a card layout to the fields of CycleLengthsBinding. These include a
 * chart, three constraint groups, two buttons, three image views and six text views. mapBindings
 * fills a sixteen-slot array from the id table, and the private constructor casts each slot into
 * the superclass fields while keeping the root card for itself. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty flag guarded by the instance lock. executeBindings binds no
 * expressions and only clears that flag.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CycleLengthsBindingImpl extends CycleLengthsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvTitle, 1);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvSubtitle, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.cycleLengthsChart, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvLegend, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivChartSample, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivPremiumLockedChartSample, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.ivPremiumLockedLoupe, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPremiumLockedTitle, 8);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPremiumLockedSubtitle, 9);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnPremiumLocked, 10);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvDescription, 11);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.btnUnlock, 12);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.groupPremiumLocked, 13);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.groupLocked, 14);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.groupUnlocked, 15);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    /**
     * All bits are set at first, so a pending rebind is reported until executeBindings clears it.
     * Afterward only bit 0 is ever set.
     */
    private long mDirtyFlags = -1L;

    public CycleLengthsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root card plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CycleLengthsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in superclass parameter order, so the slots are out of sequence. The
        // buttons from slots 10 and 12 lead, followed by the chart from slot 3 and the groups from
        // slots 14, 13 and 15.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        // Slot 0 is not among the superclass arguments, so the root card is stored only here.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the layout's binding tag on the card now that mapBindings has read it.
        this.cardView.setTag(null);
        // Links the root to this binding so the binding can be retrieved from the view.
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so that hasPendingBindings and executeBindings running on
            // other threads see the new value.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
