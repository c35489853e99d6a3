/*
 * Binds a nine-slot settings layout onto the SettingsFormBinding fields: an app bar, a toolbar, a
 * scroll area, a SettingsItemView and two input fields. mapBindings fills slots 1 to 8 from the
 * IDs in sViewsWithIds, with slot 0 the root. The private constructor casts them into the
 * superclass, attaches to the root and calls invalidateAll. The layout binds no expressions, so
 * executeBindings only clears the dirty state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

public class NotificationSettingsBinding2 extends SettingsFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.scrollableContent, 3);
        sViewsWithIds.put(R.id.svReminderActive, 4);
        sViewsWithIds.put(R.id.tilNotificationTime, 5);
        sViewsWithIds.put(R.id.tvNotificationTime, 6);
        sViewsWithIds.put(R.id.tilNotificationText, 7);
        sViewsWithIds.put(R.id.tvNotificationText, 8);
    }

    public NotificationSettingsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root always takes slot 0, and the eight IDs above take slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.gartavio.womancalendar.settings.ui.SettingsItemView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.gartavio.womancalendar.extras.CustomAutoCompleteTextView) bindings[6]
            );
        // coordinator is slot 0, the root. Its tag is cleared before setRootTag attaches
        // this binding to it.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses. hasPendingBindings then reports true
                // until executeBindings clears it.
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With nothing to bind, a rebind only resets the flags. hasPendingBindings returns false
     * afterwards, and executePendingBindings has no visible effect.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
