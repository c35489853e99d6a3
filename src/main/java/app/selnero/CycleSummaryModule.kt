/*
 * Builds the cycle summary card presenter and the chain of use cases under it, with each provider
 * passing its parameters straight to one constructor. The presenter takes the summary and DalnoVik
 * use cases. The summary use case is assembled from the find, previous-cycle, cycle-info and
 * half-year use cases. GetCycleInfoUseCase is taken as a parameter by two providers but is not
 * built in this class.
 */
package app.selnero

import app.analytics2.TagRepository
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.CycleStartUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.GetDalnoVikInfoKtUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetCycleSummaryUseCase
import app.cycle4.GetHalfYearCyclesUseCase
import com.gartavio.womancalendar.torroNix.cards.summary.mvp.CycleSummaryCardPresenter

class CycleSummaryModule {
    /**
     * Constructor arguments are positional, so their order must match the presenter's constructor.
     */
    fun provideCycleSummaryCardPresenter(
        getCycleSummaryUseCase: GetCycleSummaryUseCase,
        getDalnoVikInfoUseCase: GetDalnoVikInfoKtUseCase
    ): CycleSummaryCardPresenter {
        return CycleSummaryCardPresenter(
            getCycleSummaryUseCase,
            getDalnoVikInfoUseCase
        )
    }

    /**
     * The parameter named getPrevCycleUseCase has the type CycleStartUseCase, which
     * provideGetPrevCycleUseCase returns.
     */
    fun provideGetCycleSummaryUseCase(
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
     * Uses the same GetCycleInfoUseCase type as the summary use case, alongside tag and cycle
     * repositories.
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
     * Despite its name, this provider returns a CycleStartUseCase, which both the summary and
     * half-year providers consume.
     */
    fun provideGetPrevCycleUseCase(cycleRepository: CycleEntityRepository): CycleStartUseCase {
        return CycleStartUseCase(cycleRepository)
    }

    /**
     * Half-year cycles are worked out from the repository together with the CycleStartUseCase.
     */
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
