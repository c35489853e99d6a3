package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the reminders list screen. executeBindings() binds nothing and only clears the pending flag.
 */
public class RemindersBinding extends ToolbarListBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static 
    {
        includedLayouts = null;
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        // Slots 1 to 3 come from view ids. Slot 0 is found by binding tag and is the one cleared
        // on coordinatorLayout below. The array size 4 reaches slot 3.
        idMap.put(com.gartavio.womancalendar.R.id.appBarLayout, 1);
        idMap.put(com.gartavio.womancalendar.R.id.topAppBar, 2);
        idMap.put(com.gartavio.womancalendar.R.id.rvReminderList, 3);
    }

    public RemindersBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    private RemindersBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        super(bindingComponent, view, 0, (AppBarLayout) boundViews[1], (CoordinatorLayout) boundViews[0], (RecyclerView) boundViews[3], (MaterialToolbar) boundViews[2]);
        // All bits are set at first. invalidateAll() narrows this to 1, so hasPendingBindings() reports pending until the first
        // executeBindings().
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
