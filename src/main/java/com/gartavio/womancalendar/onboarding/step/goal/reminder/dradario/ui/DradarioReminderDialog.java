/*
 * Shows a bottom sheet that builds one reminder view for the method named in its arguments and
 * drives its look from the sheet's slide position. onActivityCreated passes the method id to the
 * presenter, and setSelectedDradario adds the matching view. When the dialog is shown,
 * onDialogShow hooks a callback onto the sheet behavior and adds a ReminderActionsView with the
 * save and skip buttons. Both buttons go to the presenter, and goToNextStep notifies the step
 * listener and hides the sheet. Reaching full expansion switches the colors and shows the buttons,
 * leaving it reverts them, and reaching the hidden state dismisses the fragment.
 */
package com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.databinding.DradarioReminderBinding;
import com.gartavio.womancalendar.extras.ReminderActionsView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.implant.ui.ImplantReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.injection.ui.InjectionReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.mvp.DradarioReminderPresenter;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.mvp.DradarioReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.patch.ui.PatchReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.pills.ui.PillView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.ring.ui.RingReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.reminder.dradario.spiral.ui.SpiralReminderView;
import com.gartavio.womancalendar.onboarding.step.goal.ui.ReminderCallback;
import app.ui.helpers.KeyboardHelper;
import app.ui.helpers.ThemeAttributes;
import com.gartavio.womancalendar.util.ViewAnimator;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import moxy.MvpBottomSheetDialogFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import onboarding7.AppTheme;

/**
 * Bottom sheet for setting up a dradario reminder. It reads the method id from the
 * "param_dradario_method" argument. It closes itself when it is recreated from saved state or
 * has no method.
 */
public class DradarioReminderDialog extends MvpBottomSheetDialogFragment implements DradarioReminderView {

    /**
     * Read in onCreate to pick the dark or light dialog style, so it must be injected before then.
     */
    @Inject
    AppTheme themeProvider;

    /**
     * Filled by Dagger in onAttach and given to Moxy through providePresenter, so both mechanisms
     * share one instance.
     */
    @Inject
    @InjectPresenter
    DradarioReminderPresenter presenter;

    /**
     * Null until the dialog is first shown, which is why every state change checks it first.
     */
    private BottomSheetBehavior<View> bottomSheet;
    /**
     * Created in onDialogShow and null before that.
     */
    private ReminderActionsView dialogView;

    private DradarioReminderBinding binding;

    /**
     * Both colors are read in onActivityCreated and stay 0 until then; onDestroy uses 0 to skip
     * restoring the status bar.
     */
    private int colorPrimaryDark;
    private int colorPrimary;
    /**
     * Only updated when crossing full expansion, so a value of 1f means the sheet was last fully
     * expanded; toggle and expandIfCollapsed rely on this.
     */
    private float lastSlideOffset = 0f;

    private ReminderCallback stepListener;
    /**
     * Read from resources in onViewCreated and used to mirror the toggle arrow's rotation.
     */
    private boolean reverseLayout = false;

    // Reminder views ask for the sheet to be expanded through this callback
    private final DradarioReminderBaseView.DradarioReminderBaseViewConfig expandCallback = this::expandIfCollapsed;

