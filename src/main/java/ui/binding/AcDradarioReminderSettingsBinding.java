/*
 * Maps seven views of an inflated layout into its superclass: a toolbar, a dropdown field, a
 * ComposeView, a linear layout, a settings item, a text input layout and a ZalreLixView.
 * mapBindings fills eight slots from the root. The private constructor then reorders them into the
 * superclass arguments, stores the binding on the root and invalidates.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_dradario_reminder_settings with an id, passed to AcContraceptionReminderSettingsBinding, whose fields the screen reads. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcDradarioReminderSettingsBinding extends databinding.AcContraceptionReminderSettingsBinding {

    /**
     * Slot numbers follow this list, not the superclass argument order; abSettings is slot 3 yet
     * comes first in the super call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.zalreLixView, 1);
        sViewsWithIds.put(R.id.grSystemNotificationsWarning, 2);
        sViewsWithIds.put(R.id.abSettings, 3);
        sViewsWithIds.put(R.id.tilDradarioMethod, 4);
        sViewsWithIds.put(R.id.spReminderActivation, 5);
        sViewsWithIds.put(R.id.acDradarioMethod, 6);
        sViewsWithIds.put(R.id.rdvMain, 7);
    }

    private long mDirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public AcDradarioReminderSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcDradarioReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in the superclass parameter order, so the slots appear as 3, 6, 2, 7,
        // 5, 4, 1; passing them in slot order would hand parameters the wrong views and fail the
        // casts.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
                , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (com.gartavio.womancalendar.settings.ui.SettingsItemView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass outside the lock.
        requestRebind();
    }
}
