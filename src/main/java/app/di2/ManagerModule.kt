package app.di2

import app.analytics.ActivityLifecycleTracker
import app.milestone.MilestoneEventBus
import app.milestone.MilestoneLifecycleTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import cycle.tracking.MilestoneEventBus as MilestoneService

/**
 * The stored data and the cycle use cases built on it, and the activity lifecycle trackers that
 * the application registers. The milestone bus is a singleton, so the tracker sees every event
 * posted through the graph.
 */
@Module(includes = [DatabaseModule::class, CycleUseCaseModule::class])
class ManagerModule {

    @Provides
    @Singleton
    fun provideActivityLifecycleTracker(): ActivityLifecycleTracker = ActivityLifecycleTracker()

    @Provides
    @Singleton
    fun provideMilestoneService(): MilestoneService = MilestoneEventBus()

    @Provides
    @Singleton
    fun provideMilestoneLifecycleTracker(milestoneService: MilestoneService): MilestoneLifecycleTracker =
        MilestoneLifecycleTracker(milestoneService)
}