    /**
     * The getContext checks guard against events arriving after the fragment has detached.
     */
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN && getContext() != null) {
                // Hiding the sheet is the single path to dismissal, so hide() and goToNextStep
                // close the fragment through here.
                dismissAllowingStateLoss();
                KeyboardHelper.hideKeyboard(getContext(), binding.getRoot());
            }
        }

        @Override
        public void onSlide(@NonNull View view, float slideOffset) {
            if (getContext() == null) {
                return;
            }

            // Trace of offsets 0.4, 0.8, 1.0: only at 1.0 does this branch run, once, because
            // lastSlideOffset becomes 1f and repeated 1.0 events then match it. A later 0.9 takes
            // the second branch and stores 0.9, and a following 0.5 matches neither branch.
            if (lastSlideOffset != slideOffset && slideOffset == 1f) {
                lastSlideOffset = slideOffset;
                applyTheme(getContext(), true);
                dialogView.showActions();
            } else if (lastSlideOffset == 1f && slideOffset < 1f) {
                applyTheme(getContext(), false);
                dialogView.hideActions();
                lastSlideOffset = slideOffset;
                // Leaving full expansion also drops the keyboard that a reminder view may have
                // opened.
                KeyboardHelper.hideKeyboard(getContext(), binding.getRoot());
            }
        }
    };

    private void onCancelClick(View view) {
        presenter.onSkipClick();
    }

    /**
     * From full expansion, the first tap drops to the collapsed state; from any lower position it
     * hides and so dismisses the sheet.
     */
    private void onToggleClick(View view) {
        if (lastSlideOffset == 1f) {
            halfExpand();
        } else {
            hide();
        }
    }

    /**
     * Runs on show because the sheet frame and the dialog's container only exist once the dialog's
     * own layout is in place.
     */
    private void onDialogShow(Dialog dialog, DialogInterface dialogInterface) {
        View parentView = (View) binding.getRoot().getParent();

        bottomSheet = BottomSheetBehavior.from((FrameLayout) parentView.findViewById(R.id.design_bottom_sheet));
        bottomSheet.addBottomSheetCallback(bottomSheetCallback);

        final FrameLayout flContainer = dialog.findViewById(R.id.container);

        dialogView = new ReminderActionsView(parentView.getContext());
        dialogView.setClickListeners(this::onSaveClick, this::onCancelClick);
        // The buttons go into the dialog's container, not the inflated binding layout.
        flContainer.addView(dialogView);

        dialogView.initLayout();
        // The buttons start hidden; onSlide reveals them only at full expansion.
        dialogView.hideActions();
        dialogView.setRightButtonParams(getRightButtonTextRes());
    }

    private void setStatusBarColor(@ColorInt int color) {
        // Does nothing when the fragment has no activity.
        Window window = getActivity() == null ? null : getActivity().getWindow();
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * The colors here are resource ids, not color values; the toggle tint and title text both
     * animate between the theme's onboarding title color and white, with the pair swapped by
     * direction.
     */
    private void applyTheme(@NonNull Context context, boolean isExpanded) {
        final int defTextColor = ThemeAttributes.getResourceIdAttr(context, R.attr.onBoardingTitleTextColor);
        final int closeBtnColor = isExpanded ? defTextColor : R.color.white;
        final int closeTitleColor = isExpanded ? R.color.white : defTextColor;

        animateColors(isExpanded);
        ViewAnimator.setVisible(binding.collapsedHeader, !isExpanded);
        ViewAnimator.animateTint(context, binding.ibToggle, closeBtnColor, closeTitleColor);

        // The toggle arrow points sideways while collapsed, mirrored for reversed layouts
        float rotateFrom = isExpanded ? 0f : (reverseLayout ? 90f : -90f);
        // Worked example: in a normal layout, expanding rotates from 0° to -90° and collapsing
        // from -90° back to 0°; a reversed layout uses 90° instead.
        float rotateTo = isExpanded ? (reverseLayout ? 90f : -90f) : 0f;
        ViewAnimator.rotate(binding.ibToggle, rotateFrom, rotateTo);

        ViewAnimator.animateTextColor(context, binding.tvTitle, closeBtnColor, closeTitleColor);
    }

    /**
     * Called by the presenter binder, so Moxy keeps the Dagger instance.
     */
    @ProvidePresenter
    DradarioReminderPresenter providePresenter() {
        return presenter;
    }

    /**
     * Optional; goToNextStep skips the notification when it is null.
     */
    public void setStepListener(ReminderCallback stepListener) {
        this.stepListener = stepListener;
    }

    /**
     * Each call adds another view and nothing removes earlier ones, so a repeated
     * setSelectedDradario stacks reminder views.
     */
    private void addReminderView(@NonNull DradarioReminderBaseView view) {
        view.setDelegate(getMvpDelegate());
        binding.reminderContainer.addView(view);
    }

    // Animates the status bar between the primary colors while the sheet expands or collapses
    private void animateColors(boolean invert) {
        // Expanding passes colorPrimaryDark then colorPrimary, collapsing passes them the other
        // way round; every animation frame reaches onColorAnimated.
        ViewAnimator.animateBackgroundColor(invert ? colorPrimaryDark : colorPrimary, invert ? colorPrimary : colorPrimaryDark, this::onColorAnimated);
    }

    private void halfExpand() {
        if (bottomSheet != null) {
            // STATE_COLLAPSED is the sheet's peek height, not hidden.
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void hide() {
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (dialogView != null) {
            // Also closes the action buttons view so it does not outlive the sheet.
            dialogView.close();
        }
    }

    private void expand() {
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private int getRightButtonTextRes() {
        // With no arguments the value defaults to 1 and the button reads Next; arguments without
        // the key give 0, so the button reads Save, as does any value other than 1.
        final int navigation = getArguments() == null ? 1 : getArguments().getInt("param_forward_navigation");
        return navigation == 1 ? R.string.on_boarding_next : R.string.on_boarding_goal_save;
    }

    private void showReminderForMethod(@NonNull String methodId) {
        if (getContext() == null) {
            return;
        }

        // Matching is exact and case-sensitive; any other id, such as "Pills", falls back to the
        // pill view.
        switch (methodId) {
            case "pills":
                addReminderView(new PillView(getContext(), expandCallback));
                break;
            case "patch":
                addReminderView(new PatchReminderView(getContext(), expandCallback));
                break;
            case "spiral":
                addReminderView(new SpiralReminderView(getContext(), expandCallback));
                break;
            case "ring":
                addReminderView(new RingReminderView(getContext(), expandCallback));
                break;
            case "injection":
                addReminderView(new InjectionReminderView(getContext(), expandCallback));
                break;
            case "implant":
                addReminderView(new ImplantReminderView(getContext(), expandCallback));
                break;
            default:
                addReminderView(new PillView(getContext(), expandCallback));
                break;
        }
    }

    private void onColorAnimated(@NonNull ValueAnimator valueAnimator) {
        // The cast assumes the color animator produces int values.
        int statusColor = (int) valueAnimator.getAnimatedValue();
        setStatusBarColor(statusColor);
    }

    private void expandIfCollapsed() {
        // Reminder views call this through expandCallback, and an already expanded sheet is left
        // alone.
        if (lastSlideOffset != 1.0f) {
            expand();
        }
    }

    private void onSaveClick(View view) {
        presenter.onNextClick();
    }

    @Override
    public void setSelectedDradario(@NonNull String methodId) {
        showReminderForMethod(methodId);
    }

    @Override
    public void goToNextStep() {
        // The listener is notified before the sheet starts hiding, so it hears about the close
        // before dismissal.
        if (stepListener != null) {
            stepListener.onReminderClosed();
        }
        hide();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String selectedMethod = null;
        Bundle args = getArguments();
        if (args != null) {
            selectedMethod = args.getString("param_dradario_method");
        }

        // Restoring from saved state dismisses rather than rebuilding, so a reminder view is only
        // ever built on a fresh start.
        if (savedInstanceState != null || selectedMethod == null) {
            dismissAllowingStateLoss();
        } else {
            if (getActivity() == null) {
                dismissAllowingStateLoss();
                return;
            }
            // The presenter gets the method before the colors are read; both need a live activity,
            // hence the check above.
            presenter.setDradarioType(selectedMethod);
            colorPrimaryDark = ThemeAttributes.getColorAttr(getActivity(), android.R.attr.colorPrimaryDark);
            colorPrimary = ThemeAttributes.getColorAttr(getActivity(), android.R.attr.colorPrimary);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection precedes super so themeProvider and presenter are ready when onCreate runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, themeProvider.isDark() ? R.style.WomanCalendar_Theme_GoalDialogDark : R.style.WomanCalendar_Theme_GoalDialogLight);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet behavior can only be found once the dialog is showing, so setup waits for the
        // show event.
        dialog.setOnShowListener(d -> onDialogShow(dialog, d));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container; the dialog places the root, and onDialogShow later reads its
        // parent.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_dradario_reminder_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Leaves the status bar on the collapsed color, skipped when the colors were never read.
        if (colorPrimaryDark != 0) {
            setStatusBarColor(colorPrimaryDark);
        }
        if (bottomSheet != null) {
            // Detaching the callback stops late sheet events from reaching a destroyed fragment.
            bottomSheet.removeBottomSheetCallback(bottomSheetCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ibToggle.setOnClickListener(this::onToggleClick);
        reverseLayout = getResources().getBoolean(R.bool.reverse_layout);
    }
}
