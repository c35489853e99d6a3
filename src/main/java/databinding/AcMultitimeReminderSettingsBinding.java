package databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gartavio.womancalendar.reminder.days.DayOfWeekListView;
import com.gartavio.womancalendar.settings.ui.SettingsItemView;

/**
 * Holds the views of ac_multitime_reminder_settings: the overlay shown while notifications are
 * off, the notification text field, the settings group, the notifications banner, the day list,
 * the reminder switch item, the time list and the toolbar. Every field is final and set once.
 */
public abstract class AcMultitimeReminderSettingsBinding extends ViewDataBinding {
    public final View disabledOverlay;
    public final TextInputEditText etNotificationText;
    public final Group groupNotificationSettings;
    public final ComposeView notificationsBanner;
    public final DayOfWeekListView reminderDaysView;
    public final SettingsItemView reminderSettingsItem;
    public final RecyclerView rvTimes;
    public final MaterialToolbar toolbar;

    protected AcMultitimeReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View disabledOverlay, TextInputEditText etNotificationText, Group groupNotificationSettings,
            ComposeView notificationsBanner, DayOfWeekListView reminderDaysView,
            SettingsItemView reminderSettingsItem, RecyclerView rvTimes, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disabledOverlay = disabledOverlay;
        this.etNotificationText = etNotificationText;
        this.groupNotificationSettings = groupNotificationSettings;
        this.notificationsBanner = notificationsBanner;
        this.reminderDaysView = reminderDaysView;
        this.reminderSettingsItem = reminderSettingsItem;
        this.rvTimes = rvTimes;
        this.toolbar = toolbar;
    }
}
