/*
 * Concrete binding for a settings screen layout. Only the coordinator root is found by binding
 * tag, while the app bar, toolbar, scrolling content and three SettingsItemView rows are found by
 * id; all are passed to SettingsBinding2. The layout has nothing to evaluate, so executeBindings
 * only clears the flags that invalidateAll sets.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

public class PinSettingsBinding extends SettingsBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These six views have no binding tag, so mapBindings places them in slots 1 to 6 by id.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.scrollableContent, 3);
        sViewsWithIds.put(R.id.svPinCode, 4);
        sViewsWithIds.put(R.id.svBiometric, 5);
        sViewsWithIds.put(R.id.svEditPinCode, 6);
    }
    private long mDirtyFlags = -1L;
    @SuppressLint("RestrictedApi")
    public PinSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the tagged root and 1 to 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private PinSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The settings items are passed in slot order 5, 6, 4, not 4, 5, 6. All three are
        // SettingsItemView, so a wrong index compiles yet binds the wrong item.
        super(bindingComponent, root, 0 , (AppBarLayout) bindings[1], (CoordinatorLayout) bindings[0], (NestedScrollView) bindings[3], (SettingsItemView) bindings[5], (SettingsItemView) bindings[6], (SettingsItemView) bindings[4], (MaterialToolbar) bindings[2]);
        // Only the root carries a binding tag to clear; the other six were located by id.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With the flags at zero, hasPendingBindings reports false until invalidateAll sets
            // bit 0x1 again.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
