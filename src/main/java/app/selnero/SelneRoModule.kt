package app.selnero

import app.analytics2.TagRepository
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.CycleStartUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetSelneRoUseCase
import app.cycle4.GetHalfYearCyclesUseCase
import com.gartavio.womancalendar.torroNix.cards.summary.mvp.SelneRoCardPresenter

/**
 * Wires the cycle summary card's presenter to its use cases. Every provider builds a new instance
 * on each call, so nothing is cached or shared here.
 */
class SelneRoModule {
    fun provideSelneRoCardPresenter(
        getSelneRoUseCase: GetSelneRoUseCase,
        getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase
    ): SelneRoCardPresenter {
        return SelneRoCardPresenter(
            getSelneRoUseCase,
            getDalnoVikInfoUseCase
        )
    }

    fun provideGetSelneRoUseCase(
        findCycleUseCase: FindCycleUseCase,
        getPrevCycleUseCase: CycleStartUseCase,
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getHalfYearCyclesUseCase: GetHalfYearCyclesUseCase
    ): GetSelneRoUseCase {
        // Arguments are passed by position, so this order must match the GetSelneRoUseCase
        // constructor.
        return GetSelneRoUseCase(
            findCycleUseCase,
            getPrevCycleUseCase,
            getCycleInfoUseCase,
            getHalfYearCyclesUseCase
        )
    }

    /**
     * The chart use case takes the same GetCycleInfoUseCase type as the summary use case, so both
     * read cycle info in the same way.
     */
    fun provideGetDalnoVikInfoUseCase(
        tagRepository: TagRepository,
        cycleRepository: CycleEntityRepository,
        getCycleInfoUseCase: GetCycleInfoUseCase
    ): GetDalnoVikInfoKtUseCase {
        return GetDalnoVikInfoKtUseCase(
            tagRepository,
            cycleRepository,
            getCycleInfoUseCase
        )
    }

    fun provideFindCycleUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): FindCycleUseCase {
        return FindCycleUseCase(
            cycleRepository,
            predictedCyclesService
        )
    }

    /**
     * A CycleStartUseCase is what both GetSelneRoUseCase and GetHalfYearCyclesUseCase receive
     * as getPrevCycleUseCase.
     */
    fun provideGetPrevCycleUseCase(cycleRepository: CycleEntityRepository): CycleStartUseCase {
        return CycleStartUseCase(cycleRepository)
    }

    fun provideGetHalfYearCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        getPrevCycleUseCase: CycleStartUseCase
    ): GetHalfYearCyclesUseCase {
        return GetHalfYearCyclesUseCase(
            cycleRepository,
            getPrevCycleUseCase
        )
    }
}
