/*
 * Renders the injection reminder form inside the shared reminder base view: start date, interval
 * in weeks, notification time and notification text. Input goes one way, from click and dropdown
 * listeners to the presenter's update methods, and comes back through the view state into the set
 * methods. Those methods redraw the fields and re-attach listeners that capture the shown value,
 * so each picker opens on the value last displayed. The presenter instance reaches Moxy through
 * createPresenter by way of the binder.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import app.di2.Injector;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import app.date.DateFormatter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.di.DaggerInjectionReminderComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.di.InjectionReminderModule;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp.InjectionReminderMvpView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.mvp.InjectionReminderPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderBaseView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

@SuppressLint("ViewConstructor")
public class InjectionReminderView extends DradarioReminderBaseView implements InjectionReminderMvpView {

    /**
     * The presenter binder writes this field directly, so it must not be made private.
     */
    @InjectPresenter
    InjectionReminderPresenter presenter;

    private CustomAutoCompleteTextView startDateView;
    private CustomAutoCompleteTextView notificationTimeView;
    private AutoCompleteTextView intervalView;
    private AppCompatEditText notificationTextView;

    public InjectionReminderView(Context context, DradarioReminderBaseViewConfig config) {
        super(context, config);
    }

    @Override
    protected void initViews() {
        injectDependencies();
        RelativeLayout.inflate(getContext(), R.layout.view_dradario_injection, this);

        startDateView = findViewById(R.id.tvStartDate);
        notificationTextView = findViewById(R.id.edtNotificationText);
        notificationTimeView = findViewById(R.id.tvNotificationTime);
        intervalView = findViewById(R.id.tvInjectionInterval);

        // Drops the trailing icon's click handler; opening the time picker is left to the listener
        // that setNotificationTime puts on the field itself.
        final TextInputLayout tilNotificationTime = findViewById(R.id.tilNotificationTime);
        tilNotificationTime.setEndIconOnClickListener(null);

        final TextInputLayout tilStartDate = findViewById(R.id.tilStartDate);
        tilStartDate.setEndIconOnClickListener(null);

        // Dropdown positions 0 to 3 stand for 1 to 4 weeks; the presenter's default of 4 therefore
        // shows the last item.
        initDropdown(intervalView, getInjectionInterval(), this::onIntervalSelected);
    }

    /**
     * Builds the four dropdown labels, item i reading i + 1 weeks; for example, items[0] is the
     * plural text for 1.
     */
    private String[] getInjectionInterval() {
        final String[] items = new String[4];
        for (int i = 0; i < items.length; ++i) {
            items[i] = formatWeeks(i + 1);
        }

        return items;
    }

    /**
     * The count chooses the plural form and is passed again as the format argument to fill in the
     * number.
     */
    private String formatWeeks(int week) {
        return getResources().getQuantityString(R.plurals.on_boarding_weeks, week, week);
    }

    private void injectDependencies() {
        DaggerInjectionReminderComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .injectionReminderModule(new InjectionReminderModule())
                .build()
                .inject(this);
    }

    /**
     * Position 0 is one week, so position 1 sends 2 to the presenter, which echoes it back through
     * setInjectionInterval.
     */
    private void onIntervalSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.updateInjectionInterval(position + 1);
    }

    private void onStartDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The date picker's months are zero-based
        final LocalDate startDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
        // The presenter pushes the date back through setInjectionStartDate, which redraws the
        // field and rebinds its click listener to the new date.
        presenter.updateInjectionStartDate(startDate);
    }

    /**
     * Opens the base view's date picker on the date captured when the listener was set, which is
     * the date currently shown.
     */
    private void onStartDateClick(LocalDate startDate, View view) {
        showDatePicker(
                getContext(),
                startDate,
                this::onStartDateSet
        );
    }

    private void onNotificationTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Seconds from the picker are dropped; only the hour and minute reach the presenter.
        presenter.updateNotificationTime(hourOfDay, minute);
    }

    private void onNotificationTimeClick(int hours, int minutes, View view) {
        showTimePicker(
                getContext(),
                hours,
                minutes,
                this::onNotificationTimeSet
        );
    }

    /**
     * Returns the presenter field as it stands; the binder's providePresenter calls this when Moxy
     * needs an instance.
     */
    @ProvidePresenter
    InjectionReminderPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void setNotificationTime(int hours, int minutes) {
        // The formatter needs a context; without one the update is skipped, and the previous text
        // and listener stay.
        if (getContext() == null) {
            return;
        }

        // LocalTime.of throws DateTimeException for hours outside 0–23 or minutes outside 0–59;
        // the default 22, 0 becomes 22:00.
        final LocalTime time = LocalTime.of(hours, minutes);
        notificationTimeView.setText(DateFormatter.formatTime(getContext(), time));
        // Each call replaces the listener, so the picker reopens on the time just shown.
        notificationTimeView.setOnClickListener(view -> onNotificationTimeClick(hours, minutes, view));
    }

    @Override
    protected MvpDelegate<? extends DradarioReminderBaseView> getChildDelegate() {
        // Makes a fresh delegate on each call, linked to the parent delegate with this class name
        // as its child id.
        MvpDelegate<InjectionReminderView> mvpDelegate = new MvpDelegate<>(this);
        mvpDelegate.setParentDelegate(getParentDelegate(), InjectionReminderView.class.getName());
        return mvpDelegate;
    }

    @Override
    public void setInjectionInterval(int interval) {
        // Passing false turns filtering off, so setting the text does not pop up the dropdown;
        // values outside 1 to 4 still format but match no item.
        intervalView.setText(formatWeeks(interval), false);
    }

    @Override
    public void setInjectionStartDate(LocalDate injectionStartDate) {
        if (getContext() == null) {
            return;
        }

        startDateView.setText(DateFormatter.formatDateWithYearIfNeeded(getContext(), injectionStartDate));
        startDateView.setOnClickListener(view -> onStartDateClick(injectionStartDate, view));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setNotificationText(String notificationText) {
        // Null, as sent on first attach, leaves whatever text the field already holds; the touch
        // listener is attached either way.
        if (notificationText != null) {
            notificationTextView.setText(notificationText);
        }

        notificationTextView.setOnTouchListener(touchListener);
    }
}
