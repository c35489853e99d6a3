/*
 * Builds a FragmentContainerBinding2 from an inflated root. mapBindings fills a two-slot array:
 * the root ConstraintLayout at index 0 and the fragment container, found by its id, at index 1.
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears that bit
 * because there are no bound values to push.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.gartavio.womancalendar.R;

public class FragmentContainerBindingImpl extends FragmentContainerBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set, so a pending state is reported until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 1);
    }

    public FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root slot plus the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FragmentContainerView) bindings[1]
        );
        // Clears the layout tag on the root after mapping, before setRootTag attaches this binding
        // to it.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag write is locked so hasPendingBindings and executeBindings on other threads see
        // a consistent value.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

}
