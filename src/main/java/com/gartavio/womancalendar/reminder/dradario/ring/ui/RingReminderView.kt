/*
 * Shows and edits the ring reminder settings as a custom view bound to RingReminderPresenter
 * through Moxy. The presenter calls the set methods to fill two text fields, two time fields and a
 * start date. Each picker setter also installs a click listener that opens a picker seeded with
 * the shown value and hands the picked value to the presenter. Text edits reach the presenter
 * through TextWatchers that report null when the field is empty or still shows the default
 * wording. providePresenter hands Moxy whatever the presenter field holds.
 */
package com.gartavio.womancalendar.reminder.dradario.ring.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import com.gartavio.womancalendar.reminder.dradario.ring.mvp.RingReminderPresenter
import com.gartavio.womancalendar.reminder.dradario.ui.BaseReminderView
import app.date.DateFormatter
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ringdi.RingReminderComponent
import reminder.ring.di.RingReminderModule
import ringmvp.RingReminderMvpView

/**
 * Only a Context constructor exists, so the view is built in code rather than inflated from XML.
 * The lint check for missing view constructors is silenced for that reason.
 */
@SuppressLint("ViewConstructor")
class RingReminderView: BaseReminderView, RingReminderMvpView {

    @InjectPresenter
    lateinit var presenter: RingReminderPresenter

    /**
     * Default wordings shown when no custom text is stored. They are read while the properties
     * initialise, after super(context) has supplied resources.
     */
    private val oldNotificationText =
        resources.getString(R.string.settings_dradario_reminder_notification_ring_old)
    private val newNotificationText =
        resources.getString(R.string.settings_dradario_reminder_notification_ring_new)

    /**
     * Reports edits of the old-ring text. An empty field, or one equal to oldNotificationText,
     * sends null, so the default wording is not stored as custom text. Typing "Remove ring" sends
     * "Remove ring".
     */
    private val notificationTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val s = editable.toString()
            presenter.onNotificationTextChanged(
                if ((s.isEmpty() || s == oldNotificationText)) null else s
            )
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int) = Unit
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int) = Unit
    }

    /**
     * Same rule for the new-ring field, compared against newNotificationText.
     */
    private val newRingNotificationTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val s = editable.toString()
            presenter.onNewRingNotificationTextChanged(
                if ((s.isEmpty() || s == newNotificationText)) null else s
            )
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int) = Unit
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int) = Unit
    }

    private val notificationTextEdit: AppCompatEditText
    private val notificationTimeView: CustomAutoCompleteTextView
    private val newRingNotificationTextEdit: AppCompatEditText
    private val startDateView: CustomAutoCompleteTextView
    private val newRingNotificationTimeView: CustomAutoCompleteTextView

    constructor(context: Context) : super(context) {
        // Runs before inflation. providePresenter below returns the lateinit presenter field,
        // which throws if nothing has assigned it by the time Moxy asks.
        injectDependencies()
        inflate(context, R.layout.view_dradario_ring, this)

        // Views can only be looked up once the layout has been inflated
        notificationTextEdit = findViewById(R.id.edtNotificationText)
        notificationTimeView = findViewById(R.id.tvNotificationTime)
        newRingNotificationTextEdit = findViewById(R.id.edtNewRingNotificationText)
        startDateView = findViewById(R.id.tvStartDate)
        newRingNotificationTimeView = findViewById(R.id.tvNewRingNotificationTime)

        val notificationTimeTextInputLayout = findViewById<TextInputLayout>(R.id.tilNotificationTime)
        // Removes any click handler from the end icon of this layout and of the two layouts below.
        notificationTimeTextInputLayout.setEndIconOnClickListener(null)

        val newRingNotificationTimeTextInputLayout = findViewById<TextInputLayout>(R.id.tilNewRingNotificationTime)
        newRingNotificationTimeTextInputLayout.setEndIconOnClickListener(null)

        val startDateTextInputLayout = findViewById<TextInputLayout>(R.id.tilStartDate)
        startDateTextInputLayout.setEndIconOnClickListener(null)
    }

    private fun injectDependencies() {
        RingReminderComponent.builder()
            .appComponent(Injector.getInstance().getAppComponent())
            .module(RingReminderModule())
            .build()
            .inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): RingReminderPresenter {
        return presenter
    }

    /**
     * Creates a child delegate registered under the parent delegate, with this class's name as its
     * tag.
     */
    override fun getChildDelegate(): MvpDelegate<out BaseReminderView> {
        val mvpDelegate = MvpDelegate(this)
        mvpDelegate.setParentDelegate(getParentDelegate(), RingReminderView::class.java.name)
        return mvpDelegate
    }

    /**
     * LocalTime.of accepts only hours 0–23 and minutes 0–59 and throws otherwise. The click
     * listener is replaced on each call, so after a save of 7:05 the picker opens at 7:05.
     */
    override fun setNotificationTime(hour: Int, minute: Int) {
        val context = context ?: return
        val time = LocalTime.of(hour, minute)
        notificationTimeView.setText(DateFormatter.formatTime(context, time))
        notificationTimeView.setOnClickListener {
            // The lambda's hour and minute shadow the outer ones and carry the picked values to
            // the presenter. After saving, the presenter calls back into this setter.
            showTimePicker(context, hour, minute) { _, hour, minute, _ ->
                presenter.onNotificationTimeChanged(hour, minute)
            }
        }
    }

    /**
     * Same as setNotificationTime, for the new-ring time, which goes to onNewRingTimeChanged.
     */
    override fun setNewRingNotificationTime(hour: Int, minute: Int) {
        val context = context ?: return
        val time = LocalTime.of(hour, minute)
        newRingNotificationTimeView.setText(DateFormatter.formatTime(context, time))
        newRingNotificationTimeView.setOnClickListener {
            showTimePicker(context, hour, minute) { _, hour, minute, _ ->
                presenter.onNewRingTimeChanged(hour, minute)
            }
        }
    }

    /**
     * The watcher is detached while the text is set, so the presenter's own value is not echoed
     * back as a user edit and saved again. A null shows oldNotificationText, and the cursor then
     * moves to the end of the text.
     */
    override fun setExtractionNotificationText(notificationText: String?) {
        notificationTextEdit.removeTextChangedListener(notificationTextWatcher)
        notificationTextEdit.setText(notificationText ?: oldNotificationText)
        notificationTextEdit.addTextChangedListener(notificationTextWatcher)
        notificationTextEdit.text?.length?.let { notificationTextEdit.setSelection(it) }
    }

    override fun setInsertionDate(startDate: LocalDate) {
        val context = context ?: return
        startDateView.setText(DateFormatter.formatDateAbbrev(context, startDate))
        startDateView.setOnClickListener {
            // The picker month is zero-based, as in Android's date picker callback, so month + 1
            // gives LocalDate's 1–12: 0 becomes January.
            showDatePicker(context, startDate) { _, year, month, day ->
                val date = LocalDate.of(year, month + 1, day)
                presenter.onStartDateChanged(date)
            }
        }
    }

    /**
     * Same detach, fill and reattach steps as setExtractionNotificationText, falling back to
     * newNotificationText.
     */
    override fun setNewRingNotificationText(notificationText: String?) {
        newRingNotificationTextEdit.removeTextChangedListener(newRingNotificationTextWatcher)
        newRingNotificationTextEdit.setText(notificationText ?: newNotificationText)
        newRingNotificationTextEdit.addTextChangedListener(newRingNotificationTextWatcher)
        newRingNotificationTextEdit.text?.length?.let { newRingNotificationTextEdit.setSelection(it) }
    }
}
