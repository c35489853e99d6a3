/*
 * Binds the reminder settings screen and pads one view by window insets on the first binding pass.
 * The constructor maps eleven slots, casts slots 1 to 10 into the base binding's fields and keeps
 * slot 0 as its own root field. It then calls invalidateAll to set bit 1 and request a pass.
 * executeBindings clears the flag under this object's lock and pads the view held in the zalreLix
 * field only when bit 1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

import app.util.InsetsUtils;

public class SettingsReminderBinding extends NotMedicalDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Indices 0 and 1 (root and zalreLix) are absent; mapBindings fills them from
        // binding tags, cleared below. Ids fill indices 2 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.topAppBar, 4);
        sViewsWithIds.put(R.id.scrollableContent, 5);
        sViewsWithIds.put(R.id.llReminderSettings, 6);
        sViewsWithIds.put(R.id.notificationsBanner, 7);
        sViewsWithIds.put(R.id.svReminderActive, 8);
        sViewsWithIds.put(R.id.tilDradarioMethod, 9);
        sViewsWithIds.put(R.id.tvDradarioMethod, 10);
    }

    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    public SettingsReminderBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one past the highest slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }

    private SettingsReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CoordinatorLayout passed here is slot 2, the clRoot id. The layout root in slot 0
        // stays out of the base binding and is held in mRoot.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (CoordinatorLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (ZalreLixView) bindings[1]
                , (ComposeView) bindings[7]
                , (NestedScrollView) bindings[5]
                , (SettingsItemView) bindings[8]
                , (TextInputLayout) bindings[9]
                , (MaterialToolbar) bindings[4]
                , (MaterialAutoCompleteTextView) bindings[10]
        );
        // -1 marks every bit dirty until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // zalreLix is read from the base binding's field, which the super call above filled from
        // slot 1.
        this.zalreLix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, which the constructor calls, so the padding is
        // applied on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 1) != 0) {
            InsetsUtils.applyPaddingInsets(this.zalreLix, false, false, false, true);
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
