package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.util.InsetsUtils;
import ru.evtatia.sdk.auth.R;

/**
 * Binds the loading-progress layout. Its only binding work is applying insets to the spacer on the
 * first pass.
 */
public class LoadingProgressBinding2 extends ProgressBinding2{

    private static final g_2.i_2 sIncludes = null;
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

    public LoadingProgressBinding2(e_2 bindingComponent, View root) {
        // The array size of 9 must exceed the largest index in sViewsWithIds, which is 8. Slots 0
        // and 1 are not in the map and are cast to the layout and spacer below.
        this(bindingComponent, root, g_2.t(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoadingProgressBinding2(e_2 bindingComponent, View root, Object[] bindings) {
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
        y(root);
        q();
    }
    /**
     * Starts with every bit set, so o() reports pending work before any pass. q() then narrows it
     * to bit 0x1.
     */
    private long dirtyFlags = -1l;
    @Override
    public boolean o() {
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }

    @Override
    public void q() {
        synchronized(this) {
                // Only bit 0x1 is ever set, and g() tests no other bit.
                dirtyFlags = 0x1l;
            }
        w();
    }
    @Override
    protected void g() {
        // Flags are copied and cleared under the lock, then acted on outside it. A q() call during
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
