/*
 * Activity for editing a reminder that can fire at several times a day. It reads the reminder type
 * from its launch intent, passes it to a Moxy presenter, and then acts as that presenter's view,
 * redrawing the enable switch, notification text, time list, selected days and the
 * notifications-disabled state when the presenter calls back. User input goes the other way:
 * switch toggles, day taps, time-list actions, picked times and text edits are all forwarded to
 * the presenter. Injection runs first in onCreate so the injected theme and presenter are set
 * before anything reads them.
 */
package com.gartavio.womancalendar.reminder.multitime.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import onboarding7.AppTheme
import base.BaseActivity
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.reminder.multitime.mvp.MultitimeReminderSettingsPresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import databinding.AcMultitimeReminderSettingsBinding
import app.theme2.CloverTheme
import injection.Injector
import javax.inject.Inject
import org.threeten.bp.LocalTime
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.reminder.ui.ReminderTexts
import app.reminder.ui.TimeListAdapter as TimeAdapter
import androidx.compose.ui.Modifier
import notifications.NotificationsBanner
import reminderview.MultitimeReminderSettingsView
import app.ui.setStatusBarLight
import app.ui.utils.ThemeAttrs
import app.ui.helpers.animateAlphaWithVisibility as animateAlphaWithDefaults
import app.ui.utils.dpToPxInt
import app.ui.utils.fadeBoolean
import reminder.model.DayOfWeek2

