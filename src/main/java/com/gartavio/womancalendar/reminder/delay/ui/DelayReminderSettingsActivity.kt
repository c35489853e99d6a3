/*
 * Runs the delay reminder settings screen as a passive view that its presenter drives. onCreate
 * injects dependencies, applies the light or dark theme and inflates the layout. After that the
 * presenter pushes state in through setDelayState, showRemindAt and setNotificationText. User
 * input flows back the other way: switch toggles go to setReminderEnabled, picked times go to
 * setReminderTime, and edited text goes to onNotificationTextChanged. The theme field is read
 * right after injection, so injection has to come first in onCreate.
 */
package com.gartavio.womancalendar.reminder.delay.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.enableEdgeToEdge
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil

import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.delay.mvp.DelayReminderSettingsPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import settings.DelayReminderSettingsView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.threeten.bp.LocalTime

import ui.binding.ReminderSettingsBinding

import onboarding7.AppTheme

import base.BaseActivity

import injection.Injector

import app.ui.utils.ThemeAttrs
import app.ui.utils.animateFadeInterpolated as setVisible

import app.ui.setStatusBarLight

import app.date.DateFormatter

class DelayReminderSettingsActivity : BaseActivity(), DelayReminderSettingsView {

    private lateinit var binding: ReminderSettingsBinding

    @Inject
    lateinit var theme: AppTheme

    private lateinit var defaultNotificationText: String

    @Inject
    @InjectPresenter
    lateinit var presenter: DelayReminderSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): DelayReminderSettingsPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the next line, because theme is a lateinit field and reading it before
        // injection throws UninitializedPropertyAccessException.
        Injector.inject(this)
        // The theme is set before super.onCreate and before the layout is inflated, so the chosen
        // style reaches every inflated view.
        setTheme(getThemeStyle(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Dark status bar icons are requested only when the theme is light.
        setStatusBarLight(!theme.isDark)

        binding = DataBindingUtil.setContentView(this, R.layout.ac_simple_reminder_settings)
        binding.settingsItem.setTitle(getString(R.string.settings_delay_reminder_title))
        // Both setNotificationText and the text watcher read this value, so it has to be assigned
        // before either of them runs.
        defaultNotificationText = getString(R.string.settings_delay_reminder_notification_text)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setTitle(R.string.settings_delay_reminder_title)
    }

    override fun setDelayState(isActive: Boolean, hasAnimation: Boolean) {
        // With 200 ms the fields fade, and with 0 they switch straight to the new visibility.
        val duration = (if (hasAnimation) 200 else 0).toLong()
        binding.tilNotificationTime.setVisible(isActive, duration)
        binding.tilNotificationText.setVisible(isActive, duration)
        binding.settingsItem.setSwitchListener { presenter.setReminderEnabled(it) }
        binding.settingsItem.setSwitchState(isActive)
    }

    override fun showRemindAt(remindAt: LocalTime) {
        binding.timeText.setText(DateFormatter.formatTime(this, remindAt))
        // The lambda captures the time shown now, so the picker opens at the last value the
        // presenter pushed.
        binding.timeText.setOnClickListener { showTimePicker(remindAt) }
        binding.tilNotificationTime.setEndIconOnClickListener(null)
    }

    private fun showTimePicker(time: LocalTime) {
        // The picker uses 24-hour mode (the last argument is true), and the seconds it returns are
        // ignored; only the hour and minute reach the presenter.
        val datePickerDialog = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, second ->  presenter.setReminderTime(hourOfDay, minute) },
            time.hour,
            time.minute,
            true
        )
        datePickerDialog.setAccentColor(ThemeAttrs.getColorAttr(this, R.attr.colorAccent))
        datePickerDialog.setThemeDark(ThemeAttrs.getBooleanAttr(this, R.attr.dateTimerPickerDarkTheme))
        datePickerDialog.show(supportFragmentManager, "")
    }

    override fun setNotificationText(notificationText: String?) {
        // The watcher is detached while the text is set from code, so the presenter's own value is
        // not echoed back through onNotificationTextChanged.
        binding.edtNotificationText.removeTextChangedListener(notificationTextWatcher)
        binding.edtNotificationText.setText(
            notificationText ?: defaultNotificationText
        )
        binding.edtNotificationText.addTextChangedListener(notificationTextWatcher)
    }

    private val notificationTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(editable: Editable) {
            // Text that still equals the default after trimming is reported as "". For example,
            // the default text with trailing spaces maps to "", while any other edit is passed on
            // trimmed.
            val text = editable.toString().trim()
            val isEqualDefaultText = (text == defaultNotificationText)
            presenter.onNotificationTextChanged(if (isEqualDefaultText) "" else text)
        }
    }

    @StyleRes
    private fun getThemeStyle(appTheme: AppTheme): Int {
        // The theme's dark flag alone picks between the two Origin styles.
        return when (appTheme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    companion object
}
