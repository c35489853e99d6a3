/*
 * Maps the parameters screen into 29 view slots, passes them to the parent class and applies
 * window insets to the button and the space on rebinds. The public constructor collects the views
 * with mapBindings. The private one casts each slot, clears the binding tags on button,
 * constraintLayout and space, marks the root and calls invalidateAll(). invalidateAll() sets
 * dirtyFlags to 1 and requests a rebind. executeBindings() then takes and clears the flags under
 * the instance lock and applies the insets outside it, and hasPendingBindings() reports any
 * nonzero flags in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.util.InsetsUtils;

public class ParametersBinding extends CycleDetailsBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static 
    {
        includedLayouts = null;
        // Slots 3 to 28 come from view ids. Slots 0 to 2 have no entry and are filled from binding
        // tags, matching the three setTag(null) calls in the constructor.
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 3);
        idMap.put(com.gartavio.womancalendar.R.id.tvParameters, 4);
        idMap.put(com.gartavio.womancalendar.R.id.llParameters, 5);
        idMap.put(com.gartavio.womancalendar.R.id.llWeightHeight, 6);
        idMap.put(com.gartavio.womancalendar.R.id.tvWeightTitle, 7);
        idMap.put(com.gartavio.womancalendar.R.id.tvWeightValue, 8);
        idMap.put(com.gartavio.womancalendar.R.id.tvHeightTitle, 9);
        idMap.put(com.gartavio.womancalendar.R.id.tvHeightValue, 10);
        idMap.put(com.gartavio.womancalendar.R.id.cvBMI, 11);
        idMap.put(com.gartavio.womancalendar.R.id.tvBMITitle, 12);
        idMap.put(com.gartavio.womancalendar.R.id.tvBMIType, 13);
        idMap.put(com.gartavio.womancalendar.R.id.tvBMIValue, 14);
        idMap.put(com.gartavio.womancalendar.R.id.ivBMI, 15);
        idMap.put(com.gartavio.womancalendar.R.id.tvYourGoal, 16);
        idMap.put(com.gartavio.womancalendar.R.id.cvYourGoal, 17);
        idMap.put(com.gartavio.womancalendar.R.id.tvGoalTitle, 18);
        idMap.put(com.gartavio.womancalendar.R.id.tvGoalSubtitle, 19);
        idMap.put(com.gartavio.womancalendar.R.id.ivGoal, 20);
        idMap.put(com.gartavio.womancalendar.R.id.tvWellbeing, 21);
        idMap.put(com.gartavio.womancalendar.R.id.cvWellbeing, 22);
        idMap.put(com.gartavio.womancalendar.R.id.tvLifestyleTitle, 23);
        idMap.put(com.gartavio.womancalendar.R.id.tvLifestyle, 24);
        idMap.put(com.gartavio.womancalendar.R.id.tvWellnessTitle, 25);
        idMap.put(com.gartavio.womancalendar.R.id.tvWellness, 26);
        idMap.put(com.gartavio.womancalendar.R.id.tvEatingTitle, 27);
        idMap.put(com.gartavio.womancalendar.R.id.tvEatingPatterns, 28);
    }

    public ParametersBinding(DataBindingComponent bindingComponent, View view)
    {
        // Size 29 covers slots 0 to 28, and 28 is the highest id entry.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 29, includedLayouts, viewsWithIds));
    }

    private ParametersBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        // Arguments follow the parent's parameter order, not slot order: slot 2, cast to
        // MaterialButton, comes first, and slot 1, cast to Space, sits in the middle. Each cast
        // has to match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, view, 0, (MaterialButton) boundViews[2], (ConstraintLayout) boundViews[0], (MaterialCardView) boundViews[11], (MaterialCardView) boundViews[22], (MaterialCardView) boundViews[17], (ImageView) boundViews[15], (ImageView) boundViews[20], (LinearLayout) boundViews[5], (LinearLayout) boundViews[6], (Space) boundViews[1], (MaterialTextView) boundViews[12], (MaterialTextView) boundViews[13], (MaterialTextView) boundViews[14], (MaterialTextView) boundViews[28], (MaterialTextView) boundViews[27], (MaterialTextView) boundViews[19], (MaterialTextView) boundViews[18], (MaterialTextView) boundViews[9], (MaterialTextView) boundViews[10], (MaterialTextView) boundViews[24], (MaterialTextView) boundViews[23], (MaterialTextView) boundViews[4], (MaterialTextView) boundViews[3], (MaterialTextView) boundViews[7], (MaterialTextView) boundViews[8], (MaterialTextView) boundViews[21], (MaterialTextView) boundViews[26], (MaterialTextView) boundViews[25], (MaterialTextView) boundViews[16]);
        // Starts with all bits set. invalidateAll() at the end of the constructor narrows it to 1,
        // which still reads as pending.
        dirtyFlags = -1L;
        button.setTag(null);
        constraintLayout.setTag(null);
        space.setTag(null);
        setRootTag(view);
        // Called last, so the first rebind is requested only once all views are in place and their
        // tags are cleared.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Flags are copied and reset under the lock, and the views are changed outside it. A
            // invalidateAll() during the apply sets bit 1 again, and the next executeBindings() repeats the insets.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Runs only when invalidateAll() has marked bit 1. When the flags are already clear, executeBindings() changes
        // nothing.
        if((l & 1L) != 0L)
        {
            // Example: after construction l is 1, so both calls run once. The button gets true
            // only in the fourth flag position, and the space only in the second.
            InsetsUtils.applyInsetsAsMargin(button, false, false, false, true);
            InsetsUtils.applyInsetsAsMargin(space, false, true, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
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
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }
}
