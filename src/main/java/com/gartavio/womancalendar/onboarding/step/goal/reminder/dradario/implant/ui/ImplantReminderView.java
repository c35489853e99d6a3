/*
 * Renders the implant reminder form inside the shared reminder base view: insertion date, usage
 * term in years, notification time and notification text. Input goes one way, from click and
 * dropdown listeners to the presenter's update methods, and comes back through the view state into
 * the set methods. Those methods redraw the fields and re-attach listeners that capture the shown
 * value, so each picker opens on the value last displayed. The presenter instance reaches Moxy
 * through createPresenter by way of the binder.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.ui;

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
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.di.DaggerImplantReminderComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.di.ImplantReminderModule;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.mvp.ImplantReminderMvpView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.mvp.ImplantReminderPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderBaseView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

@SuppressLint("ViewConstructor")
public class ImplantReminderView extends DradarioReminderBaseView implements ImplantReminderMvpView {

    /**
     * The presenter binder writes this field directly, so it must not be made private.
     */
    @InjectPresenter
    ImplantReminderPresenter presenter;

    private CustomAutoCompleteTextView startDateView;
    private AutoCompleteTextView usageTermView;
    private CustomAutoCompleteTextView notificationTimeView;
    private AppCompatEditText notificationTextView;

    public ImplantReminderView(Context context, DradarioReminderBaseViewConfig config) {
        super(context, config);
    }

    @Override
    protected void initViews() {
        injectDependencies();
        RelativeLayout.inflate(getContext(), R.layout.view_dradario_implant, this);

        notificationTextView = findViewById(R.id.edtNotificationText);
        notificationTimeView = findViewById(R.id.tvNotificationTime);
        startDateView = findViewById(R.id.tvStartDate);
        usageTermView = findViewById(R.id.tvUsageTerm);

        // Drops the trailing icon's click handler; opening the time picker is left to the listener
        // that setNotificationTime puts on the field itself.
        final TextInputLayout tilNotificationTime = findViewById(R.id.tilNotificationTime);
        tilNotificationTime.setEndIconOnClickListener(null);

        final TextInputLayout tilStartDate = findViewById(R.id.tilStartDate);
        tilStartDate.setEndIconOnClickListener(null);

        // Dropdown positions 0 to 9 stand for 1 to 10 years; onUsageTermSelected undoes the offset
        // by adding one.
        initDropdown(usageTermView, getUsageTerm(), this::onUsageTermSelected);
    }

    /**
     * Builds the ten dropdown labels, item i reading i + 1 years; for example, items[2] is the
     * plural text for 3.
     */
    private String[] getUsageTerm() {
        final String[] items = new String[10];
        for (int i = 0; i < items.length; ++i) {
            items[i] = formatYears(i + 1);
        }

        return items;
    }

    /**
     * The count chooses the plural form and is passed again as the format argument to fill in the
     * number.
     */
    private String formatYears(int years) {
        return getResources().getQuantityString(R.plurals.on_boarding_years, years, years);
    }

    private void injectDependencies() {
        DaggerImplantReminderComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .implantReminderModule(new ImplantReminderModule())
                .build()
                .inject(this);
    }

    /**
     * Position 0 is one year, so position 4 sends 5 to the presenter, which echoes it back through
     * setUsageTerm.
     */
    private void onUsageTermSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.updateUsageTerm(position + 1);
    }

    private void onInsertionDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The date picker's months are zero-based
        final LocalDate insertionDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
        // The presenter pushes the date back through setInsertionDate, which redraws the field and
        // rebinds its click listener to the new date.
        presenter.updateInsertionDate(insertionDate);
    }

    /**
     * Opens the base view's date picker on the date captured when the listener was set, which is
     * the date currently shown.
     */
    private void onStartDateClick(LocalDate insertionDate, View view) {
        showDatePicker(
                getContext(),
                insertionDate,
                this::onInsertionDateSet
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
    ImplantReminderPresenter createPresenter() {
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
        MvpDelegate<ImplantReminderView> mvpDelegate = new MvpDelegate<>(this);
        mvpDelegate.setParentDelegate(getParentDelegate(), ImplantReminderView.class.getName());
        return mvpDelegate;
    }

    @Override
    public void setInsertionDate(LocalDate insertionDate) {
        if (getContext() == null) {
            return;
        }

        startDateView.setText(DateFormatter.formatDateWithYearIfNeeded(getContext(), insertionDate));
        startDateView.setOnClickListener(view -> onStartDateClick(insertionDate, view));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setNotificationText(String notificationText) {
        // Null, as sent on first attach, leaves whatever text the field already holds; the touch
        // listener is attached either way.
        if (notificationText != null) {
            notificationTextView.setText(notificationText);
        }

        notificationTextView.setOnTouchListener(touchListener);
    }

    @Override
    public void setUsageTerm(int usageTermYears) {
        // Passing false turns filtering off, so setting the text does not pop up the dropdown;
        // values outside 1 to 10 still format but match no item.
        usageTermView.setText(formatYears(usageTermYears), false);
    }
}
