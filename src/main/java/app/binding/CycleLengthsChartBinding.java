/*
 * Binds the cycle-lengths chart card layout. The public constructor has the data binding library
 * walk the inflated view tree into a 16-slot array. The private constructor casts each slot into
 * the typed view fields of the base binding. The three overrides keep one dirty flag under this
 * object's lock. The layout has no binding expressions, so a binding pass only clears the flag;
 * invalidateAll sets it and requests a pass, and hasPendingBindings reports whether that pass is
 * still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.statistics.cycleLengths.chart.CycleLengthsChart;

import ru.evtatia.sdk.auth.R;

public class CycleLengthsChartBinding extends CycleLengthsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here are the array indices the private constructor casts from, so a slot
        // and its cast must match or the cast throws ClassCastException. Slot 0, the root card,
        // has no entry and is found by its binding tag. The title and subtitle ids come from a
        // different package's R class than the rest.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubtitle, 2);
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

    private long mDirtyFlags;
    private final MaterialCardView mRoot;

    public CycleLengthsChartBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest slot, 15, so every index read below lies inside the
        // array; slots for views that are not found stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }

    private CycleLengthsChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[12]
                , (CycleLengthsChart) bindings[3]
                , (Group) bindings[14]
                , (Group) bindings[13]
                , (Group) bindings[15]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        // -1 sets every bit; the invalidateAll call at the end of the constructor replaces it with
        // 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (MaterialCardView) bindings[0];
        // Clears the binding tag that mapBindings used to find slot 0.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
