/*
 * Dagger module that builds cycle use cases by passing repositories and services from the graph
 * straight into their constructors. Dagger fills each @Provides method's parameters from the
 * graph, so the methods form a dependency chain rather than a call order: the TrackCycleDayUseCase
 * built here feeds createChangeCycles, and the ChangeCyclesUseCase and ClearCyclesUseCase built
 * here feed createCycleEdit. No method is scoped, so each request gets a new instance.
 */
package app.di.factory2

import dagger.Module
import dagger.Provides
import app.analytics2.TagRepository
import app.cycle3.CycleEntityRepository
import app.cycle3.PredictedCyclesService
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.cycle4.FindCycleUseCase
import app.cycle4.FindDayOfCycleUseCase
import app.cycle4.GetNextCycleUseCase
import app.cycle4.SyncCycleUpdatesUseCase
import app.content2.TrackCycleDayUseCase
import app.content2.TrackEventUseCase
import app.deeplinks.BasalTemperatureRepository
import app.library.ClearMenstrualFlowTagsUseCase
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.profile.interactor.GenerateDebugDataUseCase
import app.profile.interactor.GetUserUseCase

@Module
class CycleUseCaseFactory {

    /**
     * Arguments are passed by position, so their order has to match ChangeCyclesUseCase's
     * constructor exactly; reordering the parameters here without reordering the call would hand
     * the wrong dependency to any constructor slots of the same type.
     */
    @Provides
    fun createChangeCycles(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        predictedCyclesService: PredictedCyclesService,
        getNextCycleUseCase: GetNextCycleUseCase,
        findCycleUseCase: FindCycleUseCase,
        cycleRelatedStoryService: app.billing.StoryCache,
        trackCycleInfoUseCase: TrackCycleDayUseCase,
        scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
        clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase,
    ): ChangeCyclesUseCase {
        return ChangeCyclesUseCase(
            cycleRepository,
            trackEventUseCase,
            predictedCyclesService,
            getNextCycleUseCase,
            findCycleUseCase,
            cycleRelatedStoryService,
            trackCycleInfoUseCase,
            scheduleSyncCycleUpdateUseCase,
            clearMenstrualFlowTagsUseCase,

            )
    }

    /**
     * The same repository and service types also feed createChangeCycles, so changing and clearing
     * cycles read and write through the same kinds of dependencies.
     */
    @Provides
    fun createClearCycles(
        cycleRepository: CycleEntityRepository,
        predictedCyclesService: PredictedCyclesService

    ): ClearCyclesUseCase {
        return ClearCyclesUseCase(
            cycleRepository,
            predictedCyclesService
        )
    }

    fun createClearMenstrualFlowTags(
        tagRepository: TagRepository,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): ClearMenstrualFlowTagsUseCase {
        return ClearMenstrualFlowTagsUseCase(tagRepository, findDayOfCycleUseCase)
    }

    /**
     * Depends on the change and clear use cases provided above, so Dagger must be able to build
     * ChangeCyclesUseCase and its whole parameter list before it can build this
     * GenerateDebugDataUseCase.
     */
    @Provides
    fun createCycleEdit(
        changeCyclesUseCase: ChangeCyclesUseCase,
        clearCyclesUseCase: ClearCyclesUseCase,
        cycleRepository: CycleEntityRepository,
        tagRepository: TagRepository,
        weightRepository: WeightRepository,
        getProfileUseCase: GetUserUseCase,
        textNoteRepository: TextNoteRepository,
        basalTemperatureRepository: BasalTemperatureRepository
    ): GenerateDebugDataUseCase {
        return GenerateDebugDataUseCase(
            changeCyclesUseCase,
            clearCyclesUseCase,
            cycleRepository,
            tagRepository,
            weightRepository,
            getProfileUseCase,
            textNoteRepository,
            basalTemperatureRepository
        )
    }

    /**
     * The instance built here is the one createChangeCycles receives as trackCycleInfoUseCase, so
     * its dependencies become part of that use case's graph as well.
     */
    @Provides
    fun createTrackCycleInfo(
        cycleRepository: CycleEntityRepository,
        trackEventUseCase: TrackEventUseCase,
        findDayOfCycleUseCase: FindDayOfCycleUseCase
    ): TrackCycleDayUseCase {
        return TrackCycleDayUseCase(
            cycleRepository,
            trackEventUseCase,
            findDayOfCycleUseCase
        )
    }
}
