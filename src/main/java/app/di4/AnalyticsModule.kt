/*
 * Builds the ExperimentUseCasesRunner from nine experiment and availability use cases that all
 * share the same key-value Storage and TrackEventUseCase. The caller supplies the storage, the
 * event tracker, the split-test toggle and the profile use case. provideAnalyticsSync wires these
 * into each experiment and passes the nine objects to the runner in a fixed positional order.
 */
package app.di4

import analytics.TrackEventUseCase
import app.experiments.CycleDecodeSixPagesAvailableUseCase
import app.experiments.CyclePhaseExpectingAvailableUseCase
import app.experiments.DailyCheckinsAnotherPreviewAvailableUseCase
import app.experiments.DailyTasksAvailableUseCase
import app.experiments.ExperimentUseCasesRunner
import app.experiments.GetValidationSplitTestGroupUseCase
import app.experiments.NotAloneSymptomStoryExperiment
import app.experiments.TorviRioNewNameExperiment
import app.experiments.SelfCarePlusThreeTestsExperiment
import app.experiments.StopAdMobExperiment
import app.experiments.ValidationSplitExperiment
import app.onboarding4.GetProfileUseCase
import app.splittest.SplitTestToggle
import storage.Storage

class AnalyticsModule {
    /**
     * Builds fresh experiment objects on every call; nothing is cached here.
     */
    fun provideAnalyticsSync(
        keyValueStorage: Storage,
        trackEventUseCase: TrackEventUseCase,
        remoteSplittingManager: SplitTestToggle,
        getProfileUseCase: GetProfileUseCase
    ): ExperimentUseCasesRunner {
        // One GetValidationSplitTestGroupUseCase is created per call and handed to six
        // experiments, so within one runner they all read the group through the same object,
        // backed by the same storage.
        val groupUseCase = GetValidationSplitTestGroupUseCase(keyValueStorage)
        // StopAdMob, ValidationSplit and TorviRioNewName take the SplitTestToggle. DailyTasks
        // takes the profile use case and gets no group use case.
        return ExperimentUseCasesRunner(
            DailyTasksAvailableUseCase(keyValueStorage, trackEventUseCase, getProfileUseCase),
            StopAdMobExperiment(keyValueStorage, trackEventUseCase, remoteSplittingManager),
            ValidationSplitExperiment(keyValueStorage, trackEventUseCase, remoteSplittingManager),
            TorviRioNewNameExperiment(keyValueStorage, trackEventUseCase, remoteSplittingManager, groupUseCase),
            CycleDecodeSixPagesAvailableUseCase(keyValueStorage, trackEventUseCase, groupUseCase),
            DailyCheckinsAnotherPreviewAvailableUseCase(keyValueStorage, trackEventUseCase, groupUseCase),
            NotAloneSymptomStoryExperiment(keyValueStorage, trackEventUseCase, groupUseCase),
            CyclePhaseExpectingAvailableUseCase(keyValueStorage, trackEventUseCase, groupUseCase),
            SelfCarePlusThreeTestsExperiment(keyValueStorage, trackEventUseCase, groupUseCase),
        )
    }
}
