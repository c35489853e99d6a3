package di.factories

import app.meta.ReminderRepository
import app.reminder3.CreatePCOSReminderUseCase
import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveUserLifestyleAction
import app.onboarding4.SaveUserMedicationsAction
import country.params.UpdateParamsUseCase
import paywall.EarlyOnboardingPaywallEnabled
import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter

class TrackCycleFlowModule {
    /**
     * Builds a new presenter on every call; nothing here caches it.
     */
    fun providePresenter(
        saveLifestyleUseCase: SaveUserLifestyleAction,
        saveMedicationsUseCase: SaveUserMedicationsAction,
        updateOnBoardingProductParamsUseCase: UpdateParamsUseCase,
        createPCOSReminderUseCase: CreatePCOSReminderUseCase,
        isQuestionWorkWithNutritionistAvailableUseCase: NutritionistQuestionCheck,
        isQuestionMeditationAvailableUseCase: MeditationQuestionCheck,
        isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase: GuiltyPleasureNeutralAnswerCheck,
        isEarlyOnboardingPaywallAvailableUseCase: EarlyOnboardingPaywallEnabled,
        isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck,
        getProfileUseCase: GetProfileUseCase,
    ): OnBoardingTrackCycleFlowPresenter {
        // Arguments are positional, so their order must follow the presenter constructor's
        // parameter order.
        return OnBoardingTrackCycleFlowPresenter(
            saveLifestyleUseCase,
            saveMedicationsUseCase,
            updateOnBoardingProductParamsUseCase,
            createPCOSReminderUseCase,
            isQuestionWorkWithNutritionistAvailableUseCase,
            isQuestionMeditationAvailableUseCase,
            isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase,
            isEarlyOnboardingPaywallAvailableUseCase,
            isOnboardingFlowOptimizationUpd1AvailableUseCase,
            getProfileUseCase,
        )
    }

    /**
     * Returns a new use case each call, wrapping the repository passed in by the caller.
     */
    fun provideCreatePcosReminderUseCase(reminderRepository: ReminderRepository) =
        CreatePCOSReminderUseCase(reminderRepository)
}
