/*
 * Wires a CoordinatorLayout-rooted layout with an app bar, a button, tabs, a toolbar and a
 * ViewPager2 to its superclass. It pads the app bar and sets a margin on the button for window
 * insets whenever it is invalidated. mapBindings fills six slots: three are found by id and three
 * by tag. The constructor clears the tags of the three tag-matched views, then calls invalidateAll
 * so that the first executeBindings applies both inset calls.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavio.womancalendar.R;

/**
 * The cast order below shows that the superclass constructor takes app bar, button, tabs, toolbar
 * and pager, in that order.
 */
public class CoordinatorTabsBinding extends AcBackupHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 5 have id entries. Slots 0 to 2 (root, app bar and button) are found by
        // tag, which is why exactly those three have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public CoordinatorTabsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 6 is one past the highest slot, 5.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoordinatorTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // appBar and button are superclass fields read right after super returns, so that
        // constructor must have stored slots 1 and 2 in them.
        this.appBar.setTag(null);
        this.button.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set so that the first pass applies the insets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as invalidateAll means a concurrent invalidation is
            // never lost.
            mDirtyFlags = 0;
        }
        // After construction the flags are 1, so this branch runs once. It runs again only after
        // another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The app bar gets padding and the button gets margin, each with fixed flags, so
            // repeated passes give the same result.
            app.ui.WindowInsetsHelper.applyInsetsAsPadding(this.appBar, false, true, false, false, false);

            app.ui.WindowInsetsHelper.applyInsetsAsMargin(this.button, false, false, false, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
