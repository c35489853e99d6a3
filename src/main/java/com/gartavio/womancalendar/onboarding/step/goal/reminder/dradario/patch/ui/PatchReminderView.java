/*
 * Onboarding form for a patch reminder that shows a start date, a notification time and an
 * editable notification text. The presenter pushes values through the PatchReminderViewContract
 * setters, and each setter both redraws its field and stores a click listener holding the value
 * just shown. Tapping a field opens a picker seeded with that value. The picker's result goes to
 * the presenter, which calls the setter again, so the field and its listener stay in step.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import app.di2.Injector;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import app.date.DateFormatter;
import com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.patch.di.DaggerPatchReminderComponent;
import com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.patch.di.PatchReminderModule;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp.PatchReminderPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.mvp.PatchReminderViewContract;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderBaseView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

@SuppressLint("ViewConstructor")
public class PatchReminderView extends DradarioReminderBaseView implements PatchReminderViewContract {

	@InjectPresenter
	PatchReminderPresenter presenter;

	private CustomAutoCompleteTextView startDateView;
	private AppCompatEditText notificationTextEdit;
	private CustomAutoCompleteTextView notificationTimeView;

	public PatchReminderView(
			Context context,
			DradarioReminderBaseViewConfig config
	) {
		super(context, config);
	}

	/**
	 * Builds a child delegate under the parent delegate, keyed by this class's name, so the
	 * presenter is looked up under that key within the parent.
	 */
	@Override
	protected MvpDelegate<? extends DradarioReminderBaseView> getChildDelegate() {
		MvpDelegate<PatchReminderView> mvpDelegate =
				new MvpDelegate<>(this);
		mvpDelegate.setParentDelegate(getParentDelegate(), PatchReminderView.class.getName());
		return mvpDelegate;
	}

	@Override
	protected void initViews() {
		// Dependencies are injected before the layout is inflated.
		injectDependencies();
		// Inflating into this view attaches the layout's children, so the findViewById lookups
		// below only work after this call.
		inflate(getContext(), R.layout.view_dradario_patch, this);

		startDateView = findViewById(R.id.tvStartDate);
		notificationTextEdit = findViewById(R.id.edtNotificationText);
		notificationTimeView = findViewById(R.id.tvNotificationTime);
		TextInputLayout tilTime = findViewById(R.id.tilNotificationTime);
		// Both end icons get a null click listener, so only the fields themselves respond to taps.
		tilTime.setEndIconOnClickListener(null);
		TextInputLayout tilDate = findViewById(R.id.tilStartDate);
		tilDate.setEndIconOnClickListener(null);
	}

	private void injectDependencies() {
		DaggerPatchReminderComponent.builder()
				.appComponent(Injector.getInstance().getAppComponent())
				.patchReminderModule(new PatchReminderModule())
				.build()
				.inject(this);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void setNotificationText(String text) {
		if (text != null)
			notificationTextEdit.setText(text);
		// The touch listener is set even when the text is null, which happens on the presenter's
		// first attach.
		notificationTextEdit.setOnTouchListener(touchListener);
	}

	@Override
	public void setPatchStartDate(LocalDate date) {
		Context context = getContext();
		// Without a context the formatter cannot run, so the field keeps its old text and its old
		// listener.
		if (context == null)
			return;

		startDateView.setText(DateFormatter.formatDateWithYearIfNeeded(context, date));
		// Each call swaps in a new listener, so the dialog opens at the date that is currently
		// shown.
		startDateView.setOnClickListener((v) -> showStartDateDialog(date, v));
	}

	@Override
	public void setNotificationTime(int hour, int minute) {
		Context context = getContext();
		if (context == null)
			return;

		// LocalTime.of rejects out-of-range values. The presenter's default of (22, 0) gives
		// 22:00.
		LocalTime time = LocalTime.of(hour, minute);
		notificationTimeView.setText(DateFormatter.formatTime(context, time));
		notificationTimeView.setOnClickListener((v) -> showTimeDialog(hour, minute, v));
	}

	private void showStartDateDialog(LocalDate date, View view) {
		showDatePicker(getContext(), date, this::onStartDateSet);
	}

	private void onStartDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
		// Picker months count from zero, hence the +1. For example, monthOfYear 0 with year 2024
		// and day 5 gives January 5, 2024.
		LocalDate date = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
		presenter.onStartDateChanged(date);
	}

	private void showTimeDialog(int hour, int minute, View view) {
		showTimePicker(getContext(), hour, minute, this::onTimeSet);
	}

	private void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
		// The seconds from the picker are dropped, because the presenter and the view deal only in
		// hours and minutes.
		presenter.onTimeChanged(hourOfDay, minute);
	}

	/**
	 * Moxy calls this through the binder and then stores the returned instance in the presenter
	 * field. Whatever the field holds at that moment is what gets bound.
	 */
	@ProvidePresenter
	PatchReminderPresenter providePresenter() {
		return presenter;
	}

}
