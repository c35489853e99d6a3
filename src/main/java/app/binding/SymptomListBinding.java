/*
 * Binds a symptom list screen on top of ToolbarRecyclerBaseBinding. A static table maps four ids
 * to slots 2 through 5, and mapBindings fills a six-slot array. Slot 0 holds the root
 * CoordinatorLayout and slot 1, which has no id entry, holds the action button. The private
 * constructor casts these slots into the base fields. On the first pass after invalidateAll,
 * executeBindings applies window insets to the action button as a margin.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.gartavio.womancalendar.R;

import app.util.InsetsUtils;

public class SymptomListBinding extends ToolbarRecyclerBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set. The constructor's invalidateAll resets them to 1, the only bit
     * executeBindings checks.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.rvSymptomList, 4);
        sViewsWithIds.put(R.id.frContainer, 5);
    }

    public SymptomListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the tagged action button, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SymptomListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is not slot order. For example, slot 1 is passed second as
        // the button, and slot 0 third as the coordinator.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (MaterialButton) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (FragmentContainerView) bindings[5]
                , (RecyclerView) bindings[4]
                , (MaterialToolbar) bindings[3]
        );
        // Both tagged views lose their layout tags once they have been mapped.
        this.btnAction.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyValue;
        // Reads and clears the flags in one locked step. A concurrent invalidateAll is then either
        // consumed by this pass or triggers the next one.
        synchronized (this) {
            dirtyValue = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Insets are applied only when bit 1 is set. A pass with no new invalidation leaves the
        // margin untouched.
        if ((dirtyValue & 1L) != 0L) {
            // The four Boolean arguments select sides. Only the last one is true here, so the
            // inset goes to a single edge of btnAction as margin.
            InsetsUtils.applyInsetsAsMargin(this.btnAction, Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(true));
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
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

}
