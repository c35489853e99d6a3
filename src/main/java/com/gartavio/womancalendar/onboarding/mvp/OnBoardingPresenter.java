/*
 * Runs the onboarding step sequence. On first attach it loads the onboarding config, builds the
 * step list from the PIN or no-PIN step set, and shows the step at currentStep. Back and next
 * clicks move currentStep through that list and hand each step to the view with a direction flag.
 * Leaving the last step marks the user profile as set up and opens the root screen. The list is
 * filled only in onFirstViewAttach, so the click handlers rely on attach having run.
 */
package com.gartavio.womancalendar.onboarding.mvp;

import androidx.annotation.NonNull;

import onboarding7.Profile;

import password.CanChangePasswordCTAUseCase;
import app.onboarding4.GetProfileUseCase;
import app.profile.interactor.UpdateUserUseCase;

import onboardingview.OnBoardingView;

import onboardingstep.OnBoardingStepModel;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

import onboardingconfig.OnBoardingConfig;

import onboardingusecase.GetOnBoardingConfigUseCase;

import onboardingsteps.OnBoardingSteps;

public final class OnBoardingPresenter extends MvpPresenter<OnBoardingView> {

    private final GetOnBoardingConfigUseCase getOnBoardingConfigUseCase;
    private final UpdateUserUseCase saveProfileUseCase;
    private final GetProfileUseCase getProfileUseCase;
    private final CanChangePasswordCTAUseCase canChangePasswordCTAUseCase;

    /**
     * Filled once by buildSteps; currentStep indexes into this list.
     */
    private final List<OnBoardingStepModel> steps;
    /**
     * Position in steps of the step on screen; starts at 0.
     */
    private int currentStep;
    private OnBoardingConfig onBoardingConfig;

    public OnBoardingPresenter(@NonNull GetOnBoardingConfigUseCase getOnBoardingConfigUseCase, @NonNull UpdateUserUseCase saveProfileUseCase, @NonNull GetProfileUseCase getProfileUseCase, @NonNull CanChangePasswordCTAUseCase canChangePasswordCTAUseCase) {
        this.getOnBoardingConfigUseCase = getOnBoardingConfigUseCase;
        this.saveProfileUseCase = saveProfileUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.canChangePasswordCTAUseCase = canChangePasswordCTAUseCase;

        this.steps = new ArrayList<>();
        // Passed as the second argument to executeNonNull in onFirstViewAttach.
        this.onBoardingConfig = new OnBoardingConfig();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // The result replaces the config before buildSteps, which reads isPinEnabled from it.
        onBoardingConfig = getOnBoardingConfigUseCase.executeNonNull(null, onBoardingConfig);
        buildSteps();

        // currentStep is still 0 here, so the first step is shown in the forward direction.
        showStep(currentStep, true);
    }

    private void buildSteps() {
        final List<Integer> onBoardingSteps = onBoardingConfig.isPinEnabled() ? OnBoardingSteps.STEPS_WITH_PIN : OnBoardingSteps.STEPS_WITHOUT_PIN;
        for (Integer onBoardingStep : onBoardingSteps) {
            // The third argument is 0 for the first step and 1 otherwise; the fourth is 2 for the
            // last step and 1 otherwise. For three step ids this gives (0,1), (1,1), (1,2).
            // indexOf finds the first occurrence, so a repeated id would get the values of its
            // first position.
            final OnBoardingStepModel step = new OnBoardingStepModel(
                    onBoardingStep,
                    false,
                    onBoardingSteps.indexOf(onBoardingStep) == 0 ? 0 : 1,
                    onBoardingSteps.indexOf(onBoardingStep) == onBoardingSteps.size() - 1 ? 2 : 1
            );
            steps.add(step);
        }
    }

    @NonNull
    private Profile requireProfile() {
        // Throws instead of returning null; onNextClick calls this only as a check and ignores the
        // returned profile.
        final Profile profile = getProfileUseCase.execute(null, null);
        if (profile == null) {
            throw new RuntimeException("Profile is null");
        }
        return profile;
    }

    private void markOnBoardingCompleted() {
        // The params carry only setSetup(true); the save result is not read.
        final UpdateUserUseCase.UpdateUserParams params = new UpdateUserUseCase.UpdateUserParams().newBuilder()
                .setSetup(true)
                .build();
        saveProfileUseCase.execute(params, null);
    }

    private void showStep(int position, boolean isInForwardDirection) {
        final OnBoardingStepModel step = steps.get(position);
        // A prev type of 0 marks the first step, so loading is made visible on every other step.
        final boolean hasPrev = step.getPrevType() != 0;
        getViewState().setLoadingVisible(hasPrev);
        // The view gets the inverse of the forward flag, so true here means the step is entered
        // going back.
        getViewState().showStep(step, !isInForwardDirection);
    }

    /**
     * After the paywall branch in onNextClick, currentStep already points past the calculation
     * step, so this shows that next step.
     */
    public void onStartClick() {
        markOnBoardingCompleted();
        showStep(currentStep, true);
    }

    public void onBackClick() {
        // On the first step, back closes onboarding instead of moving.
        if (currentStep == 0) {
            getViewState().closeOnboarding();
        } else {
            int newStep = currentStep - 1;

            final OnBoardingStepModel prevStep = steps.get(newStep);
            // step type 6 is the calculation step, which is skipped when going back
            if (prevStep.getType() == 6) {
                // For steps [A, 6, B] at index 2, back lands on index 0 instead of 1.
                newStep--;
            }

            showStep(newStep, false);
            // Updated after showing; showStep uses only the position passed to it.
            currentStep = newStep;
        }
    }

    public void onNextClick() {
        final OnBoardingStepModel currentStepModel = steps.get(currentStep);
        // Moves forward unless this is the last step, or it is the calculation step (type 6) and
        // the config did not already show onboarding as completed. Either of those cases finishes
        // onboarding instead.
        if (currentStep != steps.size() - 1 && (currentStepModel.getType() != 6 || onBoardingConfig.isOnBoardingCompleted())) {
            // Throws if there is no profile, stopping navigation before any step change.
            requireProfile();
            // The result decides whether the paywall replaces the next step below.
            final boolean isPinSet = canChangePasswordCTAUseCase.execute(null, false);

            final int newStep = currentStep + 1;

            // Without a PIN, leaving the calculation step opens the paywall instead of showing the
            // next step; currentStep still advances, and onStartClick shows it once the paywall is
            // left.
            if (currentStepModel.getType() == 6 && !isPinSet) {
                getViewState().openPayWall();
            } else {
                showStep(newStep, true);
            }
            currentStep = newStep;
        } else {
            // Skips the profile update when the loaded config already reports onboarding as
            // completed.
            if (!onBoardingConfig.isOnBoardingCompleted()) {
                markOnBoardingCompleted();
            }
            getViewState().openRootScreen();
        }
    }
}
