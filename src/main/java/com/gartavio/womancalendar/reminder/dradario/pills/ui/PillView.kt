/*
 * A reminder settings view for a pill pack: start date, pill count, repeat switch, notification
 * time and text. Its init injects PillPresenter through a Dagger component, and providePresenter
 * hands that same instance to Moxy. The presenter renders through the PillPackReminderView
 * setters, while the dropdown, pickers, switch and text watcher send user edits back to it.
 * Setters detach their listeners before changing a widget, so a render is not echoed back as a
 * user edit. The view's Moxy delegate is nested under the parent view's delegate.
 */
package com.gartavio.womancalendar.reminder.dradario.pills.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView
import com.gartavio.womancalendar.reminder.dradario.pills.mvp.PillPresenter
import com.gartavio.womancalendar.reminder.dradario.ui.BaseReminderView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import app.date.DateFormatter
import privanor.di.DaggerPillComponent
import privanor.di.PillModule
import app.di2.Injector
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import app.pills.view.PillPackReminderView
import java.util.Locale

class PillView(context: Context) : BaseReminderView(context), PillPackReminderView {

	/**
	 * Set first by the Dagger component in init, and later assigned by Moxy through the binder's
	 * bind.
	 */
	@InjectPresenter
	lateinit var presenter: PillPresenter

	/**
	 * The chosen index maps back to a count by toInt, so picking "28" calls setPillCount(28).
	 */
	private val pillCountOptions = arrayOf("21", "24", "28", "91")
	/**
	 * Property initializers run before the init block, so resources are read here before injection
	 * and inflation.
	 */
	private val defaultNotificationText: String = resources.getString(R.string.settings_dradario_reminder_notification_pill)
	private val notificationTextWatcher: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
		override fun afterTextChanged(s: Editable) {
			val notificationText = s.toString()
			val isNotificationTextValueDefault = notificationText == defaultNotificationText
			// Empty or default text is sent as null, so the default wording is never stored and is
			// shown again whenever the stored text is null.
			presenter.onNotificationTextChanged(if (notificationText.isEmpty() || isNotificationTextValueDefault) null else notificationText)
		}
	}

	private val startDateField: CustomAutoCompleteTextView
	private val pillsCountField: MaterialAutoCompleteTextView
	private val repeatSwitch: SwitchCompat
	private val notificationTextField: AppCompatEditText
	private val notificationTimeField: CustomAutoCompleteTextView

	@ProvidePresenter
	fun providePresenter(): PillPresenter {
		return presenter
	}

	init {
		// Runs first, so presenter is set before Moxy calls providePresenter and before any
		// listener can use it.
		injectDependencies()
		inflate(context, R.layout.view_dradario_pills, this)
		repeatSwitch = findViewById(R.id.scRepeat)
		startDateField = findViewById(R.id.tvStartDate)
		pillsCountField = findViewById(R.id.tvPillsCount)
		notificationTextField = findViewById(R.id.edtNotificationText)
		notificationTimeField = findViewById(R.id.tvNotificationTime)
		val dateTextInputLayout: TextInputLayout = findViewById(R.id.tilStartDate)
		// With the end icons' click listeners cleared, the fields' own click listeners are what
		// open the pickers.
		dateTextInputLayout.setEndIconOnClickListener(null)
		val timeTextInputLayout: TextInputLayout = findViewById(R.id.tilNotificationTime)
		timeTextInputLayout.setEndIconOnClickListener(null)
		setDropdownItems(pillsCountField, pillCountOptions) { _, _, i, _ ->
			presenter.setPillCount(
				pillCountOptions[i].toInt()
			)
		}
	}

	private fun injectDependencies() {
		val appComponent = Injector.getInstance().appComponent
		val component = DaggerPillComponent.builder()
			.parentComponent(appComponent)
			.module(PillModule())
			.build()
		component.inject(this)
	}

	override fun setPackageDate(startDate: LocalDate) {
		val context = getContext() ?: return

		startDateField.setText(DateFormatter.formatDateAbbrev(context, startDate))
		// The listener is rebound on every render, so the picker opens at the latest saved date.
		startDateField.setOnClickListener { view: View ->
			showStartDatePicker(context, startDate, view)
		}
	}

	override fun setPillsCount(pillsCount: Int) {
		// Passing false stops AutoCompleteTextView from filtering and popping up the dropdown for
		// this text.
		pillsCountField.setText(String.format(Locale.getDefault(), "%d", pillsCount), false)
	}

	override fun setNotificationText(notificationText: String?) {
		// Removing the watcher keeps this programmatic setText from reaching the presenter and
		// being saved again.
		notificationTextField.removeTextChangedListener(notificationTextWatcher)
		notificationTextField.setText(notificationText ?: defaultNotificationText)
		notificationTextField.addTextChangedListener(notificationTextWatcher)
		val text = notificationTextField.text
		if (text != null) {
			// Puts the cursor at the end of the shown text.
			notificationTextField.setSelection(text.length)
		}
	}

	override fun setReminderRepeatState(isRepetitive: Boolean) {
		// Clearing the listener keeps this programmatic change from calling onRepeatChanged.
		repeatSwitch.setOnCheckedChangeListener(null)
		repeatSwitch.isChecked = isRepetitive
		repeatSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean -> onRepeatSwitched(buttonView, isChecked) }
	}

	override fun setNotificationTime(hour: Int, minute: Int) {
		val context = getContext() ?: return

		val time: LocalTime = LocalTime.of(hour, minute)
		notificationTimeField.setText(
			DateFormatter.formatTime(context, time)
		)
		// Captures the rendered hour and minute, so the picker opens at the saved time.
		notificationTimeField.setOnClickListener { view: View ->
			showNotificationTimePicker(
				context,
				hour,
				minute,
				view
			)
		}
	}

	private fun showStartDatePicker(context: Context, initialDate: LocalDate, view: View) {
		showDatePicker(context, initialDate) { _: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int -> onStartDateSelected(year, monthOfYear, dayOfMonth) }
	}

	private fun onStartDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
		// the picker counts months from 0, LocalDate from 1
		val localDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth)
		presenter.setStartDate(localDate)
	}

	private fun onRepeatSwitched(buttonView: CompoundButton, isChecked: Boolean) {
		presenter.onRepeatChanged(isChecked)
	}

	private fun showNotificationTimePicker(context: Context, hourOfDay: Int, minute: Int, view: View) {
		showTimePicker(context, hourOfDay, minute) { _: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int -> onNotificationTimeSelected(hourOfDay, minute) }
	}

	private fun onNotificationTimeSelected(hourOfDay: Int, minute: Int) {
		presenter.onNotificationTimeChanged(hourOfDay, minute)
	}

	/**
	 * Each call makes a new delegate attached to the parent delegate under this class's name, so
	 * PillView's presenter state is kept under the parent's delegate.
	 */
	override fun getChildDelegate(): MvpDelegate<out BaseReminderView> {
		val delegate: MvpDelegate<out BaseReminderView> = MvpDelegate(this)
		delegate.setParentDelegate(getParentDelegate(), PillView::class.java.name)
		return delegate
	}
}
