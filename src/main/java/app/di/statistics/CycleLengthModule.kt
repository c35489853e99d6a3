/*
 * Builds the cycle-length statistics objects through plain constructor calls. The cycle repository
 * and the predicted cycles service feed `FindCycleUseCase`, and the profile holder feeds the
 * average-length use case. The next-cycle and average use cases feed the single-length use case,
 * and all of these feed the chart use case. The chart use case, together with the profile use
 * case, goes into the card presenter.
 */
package app.di.statistics

import app.dradario.DradarioHolder
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.FindCycleUseCase
import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetCycleLengthUseCase
import app.cycle4.GetCycleLengthsChartUseCase
import app.cycle4.GetNextCycleUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.statistics.cycleLengths.mvp.CycleLengthCardPresenter

class CycleLengthModule {

    /**
     * Returns a new instance on each call, because this class keeps no references and caches
     * nothing.
     */
    fun providePresenter(
        getProfileUseCase: GetProfileUseCase,
        getCycleLengthsChartUseCase: GetCycleLengthsChartUseCase
    ): CycleLengthCardPresenter {
        return CycleLengthCardPresenter(getProfileUseCase, getCycleLengthsChartUseCase)
    }

    fun provideFindCycleUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): FindCycleUseCase {
        return FindCycleUseCase(cycleRepository, predictedCyclesService)
    }

    fun provideAvgCycleLengthUseCase(
        profileRepository: DradarioHolder
    ): GetAvgCycleLengthUseCase {
        return GetAvgCycleLengthUseCase(profileRepository)
    }

    fun provideGetCycleLengthUseCase(
        getNextCycleUseCase: GetNextCycleUseCase,
        getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase
    ): GetCycleLengthUseCase {
        return GetCycleLengthUseCase(getNextCycleUseCase, getAvgCycleLengthUseCase)
    }

    /**
     * The average-length use case is taken both directly and as a part of `getCycleLengthUseCase`.
     */
    fun provideCycleLengthsChartUseCase(
        cycleRepository: CycleEntityRepository,
        findCycleUseCase: FindCycleUseCase,
        getCycleLengthUseCase: GetCycleLengthUseCase,
        getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase
    ): GetCycleLengthsChartUseCase {
        return GetCycleLengthsChartUseCase(
            cycleRepository,
            findCycleUseCase,
            getCycleLengthUseCase,
            getAvgCycleLengthUseCase
        )
    }

}
