/*
 * Presents a bottom-sheet dialog for setting up an ovulation reminder, with a time, an interval of
 * one to seven days and a notification text. Each user change goes to the injected presenter,
 * which sends values back through setNotificationTime, setNotificationText, setReminderInterval
 * and onCloseRequested. A BottomSheetBehavior callback, registered once the dialog is shown,
 * follows the slide offset to fade a hint, swap header and status-bar colors and dismiss the
 * fragment when the sheet is hidden. A ReminderActionsView added to the dialog container gives
 * second next/skip buttons that call the same presenter methods. The binding exists from
 * onCreateView, while bottomSheet and actionsView stay null until the dialog is shown.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.databinding.OvulationReminderDialogBinding;
import onboarding7.ThemeProvider;
import com.gartavio.womancalendar.extras.ReminderActionsView;
import app.date.DateFormatter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp.OvulationReminderPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.ovulation.mvp.OvulationReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.ui.ReminderCallback;
import app.ui.helpers.ThemeAttributes;
import app.ui.helpers.KeyboardHelper;
import com.gartavio.womancalendar.util.ViewAnimator;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.threeten.bp.LocalTime;

import java.util.Objects;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import moxy.MvpBottomSheetDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class OvulationReminderDialog extends MvpBottomSheetDialogFragment implements OvulationReminderView {

    /**
     * Filled by Dagger and handed to Moxy through providePresenter, so the view uses the injected
     * instance.
     */
    @Inject
    @InjectPresenter
    OvulationReminderPresenter presenter;
    @Inject
    ThemeProvider themeSettings;

    private OvulationReminderDialogBinding binding;
    private ReminderActionsView actionsView;
    private ReminderCallback callback;
    private BottomSheetBehavior<View> bottomSheet;
    /**
     * Status-bar color while the sheet is not fully expanded; read in onActivityCreated and
     * restored in onDestroy.
     */
    private int primaryDarkColor;
    private int primaryColor;
    /**
     * Last offset at which the expanded state was recorded; 1 means the header currently shows
     * expanded colors.
     */
    private float expandedOffset = 0;
    /**
     * Zero means the hint is showing; any nonzero value means it has been faded out.
     */
    private float collapsedOffset = 0;

    /**
     * Shown when the presenter sends null text, and mapped back to null by the watcher.
     */
    private String defaultNotificationText;
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (getContext() == null) {
                return;
            }

            // Trace: offset goes 0 to 0.3 with collapsedOffset 0, so 0.3 is stored and the hint
            // fades out. Later offsets above 0 do nothing here because collapsedOffset is no
            // longer 0. Returning to exactly 0 resets it and fades the hint back in.
            if (slideOffset == 0.0f && collapsedOffset != slideOffset) {
                collapsedOffset = slideOffset;
                animateHint(false);
            } else if (slideOffset < 1.0f && slideOffset > 0.0f && collapsedOffset == 0.0f) {
                collapsedOffset = slideOffset;
                animateHint(true);
            }

            // Only an offset of exactly 1.0 switches to expanded colors. The first offset below 1
            // afterwards reverts them, stores the lower offset so the revert runs once, and hides
            // the keyboard.
            if (expandedOffset != slideOffset && slideOffset == 1.0f) {
                expandedOffset = slideOffset;
                applyThemeColors(getContext(), true);
            } else if (expandedOffset == 1.0f && slideOffset < 1.0f) {
                applyThemeColors(getContext(), false);
                expandedOffset = slideOffset;
                KeyboardHelper.hideKeyboard(getContext(), binding.edtNotification);
            }
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Hiding the sheet, whether by a swipe or by hideSheet, ends in dismissal.
            if (newState == BottomSheetBehavior.STATE_HIDDEN && getContext() != null) {
                dismissAllowingStateLoss();
                KeyboardHelper.hideKeyboard(getContext(), binding.edtNotification);
            }
        }
    };

    /**
     * Start action of the fade: when the hint is fading in, it is made visible and the action
     * buttons are hidden before the alpha changes.
     */
    private void revealHint(boolean appearing) {
        if (!appearing) {
            binding.hintContainer.setVisibility(View.VISIBLE);
            actionsView.hideActions();
        }
    }

    /**
     * End action of the fade: once the hint has faded out it becomes INVISIBLE, keeping its layout
     * space, and the action buttons are shown.
     */
    private void concealHint(boolean appearing) {
        if (appearing) {
            binding.hintContainer.setVisibility(View.INVISIBLE);
            actionsView.showActions();
        }
    }
    private final TextWatcher notificationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        } // ignore

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }// ignore

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed first, so "  " becomes "" and is reported as null, as is text
            // equal to the default; only custom text reaches the presenter.
            String text = s.toString().trim();
            final boolean needSetDefault = Objects.equals(text, defaultNotificationText);
            presenter.setReminderText(text.isEmpty() || needSetDefault ? null : text);
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        binding.ibClose.setOnClickListener(this::onCloseClicked);
        binding.btnNext.setOnClickListener(this::onNextButtonClicked);
        binding.btnSkip.setOnClickListener(this::onSkipButtonClicked);
        binding.tilInterval.setEndIconOnClickListener(null);
        // Returns false from onSheetTouch, so the field still receives the touch for focus and
        // cursor placement.
        binding.edtNotification.setOnTouchListener(this::onSheetTouch);

        setupDaysDropdown();
    }

    private void onCloseClicked(View v) {
        hideSheet();
    }

    private void onNextButtonClicked(View v) {
        presenter.saveReminder();
    }

    private void onSkipButtonClicked(View v) {
        presenter.refreshView();
    }

    /**
     * On finger-up, expands the sheet unless it is already fully expanded, so typing happens in
     * the expanded layout.
     */
    private boolean onSheetTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            boolean fullyExpanded = this.expandedOffset == 1f;
            if (!fullyExpanded && this.bottomSheet != null) {
                this.bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        return false;
    }

    /**
     * Opens the picker in 24-hour mode at the given time. The cast requires the context to be an
     * AppCompatActivity.
     */
    private void showTimePicker(Context context, int hour, int minute) {
        TimePickerDialog dialog = TimePickerDialog.newInstance(
                this::onTimeSet,
                hour,
                minute,
                true
        );
        dialog.setAccentColor(ThemeAttributes.getColorAttr(context, R.attr.colorAccent));
        dialog.setThemeDark(ThemeAttributes.getBooleanAttr(context, R.attr.dateTimerPickerDarkTheme));
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
    }

    /**
     * Seconds are ignored; only hour and minute go to the presenter.
     */
    private void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
        presenter.changeReminderTime(hourOfDay, minute);
    }

    /**
     * Does nothing until onShowDialog has created actionsView. A true argument fades the hint to
     * alpha 0 over 250 ms, and false fades it back to 1.
     */
    private void animateHint(boolean appearing) {
        if (actionsView == null) return;

        binding.hintContainer
                .animate()
                .alpha(appearing ? 0.0f : 1.0f)
                .setDuration(250)
                .withStartAction(() -> revealHint(appearing))
                .withEndAction(() -> concealHint(appearing))
                .start();
    }

    /**
     * Setting STATE_HIDDEN fires onStateChanged, which dismisses the fragment; the extra actions
     * are closed as well.
     */
    private void hideSheet() {
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (actionsView != null) {
            actionsView.close();
        }
    }

    private void setStatusBarColor(@ColorInt int color) {
        Window w = getActivity() == null ? null : getActivity().getWindow();
        if (w != null) {
            w.setStatusBarColor(color);
        }
    }

    private void onStatusBarAnimated(@NonNull ValueAnimator cAnimator) {
        setStatusBarColor((int) cAnimator.getAnimatedValue());
    }

    private void applyThemeColors(Context context, boolean expanding) {
        int cAccentColor = ThemeAttributes.getResourceIdAttr(context, R.attr.onBoardingTitleTextColor);
        @ColorRes int cStartColor = expanding ? cAccentColor : R.color.white;
        @ColorRes int cEndColor = expanding ? R.color.white : cAccentColor;

        animateStatusBar(expanding);
        ViewAnimator.setVisible(binding.divider, !expanding);
        ViewAnimator.animateTint(context, binding.ibClose, cStartColor, cEndColor);
        ViewAnimator.animateTextColor(context, binding.tvTitle, cStartColor, cEndColor);
    }

    /**
     * Animates from primaryDark to primary when expanding, and back when collapsing, writing each
     * frame to the window through onStatusBarAnimated.
     */
    private void animateStatusBar(boolean expanding) {
        ViewAnimator.animateBackgroundColor(
                expanding ? primaryDarkColor : primaryColor,
                expanding ? primaryColor : primaryDarkColor,
                this::onStatusBarAnimated
        );
    }

    /**
     * A forwardNavigation of 1 gives the "next" label and any other value gives "save"; see
     * getRightButtonTextRes.
     */
    public static OvulationReminderDialog newInstance(int forwardNavigation) {
        OvulationReminderDialog fragment = new OvulationReminderDialog();
        Bundle args = new Bundle();
        args.putInt("param_forward_navigation", forwardNavigation);
        fragment.setArguments(args);
        return fragment;
    }

    @StringRes
    private int getRightButtonTextRes() {
        // With no arguments the label defaults to "next".
        boolean isForwardNavigation = true;
        if (getArguments() != null) {
            int forwardNavigation = getArguments().getInt("param_forward_navigation");
            isForwardNavigation = (forwardNavigation == 1);

        }

        return isForwardNavigation
                ? R.string.on_boarding_next
                : R.string.on_boarding_goal_save;
    }

    private String getDaysText(int numberOfDays) {
        return getResources().getQuantityString(R.plurals.on_boarding_days, numberOfDays, numberOfDays);
    }

    /**
     * Builds seven plural labels for 1 to 7 days, so list position 0 means one day, which is why
     * onDaysSelected adds 1.
     */
    private void setupDaysDropdown() {
        if (getContext() == null) {
            return;
        }

        String[] days = new String[7];
        for (int i = 0; i < days.length; i++) {
            days[i] = getDaysText(i + 1);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getContext(),
                R.layout.view_dropdown_item,
                days
        );

        binding.actvInterval.setAdapter(adapter);
        binding.actvInterval.setOnItemClickListener(this::onDaysSelected);
    }

    private void onDaysSelected(AdapterView parent, View v, int pos, long id) {
        presenter.changeReminderInterval(pos + 1);
    }


    @ProvidePresenter
    OvulationReminderPresenter providePresenter() {
        return presenter;
    }

    public void setCallback(ReminderCallback callback) {
        this.callback = callback;
    }

    /**
     * The click listener is rebuilt on each call, so the picker opens at the time the presenter
     * sent last.
     */
    @Override
    public void setNotificationTime(int hour, int minute) {
        if (getContext() == null) {
            return;
        }

        final LocalTime time = LocalTime.of(hour, minute);

        binding.tvTime.setText(DateFormatter.formatTime(getContext(), time));
        binding.tvTime.setOnClickListener(v -> onDateClicked(hour, minute, v));
    }

    private void onDateClicked(int hour, int minute, View v) {
        showTimePicker(getContext(), hour, minute);
    }

    @Override
    public void onCloseRequested() {
        // The callback is told first; the sheet is then hidden, which dismisses the fragment.
        if (callback != null) {
            callback.onReminderClosed();
        }
        hideSheet();
    }

    /**
     * The colors read here are used by the slide callback's status-bar animation and in onDestroy;
     * before this they are 0.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() == null) {
            dismissAllowingStateLoss();
            return;
        }

        defaultNotificationText = getString(R.string.on_boarding_reminder_notification_ovulation);

        primaryDarkColor = ThemeAttributes.getColorAttr(getActivity(), android.R.attr.colorPrimaryDark);
        primaryColor = ThemeAttributes.getColorAttr(getActivity(), android.R.attr.colorPrimary);

        binding.btnNext.setText(getRightButtonTextRes());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super so themeSettings and presenter are set before onCreate and
        // providePresenter use them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = themeSettings.isDarkTheme() ? R.style.WomanCalendar_Theme_GoalDialogDark : R.style.WomanCalendar_Theme_GoalDialogLight;
        setStyle(DialogFragment.STYLE_NORMAL, style);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The bottom-sheet view and the container exist only once the dialog is shown, so their
        // setup is deferred to the show listener.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(d -> onShowDialog(dialog, d));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_ovulation_reminder_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Returns the status bar to its collapsed color in case the sheet closed while expanded,
        // then unregisters the callback.
        setStatusBarColor(primaryDarkColor);
        if (bottomSheet != null) {
            bottomSheet.removeBottomSheetCallback(bottomSheetCallback);
        }
        super.onDestroy();
    }

    private void onShowDialog(Dialog d, DialogInterface i) {
        // The behavior is taken from the bottom-sheet frame that holds this fragment's root view.
        FrameLayout view = ((View) binding.getRoot().getParent()).findViewById(R.id.design_bottom_sheet);
        bottomSheet = BottomSheetBehavior.from(view);
        bottomSheet.addBottomSheetCallback(bottomSheetCallback);

        FrameLayout dialogContainer = d.findViewById(R.id.container);
        // The extra actions start closed and carry the same label as btnNext; animateHint shows or
        // hides them later.
        actionsView = new ReminderActionsView(getContext());
        actionsView.setClickListeners(this::onNextClicked, this::onSkipClicked);
        actionsView.close();
        actionsView.setRightButtonParams(getRightButtonTextRes());
        dialogContainer.addView(actionsView);
    }

    private void onNextClicked(View view) {
        presenter.saveReminder();
    }

    private void onSkipClicked(View view) {
        presenter.refreshView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    @Override
    public void setNotificationText(String text) {
        // The watcher is removed while text is set in code, so the presenter does not get its own
        // value back; null shows the default text.
        binding.edtNotification.removeTextChangedListener(notificationWatcher);
        binding.edtNotification.setText(text == null ? defaultNotificationText : text);
        binding.edtNotification.addTextChangedListener(notificationWatcher);
    }

    @Override
    public void setReminderInterval(int days) {
        // Passing false to setText keeps the dropdown from filtering or opening on this change.
        String value = getResources().getQuantityString(R.plurals.on_boarding_days, days, days);
        binding.actvInterval.setText(value, false);
    }
}
