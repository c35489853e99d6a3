/*
 * Builds the self-care tests chain by hand. A split test group use case comes from key-value
 * storage. The experiment is built from storage, event tracking and that use case. The presenter
 * is built from the experiment. Each provider takes the previous result, so they must be called in
 * that order, and every call builds a new instance.
 */
package selfcare.di

import analytics.TrackEventUseCase
import app.experiments.GetValidationSplitTestGroupUseCase
import app.experiments.SelfCarePlusThreeTestsExperiment
import com.gartavio.womancalendar.selfcare.main.tests.mvp.SelfCareTestsPresenter
import storage.Storage as KeyValueStorage

class SelfCareTestsModule {

    fun getValidationSplitTestGroupUseCase(
        keyValueStorage: KeyValueStorage
    ): GetValidationSplitTestGroupUseCase = GetValidationSplitTestGroupUseCase(keyValueStorage)

    fun provideIsSelfCarePlusThreeTestsAvailableUseCase(
        keyValueStorage: KeyValueStorage,
        trackEventUseCase: TrackEventUseCase,
        getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase
    ): SelfCarePlusThreeTestsExperiment {
        return SelfCarePlusThreeTestsExperiment(
            keyValueStorage,
            trackEventUseCase,
            getValidationSplitTestGroupUseCase
        )
    }

    fun providePresenter(
        isSelfCarePlusThreeTestsAvailableUseCase: SelfCarePlusThreeTestsExperiment
    ): SelfCareTestsPresenter {
        return SelfCareTestsPresenter(
            isSelfCarePlusThreeTestsAvailableUseCase
        )
    }

}
