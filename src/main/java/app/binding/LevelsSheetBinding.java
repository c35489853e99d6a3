/*
 * Maps the levels bottom sheet into four view slots and passes them to the parent class, keeping
 * only a pending-rebind flag of its own. The constructor clears the tag on constraintLayout, marks
 * the root and calls invalidateAll(). That call sets dirtyFlags to 1 under the lock and then
 * requests a rebind. executeBindings() clears the flag, and hasPendingBindings() reports whether
 * it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

/**
 * Binds the levels bottom sheet. executeBindings() binds nothing and only clears the pending flag.
 */
public class LevelsSheetBinding extends BottomSheetBinding
{

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static 
    {
        includedLayouts = null;
        // Slots 1 to 3 come from view ids. Slot 0, passed to the parent as the ConstraintLayout,
        // has no entry and is filled from a binding tag.
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        idMap.put(com.gartavio.womancalendar.R.id.dragHandle, 1);
        idMap.put(ru.evtatia.sdk.auth.R.id.toolbar, 2);
        idMap.put(com.gartavio.womancalendar.R.id.rvLevels, 3);
    }

    public LevelsSheetBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    private LevelsSheetBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        super(bindingComponent, view, 0, (ConstraintLayout) boundViews[0], (BottomSheetDragHandleView) boundViews[1], (RecyclerView) boundViews[3], (MaterialToolbar) boundViews[2]);
        // Starts with all bits set. invalidateAll() narrows it to 1, which hasPendingBindings() reports as pending until executeBindings()
        // runs.
        dirtyFlags = -1L;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // With no bound expressions, the reset is the whole rebind. A second call right after
            // finds 0 and does the same.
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
