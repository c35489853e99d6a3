package app.work

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import analytics.TrackEventsTask
import app.billing.StoryRepository
import app.cards.SaveTrialActivatedAtUseCase
import app.common.KeyValueStore
import app.meta.ChangeListener
import app.paramtree.ParamRepository
import app.story.UpdateStoryUseCase
import app.worker.CycleUpdateSyncWorkerFactory
import app.worker.FeatureTogglesTrackingWorkerFactory
import app.worker.PremiumChangedSyncWorkerFactory
import app.worker.UpdateParamsWorkerFactory
import app.worker.UpdatePromoWorkerFactory
import banner.cache.BannerCache
import banner.check.BannerCacheInvalidator
import javax.inject.Provider
import promo.reminder.SalesReminderAction
import sync.cache.ContentCache
import sync.cache.ContentSource

/**
 * Each worker factory needs its own provider function, so this module's function count grows with
 * every worker type.
 */
@Suppress("TooManyFunctions")
class WorkerFactoryModule {

    fun mapWorkerFactory(
        factories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerFactory>>
    ): MapWorkerFactory = MapWorkerFactory(factories)

    fun defaultWorkerFactory(): WorkerFactory = CycleUpdateSyncWorkerFactory()

    fun trackingWorkerFactory(
        trackFeatureTogglesUseCase: TrackEventsTask
    ): WorkerFactory = FeatureTogglesTrackingWorkerFactory(trackFeatureTogglesUseCase)

    /**
     * Each call builds fresh use case instances, each wrapping one of the injected services.
     */
    fun bannerReminderWorkerFactory(
        bannerCacheService: BannerCache,
        reminderService: ChangeListener,
        storyRepository: StoryRepository,
        keyValueStorage: KeyValueStore
    ): WorkerFactory = PremiumChangedSyncWorkerFactory(
        updateStoryUseCase = UpdateStoryUseCase(storyRepository),
        saveTrialActivatedAtUseCase = SaveTrialActivatedAtUseCase(keyValueStorage),
        bannerCacheInvalidator = BannerCacheInvalidator(bannerCacheService),
        salesReminderAction = SalesReminderAction(reminderService)
    )

    fun paramsWorkerFactory(
        paramsService: ParamRepository
    ): WorkerFactory = UpdateParamsWorkerFactory(paramsService)

    fun promoWorkerFactory(
        promoSyncService: ContentSource,
        promoCacheService: ContentCache
    ): WorkerFactory = UpdatePromoWorkerFactory(promoSyncService, promoCacheService)
}
