/*
 * Dagger module wiring the cycle details presenter and the use cases behind it. The presenter gets
 * a GetCycleSummaryUseCase assembled from find, info, half-year and CycleStartUseCase instances,
 * and both GetHalfYearCyclesUseCase and CycleStartUseCase read from CycleEntityRepository. No
 * binding is scoped, so each injection builds fresh instances.
 */
package ui.pelvitor

import app.content2.TrackEventUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetCycleSummaryUseCase
import app.cycle4.GetHalfYearCyclesUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.CycleStartUseCase
import app.cycle3.CycleEntityRepository
import com.gartavio.womancalendar.cycle.details.mvp.CycleDetailsPresenter
import dagger.Module
import dagger.Provides

@Module
class CycleDetailsModule {

    @Provides
    fun provideCycleDetailsPresenter(
        trackEventUseCase: TrackEventUseCase,
        getNextCycleUseCase: GetNextCycleUseCase,
        getCycleSummaryUseCase: GetCycleSummaryUseCase
    ): CycleDetailsPresenter {
        return CycleDetailsPresenter(
            trackEventUseCase, getNextCycleUseCase, getCycleSummaryUseCase
        )
    }

    /**
     * getPrevCycleUseCase is a CycleStartUseCase from providePrevCycle; the same type also feeds
     * the half-year use case below.
     */
    @Provides
    fun provideCycleSummary(
        findCycleUseCase: FindCycleUseCase,
        getPrevCycleUseCase: CycleStartUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getHalfYearCyclesUseCase: GetHalfYearCyclesUseCase
    ): GetCycleSummaryUseCase {
        return GetCycleSummaryUseCase(
            findCycleUseCase,
            getPrevCycleUseCase,
            getCycleInfoUseCase,
            getHalfYearCyclesUseCase
        )
    }

    /**
     * Despite the method name, this provides GetHalfYearCyclesUseCase, built from the same kind of
     * CycleStartUseCase that providePrevCycle returns.
     */
    @Provides
    fun provideNextCycle(
        cycleRepository: CycleEntityRepository,
        getPrevCycleUseCase: CycleStartUseCase
    ): GetHalfYearCyclesUseCase {
        return GetHalfYearCyclesUseCase(cycleRepository, getPrevCycleUseCase)
    }

    @Provides
    fun providePrevCycle(cycleRepository: CycleEntityRepository): CycleStartUseCase {
        return CycleStartUseCase(cycleRepository)
    }
}
