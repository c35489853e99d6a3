/*
 * Shows and edits the period end reminder through a switch, a time field that opens a 24-hour
 * picker, and a notification text field. The activity is a passive Moxy view. The injected
 * presenter pushes state in through setReminderActive, setRemindAt and setNotificationText. Each
 * user action goes back to it as onReminderEnabledChanged, onReminderTimeChanged or
 * onNotificationTextChanged. onCreate must run first, since it creates the binding and the default
 * text that these view methods read.
 */
package com.gartavio.womancalendar.reminder.periodEnd.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import app.ui.setStatusBarLight
import app.ui.utils.ThemeAttrs
import app.ui.utils.animateFadeInterpolated as isVisible
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.periodEnd.mvp.PeriodEndReminderSettingsPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import injection.Injector
import app.date.DateFormatter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import org.threeten.bp.LocalTime
import reminder.view.ReminderNotificationView
import base.BaseActivity
import ui.binding.ReminderSettingsBinding

class PeriodEndReminderSettingsActivity : BaseActivity(), ReminderNotificationView {
    private lateinit var binding: ReminderSettingsBinding
    /**
     * Set in onCreate from a string resource, so reading it earlier throws
     * UninitializedPropertyAccessException. It is the fallback shown for a null text, and also the
     * value the watcher reports as empty.
     */
    private lateinit var defaultNotificationText: String

    /**
     * Injection fills this field, and providePresenter then hands it to Moxy, so Moxy uses this
     * instance instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PeriodEndReminderSettingsPresenter

    @Inject
    lateinit var appTheme: AppTheme

    //region ReminderNotificationView
    override fun setReminderActive(isActive: Boolean, hasAnimation: Boolean) {
        // The time and text fields follow isActive, with a duration of 200 when hasAnimation is
        // true and 0 otherwise.
        binding.tilNotificationTime.isVisible(isActive, duration = if (hasAnimation) 200 else 0)
        binding.tilNotificationText.isVisible(isActive, duration = if (hasAnimation) 200 else 0)
        binding.settingsItem.setSwitchListener { isToggled: Boolean ->
            onReminderToggled(this, isToggled)
        }
        binding.settingsItem.setSwitchState(isActive)
    }

    override fun setRemindAt(remindAt: LocalTime) {
        binding.timeText.setText(DateFormatter.formatTime(this, remindAt))
        // The listener captures remindAt, so the picker opens at the time currently shown.
        binding.timeText.setOnClickListener { onTimeClicked(this, remindAt) }

        //reset end icon click listener
        binding.tilNotificationTime.setEndIconOnClickListener(null)
    }

    override fun setNotificationText(notificationText: String?) {
        // Detaching the watcher around setText keeps an update from the presenter from being
        // echoed back to it as a user edit.
        binding.edtNotificationText.removeTextChangedListener(textWatcher)
        binding.edtNotificationText.setText(notificationText ?: defaultNotificationText)
        binding.edtNotificationText.addTextChangedListener(textWatcher)
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because appTheme must be set to choose the theme. setTheme must
        // run before super.onCreate for the theme to apply to the inflated views.
        Injector.inject(this)
        setTheme(resolveThemeRes(appTheme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!appTheme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_simple_reminder_settings)
        binding.settingsItem.setTitle(getString(R.string.settings_period_end_title))
        defaultNotificationText = getString(R.string.settings_period_end_notification_text)

        //setup tool bar
        binding.toolbar.setNavigationOnClickListener { onBackClicked(this, it) }
        binding.toolbar.setTitle(R.string.settings_period_end_title)
    }
    //endregion

    @ProvidePresenter
    fun providePresenter(): PeriodEndReminderSettingsPresenter {
        return presenter
    }

    //region Handlers
    private fun onBackClicked(activity: PeriodEndReminderSettingsActivity, view: View) {
        finish()
    }

    private fun onReminderToggled(activity: PeriodEndReminderSettingsActivity, isToggled: Boolean) {
        activity.presenter.onReminderEnabledChanged(isToggled)
    }

    private fun onTimeClicked(activity: PeriodEndReminderSettingsActivity, time: LocalTime) {
        showTimePicker(time)
    }

    private fun onTimePicked(
        activity: PeriodEndReminderSettingsActivity,
        dialog: TimePickerDialog,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) {
        activity.presenter.onReminderTimeChanged(hourOfDay, minute)
    }
    //endregion

    private fun showTimePicker(time: LocalTime) {
        // The final true requests 24-hour mode, and the picker starts at the shown hour and
        // minute. onTimePicked ignores the seconds it returns.
        val dialog = TimePickerDialog.newInstance(
            { picker, hourOfDay, minute, second ->
                onTimePicked(
                    this,
                    picker,
                    hourOfDay,
                    minute,
                    second
                )
            },
            time.hour,
            time.minute,
            true
        )
        dialog.setAccentColor(ThemeAttrs.getColorAttr(this, R.attr.colorAccent))
        dialog.setThemeDark(ThemeAttrs.getBooleanAttr(this, R.attr.dateTimerPickerDarkTheme))
        dialog.show(supportFragmentManager, "")
    }

    private fun resolveThemeRes(theme: AppTheme): Int = when (theme.isDark) {
        true -> R.style.WomanCalendar_Theme_OriginDark
        false -> R.style.WomanCalendar_Theme_OriginLight
    }

    //region Text Watcher
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Trimmed text equal to the default is reported as an empty string, so the presenter never
        // stores the default itself. For example, the default text with spaces typed around it
        // still yields an empty string.
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString().trim()
            val isChanged =
                text != defaultNotificationText
            presenter.onNotificationTextChanged(if (!isChanged) "" else text.toString())
        }
    }

    companion object

}
