/*
 * Builds the onboarding track-cycle flow presenter and the PCOS reminder use case through direct
 * constructor calls. Nothing is cached here, so each call returns a new object. The presenter
 * factory passes its eight collaborators straight through. The reminder factory wraps the given
 * repository.
 */
package di.factories

import app.meta.ReminderRepository
import app.reminder3.CreatePCOSReminderUseCase
import app.experiments.AiHydrationFeatureCheck
import app.experiments.FullCalendarLastCycleCheck
import app.experiments.AdhdQuestionAvailability
import app.experiments.SmartWatchQuestionAvailability
import app.experiments.JustWantQuestionAvailability
import app.params3.UpdateContraceptiveParamUseCase
import app.profile.interactor.SaveUserLifestyleUseCase
import com.gartavio.womancalendar.onboarding.app.flow.trackCycle.mvp.OnBoardingTrackCycleFlowPresenter

class TrackCycleFlowModule {
    fun providePresenter(
        saveLifestyleUseCase: SaveUserLifestyleUseCase,
        isAiHydrationAvailableUseCase: AiHydrationFeatureCheck,
        updateOnBoardingProductParamsUseCase: UpdateContraceptiveParamUseCase,
        isFullCalendarLastCycleAvailableUseCase: FullCalendarLastCycleCheck,
        isQuestionAdhdAvailableUseCase: AdhdQuestionAvailability,
        createPCOSReminderUseCase: CreatePCOSReminderUseCase,
        isQuestionSmartWatchAvailableUseCase: SmartWatchQuestionAvailability,
        isQuestionJustWantAvailableUseCase: JustWantQuestionAvailability,
    ): OnBoardingTrackCycleFlowPresenter {
        // Arguments go in by position, so their order must match the parameter order of the
        // presenter's constructor.
        return OnBoardingTrackCycleFlowPresenter(
            saveLifestyleUseCase,
            isAiHydrationAvailableUseCase,
            updateOnBoardingProductParamsUseCase,
            isFullCalendarLastCycleAvailableUseCase,
            isQuestionAdhdAvailableUseCase,
            createPCOSReminderUseCase,
            isQuestionSmartWatchAvailableUseCase,
            isQuestionJustWantAvailableUseCase,
        )
    }

    /**
     * The use case's only dependency is the repository it receives.
     */
    fun provideCreatePcosReminderUseCase(reminderRepository: ReminderRepository) =
        CreatePCOSReminderUseCase(reminderRepository)
}
