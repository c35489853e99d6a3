/*
 * Binds a tabbed screen layout. mapBindings fills a five-slot array with the root ConstraintLayout
 * at slot 0 and a toolbar, a ComposeView, a TabLayout and a ViewPager2 at slots 1 to 4, and the
 * constructor passes them to the base class in its own order. invalidateAll sets bit 0 of
 * dirtyFlags under the instance lock and schedules a pass. executeBindings takes and clears the
 * flags, then applies padding insets to the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.gartavio.womancalendar.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.util.InsetsUtils;

public class MainTabsBinding extends TabsPagerBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent;

    private static final SparseIntArray viewIds;
    private final ConstraintLayout root;
    private long dirtyFlags;

    public MainTabsBinding(
            final DataBindingComponent component,
            final View view
    ) {
        this(component, view, mapBindings(component, view, 5, bindingComponent, viewIds));
    }

    private MainTabsBinding(
            final DataBindingComponent component,
            final View view,
            final Object[] bindings
    ) {
        // The base class takes the views as slots 2, 3, 1, 4, so the toolbar from slot 1 goes
        // third. This order, not the slot numbers, decides which field gets which view.
        super(component, view, 0,
                (ComposeView) bindings[2],
                (TabLayout) bindings[3],
                (MaterialToolbar) bindings[1],
                (ViewPager2) bindings[4]
        );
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
        long dirtyFlags;
        // Reading and clearing under the lock means an invalidateAll arriving during this pass
        // sets bit 0 again and triggers another rebind rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 1L) != 0) {
            // Unlike the dialog binding, the second flag is set here as well as the fourth.
            InsetsUtils.applyPaddingInsets(root, false, true, false, true);
        }
    }

    static {
        bindingComponent = null;

        viewIds = new SparseIntArray();
        viewIds.put(R.id.topAppBar, 1);
        viewIds.put(R.id.slotMCompose, 2);
        viewIds.put(R.id.tabLayout, 3);
        viewIds.put(R.id.viewPager, 4);
    }
}