class MultitimeReminderSettingsActivity :
    BaseActivity(),
    MultitimeReminderSettingsView {
    @Inject
    @InjectPresenter
    lateinit var presenter: MultitimeReminderSettingsPresenter

    @Inject
    lateinit var theme: AppTheme

    private lateinit var binding: AcMultitimeReminderSettingsBinding
    private lateinit var timeAdapter: TimeAdapter

    /**
     * Fallback type 10 is kept when the intent has no "reminder_type" extra; the text watcher also
     * reads this value to compare against the type's default text.
     */
    private var reminderType = 10

    /**
     * Forwards user edits to the presenter; showNotificationText detaches this watcher while it
     * sets text, so presenter-driven updates are not sent back as edits.
     */
    private val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Example: a cleared field, or one holding exactly the default text for
                // reminderType, is sent as null, while any other text is sent unchanged.
                val text = editable.toString()
                // The default text is stored as null so that it follows the reminder type
                presenter.setNotificationText(
                    if (text.isEmpty() || text == ReminderTexts.getNotificationText(this@MultitimeReminderSettingsActivity, reminderType)) null else text,
                )
            }
        }

    /**
     * Moxy asks this method for the presenter, so returning the injected field makes Moxy use that
     * instance rather than build its own.
     */
    @ProvidePresenter
    fun providePresenter(): MultitimeReminderSettingsPresenter = presenter

    /**
     * Picks the light or dark activity style from the injected theme; onCreate applies it before
     * super.onCreate so the window is created with that style.
     */
    private fun getThemeStyleRes(theme: AppTheme) =
        when (theme.isDark) {
            false -> R.style.WomanCalendar_Theme_OriginLight
            true -> R.style.WomanCalendar_Theme_OriginDark
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        setTheme(getThemeStyleRes(theme))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setStatusBarLight(!theme.isDark)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_multitime_reminder_settings)

        // Without an intent there are no extras to read, so the activity closes and skips the rest
        // of setup.
        if (intent == null) {
            finish()
            return
        }

        // The type is kept locally for titles and default text, and is also given to the
        // presenter.
        reminderType = intent.getIntExtra("reminder_type", 10)
        presenter.setReminderType(reminderType)
        binding.notificationsBanner.apply {
            // The Compose banner is disposed together with the view tree's lifecycle rather than
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CloverTheme(
                    darkTheme = theme.isDark,
                    content = { NotificationsBanner(Modifier) },
                )
            }
        }

        binding.reminderDaysView.setDayStateChangedAction { dayOfWeek ->
            presenter.setDayOfWeek(dayOfWeek)
        }

        binding.reminderSettingsItem.setTitle(ReminderTexts.getReminderTitle(this, reminderType))

        // Adapter callbacks in order: add a given time, edit the row at a position by opening the
        // picker and passing the chosen time with that position to changeTimeAt, and add a default
        // time.
        timeAdapter =
            TimeAdapter(
                ReminderTexts.getReminderCategory(reminderType),
                { presenter.addTime(it) },
                { position, time ->
                    showTimePicker(time) { presenter.changeTimeAt(it, position) }
                },
                { presenter.addDefaultTime() },
            )

        // Vertical scrolling is turned off, so the list lays out its rows without scrolling by
        // itself.
        val layoutManager =
            object : LinearLayoutManager(this@MultitimeReminderSettingsActivity, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean = false
            }

        binding.rvTimes.apply {
            this.layoutManager = layoutManager
            adapter = timeAdapter
        }

        binding.toolbar.apply {
            setTitle(R.string.settings_notifications)
            setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Opens a 24-hour picker preset to the given time; the chosen hour and minute become a
     * LocalTime with seconds and nanoseconds set to zero.
     */
    private fun showTimePicker(
        time: LocalTime,
        timeSelectedAction: (time: LocalTime) -> Unit,
    ) {
        TimePickerDialog
            .newInstance(
                { _, hour, minute, _ ->
                    val selectedTime = LocalTime.of(hour, minute, 0, 0)
                    timeSelectedAction(selectedTime)
                },
                time.hour,
                time.minute,
                true,
            ).apply {
                // Accent colour and dark mode come from the current theme's attributes, so the
                // picker follows the light or dark style.
                accentColor = ThemeAttrs.getColorAttr(this@MultitimeReminderSettingsActivity, R.attr.colorAccent)
                isThemeDark = ThemeAttrs.getBooleanAttr(this@MultitimeReminderSettingsActivity, R.attr.dateTimerPickerDarkTheme)
            }.show(supportFragmentManager, "")
    }

    /**
     * Shows or hides the settings group with a 250 ms fade when animated, or instantly with 0 ms
     * otherwise. The switch listener is set again on each call, before the switch state is
     * applied.
     */
    override fun setNotificationSettingsActive(
        isActive: Boolean,
        hasAnimation: Boolean,
    ) {
        binding.groupNotificationSettings.fadeBoolean(isActive, if (hasAnimation) 250L else 0L)
        binding.reminderSettingsItem.apply {
            setSwitchListener { presenter.setReminderEnabled(it) }
            setSwitchState(isActive)
        }
    }

    /**
     * A null text shows the default text for the given type; the cursor is then moved to the end
     * of whatever text was set.
     */
    override fun showNotificationText(
        notificationText: String?,
        reminderType: Int,
    ) {
        binding.etNotificationText.apply {
            removeTextChangedListener(textWatcher)
            setText(notificationText ?: ReminderTexts.getNotificationText(this@MultitimeReminderSettingsActivity, reminderType))
            addTextChangedListener(textWatcher)
            text?.let { setSelection(it.length) }
        }
    }

    override fun showTimes(timeList: List<LocalTime>) {
        timeAdapter.setTimeList(timeList)
    }

    override fun showReminderDays(reminderDaysOfWeek: List<DayOfWeek2>) {
        binding.reminderDaysView.setReminderDaysOfWeek(reminderDaysOfWeek)
    }

    /**
     * When notifications are off, the settings item loses its 16 dp top margin, drops to half
     * opacity and is disabled, the banner fades in, and the overlay is shown and made clickable
     * and focusable so it takes touches meant for the controls underneath. Turning notifications
     * on reverses each of these steps.
     */
    override fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
        val layoutParams = binding.reminderSettingsItem.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = if (isNotificationsEnabled) 16.dpToPxInt() else 0
        binding.reminderSettingsItem.layoutParams = layoutParams
        binding.reminderSettingsItem.layoutParams
        binding.reminderSettingsItem.alpha = if (isNotificationsEnabled) 1f else 0.5f
        binding.reminderSettingsItem.isEnabled = isNotificationsEnabled
        binding.notificationsBanner.animateAlphaWithDefaults(
            if (isNotificationsEnabled) 0f else 1f,
            if (isNotificationsEnabled) View.GONE else View.VISIBLE,
        )
        binding.disabledOverlay.visibility = if (isNotificationsEnabled) View.GONE else View.VISIBLE
        binding.disabledOverlay.isClickable = !isNotificationsEnabled
        binding.disabledOverlay.isFocusable = !isNotificationsEnabled
    }

    companion object {
        /**
         * Builds the launch intent; the extra key must match the "reminder_type" key that onCreate
         * reads, or the type falls back to 10.
         */
        fun get(
            context: Context,
            reminderType: Int,
        ): Intent {
            val intent = Intent(context, MultitimeReminderSettingsActivity::class.java)
            intent.putExtra("reminder_type", reminderType)
            return intent
        }
    }
}
