/*
 * Builds the onboarding planning-pregnancy flow presenter from a lifestyle-saving use case, a PCOS
 * reminder creator and ten feature-availability checks, and builds that reminder creator from a
 * ReminderRepository. The module holds no state, and each provide call returns a new instance.
 * When the presenter is wired with the reminder use case from provideCreatePcosReminderUseCase,
 * that use case has to be built first.
 */
package app.bravivan

import app.experiments.AdhdQuestionAvailability
import app.experiments.AiHydrationFeatureCheck
import app.experiments.DueDateQuestionAvailability
import app.experiments.EditHowLongAvailableCheck
import app.experiments.FullCalendarLastCycleCheck
import app.experiments.GynecologicalConditionsCheck
import app.experiments.HealthInsightsCheck
import app.experiments.JustWantQuestionAvailability
import app.experiments.PregnantFeelingsAvailability
import app.experiments.SmartWatchQuestionAvailability
import app.meta.ReminderRepository
import app.profile.interactor.SaveUserLifestyleUseCase
import app.reminder3.CreatePCOSReminderUseCase
import com.gartavio.womancalendar.onboarding.app.flow.planningPregnancy.mvp.OnBoardingPlanningPregnancyFlowPresenter

class PlanningPregnancyFlowModule {
    fun providePlanningPregnancyFlowPresenter(
        saveLifestyleUseCase: SaveUserLifestyleUseCase,
        isAiHydrationAvailableUseCase: AiHydrationFeatureCheck,
        isFullCalendarLastCycleAvailableUseCase: FullCalendarLastCycleCheck,
        isQuestionAdhdAvailableUseCase: AdhdQuestionAvailability,
        createPCOSReminderUseCase: CreatePCOSReminderUseCase,
        isQuestionPregnantFeelingsAvailableUseCase: PregnantFeelingsAvailability,
        isGynecologicalConditionsAvailableUseCase: GynecologicalConditionsCheck,
        isQuestionDueDateAvailableUseCase: DueDateQuestionAvailability,
        isEditHowLongAvailableUseCase: EditHowLongAvailableCheck,
        isHealthInsightsAvailableUseCase: HealthInsightsCheck,
        isQuestionSmartWatchAvailableUseCase: SmartWatchQuestionAvailability,
        isQuestionJustWantAvailableUseCase: JustWantQuestionAvailability
    ): OnBoardingPlanningPregnancyFlowPresenter {
        // The arguments go positionally in the order they are declared, so any change to the
        // presenter's constructor order must be matched here.
        return OnBoardingPlanningPregnancyFlowPresenter(
            saveLifestyleUseCase,
            isAiHydrationAvailableUseCase,
            isFullCalendarLastCycleAvailableUseCase,
            isQuestionAdhdAvailableUseCase,
            createPCOSReminderUseCase,
            isQuestionPregnantFeelingsAvailableUseCase,
            isGynecologicalConditionsAvailableUseCase,
            isQuestionDueDateAvailableUseCase,
            isEditHowLongAvailableUseCase,
            isHealthInsightsAvailableUseCase,
            isQuestionSmartWatchAvailableUseCase,
            isQuestionJustWantAvailableUseCase
        )
    }

  /**
   * Each call wraps the given repository in a new CreatePCOSReminderUseCase.
   */
  fun provideCreatePcosReminderUseCase(reminderRepository: ReminderRepository): CreatePCOSReminderUseCase =
    CreatePCOSReminderUseCase(reminderRepository)
}
