/*
 * Custom view for editing a patch reminder's start date, notification time and notification text.
 * It gets its presenter from Dagger and hands it to Moxy through providePatchReminderPresenter.
 * The presenter calls the set methods. Each set method wires a picker or a text watcher that
 * reports user edits back to the presenter. Text equal to the default resource string is reported
 * as null, so the default is never stored as custom text.
 */
package com.gartavio.womancalendar.reminder.dradario.patch.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import com.gartavio.womancalendar.reminder.dradario.patch.mvp.PatchReminderPresenter
import com.gartavio.womancalendar.reminder.dradario.ui.BaseReminderView
import app.date.DateFormatter
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.view.notification.ReminderNotificationView
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import app.di.patch.PatchReminderComponent
import app.di.patch.PatchReminderModule

class PatchReminderView(context: Context) : BaseReminderView(context), ReminderNotificationView {
    @InjectPresenter
    lateinit var presenter: PatchReminderPresenter
    private val defaultNotificationText = resources.getString(R.string.settings_dradario_reminder_notification_patch)
    private val startDateView: CustomAutoCompleteTextView
    private val notificationTimeView: CustomAutoCompleteTextView
    private val notificationTextInput: AppCompatEditText
    private val notificationTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            val string = editable.toString()
            // Empty text and unchanged default text both map to null, so the stored text stays
            // unset and the default shows again.
            val isDefault = string == defaultNotificationText
            presenter.onNotificationTextChanged(if (string.isEmpty() || isDefault) null else string)
        }

        override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
        ) {
        }

        override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
        ) {
        }
    }

    init {
        // Injection fills the lateinit presenter, which providePatchReminderPresenter returns and
        // the text watcher calls.
        injectDependencies()
        inflate(context, R.layout.view_dradario_patch, this)
        startDateView = findViewById(R.id.tvStartDate)
        notificationTextInput = findViewById(R.id.edtNotificationText)
        notificationTimeView = findViewById(R.id.tvNotificationTime)
        //Clear default listeners of End Icons
        val tilNotificationTime: TextInputLayout = findViewById(R.id.tilNotificationTime)
        tilNotificationTime.setEndIconOnClickListener(null)
        val tilStartDate: TextInputLayout = findViewById(R.id.tilStartDate)
        tilStartDate.setEndIconOnClickListener(null)
    }

    private fun injectDependencies() {
        PatchReminderComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .module(PatchReminderModule())
                .build()
                .inject(this)
    }

    @ProvidePresenter
    fun providePatchReminderPresenter(): PatchReminderPresenter {
        // Gives Moxy the instance Dagger injected instead of a new one; reading it before
        // injectDependencies throws.
        return presenter
    }

    override fun setNotificationTime(hour: Int, minute: Int) {
        val context: Context = context ?: return
        val time = LocalTime.of(hour, minute)
        notificationTimeView.setText(DateFormatter.formatTime(context, time))
        // The listener is replaced on each call, so the picker opens at the time most recently
        // set.
        notificationTimeView.setOnClickListener {
            showTimePicker(context, hour, minute) { _, selectedHour, selectedMinute, _ ->
                presenter.onNotificationTimeChanged(selectedHour, selectedMinute)
            }
        }
    }

    override fun getChildDelegate(): MvpDelegate<out BaseReminderView> {
        val delegate = MvpDelegate(this)
        // The child delegate is attached to the parent's, keyed by this class's name.
        delegate.setParentDelegate(getParentDelegate(), PatchReminderView::class.java.name)
        return delegate
    }

    override fun setNotificationText(notificationText: String?) {
        // The watcher is detached while the text is set; otherwise setText would report the text
        // back and start another save.
        notificationTextInput.removeTextChangedListener(notificationTextWatcher)
        notificationTextInput.setText(notificationText ?: defaultNotificationText)
        notificationTextInput.addTextChangedListener(notificationTextWatcher)
        // Places the cursor after the text.
        notificationTextInput.text?.let { notificationTextInput.setSelection(it.length) }
    }

    override fun setPatchStartDate(startDate: LocalDate) {
        val context: Context = context ?: return
        startDateView.setText(DateFormatter.formatDateAbbrev(context, startDate))
        startDateView.setOnClickListener {
            showDatePicker(context, startDate) { _, year, month, dayOfMonth ->
                val date = LocalDate.of(year, month + 1, dayOfMonth)
                presenter.onStartDateChanged(date)
            }
        }
    }

}
