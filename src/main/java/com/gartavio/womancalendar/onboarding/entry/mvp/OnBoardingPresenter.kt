/*
 * Runs the outer onboarding by turning each step result into the next screen through a flow object
 * built from the loaded configuration. The configuration is loaded on first attach. The flow is
 * built lazily on first use and rebuilt on restart-type results. The last result is kept so that
 * resume can replay it. Completion saves the profile's setup flag, runs the completion action with
 * the current profile and opens the root screen.
 */
package com.gartavio.womancalendar.onboarding.entry.mvp

import moxy.MvpPresenter
import onboardingconfig.OnBoardingConfig
import onboardingconfig.OnBoardingStep
import onboardingusecase.GetOnBoardingConfigUseCase
import onboardingflow.OnBoardingFlow
import onboardingflow.OnBoardingFlowAction
import onboardingflow.OnBoardingFlowProvider
import stepresult.StepResult as OnBoardingStepResult
import hm.OnBoardingScreen
import view.OnBoardingView
import onboarding7.Profile
import app.onboarding4.GetProfileUseCase
import app.onboarding4.CompleteOnboardingAction as InitOnBoardingCompletedUseCase
import app.profile.interactor.UpdateUserUseCase as SaveProfileUseCase
import javax.inject.Inject

class OnBoardingPresenter @Inject constructor(
    private val initOnBoardingCompletedUseCase: InitOnBoardingCompletedUseCase,
    private val getOnBoardingConfigUseCase: GetOnBoardingConfigUseCase,
    private val onBoardingFlowProvider: OnBoardingFlowProvider,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val getProfileUseCase: GetProfileUseCase
) : MvpPresenter<OnBoardingView>() {

    private var onBoardingConfig: OnBoardingConfig = OnBoardingConfig()

    private var lastResult: OnBoardingStepResult? = null
    private lateinit var flow: OnBoardingFlow<out OnBoardingStep>
    private var screenState: OnBoardingScreen = OnBoardingScreen.Initial

    private fun getFlow(restart: Boolean): OnBoardingFlow<out OnBoardingStep> {
        // The cached flow is reused unless a restart is requested; a new flow is built from the
        // configuration as it stands at that moment.
        if (!restart && ::flow.isInitialized) {
            return flow
        }
        flow = onBoardingFlowProvider.createFlow(onBoardingConfig)
        return flow
    }

    private fun loadProfile(): Profile {
        val profile: Profile = getProfileUseCase.execute(null, null) ?: throw RuntimeException("Profile is null")
        return profile
    }

    private fun saveOnBoardingProfile() {
        // The params set only the setup flag, to true.
        val saveProfileParams: SaveProfileUseCase.UpdateUserParams = SaveProfileUseCase.UpdateUserParams()
            .newBuilder()
            .setSetup(true)
            .build()
        saveProfileUseCase.execute(saveProfileParams, null)
    }

    /**
     * Saves the completed flag on resume once onboarding is completed, then replays the last
     * result so the view is rebuilt.
     */
    fun resume() {
        if (onBoardingConfig.isOnBoardingCompleted) {
            saveOnBoardingProfile()
        }
        // Replaying goes through handleResult again, so the flow processes the same result a
        // second time and the screen is shown anew.
        if (lastResult != null) {
            handleResult(lastResult as OnBoardingStepResult)
        }
    }

    private fun showScreen(screen: OnBoardingScreen) {
        viewState.showStep(screen)
        screenState = screen
    }

    fun handleResult(result: OnBoardingStepResult) {
        // This is stored before any branch runs, so results that close a step or do nothing are
        // still the ones that resume replays.
        lastResult = result
        val needRestart = (
                result is OnBoardingStepResult.Restart ||
                        result is OnBoardingStepResult.GoalBackResult
                )

        val screen: OnBoardingScreen
        // Accepted results bypass the flow: the screen is Finished when the config already marks
        // onboarding completed, and a new Main screen otherwise.
        if (result is OnBoardingStepResult.AcceptedResult) {
            if (onBoardingConfig.isOnBoardingCompleted) {
                screen = OnBoardingScreen.Finished
            } else {
                screen = OnBoardingScreen.Main()
            }
        } else {
            val action = getFlow(needRestart).process(result)
            if (action is OnBoardingFlowAction.ShowScreen) {
                screen = (action as OnBoardingFlowAction.ShowScreen).getScreen()
            } else if (action is OnBoardingFlowAction.Close) {
                // Close and ShowExitDialog both remove the last view step and leave screenState
                // unchanged.
                viewState.removeLastStep()
                return
            } else if (action is OnBoardingFlowAction.ShowExitDialog) {
                viewState.removeLastStep()
                return
            } else if (action is OnBoardingFlowAction.Complete) {
                saveOnBoardingProfile()
                // loadProfile throws when no profile exists, which stops the method before
                // openRootScreen is reached.
                initOnBoardingCompletedUseCase.execute(loadProfile(), Unit)
                viewState.openRootScreen()
                return
            } else {
                return
            }
        }
        showScreen(screen)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The current default config is passed as the second argument. screenState is still
        // Initial on a first attach, so that is the screen shown.
        onBoardingConfig = getOnBoardingConfigUseCase.execute(null, onBoardingConfig)
        viewState.showStep(screenState)
    }
}
