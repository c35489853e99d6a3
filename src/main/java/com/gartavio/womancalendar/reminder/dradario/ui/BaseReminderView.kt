/*
 * Base for reminder layouts that each run their own Moxy delegate, bound to window attach and
 * detach, next to a parent delegate that the hosting screen supplies. The subclass builds the
 * child delegate through getChildDelegate, and it is created once and cached. Attaching runs
 * onCreate and then onAttach on it; detaching saves state and then detaches. setDelegate must be
 * called before getParentDelegate, which throws otherwise. Helpers show date and time pickers
 * themed from attributes and fill dropdowns.
 */
package com.gartavio.womancalendar.reminder.dradario.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.gartavio.womancalendar.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import moxy.MvpDelegate
import org.threeten.bp.LocalDate
import app.ui.utils.ThemeAttrs
import java.util.Calendar

abstract class BaseReminderView : RelativeLayout {
	private var parentDelegate: MvpDelegate<*>? = null
	private var mvpDelegate: MvpDelegate<out BaseReminderView>? = null

	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

	protected abstract fun getChildDelegate(): MvpDelegate<out BaseReminderView>

	protected fun showDatePicker(
		context: Context,
		startDate: LocalDate,
		listener: DatePickerDialog.OnDateSetListener,
	) {
		// LocalDate months run from 1, but the picker counts from 0, so March (monthValue 3) is
		// passed as 2.
		val datePickerDialog = DatePickerDialog.newInstance(
			listener,
			startDate.year,
			startDate.monthValue - 1,
			startDate.dayOfMonth,
		)
		// Setting the maximum to the current moment blocks picking any date after today.
		datePickerDialog.maxDate = Calendar.getInstance()
		datePickerDialog.accentColor = ThemeAttrs.getColorAttr(context, R.attr.colorAccent)
		datePickerDialog.isThemeDark = ThemeAttrs.getBooleanAttr(context, R.attr.dateTimerPickerDarkTheme)
		// The context must be an AppCompatActivity, or this cast throws ClassCastException.
		datePickerDialog.show((context as AppCompatActivity).supportFragmentManager, "")
	}

	protected fun setDropdownItems(
		view: MaterialAutoCompleteTextView,
		array: Array<String>,
		onItemClickListener: AdapterView.OnItemClickListener,
	) {
		context ?: return

		view.setSimpleItems(array)
		view.setOnItemClickListener(onItemClickListener)
	}

	protected fun showTimePicker(
		context: Context,
		reminderHour: Int,
		reminderMinute: Int,
		onTimeSetListener: TimePickerDialog.OnTimeSetListener,
	) {
		// The last argument, true, opens the picker in 24-hour mode.
		val timePickerDialog = TimePickerDialog.newInstance(onTimeSetListener, reminderHour, reminderMinute, true)
		timePickerDialog.accentColor = ThemeAttrs.getColorAttr(context, R.attr.colorAccent)
		timePickerDialog.isThemeDark = ThemeAttrs.getBooleanAttr(context, R.attr.dateTimerPickerDarkTheme)

		timePickerDialog.show((context as AppCompatActivity).supportFragmentManager, "")
	}

	/**
	 * The delegate is cached in the field, so the create, attach, save and detach calls all reach
	 * one instance.
	 */
	protected open fun getMvpDelegate(): MvpDelegate<out BaseReminderView> {
		if (mvpDelegate == null) {
			mvpDelegate = getChildDelegate()
		}
		return mvpDelegate ?: getChildDelegate().also { mvpDelegate = it }
	}

	protected fun getParentDelegate(): MvpDelegate<*> {
		// This throws until setDelegate has been called.
		parentDelegate ?: throw RuntimeException("Parent delegate is null")
		return parentDelegate!!
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		getMvpDelegate().onCreate()
		getMvpDelegate().onAttach()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		getMvpDelegate().onSaveInstanceState()
		getMvpDelegate().onDetach()
	}

	/**
	 * The host calls this before adding the view, so the parent delegate is ready by attach time.
	 */
	open fun setDelegate(parentDelegate: MvpDelegate<*>) {
		this.parentDelegate = parentDelegate
	}
}
