/*
 * Binds a list screen with a toolbar, a custom list view and a next button, holding typed
 * references and one dirty flag but no expressions. The public constructor maps eight slots and
 * the private one casts them into the base binding's fields. invalidateAll sets the flag and
 * requests a pass, which executeBindings answers by clearing the flag under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.story.list.uuids.ui.TorsaVelListView;

public class TorsaVelListBinding2 extends TorsaVelListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 7. Slot 0, the coordinator root, is found by its binding tag, which
        // the constructor clears.
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.scrollableContent, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.tvStories, 5);
        sViewsWithIds.put(R.id.storyList, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }

    private long mDirtyFlags;

    public TorsaVelListBinding2(DataBindingComponent bindingComponent, View root) {
        // 8 is one past the highest slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }

    private TorsaVelListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (MaterialButton) bindings[7]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (NestedScrollView) bindings[3]
                , (TorsaVelListView) bindings[6]
                , (MaterialToolbar) bindings[2]
                , (MaterialTextView) bindings[5]
        );
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find slot 0.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
