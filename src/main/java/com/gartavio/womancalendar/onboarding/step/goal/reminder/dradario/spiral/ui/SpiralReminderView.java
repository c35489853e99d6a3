/*
 * Shows the spiral reminder form inside the shared reminder base view and acts as the presenter's
 * MVP view. initViews injects dependencies, inflates the layout, caches the fields and fills three
 * dropdowns for type, check type and usage term. Dropdown picks and picker results go to the
 * presenter, which pushes them back through the setters that write the labels. Date and time
 * setters also install click listeners seeded with the shown value. The check notification block
 * fades in or out, and the check type chosen decides which.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.gartavio.womancalendar.R;
import app.di2.Injector;
import com.gartavio.womancalendar.extras.CustomAutoCompleteTextView;
import app.date.DateFormatter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.di.SpiralReminderComponent;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.di.SpiralReminderModule;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp.SpiralReminderMvpView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.mvp.SpiralReminderPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui.DradarioReminderBaseView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

@SuppressLint("ViewConstructor")
public class SpiralReminderView extends DradarioReminderBaseView implements SpiralReminderMvpView {

    private LinearLayout checkNotificationLayout;
    private AppCompatEditText notificationTextView;
    private AppCompatEditText checkNotificationTextView;
    private CustomAutoCompleteTextView checkNotificationTimeView;
    private CustomAutoCompleteTextView notificationTimeView;
    private CustomAutoCompleteTextView startDateView;
    private AutoCompleteTextView spiralCheckView;
    private AutoCompleteTextView usageTermView;
    private AutoCompleteTextView spiralTypeView;

    @InjectPresenter
    SpiralReminderPresenter presenter;

    @SuppressWarnings("unused")
    @ProvidePresenter
    SpiralReminderPresenter providePresenter() {
        // The binder calls this when Moxy needs a presenter, and it returns the instance currently
        // held in the field.
        return presenter;
    }

    public SpiralReminderView(Context context, DradarioReminderBaseView.DradarioReminderBaseViewConfig config) {
        super(context, config);
    }

    /**
     * Runs as the animation's start action. When showing, it makes the block VISIBLE before the
     * fade-in so the fade can be seen. When hiding, it does nothing.
     */
    private void showCheckNotificationLayout(boolean show) {
        if (show) {
            checkNotificationLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * The seconds value is dropped, so only hour and minute reach the presenter.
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

    private void animateCheckNotification(boolean show) {
        // Fades the block to alpha 1 or 0 over 250 ms. The start action makes it VISIBLE only when
        // showing, and the end action makes it GONE only when hiding, so a hidden block takes no
        // space once the fade ends.
        checkNotificationLayout.animate()
                .withStartAction(() -> showCheckNotificationLayout(show))
                .withEndAction(() -> hideCheckNotificationLayout(show))
                .alpha(show ? 1f : 0f)
                .setDuration(250)
                .start();
    }

    private String[] getUsageTerm() {
        // Builds ten labels for 1 to 10 years. Index 0 holds the label for 1 year and index 9 the
        // label for 10, which is why onUsageTermSelected adds one to the position.
        String[] terms = new String[10];
        for (int i = 0; i < terms.length; i++) {
            terms[i] = getUsageTermName(i + 1);
        }
        return terms;
    }

    private String getSpiralCheckTypeName(int position) {
        // Indexes the same string array the check dropdown lists, so a dropdown position and its
        // label line up. A position outside the array throws.
        return getResources().getStringArray(R.array.on_boarding_dradario_spiral_check_type)[position];
    }

    private String getSpiralTypeName(int position) {
        return getResources().getStringArray(R.array.on_boarding_dradario_spiral_type)[position];
    }

    private String getUsageTermName(int years) {
        // The quantity picks the plural form and also fills the number into the string, so 2 gives
        // the plural text for two years.
        return getResources().getQuantityString(R.plurals.on_boarding_years, years, years);
    }

    private void injectDependencies() {
        SpiralReminderComponent.builder()
                .appComponent(Injector.getInstance().getAppComponent())
                .module(new SpiralReminderModule())
                .build()
                .inject(this);
    }

    private void onSpiralTypeSelected(AdapterView parent, View view, int position, long id) {
        presenter.onSpiralTypeChanged(position);
    }

    private void onSpiralCheckSelected(AdapterView parent, View view, int position, long id) {
        presenter.onSpiralCheckChanged(position);
    }

    private void onUsageTermSelected(AdapterView parent, View view, int position, long id) {
        // Position 1 is the second label, 2 years, so the presenter receives position + 1.
        presenter.onUsageTermChanged(position + 1);
    }

    private void hideCheckNotificationLayout(boolean show) {
        // Runs as the end action. Only when hiding does it remove the block from layout, after it
        // has faded to alpha 0.
        if (!show) {
            checkNotificationLayout.setVisibility(GONE);
        }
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
        // The listener captures this hour and minute, so the picker opens at the time shown, and
        // each call replaces the previous listener.
        checkNotificationTimeView.setOnClickListener(view -> showCheckNotificationTimePicker(hour, minute, view));
    }

    @Override
    public void setNotificationTime(int hour, int minute) {
        if (getContext() == null) return;

        LocalTime time = LocalTime.of(hour, minute);
        notificationTimeView.setText(DateFormatter.formatTime(getContext(), time));
        notificationTimeView.setOnClickListener(view -> showNotificationTimePicker(hour, minute, view));
    }

    @Override
    protected MvpDelegate<? extends DradarioReminderBaseView> getChildDelegate() {
        MvpDelegate<SpiralReminderView> delegate = new MvpDelegate<>(this);
        // Creates this view's own delegate and links it under the parent delegate, using the class
        // name as the child id.
        delegate.setParentDelegate(getParentDelegate(), SpiralReminderView.class.getName());
        return delegate;
    }

    @Override
    public void showCheckNotification() {
        animateCheckNotification(true);
    }

    @Override
    public void hideCheckNotification() {
        // The presenter calls this on first attach, so the block starts by fading out and ends
        // GONE.
        animateCheckNotification(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setCheckNotificationText(String text) {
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
        // Same rule as the check text: null keeps the existing text, and the touch listener is
        // still attached.
        if (text != null) {
            notificationTextView.setText(text);
        }
        notificationTextView.setOnTouchListener(touchListener);
    }

    @Override
    public void setSpiralCheck(int position) {
        // Passing false to setText skips filtering, so the dropdown still lists every entry after
        // the chosen label is shown.
        spiralCheckView.setText(getSpiralCheckTypeName(position), false);
    }

    @Override
    public void setSpiralType(int position) {
        spiralTypeView.setText(getSpiralTypeName(position), false);
    }

    @Override
    public void setUsageTerm(int years) {
        // Years is a count, not an index, so 2 shows the label at dropdown position 1.
        usageTermView.setText(getUsageTermName(years), false);
    }

    @Override
    protected void initViews() {
        // Injection runs first. The fields can be looked up only after the layout is inflated into
        // this view.
        injectDependencies();
        RelativeLayout.inflate(getContext(), R.layout.view_dradario_spiral, this);

        notificationTextView = findViewById(R.id.edtNotificationText);
        notificationTimeView = findViewById(R.id.tvNotificationTime);
        checkNotificationTextView = findViewById(R.id.edtNotificationCheckText);
        startDateView = findViewById(R.id.tvStartDate);
        checkNotificationTimeView = findViewById(R.id.tvCheckNotificationTime);
        usageTermView = findViewById(R.id.tvUsageTerm);
        spiralTypeView = findViewById(R.id.tvSpiralType);
        checkNotificationLayout = findViewById(R.id.llCheckNotification);
        spiralCheckView = findViewById(R.id.tvSpiralCheck);

        TextInputLayout tilNotificationTime = findViewById(R.id.tilNotificationTime);
        tilNotificationTime.setEndIconOnClickListener(null);

        TextInputLayout tilCheckNotificationTime = findViewById(R.id.tilCheckNotificationTime);
        tilCheckNotificationTime.setEndIconOnClickListener(null);

        TextInputLayout tilStartDate = findViewById(R.id.tilStartDate);
        tilStartDate.setEndIconOnClickListener(null);

        // The type and check dropdowns list the same arrays their setters index into, so a
        // selected position maps back to the same label.
        initDropdown(spiralTypeView, getResources().getStringArray(R.array.on_boarding_dradario_spiral_type), (adapterView, view, position, l) -> onSpiralTypeSelected(adapterView, view, position, l));
        initDropdown(spiralCheckView, getResources().getStringArray(R.array.on_boarding_dradario_spiral_check_type), (adapterView, view, position, l) -> onSpiralCheckSelected(adapterView, view, position, l));
        // The usage dropdown lists the ten labels from getUsageTerm, which lines its positions up
        // with the one-based year counts.
        initDropdown(usageTermView, getUsageTerm(), (adapterView, view, position, l) -> onUsageTermSelected(adapterView, view, position, l));
    }
}
