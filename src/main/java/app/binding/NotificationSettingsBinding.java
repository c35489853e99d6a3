/*
 * Binds a settings form made of an app bar, a toolbar, a SettingsItemView, three TextInputLayout
 * fields with their text views, and a ZalreLixView, and pads its ConstraintLayout root by window
 * insets. mapBindings fills 11 slots: ten by id from viewsWithIds and the root at slot 0. This
 * class keeps the root in its own rootLayout field rather than passing it to the base class. The
 * private constructor casts the other ten slots into the base's fields. invalidateAll sets bit 0x1
 * and requests a rebind, and executeBindings consumes the bit to apply the padding once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

import app.util.InsetsUtils;

public class NotificationSettingsBinding extends SettingsFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending before its first pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 1);
        viewsWithIds.put(R.id.topAppBar, 2);
        viewsWithIds.put(R.id.svReminderActive, 3);
        viewsWithIds.put(R.id.tilNotificationDaysCount, 4);
        viewsWithIds.put(R.id.tvNotificationDaysCount, 5);
        viewsWithIds.put(R.id.tilNotificationTime, 6);
        viewsWithIds.put(R.id.tvNotificationTime, 7);
        viewsWithIds.put(R.id.tilNotificationText, 8);
        viewsWithIds.put(R.id.tvNotificationText, 9);
        viewsWithIds.put(R.id.note, 10);
    }

    public NotificationSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 slots cover index 0 for the root plus ids 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private NotificationSettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root_, @NonNull final Object[] bindings) {
        // The order matches the base constructor's parameters: slot 10 goes second and slot 9 goes
        // ninth. If the layout's slots change, viewsWithIds and these casts must be updated
        // together.
        super(bindingComponent, root_, 0
                , (AppBarLayout) bindings[1]
                , (ZalreLixView) bindings[10]
                , (SettingsItemView) bindings[3]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[6]
                , (MaterialToolbar) bindings[2]
                , (MaterialAutoCompleteTextView) bindings[5]
                , (AppCompatEditText) bindings[9]
                , (CustomAutoCompleteTextView) bindings[7]
        );
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock, so an invalidation made during the
            // padding call sets a fresh bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Applies padding rather than a margin, with only the second and fourth flags true.
            InsetsUtils.applyPaddingInsets(this.rootLayout, false, true, false, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
