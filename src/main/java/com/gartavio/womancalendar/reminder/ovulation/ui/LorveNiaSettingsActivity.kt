/*
 * Drives the ovulation reminder settings screen as the Moxy view of
 * OvulationReminderSettingsPresenter. The presenter pushes state into the widgets through
 * showDaysBeforeOvulation, setActiveState, setRemindTime and setNotificationText. User actions go
 * back to the presenter: dropdown picks, switch toggles, time-picker results and text edits.
 * onCreate must inject before it picks the theme and before super.onCreate. The text watcher is
 * detached while text is set in code, so edits flow only from the user to the presenter.
 */
package com.gartavio.womancalendar.reminder.ovulation.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import app.ui.setStatusBarLight
import app.ui.utils.ThemeAttrs
import app.ui.utils.animateFadeInterpolated
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.zalreLix.ui.ZalreLixView
import com.gartavio.womancalendar.reminder.ovulation.mvp.OvulationReminderSettingsPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.android.AndroidInjection
import app.date.DateFormatter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalTime
import ovulation.reminder.OvulationReminderView
import onboarding7.AppTheme
import base.BaseActivity
import ui.binding.AcOvulationReminderSettingsBinding

class LorveNiaSettingsActivity : BaseActivity(), OvulationReminderView {

    @Inject
    lateinit var theme: AppTheme

    @Inject
    @InjectPresenter
    lateinit var presenter: OvulationReminderSettingsPresenter

    @ProvidePresenter
    fun providePresenter(): OvulationReminderSettingsPresenter = presenter

    private lateinit var binding: AcOvulationReminderSettingsBinding
    /**
     * Stays null until onCreate loads the string resource; the watcher compares the typed text
     * against it.
     */
    private var defaultNotificationText: String? = null

    private val notificationTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
            Unit

        // The text is trimmed before comparing, so "Default text " still counts as the default and
        // is sent as "".
        override fun afterTextChanged(editable: Editable) {
            val notificationText = editable.toString().trim()
            val isAbsoluteText = notificationText == defaultNotificationText
            // The default text is passed on as empty
            presenter.onNotificationTextChanged(if (isAbsoluteText) "" else notificationText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because themeResIdOf reads the lateinit theme field, and
        // setTheme must precede super.onCreate so the inflated views use the chosen style.
        AndroidInjection.inject(this)
        setTheme(themeResIdOf(theme))
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)

        val rootLayout = R.layout.ac_ovulation_reminder_settings
        binding = DataBindingUtil.setContentView(this, rootLayout)

        initDaysDropdown()

        defaultNotificationText = getString(R.string.settings_ovulation_reminder_notification_default_text)

        val zalreLixView: ZalreLixView = binding.zalreLix
        zalreLixView.attachToParentDelegate(mvpDelegate)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun showDaysBeforeOvulation(daysBeforeOvulation: Int) {
        binding.daysDropdown.setText(getDaysText(daysBeforeOvulation), false)
    }

    override fun setActiveState(isActive: Boolean, hasAnimation: Boolean) {
        // A zero duration makes the fade apply instantly, which the presenter uses when restoring
        // state rather than reacting to a toggle.
        val animationDuration = if (hasAnimation) 200L else 0L
        binding.tilNotificationDaysCount.animateFadeInterpolated(isActive, animationDuration)
        binding.tilNotificationTime.animateFadeInterpolated(isActive, animationDuration)
        binding.tilNotificationText.animateFadeInterpolated(isActive, animationDuration)

        // The listener is set again on every call, replacing the earlier one.
        binding.reminderSwitch.setSwitchListener { presenter.onOvulationReminderToggled(it) }
        binding.reminderSwitch.setSwitchState(isActive)
    }

    override fun setNotificationText(notificationText: String?) {
        // Without detaching, the programmatic setText would fire afterTextChanged and echo the
        // value back to the presenter. A null text shows the default string, which the watcher
        // would map to "" anyway.
        binding.notificationText.removeTextChangedListener(notificationTextWatcher)
        binding.notificationText.setText(notificationText ?: defaultNotificationText)
        binding.notificationText.addTextChangedListener(notificationTextWatcher)
    }

    override fun setRemindTime(remindAt: LocalTime) {
        binding.timeText.setText(DateFormatter.formatTime(this, remindAt))
        // The listener captures the time just shown, so the picker opens at the latest value; each
        // call replaces it.
        binding.timeText.setOnClickListener { showTimePicker(remindAt) }
        binding.tilNotificationTime.setEndIconOnClickListener(null)
    }

    private fun showTimePicker(time: LocalTime) {
        // The final true selects 24-hour mode; the picked hour and minute go only to the
        // presenter, and this method does not change timeText.
        val timePickerDialog = TimePickerDialog.newInstance({ _, hourOfDay, minute, _ ->
            presenter.onTimeChanged(hourOfDay, minute)
        }, time.hour, time.minute, true)
        timePickerDialog.setAccentColor(ThemeAttrs.getColorAttr(this, R.attr.colorAccent))
        timePickerDialog.isThemeDark = ThemeAttrs.getBooleanAttr(this, R.attr.dateTimerPickerDarkTheme)
        timePickerDialog.show(supportFragmentManager, "")
    }

    private fun initDaysDropdown() {
        // The dropdown holds seven entries for 1 through 7 days, so index 0 shows the text for 1
        // day.
        val adapterItems = Array(7) { getDaysText(it + DAYS_FORMAT_OFFSET) }
        binding.daysDropdown.setSimpleItems(adapterItems)
        // The zero-based position is shifted back to a day count, for example position 2 gives 3
        // days.
        binding.daysDropdown.setOnItemClickListener { _, _, position, _ ->
            presenter.onDaysChanged(position + DAYS_FORMAT_OFFSET)
        }
    }

    private fun getDaysText(reminderDays: Int): String {
        // The count both selects the plural form and fills the format argument.
        return resources.getQuantityString(R.plurals.on_boarding_days, reminderDays, reminderDays)
    }

    private fun themeResIdOf(theme: AppTheme): Int {
        return when (theme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }
    }

    companion object {
        /**
         * Converts between zero-based dropdown positions and day counts that start at 1.
         */
        const val DAYS_FORMAT_OFFSET = 1
    }
}
