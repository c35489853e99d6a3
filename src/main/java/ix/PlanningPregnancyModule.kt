/*
 * Supplies the objects the planning-pregnancy onboarding flow needs. It builds the PCOS reminder
 * use case from a reminder repository, and that use case then becomes one of the eleven inputs
 * passed straight into the flow presenter. Neither method keeps state, so each call returns a
 * fresh object. The reminder use case must exist before the presenter can be built from it.
 */
package ix

import app.meta.ReminderRepository
import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingPlanningPregnancyFlowPresenter
import app.feature.ConceiveDateSixMonthsCheck
import app.feature.GuiltyPleasureNeutralAnswerCheck
import app.feature.MeditationQuestionCheck
import app.feature.NutritionistQuestionCheck
import app.feature.OnboardingFlowOptimizationCheck
import app.onboarding4.GetProfileUseCase
import app.onboarding4.SaveRichPriceGroupAction
import app.onboarding4.SaveUserLifestyleAction
import app.onboarding4.SaveUserMedicationsAction
import paywall.EarlyOnboardingPaywallEnabled
import app.reminder3.CreatePCOSReminderUseCase as CreatePcosReminderUseCase

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
class PlanningPregnancyModule {

    /**
     * Wraps the given repository in a new use case. The import alias only renames the class, so
     * this is the same type the presenter receives as its third argument.
     */
    fun createPcosReminderUseCase(reminderRepository: ReminderRepository): CreatePcosReminderUseCase {
        return CreatePcosReminderUseCase(reminderRepository)
    }

    /**
     * Forwards all eleven dependencies by position, so the order must match the
     * OnBoardingPlanningPregnancyFlowPresenter constructor. Several are feature checks, and crossing
     * two of them would swap which questions, paywall or flow variant appear.
     */
    fun providePresenter(
        saveLifestyleUseCase: SaveUserLifestyleAction,
        saveMedicationsUseCase: SaveUserMedicationsAction,
        createPCOSReminderUseCase: CreatePcosReminderUseCase,
        getProfileUseCase: GetProfileUseCase,
        isQuestionWorkWithNutritionistAvailableUseCase: NutritionistQuestionCheck,
        isQuestionMeditationAvailableUseCase: MeditationQuestionCheck,
        isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase: GuiltyPleasureNeutralAnswerCheck,
        isAfterSixMonthsConceiveDateAvailableUseCase: ConceiveDateSixMonthsCheck,
        isEarlyOnboardingPaywallAvailableUseCase: EarlyOnboardingPaywallEnabled,
        isOnboardingFlowOptimizationUpd1AvailableUseCase: OnboardingFlowOptimizationCheck,
        assignRichPriceGroupUseCase: SaveRichPriceGroupAction
    ) = OnBoardingPlanningPregnancyFlowPresenter(
        saveLifestyleUseCase,
        saveMedicationsUseCase,
        createPCOSReminderUseCase,
        getProfileUseCase,
        isQuestionWorkWithNutritionistAvailableUseCase,
        isQuestionMeditationAvailableUseCase,
        isQuestionGuiltyPleasureNeutralLastAnswerAvailableUseCase,
        isAfterSixMonthsConceiveDateAvailableUseCase,
        isEarlyOnboardingPaywallAvailableUseCase,
        isOnboardingFlowOptimizationUpd1AvailableUseCase,
        assignRichPriceGroupUseCase
    )
}
