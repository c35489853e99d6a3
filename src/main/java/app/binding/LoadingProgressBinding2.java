package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.util.InsetsUtils;
import ru.evtatia.sdk.auth.R;

/**
 * Binds the loading-progress layout. Its only binding work is applying insets to the spacer on the
 * first pass.
 */
public class LoadingProgressBinding2 extends ProgressBinding2{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.llProgress, 3);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.clProgress, 4);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.animLoading, 5);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvProgress, 6);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPercent, 7);
        sViewsWithIds.put(com.gartavio.womancalendar.R.id.tvPreparing, 8);
    }

    public LoadingProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size of 9 must exceed the largest index in sViewsWithIds, which is 8. Slots 0
        // and 1 are not in the map and are cast to the layout and spacer below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoadingProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularProgressIndicator) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (Space) bindings[1]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[2]
            );
        this.content.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before any pass. invalidateAll() then narrows it
     * to bit 0x1.
     */
    private long dirtyFlags = -1l;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, and executeBindings() tests no other bit.
                dirtyFlags = 0x1l;
            }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, then acted on outside it. An invalidateAll() call during
        // the pass sets the bit again instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // insets are applied once, on the first binding pass
        if ((dirtyFlags & 0x1l) != 0) {
            InsetsUtils.applyInsetsAsMargin(this.spacer, false, true, false, false);
        }
    }
}
