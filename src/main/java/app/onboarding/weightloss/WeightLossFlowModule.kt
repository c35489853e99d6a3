/*
 * Dagger module that builds the PCOS reminder use case from a ReminderRepository and passes it,
 * together with two availability checks, into the weight loss onboarding flow presenter.
 */
package app.onboarding.weightloss

import app.experiments.FullCalendarLastCycleCheck
import app.experiments.JustWantQuestionAvailability
import app.meta.ReminderRepository
import app.reminder3.CreatePCOSReminderUseCase
import com.gartavio.womancalendar.onboarding.app.flow.weightLoss.mvp.OnBoardingWeightLossFlowPresenter
import dagger.Module
import dagger.Provides

@Module
class WeightLossFlowModule {

    @Provides
    fun createPCOSReminderUseCase(
        reminderRepository: ReminderRepository,
    ): CreatePCOSReminderUseCase {
        // Without a scope annotation, each request gets a new use case instance.
        return CreatePCOSReminderUseCase(reminderRepository)
    }

    @Provides
    fun createWeightLossFlowPresenter(
        isFullCalendarLastCycleAvailableUseCase: FullCalendarLastCycleCheck,
        isQuestionJustWantAvailableUseCase: JustWantQuestionAvailability,
        createPCOSReminderUseCase: CreatePCOSReminderUseCase,
    ): OnBoardingWeightLossFlowPresenter {
        // The arguments are positional, so their order must match the presenter's constructor
        // parameters.
        return OnBoardingWeightLossFlowPresenter(
            isFullCalendarLastCycleAvailableUseCase,
            isQuestionJustWantAvailableUseCase,
            createPCOSReminderUseCase
        )
    }
}
