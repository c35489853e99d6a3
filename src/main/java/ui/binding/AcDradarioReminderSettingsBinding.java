package ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartavio.womancalendar.R;

/**
 * Views of ac_dradario_reminder_settings with an id, as public final fields. The root is slot 0; the others are found
 * by id. There is nothing to bind, so executeBindings only clears the flags.
 */
public class AcDradarioReminderSettingsBinding extends ViewDataBinding {

    @NonNull
    public final com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView zalreLixView;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView grSystemNotificationsWarning;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar abSettings;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilDradarioMethod;
    @NonNull
    public final com.gartavio.womancalendar.settings.ui.SettingsItemView spReminderActivation;
    @NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView acDradarioMethod;
    @NonNull
    public final android.widget.LinearLayout rdvMain;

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
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private AcDradarioReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.zalreLixView = (com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView) bindings[1];
        this.grSystemNotificationsWarning = (androidx.compose.ui.platform.ComposeView) bindings[2];
        this.abSettings = (com.google.android.material.appbar.MaterialToolbar) bindings[3];
        this.tilDradarioMethod = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.spReminderActivation = (com.gartavio.womancalendar.settings.ui.SettingsItemView) bindings[5];
        this.acDradarioMethod = (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[6];
        this.rdvMain = (android.widget.LinearLayout) bindings[7];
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
        requestRebind();
    }
}
