/*
 * Hosts the injection reminder settings form: it inflates its layout, finds the start date,
 * notification text, notification time and interval fields, and reports each user edit to
 * InjectionReminderPresenter. Data flows both ways: the presenter fills the fields through the
 * setInjectionInterval, setInjectionStartDate, setNotificationText and setReminderTime overrides,
 * and edits go back through setUsageInterval, setNotificationText2, setNotificationTime and
 * setStartDate. The date and time setters also rebind the click handlers, so each picker opens at
 * the last value the presenter sent. Dependency injection has to run first in init, because the
 * dropdown callback, the text watcher and providePresenter all read the injected presenter field.
 */
package com.gartavio.womancalendar.reminder.dradario.injection.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import com.gartavio.womancalendar.reminder.dradario.injection.mvp.InjectionReminderPresenter
import com.gartavio.womancalendar.reminder.dradario.ui.BaseReminderView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import app.date.DateFormatter
import app.di2.Injector
import app.reminder.injection.InjectionReminderModule
import app.reminder.injection.ViewComponentBuilder
import injection.reminder.InjectionReminderView2
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Its MvpDelegate is attached as a child of the parent delegate from BaseReminderView, under this
 * class's name.
 */
class InjectionReminderView(
    context: Context,
) : BaseReminderView(context), InjectionReminderView2 {

    /**
     * The injection in init fills this field, and the generated binder writes Moxy's presenter
     * back into it; reading it before either has run throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: InjectionReminderPresenter

    private val startDateView: CustomAutoCompleteTextView
    private val notificationTextView: AppCompatEditText
    private val notificationTimeView: CustomAutoCompleteTextView
    private val intervalView: MaterialAutoCompleteTextView
    /**
     * This text is shown when no custom text is set, and the watcher treats it as meaning no
     * custom text.
     */
    private val defaultNotificationText = resources.getString(R.string.settings_dradario_reminder_notification_injection)
    private val notificationTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        // If the field is cleared or holds exactly the default text, null goes to the presenter;
        // for example, retyping the default stores null, not a copy of that string.
        override fun afterTextChanged(editable: Editable) {
            val notificationText = editable.toString()
            val isDefaultNotification = notificationText == defaultNotificationText
            val newNotificationText = if (notificationText.isEmpty() || isDefaultNotification) null else notificationText
            presenter.setNotificationText2(newNotificationText)
        }
    }

    /**
     * The fields above are initialised before this block, and injectionInterval is a getter with
     * no backing field, so the block can use it even though it is declared further down.
     */
    init {
        injectDependencies()
        // The layout has to be inflated before the findViewById calls below, or they find nothing.
        inflate(context, R.layout.view_dradario_injection, this)
        startDateView = findViewById(R.id.tvStartDate)
        notificationTextView = findViewById(R.id.edtNotificationText)
        notificationTimeView = findViewById(R.id.tvNotificationTime)
        intervalView = findViewById(R.id.tvInjectionInterval)
        findViewById<TextInputLayout>(R.id.tilNotificationTime).setEndIconOnClickListener(null)
        findViewById<TextInputLayout>(R.id.tilStartDate).setEndIconOnClickListener(null)
        // Dropdown position p maps to p + 4 weeks, matching injectionInterval: position 0 gives 4
        // weeks and position 9 gives 13 weeks.
        setDropdownItems(
            intervalView,
            injectionInterval,
        ) { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            presenter.setUsageInterval(position + 4)
        }
    }

    // Intervals from 4 to 13 weeks
    private val injectionInterval: Array<String>
        get() = Array(10) { i: Int -> formatIntervalText(i + 4) }

    /**
     * The interval is both the quantity that picks the plural form and the number put into the
     * text.
     */
    private fun formatIntervalText(interval: Int): String {
        return resources.getQuantityString(R.plurals.reminder_weeks, interval, interval)
    }

    private fun injectDependencies() {
        ViewComponentBuilder.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(InjectionReminderModule())
            .build()
            .inject(this)
    }

    /**
     * Hands Moxy the instance that the injection already placed in the field, so Moxy does not
     * build its own.
     */
    @ProvidePresenter
    fun providePresenter(): InjectionReminderPresenter {
        return presenter
    }

    override fun getChildDelegate(): MvpDelegate<out BaseReminderView> {
        return MvpDelegate(this).apply { setParentDelegate(getParentDelegate(), InjectionReminderView::class.java.name) }
    }

    override fun setInjectionInterval(interval: Int) {
        // Passing false as the filter flag sets the text without filtering the dropdown or opening
        // its suggestion list.
        intervalView.setText(formatIntervalText(interval), false)
    }

    override fun setInjectionStartDate(startDate: LocalDate) {
        val context = this.context ?: return
        startDateView.setText(DateFormatter.formatDateFull(context, startDate))
        // The listener is replaced on every call, so it captures the newest startDate.
        startDateView.setOnClickListener { view: View -> onStartDateClicked(context, startDate, view) }
    }

    override fun setNotificationText(notificationText: String?) {
        // The watcher is taken off while the text is set from code, so presenter values are not
        // echoed back through setNotificationText2, and a null value shows as the default text.
        notificationTextView.removeTextChangedListener(notificationTextWatcher)
        notificationTextView.setText(notificationText ?: defaultNotificationText)
        notificationTextView.addTextChangedListener(notificationTextWatcher)
        // Puts the cursor after the last character of the new text.
        notificationTextView.text?.let { notificationTextView.setSelection(it.length) }
    }

    override fun setReminderTime(hour: Int, minute: Int) {
        val context = this.context ?: return
        val time = LocalTime.of(hour, minute)
        notificationTimeView.setText(DateFormatter.formatTime(context, time))
        // The listener captures this hour and minute, so the next call replaces it with the newest
        // time.
        notificationTimeView.setOnClickListener { view: View -> onNotificationTimeClicked(context, hour, minute, view) }
    }

    private fun onNotificationTimeClicked(context: Context, hour: Int, minute: Int, view: View) {
        // The picker's seconds argument is ignored, so only the hour and minute reach the
        // presenter.
        showTimePicker(context, hour, minute) { _: TimePickerDialog, newHour: Int, newMinute: Int, _: Int ->
            presenter.setNotificationTime(newHour, newMinute)
        }
    }

    private fun onStartDateClicked(context: Context, startDate: LocalDate, view: View) {
        showDatePicker(context, startDate) { _: DatePickerDialog, year: Int, month: Int, dayOfMonth: Int ->
            val newStartDate: LocalDate = LocalDate.of(year, month + 1, dayOfMonth)
            presenter.setStartDate(newStartDate)
        }
    }
}
