package ui.pelvitor

import analytics.TrackEventUseCase
import app.cycle.interactor.FindCycleUseCase
import app.cycle.interactor.GetCycleInfoUseCase
import app.cycle.interactor.GetSelneRoUseCase
import cycleinteractor.GetHalfYearCyclesUseCase
import app.cycle.interactor.GetNextCycleUseCase
import app.cycle.interactor.GetPrevCycleUseCase
import cycle.CycleRepository
import com.gartavio.womancalendar.cycle.details.mvp.PelviTorPresenter
import dagger.Module
import dagger.Provides

@Module
class PelviTorModule {

    /**
     * The bindings are unscoped, so every injection builds a new presenter and use case chain.
     */
    @Provides
    fun providePelviTorPresenter(
        trackEventUseCase: TrackEventUseCase,
        getNextCycleUseCase: GetNextCycleUseCase,
        getSelneRoUseCase: GetSelneRoUseCase
    ): PelviTorPresenter {
        return PelviTorPresenter(
            trackEventUseCase, getNextCycleUseCase, getSelneRoUseCase
        )
    }

    /**
     * The GetSelneRoUseCase built here is the one passed to the presenter above.
     */
    @Provides
    fun provideSelneRo(
        findCycleUseCase: FindCycleUseCase,
        getPrevCycleUseCase: GetPrevCycleUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getHalfYearCyclesUseCase: GetHalfYearCyclesUseCase
    ): GetSelneRoUseCase {
        return GetSelneRoUseCase(
            findCycleUseCase,
            getPrevCycleUseCase,
            getCycleInfoUseCase,
            getHalfYearCyclesUseCase
        )
    }

    /**
     * Despite the method name, this provides GetHalfYearCyclesUseCase, built from the same kind of
     * GetPrevCycleUseCase that providePrevCycle returns.
     */
    @Provides
    fun provideNextCycle(
        cycleRepository: CycleRepository,
        getPrevCycleUseCase: GetPrevCycleUseCase
    ): GetHalfYearCyclesUseCase {
        return GetHalfYearCyclesUseCase(cycleRepository, getPrevCycleUseCase)
    }

    @Provides
    fun providePrevCycle(cycleRepository: CycleRepository): GetPrevCycleUseCase {
        return GetPrevCycleUseCase(cycleRepository)
    }
}
