/*
 * Shows the implant reminder settings as a custom view with notification text, notification time,
 * insertion date and a usage term of 1 to 10 years, and forwards each user edit to
 * ImplantReminderPresenter. The presenter pushes values back through the setters, which also
 * rebind the click handlers so each picker opens at the latest value. Dependencies are injected in
 * init before the layout is inflated, and providePresenter hands Moxy that injected presenter, so
 * injection must finish before Moxy resolves it.
 */
package com.gartavio.womancalendar.reminder.dradario.implant.ui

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
import com.gartavio.womancalendar.reminder.dradario.implant.mvp.ImplantReminderPresenter
import com.gartavio.womancalendar.reminder.dradario.ui.BaseReminderView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.di2.Injector
import app.date.DateFormatter
import app.di.component.DaggerReminderComponent
import app.di.component.ReminderModule
import app.reminder7.ReminderView as ImplantReminderMvpView
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class ImplantReminderView(context: Context) : BaseReminderView(context), ImplantReminderMvpView {

    @InjectPresenter
    lateinit var presenter: ImplantReminderPresenter

    private val defaultNotificationText: String
    private val notificationTextView: AppCompatEditText
    private val notificationTimeView: CustomAutoCompleteTextView
    private val startDateView: CustomAutoCompleteTextView
    private val usageTermView: MaterialAutoCompleteTextView

    /**
     * Sends null when the field is empty or equals the default resource text, so the stored value
     * stays null until the user writes text of their own.
     */
    private val notificationTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            val isDefaultText = text == defaultNotificationText
            presenter.onNotificationTextChanged(if (text.isEmpty() || isDefaultText) null else text)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Do nothing
        }
    }

    init {
        // Read first because the watcher compares against it and setNotificationText falls back to
        // it.
        defaultNotificationText = resources.getString(R.string.settings_dradario_reminder_notification_implant)

        injectDependencies()

        View.inflate(context, R.layout.view_dradario_implant, this)

        notificationTextView = findViewById(R.id.edtNotificationText)
        notificationTimeView = findViewById(R.id.tvNotificationTime)
        startDateView = findViewById(R.id.tvStartDate)
        usageTermView = findViewById(R.id.tvUsageTerm)

        findViewById<TextInputLayout>(R.id.tilNotificationTime).setEndIconOnClickListener(null)
        findViewById<TextInputLayout>(R.id.tilStartDate).setEndIconOnClickListener(null)

        // Dropdown positions start at 0, so the first entry, a one-year term, is sent to the
        // presenter as 1.
        setDropdownItems(
            usageTermView,
            usageTerm,
            AdapterView.OnItemClickListener { _, _, position, _ ->
                presenter.onUsageTermChanged(position + 1)
            }
        )
    }

    /**
     * Built on each read rather than stored, so init can use it even though it is declared below;
     * index i holds the label for i + 1 years.
     */
    private val usageTerm: Array<String>
        get() = Array(10) { formatUsageTerm(it + 1) }

    private fun formatUsageTerm(term: Int): String {
        return resources.getQuantityString(R.plurals.reminder_years, term, term)
    }

    private fun injectDependencies() {
        val component = DaggerReminderComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(ReminderModule())
            .build()
        component.inject(this)
    }

    /**
     * Returns the field, so Moxy uses the instance set during injectDependencies; reading the
     * lateinit field before then throws.
     */
    @ProvidePresenter
    fun providePresenter(): ImplantReminderPresenter {
        return presenter
    }

    override fun setNotificationTime(hour: Int, minute: Int) {
        val context = context ?: return

        val time = LocalTime.of(hour, minute)

        notificationTimeView.setText(DateFormatter.formatTime(context, time))
        // The listener captures the hour and minute of this call, so each call replaces it and the
        // picker opens at the latest time pushed by the presenter.
        notificationTimeView.setOnClickListener {
            showTimePicker(
                context,
                hour,
                minute
            ) { _, h, m, _ -> presenter.onTimeChanged(h, m) }
        }
    }

    override fun getChildDelegate(): MvpDelegate<out BaseReminderView> {
        val mvpDelegate = MvpDelegate(this)
        // Creates a new delegate on each call and links it to the parent delegate, using this
        // class's name as the key.
        mvpDelegate.setParentDelegate(getParentDelegate(), ImplantReminderView::class.java.name)
        return mvpDelegate
    }

    override fun setInsertionDate(startDate: LocalDate) {
        val context = context ?: return

        startDateView.setText(DateFormatter.formatDateAbbrev(context, startDate))
        startDateView.setOnClickListener {
            showDatePicker(
                context,
                startDate
            ) { _: DatePickerDialog?, year: Int, month: Int, day: Int ->
                presenter.onInsertionDateChanged(
                    LocalDate.of(
                        year,
                        month + 1,
                        day
                    )
                )
            }
        }
    }

    override fun setNotificationText(notificationText: String?) {
        // The watcher is detached while the text is set, so a value pushed by the presenter does
        // not come back to it as a user edit.
        notificationTextView.removeTextChangedListener(notificationTextWatcher)
        notificationTextView.setText(notificationText ?: defaultNotificationText)
        notificationTextView.addTextChangedListener(notificationTextWatcher)
        // Puts the cursor at the end of the new text.
        notificationTextView.text?.length?.let { notificationTextView.setSelection(it) }
    }

    override fun setUsageTerm(term: Int) {
        // Passing false keeps the field from filtering and opening its dropdown for a value set in
        // code.
        usageTermView.setText(formatUsageTerm(term), false)
    }
}
