/*
 * Looks up a product row into four view slots, passes three of them to the parent class and keeps
 * the RelativeLayout root in its own field. After the casts, the constructor clears that root's
 * binding tag, marks the root view and calls invalidateAll(). That call sets dirtyFlags to 1 under
 * the lock and requests a rebind. executeBindings() clears the flags, and hasPendingBindings()
 * reports whether they are nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a product row. executeBindings() binds nothing and only clears the pending flag.
 */
public class ProductBinding extends ImageTextBinding2
{
    private long dirtyFlags;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds slot 0 of the lookup. The parent class is not handed this view, so it is kept here.
     */
    private final RelativeLayout rootLayout;

    static 
    {
        includedLayouts = null;
        SparseIntArray idMap = new SparseIntArray();
        // Slots 1 to 3 come from view ids. Slot 0 has no entry and is found by binding tag.
        viewsWithIds = idMap;
        idMap.put(com.gartavio.womancalendar.R.id.clProduct, 1);
        idMap.put(com.gartavio.womancalendar.R.id.tvProductPrice, 2);
        idMap.put(com.gartavio.womancalendar.R.id.ivCheck, 3);
    }

    public ProductBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    private ProductBinding(DataBindingComponent bindingComponent, View view, Object boundViews[])
    {
        // Arguments follow the parent's parameter order, not slot order, so slot 3 is passed
        // before slot 2.
        super(bindingComponent, view, 0, (ConstraintLayout) boundViews[1], (ImageView) boundViews[3], (MaterialTextView) boundViews[2]);
        // All bits are set at first; invalidateAll() below narrows this to 1.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) boundViews[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Nothing is bound, so the old value is not read before the reset.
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
