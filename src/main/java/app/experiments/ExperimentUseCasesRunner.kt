/*
 * Runs exposure tracking for a fixed set of split-test use cases in one call. Each is called in
 * list order, and a failure in one is printed and skipped so the rest still run.
 */
package app.experiments

import app.splittest.TrackSplitTestExposureUseCase
import usecase.ParamUseCase
import javax.inject.Inject

class ExperimentUseCasesRunner @Inject constructor(
  isDailyTasksAvailableUseCase: DailyTasksAvailableUseCase,
  isStopAdMobAvailableUseCase: StopAdMobExperiment,
  isValidationSplitAvailableUseCase: ValidationSplitExperiment,
  isTorviRioNewNameAvailableUseCase: TorviRioNewNameExperiment,
  isCycleDecodeSixPagesAvailableUseCase: CycleDecodeSixPagesAvailableUseCase,
  isDailyCheckinsAnotherPreviewAvailableUseCase: DailyCheckinsAnotherPreviewAvailableUseCase,
  isNotAloneAndSymptomStoryAvailableUseCase: NotAloneSymptomStoryExperiment,
  isCyclePhaseOnTodayYouAreExpectingAvailableUseCase: CyclePhaseExpectingAvailableUseCase,
  isSelfCarePlusThreeTestsAvailableUseCase: SelfCarePlusThreeTestsExperiment
) : ParamUseCase<Unit, Unit>() {

  /**
   * To add an experiment, inject it and append it here; it must extend
   * TrackSplitTestExposureUseCase.
   */
  private val useCases: List<TrackSplitTestExposureUseCase> = listOf(
    isDailyTasksAvailableUseCase,
    isStopAdMobAvailableUseCase,
    isValidationSplitAvailableUseCase,
    isTorviRioNewNameAvailableUseCase,
    isCycleDecodeSixPagesAvailableUseCase,
    isDailyCheckinsAnotherPreviewAvailableUseCase,
    isNotAloneAndSymptomStoryAvailableUseCase,
    isCyclePhaseOnTodayYouAreExpectingAvailableUseCase,
    isSelfCarePlusThreeTestsAvailableUseCase
  )

  override fun execute(param: Unit) {
    // runCatching catches any Throwable, not only exceptions, so nothing thrown by trackExposure
    // escapes execute.
    useCases.forEach { useCase ->
      runCatching { useCase.trackExposure() }
        .onFailure { it.printStackTrace() }
    }
  }
}
