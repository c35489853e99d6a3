/*
 * Dagger module that builds cycle and note use cases from repositories and DAOs, and
 * GetDaysOfCyclesUseCase receives the GetAllCyclesUseCase built by this same module.
 */
package app.cycle.di2

import app.cycle4.GetAllCyclesUseCase
import app.cycle4.GetCycleInfoUseCase
import app.cycle4.GetDaysOfCyclesUseCase
import app.notes2.NoteDao
import app.analytics2.TagRepository
import app.ui.utils.LocaleStrings
import zalvotia.BasalTemperatureDao
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import dagger.Module
import dagger.Provides
import note.NoteRepository
import weight.WeightRepository

@Module
class CycleModule {


    @Provides
    fun provideGetAllCyclesUseCase(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService
    ): GetAllCyclesUseCase {
        return GetAllCyclesUseCase(cycleRepository, predictedCyclesService)
    }


    @Provides
    fun provideNoteRepository(
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        textNoteRepository: NoteDao,
        basalTemperatureRepository: BasalTemperatureDao
    ): NoteRepository {
        // Arguments go by position, so reordering the parameters above does not change what
        // NoteRepository receives, but reordering this call does.
        return NoteRepository(
            tagRepository,
            weightRepository,
            textNoteRepository,
            basalTemperatureRepository
        )
    }

    @Provides
    fun provideCycleInfoSource(
        getCycleInfoUseCase: GetCycleInfoUseCase,
        getAllCyclesUseCase: GetAllCyclesUseCase
    ): GetDaysOfCyclesUseCase {
        return GetDaysOfCyclesUseCase(getCycleInfoUseCase, getAllCyclesUseCase)
    }

    @Provides
    fun provideSharedScope() = LocaleStrings.getStrings()
}
