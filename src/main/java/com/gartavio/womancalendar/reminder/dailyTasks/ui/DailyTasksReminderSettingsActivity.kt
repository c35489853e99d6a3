/*
 * Shows the daily tasks reminder settings screen, with a switch, a time field and a toolbar, and
 * passes user changes to the presenter. The presenter answers through showReminderEnabled and
 * showRemindAt. These attach the switch and time click listeners, so the controls do not reach the
 * presenter until the first load arrives. Picking a time opens a 24-hour TimePickerDialog, whose
 * result goes back through presenter.setReminderTime.
 */
package com.gartavio.womancalendar.reminder.dailyTasks.ui

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import ui.binding.ReminderSettingsBinding
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.dailyTasks.mvp.DailyTasksReminderSettingsPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import app.date.DateFormatter
import injection.Injector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import onboarding7.AppTheme
import org.threeten.bp.LocalTime
import reminderview.DailyTasksReminderSettingsView
import app.ui.setStatusBarLight
import app.ui.utils.animateFadeInterpolated
import app.ui.utils.ThemeAttrs.getBooleanAttr
import app.ui.helpers.getColorAttr

class DailyTasksReminderSettingsActivity : BaseActivity(), DailyTasksReminderSettingsView {

    private lateinit var binding: ReminderSettingsBinding

    @Inject
    lateinit var theme: AppTheme
    @Inject
    @InjectPresenter
    lateinit var presenter: DailyTasksReminderSettingsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because theme is read on the next line. setTheme has to come
        // before super.onCreate for the style to apply.
        Injector.inject(this)
        setTheme(resolveThemeRes(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // A light status bar (dark icons) is requested only for the light theme.
        setStatusBarLight(isLight = !theme.isDark)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.ac_simple_reminder_settings
        ) as ReminderSettingsBinding

        binding.settingsItem.setTitle(getString(R.string.settings_daily_tasks_reminder_title))
        binding.hiddenView.setVisibility(View.GONE)
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClicked(view) }
        binding.toolbar.setTitle(R.string.settings_daily_tasks_reminder_title)
    }

    override fun showReminderEnabled(isActive: Boolean, hasAnimation: Boolean) {
        // The time field fades in or out with the switch; a duration of 0 ms makes the change
        // instant for the initial state and for a reverted toggle.
        binding.tilNotificationTime.animateFadeInterpolated(
            isActive,
            duration = if (hasAnimation) 200L else 0L
        )
        binding.settingsItem.setSwitchListener { isEnabled -> onSwitchToggled(isEnabled) }
        binding.settingsItem.setSwitchState(isActive)
    }

    override fun showRemindAt(remindAt: LocalTime) {
        binding.timeText.setText(DateFormatter.formatTime(this, remindAt))
        // This captures remindAt, so the picker opens at the time that was last shown.
        binding.timeText.setOnClickListener { view -> onTimeClicked(remindAt, view) }
        // A null listener means the field's end icon does nothing when tapped.
        binding.tilNotificationTime.setEndIconOnClickListener(null)
    }

    private fun onSwitchToggled(isEnabled: Boolean) {
        presenter.setReminderEnabled(isEnabled)
    }

    private fun onNavigationClicked(view: View) {
        finish()
    }

    private fun onTimeClicked(time: LocalTime, view: View) {
        showTimePicker(time)
    }

    private fun showTimePicker(time: LocalTime) {
        // The final true selects 24-hour mode; the seconds value from the callback is dropped in
        // onTimeSet.
        val timePicker = TimePickerDialog.newInstance(
            { dialog: TimePickerDialog, hour: Int, minute: Int, second: Int ->
                onTimeSet(dialog, hour, minute, second)
            },
            time.hour,
            time.minute,
            true
        )
        timePicker.setAccentColor(getColorAttr(R.attr.colorAccent))
        timePicker.setThemeDark(getBooleanAttr(this, R.attr.dateTimerPickerDarkTheme))
        // The dialog gets an empty tag because nothing here looks it up again.
        timePicker.show(supportFragmentManager, "")
    }

    private fun onTimeSet(dialog: TimePickerDialog, hour: Int, minute: Int, second: Int) {
        presenter.setReminderTime(hour, minute)
    }

    @StyleRes
    private fun resolveThemeRes(theme: AppTheme): Int {
        return when (theme.isDark) {
            true -> R.style.WomanCalendar_Theme_OriginDark
            false -> R.style.WomanCalendar_Theme_OriginLight
        }
    }

    companion object
}
