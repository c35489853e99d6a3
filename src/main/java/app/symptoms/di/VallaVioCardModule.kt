/*
 * Dagger module that builds the chain of use cases behind the card presenter. A cycle lookup is
 * made from the cycle repository and predicted cycles. Hormone levels are built on that lookup
 * plus cycle info and day-of-cycle use cases. A split-test group is read from key-value storage,
 * and an availability check combines storage, event tracking and that group. Dagger resolves each
 * provider's parameters from the graph, so the presenter receives the hormone and availability use
 * cases produced here. None of the providers is scoped, so each request gets a new instance.
 */
package app.symptoms.di

import app.hormones.HormoneLevelsUseCase as GetHormoneLevelsUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.experiments.CyclePhaseExpectingAvailableUseCase
import app.experiments.GetValidationSplitTestGroupUseCase
import app.onboarding4.GetProfileUseCase
import analytics.TrackEventUseCase
import com.gartavio.womancalendar.torroNix.cards.vallaVio.mvp.VallaVioCardPresenter
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import dagger.Module
import dagger.Provides
import storage.Storage

@Module
class VallaVioCardModule {
    @Provides
    fun provideFindCycleUseCase(cycleRepository: CycleEntityRepository,predictedCyclesService: PredictedCyclesService): FindCycleUseCase {
        return FindCycleUseCase(cycleRepository, predictedCyclesService);
    }

    /**
     * The return type is the hormone use case imported under an alias, so consumers must request
     * that underlying class.
     */
    @Provides
    fun provideGetHormoneLevelsUseCase(findCycleUseCase: FindCycleUseCase,getCycleInfoUseCase: GetCycleInfoUseCase,findDayOfCycleUseCase: FindDayOfCycleUseCase): GetHormoneLevelsUseCase {
        return GetHormoneLevelsUseCase(findCycleUseCase, getCycleInfoUseCase, findDayOfCycleUseCase);
    }

    @Provides
    fun provideGetValidationSplitTestGroupUseCase(keyValueStorage: Storage): GetValidationSplitTestGroupUseCase {
        return GetValidationSplitTestGroupUseCase(keyValueStorage);
    }

    /**
     * Dagger binds by return type, so this method's longer name has no effect on injection.
     */
    @Provides
    fun provideIsCyclePhaseOnTodayYouAreExpectingAvailableUseCase(keyValueStorage: Storage,trackEventUseCase: TrackEventUseCase,getValidationSplitTestGroupUseCase: GetValidationSplitTestGroupUseCase): CyclePhaseExpectingAvailableUseCase {
        return CyclePhaseExpectingAvailableUseCase(
            keyValueStorage,
            trackEventUseCase,
            getValidationSplitTestGroupUseCase
        );
    }

    /**
     * FindDayOfCycleUseCase reaches the presenter directly as well as through the hormone use case
     * built above.
     */
    @Provides
    fun providePresenter(getProfileUseCase: GetProfileUseCase,getHormoneLevelsUseCase: GetHormoneLevelsUseCase,findDayOfCycleUseCase: FindDayOfCycleUseCase,isCyclePhaseOnTodayYouAreExpectingAvailableUseCase: CyclePhaseExpectingAvailableUseCase): VallaVioCardPresenter {
        return VallaVioCardPresenter(
            getProfileUseCase,
            getHormoneLevelsUseCase,
            findDayOfCycleUseCase,
            isCyclePhaseOnTodayYouAreExpectingAvailableUseCase
        );
    }
}
