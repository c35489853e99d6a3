/*
 * Gives code holding this type direct, typed references to seven views, each assigned once in the
 * constructor. The notification text and the notification time each pair a TextInputLayout with
 * its edit field, and the fields expose both halves of each pair.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * Holds the views of ac_simple_reminder_settings: the toolbar, the reminder switch item, a view
 * hidden by screens that do not use it, the time field and the notification text field.
 */
public abstract class ReminderSettingsBinding extends ViewDataBinding {
    public final AppCompatEditText edtNotificationText;
    /**
     * Typed as a plain View, so nothing here depends on what kind of view the layout puts in this
     * place.
     */
    public final View hiddenView;
    public final SettingsItemView settingsItem;
    public final TextInputLayout tilNotificationText;
    public final TextInputLayout tilNotificationTime;
    public final TextInputEditText timeText;
    public final MaterialToolbar toolbar;

    /**
     * Arguments are taken by position. tilNotificationText and tilNotificationTime share a type,
     * so swapping them compiles but hands each field the other's layout.
     */
    protected ReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatEditText edtNotificationText, View hiddenView, SettingsItemView settingsItem,
            TextInputLayout tilNotificationText, TextInputLayout tilNotificationTime,
            TextInputEditText timeText, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNotificationText = edtNotificationText;
        this.hiddenView = hiddenView;
        this.settingsItem = settingsItem;
        this.tilNotificationText = tilNotificationText;
        this.tilNotificationTime = tilNotificationTime;
        this.timeText = timeText;
        this.toolbar = toolbar;
    }
}
