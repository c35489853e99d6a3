/*
 * Looks up the cycle settings views into six slots, passes them to the parent class and keeps one
 * long of pending-rebind state. The constructor clears the tag on coordinatorLayout, sets the root
 * tag and ends with invalidateAll(), which sets dirtyFlags to 1 and requests a rebind.
 * executeBindings() later clears the flag, and hasPendingBindings() then returns false until
 * invalidateAll() runs again. All three touch dirtyFlags only under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * Binds the cycle settings screen. Apart from clearing the pending flag in executeBindings(), nothing is bound.
 */
public class CycleSettingsBinding extends SettingsAppBarBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static 
    {
        includedLayouts = null;
        // Slots 1 to 5 come from view ids. Slot 0, cast to CoordinatorLayout below, has no entry
        // here and is found by binding tag.
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(com.gartavio.womancalendar.R.id.appBarLayout, 1);
        idMap.put(com.gartavio.womancalendar.R.id.topAppBar, 2);
        idMap.put(com.gartavio.womancalendar.R.id.scrollableContent, 3);
        idMap.put(com.gartavio.womancalendar.R.id.svCycleLength, 4);
        idMap.put(com.gartavio.womancalendar.R.id.svPeriodsLength, 5);
    }

    public CycleSettingsBinding(DataBindingComponent bindingComponent, View view)
    {
        // Size 6 covers slots 0 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }

    private CycleSettingsBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        // Arguments follow the parent's parameter order, not slot order, so the toolbar at slot 2
        // is passed last.
        super(bindingComponent, view, 0, (AppBarLayout) boundViews[1], (CoordinatorLayout) boundViews[0], (NestedScrollView) boundViews[3], (SettingsItemView) boundViews[4], (SettingsItemView) boundViews[5], (MaterialToolbar) boundViews[2]);
        // Every bit is set at first. invalidateAll() then leaves only bit 1, so hasPendingBindings() reports pending until the
        // first executeBindings().
        dirtyFlags = -1L;
        coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Any value, including the initial all-bits state, is dropped, since nothing is bound.
            dirtyFlags = 0L;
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
        requestRebind();
    }
}
