/*
 * Dagger module that wires the cycle-length card presenter through a chain of use cases. The
 * presenter needs the chart use case. The chart use case needs FindCycleUseCase,
 * GetCycleLengthUseCase2 and GetCycleLengthUseCase, and GetCycleLengthUseCase2 in turn needs
 * GetCycleLengthUseCase. The import aliases rename GetAvgCycleLengthUseCase, GetCycleLengthUseCase
 * and DradarioHolder, so the types here differ from their declared names.
 */
package app.statistics.di

import app.cycle4.FindCycleUseCase
import app.cycle4.GetAvgCycleLengthUseCase as GetCycleLengthUseCase
import app.cycle4.GetCycleLengthUseCase as GetCycleLengthUseCase2
import app.cycle4.GetCycleLengthsChartUseCase
import app.cycle4.GetNextCycleUseCase
import app.onboarding4.GetProfileUseCase
import com.gartavio.womancalendar.statistics.cycleLengths.mvp.CycleLengthCardPresenter
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import dagger.Module
import dagger.Provides
import app.dradario.DradarioHolder as ProfileRepository

@Module
class CycleLengthCardModule {

    @Provides
    fun provideCycleLengthCardPresenter(
        getProfileUseCase: GetProfileUseCase,
        getCycleLengthsChartUseCase: GetCycleLengthsChartUseCase
    ): CycleLengthCardPresenter {
        return CycleLengthCardPresenter(getProfileUseCase, getCycleLengthsChartUseCase)
    }

    @Provides
    fun provideFindCycleUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): FindCycleUseCase {
        return FindCycleUseCase(cycleRepository, predictedCyclesService)
    }

    /**
     * Returns GetAvgCycleLengthUseCase under its alias. Because it is unscoped,
     * GetCycleLengthUseCase2 and the chart use case each get a separate instance.
     */
    @Provides
    fun provideAvgCycleLengthUseCase(profileRepository: ProfileRepository): GetCycleLengthUseCase {
        return GetCycleLengthUseCase(profileRepository)
    }

    /**
     * GetNextCycleUseCase is not provided in this module, so the component must supply it.
     */
    @Provides
    fun provideGetCycleLengthUseCase(
        getNextCycleUseCase: GetNextCycleUseCase,
        getAvgCycleLengthUseCase: GetCycleLengthUseCase
    ): GetCycleLengthUseCase2 {
        return GetCycleLengthUseCase2(getNextCycleUseCase, getAvgCycleLengthUseCase)
    }

    @Provides
    fun provideGetCycleLengthsChartUseCase(
        cycleRepository: CycleEntityRepository,
        findCycleUseCase: FindCycleUseCase,
        getCycleLengthUseCase: GetCycleLengthUseCase2,
        getAvgCycleLengthUseCase: GetCycleLengthUseCase
    ): GetCycleLengthsChartUseCase {
        // Arguments are positional and must follow the constructor's parameter order.
        return GetCycleLengthsChartUseCase(
            cycleRepository,
            findCycleUseCase,
            getCycleLengthUseCase,
            getAvgCycleLengthUseCase
        )
    }
}
