/*
 * Pills reminder form that the reminder dialog builds in code. The base constructor runs
 * initViews, which injects the presenter through the component and then inflates and finds the
 * widgets. User edits go to PillPresenter. The presenter echoes each value back through the
 * PillViewContract setters, which update the widgets and reinstall their listeners.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import app.di2.Injector;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import app.date.DateFormatter;
import com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.pills.di.DaggerPillComponent;
import com.gartavio.womancalendar.feature.onboarding.step.goal.reminder.pills.di.PillModule;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp.PillPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.mvp.PillViewContract;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderBaseView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.threeten.bp.LocalTime;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

@SuppressLint("ViewConstructor")
public class PillView extends DradarioReminderBaseView implements PillViewContract {

	/**
	 * Filled by injectDependencies while the base constructor runs. It must keep no initializer:
	 * Java runs field initializers after the super constructor returns, so an initializer would
	 * overwrite the injected value.
	 */
	@InjectPresenter
	PillPresenter presenter;

	private AutoCompleteTextView pillsCountView;
	private AppCompatEditText notificationTextEdit;
	private CustomAutoCompleteTextView notificationTimeView;
	private SwitchCompat repeatSwitch;

	public PillView(
			Context context,
			DradarioReminderBaseViewConfig config
	) {
		super(context, config);
	}

	@Override
	protected MvpDelegate<? extends DradarioReminderBaseView> getChildDelegate() {
		// Creates a fresh delegate for this view and nests it under the parent delegate. The class
		// name is its key there, so this view's presenter is kept in its own slot.
		MvpDelegate<PillView> mvpDelegate =
				new MvpDelegate<>(this);
		mvpDelegate.setParentDelegate(getParentDelegate(), PillView.class.getName());
		return mvpDelegate;
	}

	@Override
	protected void initViews() {
		injectDependencies();
		inflate(getContext(), R.layout.view_dradario_pills, this);

		repeatSwitch = findViewById(R.id.scRepeat);
		pillsCountView = findViewById(R.id.tvPillsCount);
		notificationTextEdit = findViewById(R.id.edtNotificationText);
		notificationTimeView = findViewById(R.id.tvNotificationTime);
		TextInputLayout tilTime = findViewById(R.id.tilNotificationTime);
		// With no end-icon listener, tapping the icon does nothing; the time dialog opens only
		// from the listener that setNotificationTime puts on the text field.
		tilTime.setEndIconOnClickListener(null);
		// The dropdown offers only 21 and 28. A pick is parsed by its position, so position 1
		// sends 28 to the presenter.
		String[] pillsCounts = new String[2];
		pillsCounts[0]="21";
		pillsCounts[1]="28";
		initDropdown(pillsCountView, pillsCounts, (parent,view,position,id)->onPillsCountSelected(pillsCounts,parent,view,position,id));
	}

	private void injectDependencies() {
		DaggerPillComponent.builder()
				.appComponent(Injector.getInstance().getAppComponent())
				.pillModule(new PillModule())
				.build()
				.inject(this);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void setNotificationText(String text) {
		// Null, which the presenter sends on first attach, leaves the current text in place.
		if (text != null)
		notificationTextEdit.setText(text);
		// Touching the field asks the host to expand.
		notificationTextEdit.setOnTouchListener(touchListener);
	}

	@Override
	public void setPillsCount(int count) {
		// Passing false sets the text without filtering, so the dropdown list is not opened or
		// narrowed to this value.
		pillsCountView.setText(String.valueOf(count), false);
	}

	@Override
	public void setNotificationTime(int hour, int minute) {
		Context context = getContext();
		// Without a context the time cannot be formatted, so the update is dropped.
		if (context == null)
			return;

		// LocalTime.of throws if the hour is outside 0–23 or the minute outside 0–59.
		LocalTime time = LocalTime.of(hour, minute);
		notificationTimeView.setText(DateFormatter.formatTime(context, time));
		// The listener captures this hour and minute, so the dialog opens at the time currently
		// shown.
		notificationTimeView.setOnClickListener((v) -> showTimeDialog(hour, minute, v));
	}

	@Override
	public void setReminderRepeatState(boolean isChecked) {
		// The listener is detached while the value is set, so a value that comes from the
		// presenter is not reported back to it as a user change.
		repeatSwitch.setOnCheckedChangeListener(null);
		repeatSwitch.setChecked(isChecked);
		repeatSwitch.setOnCheckedChangeListener((b, ch) -> onRepeatChanged(b, ch));
	}


	private void onRepeatChanged(CompoundButton compoundButton, boolean isChecked) {
		presenter.onRepeatChanged(isChecked);
	}

	private void onPillsCountSelected(String[] pillsCounts, AdapterView<?> parent, View view, int position, long id){
		presenter.onPillsCountChanged(Integer.parseInt(pillsCounts[position]));
	}

	private void showTimeDialog(int hour, int minute, View view) {
		// The picked time reaches the presenter through onTimeSet. Seconds are dropped there.
		showTimePicker(getContext(), hour, minute, this::onTimeSet);
	}


	private void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
		presenter.onTimeChanged(hourOfDay, minute);
	}

	/**
	 * Gives Moxy the injected instance instead of letting it build a new one; it returns whatever
	 * injection left in the field.
	 */
	@ProvidePresenter
	PillPresenter providePresenter() {
		return presenter;
	}

}
