/*
 * A plain factory with no annotations and no state: each call builds a new object from the
 * arguments it is given. createOnBoardingTrackCycleFlowPresenter forwards its ten dependencies to
 * the presenter constructor in the same order. providePcosReminderUseCase wraps a
 * ReminderRepository in the CreatePCOSReminderUseCase that the presenter takes as its fourth
 * argument.
 */
package onboarding.factory

import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import app.meta.ReminderRepository
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveUserLifestyleAction
import app.onboarding4.SaveUserMedicationsAction
import app.reminder3.CreatePCOSReminderUseCase
import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter
import country.params.UpdateParamsUseCase
import paywall.EarlyOnboardingPaywallEnabled

/**
 * Builds the track-cycle onboarding flow presenter and the PCOS reminder use case it takes.
 */
class OnboardingModule {

    fun createOnBoardingTrackCycleFlowPresenter(
        saveUserLifestyleAction: SaveUserLifestyleAction,
        saveUserMedicationsAction: SaveUserMedicationsAction,
        updateParamsUseCase: UpdateParamsUseCase,
        createPcosReminderUseCase: CreatePCOSReminderUseCase,
        nutritionistQuestionCheck: NutritionistQuestionCheck,
        meditationQuestionCheck: MeditationQuestionCheck,
        guiltyPleasureNeutralAnswerCheck: GuiltyPleasureNeutralAnswerCheck,
        earlyOnboardingPaywallEnabled: EarlyOnboardingPaywallEnabled,
        onboardingFlowOptimizationCheck: OnboardingFlowOptimizationCheck,
        getProfileUseCase: GetProfileUseCase
    ): OnBoardingTrackCycleFlowPresenter {
        // The arguments are positional, so their order must follow the constructor's parameter
        // list exactly.
        return OnBoardingTrackCycleFlowPresenter(
            saveUserLifestyleAction,
            saveUserMedicationsAction,
            updateParamsUseCase,
            createPcosReminderUseCase,
            nutritionistQuestionCheck,
            meditationQuestionCheck,
            guiltyPleasureNeutralAnswerCheck,
            earlyOnboardingPaywallEnabled,
            onboardingFlowOptimizationCheck,
            getProfileUseCase
        )
    }

    /**
     * Returns a new use case on every call; nothing here caches it, so callers that need one
     * shared instance must keep it themselves.
     */
    fun providePcosReminderUseCase(reminderRepository: ReminderRepository): CreatePCOSReminderUseCase {
        return CreatePCOSReminderUseCase(reminderRepository)
    }
}
