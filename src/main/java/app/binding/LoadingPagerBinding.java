/*
 * Binds a layout with a loading view and a ViewPager2. mapBindings fills a three-slot array with
 * the root ConstraintLayout at slot 0 and the two views found by id, and the constructor hands
 * them to the base class. No expressions are bound, so executeBindings only clears dirtyFlags,
 * which turns hasPendingBindings false after the first scheduled pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gartavio.womancalendar.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingPagerBinding extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent;

    private static final SparseIntArray viewIds;
    private final ConstraintLayout root;
    private long dirtyFlags;

    public LoadingPagerBinding(
            final DataBindingComponent component,
            final View view
    ) {
        // Three slots: 0 for the root, and 1 and 2 from viewIds.
        this(component, view, mapBindings(component, view, 3, bindingComponent, viewIds));
    }

    private LoadingPagerBinding(
            final DataBindingComponent component,
            final View view,
            final Object[] bindings
    ) {
        super(component, view, 0,
                (View) bindings[1],
                (ViewPager2) bindings[2]
        );
        // Starts with every bit set; invalidateAll then narrows it to bit 0 and requests the first
        // rebind.
        this.dirtyFlags = -1L;

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        bindingComponent = null;

        viewIds = new SparseIntArray();
        viewIds.put(R.id.vLoading, 1);
        viewIds.put(R.id.viewPager, 2);
    }
}
