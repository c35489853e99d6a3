/*
 * Binds a screen of an app bar, a toolbar, a NestedScrollView, a ConstraintLayout, five text views
 * and a TorsaVelListView under a CoordinatorLayout root. mapBindings fills 11 slots, ten by id and
 * the root at slot 0, and the private constructor hands all of them to the base class in its
 * parameter order. There are no binding expressions, so executeBindings only clears dirtyFlags.
 * invalidateAll sets dirtyFlags to 0x1 before requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView;

public class StoryListBinding2 extends TorsaVelListScreenBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 1);
        viewsWithIds.put(R.id.topAppBar, 2);
        viewsWithIds.put(R.id.scrollableContent, 3);
        viewsWithIds.put(R.id.tvChances, 4);
        viewsWithIds.put(R.id.clContent, 5);
        viewsWithIds.put(R.id.tvConditions, 6);
        viewsWithIds.put(R.id.tvFertile, 7);
        viewsWithIds.put(R.id.tvEarlySigns, 8);
        viewsWithIds.put(R.id.tvStories, 9);
        viewsWithIds.put(R.id.storyList, 10);
    }

    public StoryListBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 slots: index 0 for the root plus ids 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private StoryListBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // Order follows the base constructor: slot 5 goes second, slot 10 goes fifth, and the text
        // views arrive as 4, 6, 8, 7 and 9.
        super(bindingComponent, root_, 0
                , (AppBarLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (CoordinatorLayout) bindings[0]
                , (NestedScrollView) bindings[3]
                , (TorsaVelListView) bindings[10]
                , (MaterialToolbar) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[9]
        );
        // views
        this.coordinatorLayout.setTag(null);
        // The root is the only view without an id, so its tag is the only one cleared.
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    protected void executeBindings() {
        // No view depends on the flags, so a pass consists only of clearing them.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules a pass instead of running one, so executeBindings happens later on the
        // binding's own schedule.
        requestRebind();
    }
}
