/*
 * Settings screen for the period reminder: the user's edits to the switch, the day-count dropdown,
 * the time picker and the notification text each go to the presenter, and the presenter pushes
 * state back through the ReminderView methods. The presenter and theme are injected before
 * super.onCreate, so the theme style can be chosen from AppTheme before any views are created. The
 * text watcher is detached while the presenter sets the text, so these updates are not sent back
 * as user edits.
 */
package com.gartavio.womancalendar.reminder.period.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.period.mvp.PeriodReminderSettingsPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import ui.binding.AcPeriodReminderSettingsBinding as ActivityPeriodReminderSettingsBinding
import app.date.DateFormatter
import injection.Injector
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalTime
import reminder.mvp.ReminderView
import app.ui.setStatusBarLight
import onboarding7.AppTheme
import app.ui.utils.fadeBoolean
import app.ui.utils.ThemeAttrs.getBooleanAttr
import app.ui.helpers.getColorAttr

class LordaZaSettingsActivity : BaseActivity(), ReminderView {

    companion object {}

    /**
     * The injected instance is returned from providePresenter, so Moxy binds this same object
     * instead of creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PeriodReminderSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): PeriodReminderSettingsPresenter {
        return presenter
    }

    @Inject
    lateinit var theme: AppTheme
    private lateinit var binding: ActivityPeriodReminderSettingsBinding
    private var defaultNotificationText: String? = null

    private val notificationTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // The text is trimmed before comparison, so the default text typed with a trailing
            // space still counts as the default.
            val notification = editable.toString().trim()
            // Text equal to the default one is stored as empty
            val isDefault = notification == defaultNotificationText
            presenter.changeNotificationText(if (isDefault) "" else notification)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because the theme property is read on the next line.
        Injector.inject(this)
        setTheme(getThemeResId(theme))
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_period_reminder_settings)

        initDaysDropdown()

        // The default text stays null until this point, so the watcher and setNotificationText
        // depend on onCreate having run.
        defaultNotificationText =
            getString(R.string.settings_period_reminder_notification_default_text)

        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initDaysDropdown() {
        // Builds labels for 1, 2 and 3 days; index it maps to it + 1, so the click at position 0
        // sends 1 day.
        val items = Array(3) { getDaysText(it + 1) }
        with(binding.daysList) {
            setSimpleItems(items)
            setOnItemClickListener { _, _, position, _ ->
                presenter.changeReminderDays(position + 1)
            }
        }
    }

    override fun setActiveWithAnimation(isActive: Boolean, hasAnimation: Boolean) {
        // Gives a 200 ms fade when animated; 0 makes the change immediate.
        val duration = if (hasAnimation) 200L else 0L
        binding.tilNotificationDaysCount.fadeBoolean(isActive, duration)
        binding.tilNotificationTime.fadeBoolean(isActive, duration)
        binding.tilNotificationText.fadeBoolean(isActive, duration)

        with(binding.switchReminder) {
            // The switch listener is registered again on every call.
            setSwitchListener { checked -> presenter.changePeriodReminderEnabled(checked) }
            setSwitchState(isActive)
        }
    }

    override fun setRemindTime(remindAt: LocalTime) {
        binding.time.setText(DateFormatter.formatTime(this, remindAt))
        // The click listener captures remindAt, so the picker opens at the time currently shown.
        binding.time.setOnClickListener { showTimePicker(remindAt) }
        binding.tilNotificationTime.setEndIconOnClickListener(null)
    }

    override fun showDaysBeforeNewCycle(daysBeforeNewCycle: Int) {
        val daysText = getDaysText(daysBeforeNewCycle)
        // Passing false keeps the dropdown from filtering its items to match the text just set.
        binding.daysList.setText(daysText, false)
    }

    override fun setNotificationText(notificationText: String?) {
        // Without removing the watcher, this setText would call changeNotificationText as if the
        // user had typed.
        binding.notificationText.removeTextChangedListener(notificationTextWatcher)

        // A null value from the presenter shows the default text.
        val text = notificationText ?: defaultNotificationText
        binding.notificationText.setText(text)

        binding.notificationText.addTextChangedListener(notificationTextWatcher)
    }

    private fun showTimePicker(time: LocalTime) {
        val timePickerListener = TimePickerDialog.OnTimeSetListener { _, hour, minute, _ ->
            presenter.changeReminderTime(hour, minute)
        }

        // The last argument, true, opens the picker in 24-hour mode.
        TimePickerDialog.newInstance(
            timePickerListener,
            time.hour,
            time.minute,
            true
        ).apply {
            setAccentColor(getColorAttr(R.attr.colorAccent))
            // The dark flag is read from a theme attribute, so the picker follows the current
            // theme.
            setThemeDark(getBooleanAttr(this@LordaZaSettingsActivity, R.attr.dateTimerPickerDarkTheme))
        }.show(supportFragmentManager, "")
    }

    private fun getDaysText(reminderDays: Int): String {
        // reminderDays is passed both as the quantity that picks the plural form and as its format
        // argument.
        return resources.getQuantityString(
            R.plurals.on_boarding_days,
            reminderDays, reminderDays
        )
    }

    private fun getThemeResId(theme: AppTheme) = when (theme.isDark) {
        false -> R.style.WomanCalendar_Theme_OriginLight
        true -> R.style.WomanCalendar_Theme_OriginDark
    }

}
