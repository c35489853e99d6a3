/*
 * Wires milestone tracking around a MilestoneRepository kept in the key-value Storage and a
 * MilestoneEventBus. The calculator reads only the repository. The stories, cycle and symptoms
 * handlers each receive both the repository and the event bus, and the lifecycle tracker gets only
 * the bus.
 */
package app.di4

import cycle.tracking.MilestoneEventBus
import cycle.tracking.MilestoneRepository
import app.milestone.MilestoneEventBus as MilestoneEventBusImpl
import app.milestone.MilestoneLifecycleTracker
import app.milestone.MilestoneStorage
import milestone.CycleMilestoneHandler
import milestone.MilestonesUseCase
import milestone.StoriesMilestoneHandler
import milestone.SymptomsMilestoneHandler
import storage.Storage
import dagger.Module
import dagger.Provides

@Module
class MilestoneModule {
    /**
     * Returns a new bus on every call, with no dependencies.
     */
    fun provideMilestoneService(): MilestoneEventBus = MilestoneEventBusImpl()

    /**
     * The repository implementation is MilestoneStorage over the key-value Storage.
     */
    @Provides
    fun provideMilestoneStorage(keyValueStorage: Storage): MilestoneRepository =
        MilestoneStorage(keyValueStorage)

    @Provides
    fun provideMilestoneCalculator(milestoneStorage: MilestoneRepository) =
        MilestonesUseCase(milestoneStorage)

    @Provides
    fun provideMilestoneTracker(
        milestoneStorage: MilestoneRepository,
        milestoneService: MilestoneEventBus
    ) = StoriesMilestoneHandler(milestoneStorage, milestoneService)

    @Provides
    fun provideMilestoneChecker(
        milestoneStorage: MilestoneRepository,
        milestoneService: MilestoneEventBus
    ) = CycleMilestoneHandler(milestoneStorage, milestoneService)

    @Provides
    fun provideMilestoneRecorder(
        milestoneStorage: MilestoneRepository,
        milestoneService: MilestoneEventBus
    ) = SymptomsMilestoneHandler(milestoneStorage, milestoneService)

    fun provideMilestoneNotifier(milestoneService: MilestoneEventBus) =
        MilestoneLifecycleTracker(milestoneService)
}
