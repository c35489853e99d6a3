/*
 * A Dagger module that builds cycle and notes use cases from repositories and services already in
 * the graph, so that consumers request them by type and never construct them. The
 * GetAllCyclesUseCase provided here is itself an input to GetDaysOfCyclesUseCase, so Dagger
 * resolves these bindings in dependency order.
 */
package cycle.di

import app.analytics2.TagRepository
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.GetAllCyclesUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import app.deeplinks.BasalTemperatureRepository
import app.notes.interactor.GetAllNotesCountForDayUseCase
import app.notifications.TextNoteRepository
import app.ordinal.format.OrdinalFormatter
import app.payments.WeightRepository
import app.ui.helpers.LocalizationProvider
import dagger.Module
import dagger.Provides

@Module
class CycleUseCaseModule {
    /**
     * Dagger binds by return type and ignores the method name, so this supplies
     * GetAllCyclesUseCase.
     */
    @Provides
    fun provideCycleInfoUseCase(cycleRepository: CycleEntityRepository, predictedCyclesService: PredictedCyclesService): GetAllCyclesUseCase {
        return GetAllCyclesUseCase(cycleRepository, predictedCyclesService)
    }

    @Provides
    fun provideSymptomRepositories(tagRepository: TagRepository, weightRepository: WeightRepository,
                                   textNoteRepository: TextNoteRepository, basalTemperatureRepository: BasalTemperatureRepository): GetAllNotesCountForDayUseCase {
        return GetAllNotesCountForDayUseCase(tagRepository, weightRepository, textNoteRepository, basalTemperatureRepository)
    }

    @Provides
    fun provideCycleSummaryUseCase(getCycleInfoUseCase: GetCycleInfoUseCase, getAllCyclesUseCase: GetAllCyclesUseCase): GetDaysOfCyclesUseCase {
        return GetDaysOfCyclesUseCase(getCycleInfoUseCase, getAllCyclesUseCase)
    }

    /**
     * Returns whatever LocalizationProvider.provider holds at injection time as the
     * OrdinalFormatter binding; it does not create a new object.
     */
    @Provides
    fun provideCycleStatistics(): OrdinalFormatter = LocalizationProvider.provider
}
