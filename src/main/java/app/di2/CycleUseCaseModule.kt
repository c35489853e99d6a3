/*
 * Wires the cycle use cases into a chain, with every provider @Singleton so each type is built
 * once per component and shared. Data flows up from CycleEntityRepository and
 * PredictedCyclesService, which feed cycle lookup and the next cycle, and from DradarioHolder,
 * which feeds the averages. These reach GetCycleLengthUseCase and GetDelayLengthUseCase, then
 * GetCycleInfoUseCase, and finally FindDayOfCycleUseCase, which joins cycle lookup with cycle
 * info. A provider that depended back on a type built from it would fail Dagger's compile-time
 * cycle check.
 */
package app.di2

import app.cycle3.CycleChangeListener
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.dradario.DradarioHolder
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetAvgCycleLengthUseCase
import app.cycle4.GetAvgPeriodsLengthUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetCycleLengthUseCase
import app.cycle4.GetDelayLengthUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CycleUseCaseModule {

    @Provides
    @Singleton
    fun provideFindCycleUseCase(
            cycleRepository: CycleEntityRepository,
            predictedCyclesService: PredictedCyclesService
    ): FindCycleUseCase {
        return FindCycleUseCase(cycleRepository, predictedCyclesService)
    }

    @Provides
    @Singleton
    fun provideGetCycleInfoUseCase(
            findCycleUseCase: FindCycleUseCase,
            getCycleInfoUseCase: GetCycleInfoUseCase
    ): FindDayOfCycleUseCase {
        return FindDayOfCycleUseCase(findCycleUseCase, getCycleInfoUseCase)
    }

    @Provides
    @Singleton
    fun provideGetAvgCycleLengthUseCase(profileRepository: DradarioHolder): GetAvgCycleLengthUseCase {
        return GetAvgCycleLengthUseCase(profileRepository)
    }

    @Provides
    @Singleton
    fun provideGetCycleStartUseCase(profileRepository: DradarioHolder): GetAvgPeriodsLengthUseCase {
        return GetAvgPeriodsLengthUseCase(profileRepository)
    }

    @Provides
    @Singleton
    fun provideCycleInfoUseCase(
            getCycleLengthUseCase: GetCycleLengthUseCase,
            getDelayLengthUseCase: GetDelayLengthUseCase
    ): GetCycleInfoUseCase {
        return GetCycleInfoUseCase(getCycleLengthUseCase, getDelayLengthUseCase)
    }

    @Provides
    @Singleton
    fun provideGetCycleLengthUseCase(
            getNextCycleUseCase: GetNextCycleUseCase,
            getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase
    ): GetCycleLengthUseCase {
        return GetCycleLengthUseCase(getNextCycleUseCase, getAvgCycleLengthUseCase)
    }

    @Provides
    @Singleton
    fun provideGetDelayLengthUseCase(getAvgCycleLengthUseCase: GetAvgCycleLengthUseCase): GetDelayLengthUseCase {
        return GetDelayLengthUseCase(getAvgCycleLengthUseCase)
    }

    @Provides
    @Singleton
    fun provideGetNextCycleUseCase(
            cycleRepository: CycleEntityRepository,
            predictedCyclesService: PredictedCyclesService
    ): GetNextCycleUseCase {
        return GetNextCycleUseCase(cycleRepository, predictedCyclesService)
    }

    @Provides
    @Singleton
    fun provideCycleUpdateSync(cycleUpdateSyncService: CycleChangeListener): SyncCycleUpdatesUseCase {
        return SyncCycleUpdatesUseCase(cycleUpdateSyncService)
    }

    /**
     * One throttle for the app: the partner share-status sync marks it and the sync on show reads it.
     */
    @Provides
    @Singleton
    fun provideRefreshThrottle(): app.partner2.RefreshThrottle = app.partner2.RefreshThrottle()
}
