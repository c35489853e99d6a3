/*
 * Shows the ring reminder form inside the shared reminder base view and acts as the presenter's
 * MVP view. initViews injects dependencies, inflates the layout and caches the fields. The
 * presenter then pushes the date, times and texts through the setters. Each date or time setter
 * writes the formatted value and installs a click listener that opens a picker seeded with that
 * value. The picker callback reports the new choice to the presenter, which sends it back through
 * the same setter. The view's Moxy delegate is linked as a child of the parent delegate, which is
 * how the presenter is reached.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import app.di2.Injector;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import app.date.DateFormatter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.di.RingReminderComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.di.RingReminderModule;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp.RingReminderMvpView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.mvp.RingReminderPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderBaseView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

@SuppressLint("ViewConstructor")
public class RingReminderView extends DradarioReminderBaseView implements RingReminderMvpView {

    private AppCompatEditText notificationTextView;
    private AppCompatEditText checkNotificationTextView;
    private CustomAutoCompleteTextView checkNotificationTimeView;
    private CustomAutoCompleteTextView notificationTimeView;
    private CustomAutoCompleteTextView startDateView;

    @InjectPresenter
    RingReminderPresenter presenter;

    @SuppressWarnings("unused")
    @ProvidePresenter
    RingReminderPresenter providePresenter() {
        return presenter;
    }

    public RingReminderView(Context context, DradarioReminderBaseView.DradarioReminderBaseViewConfig config) {
        super(context, config);
    }

    /**
     * Builds the screen's component from the app-wide component and a new module, then injects
     * into this view. initViews calls it before inflating.
     */
    private void injectDependencies() {
        RingReminderComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .module(new RingReminderModule())
                .build()
                .inject(this);
    }

    /**
     * This is the time picker callback. The seconds value is dropped, so only hour and minute
     * reach the presenter.
     */
    private void onCheckNotificationTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        presenter.onCheckNotificationTimeChanged(hourOfDay, minute);
    }

    private void showCheckNotificationTimePicker(int hour, int minute, View view) {
        showTimePicker(getContext(), hour, minute, this::onCheckNotificationTimeSet);
    }

    private void onInsertionDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, so picking March gives monthOfYear 2 and a LocalDate
        // in month 3.
        LocalDate date = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
        presenter.onInsertionDateChanged(date);
    }

    private void showInsertionDatePicker(LocalDate date, View view) {
        showDatePicker(getContext(), date, this::onInsertionDateSet);
    }

    private void onNotificationTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        presenter.onNotificationTimeChanged(hourOfDay, minute);
    }

    private void showNotificationTimePicker(int hour, int minute, View view) {
        showTimePicker(getContext(), hour, minute, this::onNotificationTimeSet);
    }

    @Override
    public void setCheckNotificationTime(int hour, int minute) {
        // Without a context the time cannot be formatted, so the field keeps its previous text and
        // listener.
        if (getContext() == null) return;

        // LocalTime.of throws a DateTimeException for hours outside 0..23 or minutes outside
        // 0..59.
        LocalTime time = LocalTime.of(hour, minute);
        checkNotificationTimeView.setText(DateFormatter.formatTime(getContext(), time));
        // The listener captures this hour and minute, so the picker opens at the time shown. Each
        // call replaces the previous listener with one seeded by the newer time.
        checkNotificationTimeView.setOnClickListener(view -> showCheckNotificationTimePicker(hour, minute, view));
    }

    @Override
    public void setNotificationTime(int hour, int minute) {
        if (getContext() == null) return;

        LocalTime time = LocalTime.of(hour, minute);
        notificationTimeView.setText(DateFormatter.formatTime(getContext(), time));
        // As with the check time, the picker reopens at the latest time the presenter sent, not at
        // a fixed default.
        notificationTimeView.setOnClickListener(view -> showNotificationTimePicker(hour, minute, view));
    }

    @Override
    protected MvpDelegate<? extends DradarioReminderBaseView> getChildDelegate() {
        // Creates this view's own delegate and links it under the parent delegate, using the class
        // name as the child id.
        MvpDelegate<RingReminderView> delegate = new MvpDelegate<>(this);
        delegate.setParentDelegate(getParentDelegate(), RingReminderView.class.getName());
        return delegate;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setExtractionNotificationText(String text) {
        // Null, which the presenter sends on first attach, keeps the text already in the field.
        // The base view's touch listener is attached either way.
        if (text != null) {
            checkNotificationTextView.setText(text);
        }
        checkNotificationTextView.setOnTouchListener(touchListener);
    }

    @Override
    public void setInsertionDate(LocalDate date) {
        if (getContext() == null) return;

        startDateView.setText(DateFormatter.formatDateWithYearIfNeeded(getContext(), date));
        // Capturing the date means the date picker opens on the insertion date currently shown.
        startDateView.setOnClickListener(view -> showInsertionDatePicker(date, view));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setNotificationText(String text) {
        // Same rule as the extraction text: null keeps the existing text, and the touch listener
        // is still attached.
        if (text != null) {
            notificationTextView.setText(text);
        }
        notificationTextView.setOnTouchListener(touchListener);
    }

    @Override
    protected void initViews() {
        // Injection runs first. The fields can be looked up only after the layout is inflated into
        // this view, because they do not exist before then.
        injectDependencies();
        RelativeLayout.inflate(getContext(), R.layout.view_dradario_ring, this);

        notificationTextView = findViewById(R.id.edtNotificationText);
        notificationTimeView = findViewById(R.id.tvNotificationTime);
        checkNotificationTextView = findViewById(R.id.edtNotificationCheckText);
        startDateView = findViewById(R.id.tvStartDate);
        checkNotificationTimeView = findViewById(R.id.tvCheckNotificationTime);

        TextInputLayout tilNotificationTime = findViewById(R.id.tilNotificationTime);
        tilNotificationTime.setEndIconOnClickListener(null);

        TextInputLayout tilCheckNotificationTime = findViewById(R.id.tilCheckNotificationTime);
        tilCheckNotificationTime.setEndIconOnClickListener(null);

        TextInputLayout tilStartDate = findViewById(R.id.tilStartDate);
        tilStartDate.setEndIconOnClickListener(null);
    }
}
