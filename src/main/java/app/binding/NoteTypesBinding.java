/*
 * Maps the note types screen into nine view slots for the parent class and applies window insets
 * as a margin to the button on each rebind that follows invalidateAll(). The constructor clears
 * the binding tags on coordinatorLayout and button, marks the root and calls invalidateAll(),
 * which sets dirtyFlags to 1 and requests a rebind. executeBindings() takes and clears the flags
 * under the instance lock, then acts on bit 1 outside it. hasPendingBindings() reports any nonzero
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.util.InsetsUtils;

public class NoteTypesBinding extends CollapsingHeaderBinding
{
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static 
    {
        includedLayouts = null;
        SparseIntArray idMap = new SparseIntArray();
        viewsWithIds = idMap;
        // Slots 2 to 8 come from view ids. Slots 0 and 1 are filled from binding tags, matching
        // the two setTag(null) calls on coordinatorLayout and button. The array size 9 reaches slot 8.
        idMap.put(com.gartavio.womancalendar.R.id.appBarLayout, 2);
        idMap.put(com.gartavio.womancalendar.R.id.collapsingToolbar, 3);
        idMap.put(com.gartavio.womancalendar.R.id.llHeader, 4);
        idMap.put(ru.evtatia.sdk.auth.R.id.tvTitle, 5);
        idMap.put(ru.evtatia.sdk.auth.R.id.tvSubtitle, 6);
        idMap.put(com.gartavio.womancalendar.R.id.topAppBar, 7);
        idMap.put(com.gartavio.womancalendar.R.id.rvNoteTypes, 8);
    }

    public NoteTypesBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    private NoteTypesBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        // Arguments follow the parent's parameter order, not slot order. So slot 2 comes before
        // slots 0 and 1, and slot 8 comes before 7, 6 and 5.
        super(bindingComponent, view, 0, (AppBarLayout) boundViews[2], (CoordinatorLayout) boundViews[0], (MaterialButton) boundViews[1], (CollapsingToolbarLayout) boundViews[3], (LinearLayout) boundViews[4], (RecyclerView) boundViews[8], (MaterialToolbar) boundViews[7], (MaterialTextView) boundViews[6], (MaterialTextView) boundViews[5]);
        // Starts with all bits set; the invalidateAll() call below narrows it to 1.
        dirtyFlags = -1L;
        coordinatorLayout.setTag(null);
        button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Reset under the lock before touching views, so an invalidateAll() arriving during the apply is
            // kept for the next executeBindings().
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: after invalidateAll() l is 1, 1 & 1 is 1, and the insets are applied. A second
        // executeBindings() with no invalidation in between sees 0 and skips them.
        if((l & 1L) != 0L)
        {
            InsetsUtils.applyInsetsAsMargin(button, false, false, false, true);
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
        // requestRebind() runs after the lock is released, so it is never called while this
        // binding's monitor is held.
        requestRebind();
    }
}
