/*
 * An abstract data-binding holder for the reminder settings screen. Its constructor hands the
 * binding component, the root view and the local field count to ViewDataBinding, then stores each
 * view reference it is given in the field of the same name. Nothing here looks views up or changes
 * them afterwards; callers reach the views through these public fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * Holds the views of ac_dradario_reminder_settings: the method dropdown and its layout, the
 * notifications warning, the reminder switch item, the method view container, the toolbar and
 * the zalreLix view. Every field is final and set once.
 */
public abstract class AcContraceptionReminderSettingsBinding extends ViewDataBinding {
    public final MaterialToolbar abSettings;
    public final MaterialAutoCompleteTextView acDradarioMethod;
    /**
     * A ComposeView inside the view-based layout, so this warning is drawn with Compose content
     * set on it.
     */
    public final ComposeView grSystemNotificationsWarning;
    public final LinearLayout rdvMain;
    public final SettingsItemView spReminderActivation;
    public final TextInputLayout tilDradarioMethod;
    public final ZalreLixView zalreLixView;

    /**
     * Parameters follow the field order, and each argument lands in the field of the same name, so
     * callers must pass views in exactly this order.
     */
    protected AcContraceptionReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialToolbar abSettings, MaterialAutoCompleteTextView acDradarioMethod,
            ComposeView grSystemNotificationsWarning, LinearLayout rdvMain,
            SettingsItemView spReminderActivation, TextInputLayout tilDradarioMethod, ZalreLixView zalreLixView) {
        // The superclass constructor must run first; the field assignments follow it.
        super(_bindingComponent, _root, _localFieldCount);
        this.abSettings = abSettings;
        this.acDradarioMethod = acDradarioMethod;
        this.grSystemNotificationsWarning = grSystemNotificationsWarning;
        this.rdvMain = rdvMain;
        this.spReminderActivation = spReminderActivation;
        this.tilDradarioMethod = tilDradarioMethod;
        this.zalreLixView = zalreLixView;
    }
}
