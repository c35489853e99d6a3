/*
 * Hosts the onboarding flow and shows one step view at a time inside stepContainer. The presenter
 * chooses each step through showStep. The activity builds the matching view from the step's
 * numeric type, hangs its Moxy delegate under the activity's own delegate, and wires its
 * completion to onNextClick. The on-screen back button and system back both cancel the visible
 * step and then call onBackClick. The paywall is opened for a result, and any return from it calls
 * onStartClick. Dependencies are injected before super.onCreate, so the presenter field is already
 * set when Moxy asks for it.
 */
package com.gartavio.womancalendar.onboarding.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.gartavio.womancalendar.R;
import com.gartavio.womancalendar.onboarding.mvp.OnBoardingPresenter;
import com.gartavio.womancalendar.onboarding.step.birth.ui.YearOfBirthView;
import com.gartavio.womancalendar.onboarding.step.calculation.ui.CalculationView;
import com.gartavio.womancalendar.onboarding.step.cyclelength.ui.CycleLengthView;
import com.gartavio.womancalendar.onboarding.step.goal.ui.GoalView;
import com.gartavio.womancalendar.onboarding.step.lastcycle.ui.LastCycleDateView;
import com.gartavio.womancalendar.onboarding.step.periodlength.ui.PeriodLengthView;
import com.gartavio.womancalendar.onboarding.step.pin.ui.PinSetupRequestView;
import com.gartavio.womancalendar.onboarding.step.reminder.ui.ReminderSetupView;
import com.gartavio.womancalendar.onboarding.step.ui.OnBoardingStepView;
import com.gartavio.womancalendar.paywall.ui.PayWallActivity;
import com.gartavio.womancalendar.root.ui.RootActivity;

import app.permission.NotificationPermissionHandler;

import injection.Injector;

import je.AcOnboardingBinding;

import onboardingview.OnBoardingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import onboardingstep.OnBoardingStepModel;

public final class OnBoardingActivity extends MvpAppCompatActivity implements OnBoardingView {

    /**
     * providePresenter returns this field's current value, so Moxy binds whatever instance the
     * field holds when the activity's delegate is created.
     */
    @InjectPresenter
    public OnBoardingPresenter presenter;

    public NotificationPermissionHandler permissionRequestDelegate;

    private AcOnboardingBinding binding;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Click handler for the back button; it takes the same path as system back.
     */
    private static void onContinueClicked(final OnBoardingActivity activity, final View view) {
        activity.finishCurrentStep();
    }

    /**
     * Runs for every paywall return whatever its result code, and the result itself is ignored;
     * the presenter is told to carry on through onStartClick.
     */
    private static void onPermissionResult(final OnBoardingActivity activity, final ActivityResult result) {
        activity.getPresenterInstance().onStartClick();
    }

    /* Lets the visible step cancel itself before the presenter goes one step back. */
    private void finishCurrentStep() {
        // Only the first child is checked, because showStep keeps at most one view in the
        // container. An empty container or a non-step child skips the cancel, but onBackClick
        // still runs.
        final View step = binding.stepContainer.getChildAt(0);
        if (step instanceof OnBoardingStepView) {
            ((OnBoardingStepView) step).cancelStep();
        }
        getPresenterInstance().onBackClick();
    }

    public static void handleBackPressed(final OnBoardingActivity activity) {
        activity.finishCurrentStep();
    }

    @Override
    public void onCreate(final Bundle savedInstanceStateBundle) {
        // Must come before super.onCreate, because the Moxy delegate created there calls
        // providePresenter, which only returns the injected field.
        Injector.inject(this);
        super.onCreate(savedInstanceStateBundle);
        binding = DataBindingUtil.setContentView(this, R.layout.ac_onboarding);
        final OnBoardingActivity activity = this;
        binding.backButton.setOnClickListener((view) -> onContinueClicked(activity, view));
        // AndroidX requires result launchers to be registered during creation, before the activity
        // starts, so this is done here rather than in openPayWall.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onPermissionResult(activity, result));
        getPermissionRequestDelegate().registerForActivity(this);
        // The callback is enabled and tied to this activity's lifecycle. System back therefore
        // never finishes the activity directly; it goes through finishCurrentStep, and the
        // presenter decides whether to close.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed(activity);
            }
        });
    }

    public NotificationPermissionHandler getPermissionRequestDelegate() {
        return permissionRequestDelegate;
    }

    /**
     * Maps the step type to a view, for example 4 gives ReminderSetupView. Any value outside 0 to
     * 7 throws, so the presenter's step numbering must match this switch.
     */
    private OnBoardingStepView createStepView(final int stepNum) {
        switch (stepNum) {
            case 0:
                return new LastCycleDateView(this, null);
            case 1:
                return new CycleLengthView(this);
            case 2:
                return new PeriodLengthView(this, null);
            case 3:
                return new YearOfBirthView(this, null);
            case 4:
                return new ReminderSetupView(this, null);
            case 5:
                return new GoalView(this);
            case 6:
                return new CalculationView(this);
            case 7:
                return new PinSetupRequestView(this, null);
        }

        throw new RuntimeException("Invalid OnBoardingStep");
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        binding.backButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public OnBoardingPresenter getPresenterInstance() {
        return presenter;
    }

    @Override
    public void showStep(final OnBoardingStepModel onBoardingStepModel, final boolean backNavigation) {
        // Detaches the previous step's delegates so that only the new step view's delegate hangs
        // under the activity.
        getMvpDelegate().removeAllChildDelegates();

        final OnBoardingStepView stepView = createStepView(onBoardingStepModel.getType());
        // The parent delegate and the completion callback are set before showStep, so the view is
        // fully wired when it renders the model.
        stepView.setParentDelegate(getMvpDelegate());
        stepView.setCompleteStepCalllback(new StepCompleteCallback());
        stepView.showStep(onBoardingStepModel, true, backNavigation);

        // Replacing all views keeps the container at a single child, which finishCurrentStep
        // relies on, and resets the container to full opacity.
        binding.stepContainer.removeAllViews();
        binding.stepContainer.addView(stepView);
        binding.stepContainer.setAlpha(1);
    }

    @ProvidePresenter
    public OnBoardingPresenter providePresenter() {
        return getPresenterInstance();
    }

    @Override
    public void closeOnboarding() {
        finish();
    }

    @Override
    public void openRootScreen() {
        startActivity(new Intent(this, RootActivity.class));
        finish();
    }

    /**
     * Each step view receives one of these. When the step reports completion, the presenter
     * advances; Unit is returned because the Kotlin function type requires it.
     */
    private final class StepCompleteCallback implements Function0<Unit> {
        @Override
        public Unit invoke() {
            getPresenterInstance().onNextClick();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void openPayWall() {
        // The launcher is only assigned in onCreate; if it is still null, no paywall is opened.
        final Intent intent = PayWallActivity.Companion.createIntent(this, 1, "Onboarding");
        if (activityResultLauncher != null)
            activityResultLauncher.launch(intent);
    }
}
