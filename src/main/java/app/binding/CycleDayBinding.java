/*
 * Wires the cycle day layout to typed view fields through eight lookup slots, then keeps a single
 * long of pending-rebind state. The public constructor builds the slot array and hands it to the
 * private one. That one passes the views to the parent, clears the tag on constraintLayout2, marks
 * the root and calls invalidateAll() so a rebind is requested. hasPendingBindings(),
 * executeBindings() and invalidateAll() all read or write dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.torroNix.day.GradientTextView;

/**
 * Holds the cycle day views. executeBindings() binds nothing and only clears the pending flag.
 */
public class CycleDayBinding extends DayGradientBinding
{

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static 
    {
        includedLayouts = null;
        // Maps each view id to its slot. Slot 0 has no entry, so mapBindings fills it by binding
        // tag rather than by id.
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(com.gartavio.womancalendar.R.id.animCircle, 1);
        idMap.put(com.gartavio.womancalendar.R.id.clCycleDayContent, 2);
        idMap.put(com.gartavio.womancalendar.R.id.ivCycleDay, 3);
        idMap.put(com.gartavio.womancalendar.R.id.ivCycleDayHighlights, 4);
        idMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        idMap.put(com.gartavio.womancalendar.R.id.tvDay, 6);
        idMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 7);
    }

    public CycleDayBinding(DataBindingComponent bindingComponent, View view)
    {
        // The size 8 covers slots 0 to 7, and 7 is the highest slot in the id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    private CycleDayBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        // Each cast has to match the view type found at that slot in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, view, 0, (ShapeableImageView) boundViews[1], (ConstraintLayout) boundViews[2], (ConstraintLayout) boundViews[0], (ShapeableImageView) boundViews[3], (ShapeableImageView) boundViews[4], (MaterialTextView) boundViews[6], (GradientTextView) boundViews[7], (MaterialTextView) boundViews[5]);
        dirtyFlags = -1L;
        constraintLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Nothing reads the old value, so no copy is taken before the reset.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // True while any bit is pending, including the initial -1, until executeBindings() runs.
            if(dirtyFlags ==0L) return false;
            else return true;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
