/*
 * Binds the main layout, a CoordinatorLayout root with a FragmentContainerView and a
 * BottomNavigationView, to the AbstractNavigationBinding base. executeBindings sets nothing on the
 * views, and dirtyFlags only tracks whether a binding pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartavio.womancalendar.R;

public class MainNavBinding extends AbstractNavigationBinding {
    // runtime
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.frContainer, 1);
        viewIdMap.put(R.id.bnvNavigation, 2);
    }

    public MainNavBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: frContainer and bnvNavigation are found by id at 1 and 2, and the root
        // coordinator takes slot 0 through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[2]
                , (CoordinatorLayout) bindings[0]
                , (FragmentContainerView) bindings[1]
        );
        // Only the coordinator was mapped by tag, so only its tag is cleared; setRootTag then
        // links the root view to this binding.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
