/*
 * Builds the Dagger multibound map from worker class to WorkerFactory provider and wraps it in a
 * MapWorkerFactory. Each @IntoMap method adds one entry keyed by the worker class in its
 * @WorkerKey, so a second method with the same key would make Dagger report a duplicate binding.
 * The factories get their services as injected parameters, and the premium factory also builds its
 * use cases here.
 */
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
import com.gartavio.womancalendar.cycle.worker.CycleUpdateSyncWorker
import com.gartavio.womancalendar.premium.worker.PremiumChangedSyncWorker
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import javax.inject.Provider
import promo.reminder.SalesReminderAction
import sync.cache.ContentCache
import sync.cache.ContentSource
import syvavio.banners.promo.impl.worker.UpdatePromoWorker
import syvavio.params.impl.worker.UpdateParamsWorker
import syvavio.params.impl.worker.featureToggles.FeatureTogglesTrackingWorker

@Suppress("TooManyFunctions")
@Module
class WorkerFactoryModule {

    @Provides
    fun mapWorkerFactory(
        factories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerFactory>>
    ): MapWorkerFactory = MapWorkerFactory(factories)

    /**
     * Takes no dependencies, so this entry needs nothing else from the graph.
     */
    @Provides
    @IntoMap
    @WorkerKey(CycleUpdateSyncWorker::class)
    fun defaultWorkerFactory(): WorkerFactory = CycleUpdateSyncWorkerFactory()

    /**
     * The injected TrackEventsTask is passed to the factory as its trackFeatureTogglesUseCase.
     */
    @Provides
    @IntoMap
    @WorkerKey(FeatureTogglesTrackingWorker::class)
    fun trackingWorkerFactory(
        trackFeatureTogglesUseCase: TrackEventsTask
    ): WorkerFactory = FeatureTogglesTrackingWorkerFactory(trackFeatureTogglesUseCase)

    /**
     * Registers the PremiumChangedSyncWorker factory, wrapping each injected service in a new use
     * case object every time this unscoped provider method runs.
     */
    @Provides
    @IntoMap
    @WorkerKey(PremiumChangedSyncWorker::class)
    fun bannerReminderWorkerFactory(
        bannerCacheService: BannerCache,
        reminderService: ChangeListener,
        storyRepository: StoryRepository,
        keyValueStorage: KeyValueStore
    ): WorkerFactory = PremiumChangedSyncWorkerFactory(
        invalidateStoriesUseCase = UpdateStoryUseCase(storyRepository),
        setTrialActivatedDateUseCase = SaveTrialActivatedAtUseCase(keyValueStorage),
        invalidateBannerSchemeUseCase = BannerCacheInvalidator(bannerCacheService),
        invalidateSalesRemindersUseCase = SalesReminderAction(reminderService)
    )

    @Provides
    @IntoMap
    @WorkerKey(UpdateParamsWorker::class)
    fun paramsWorkerFactory(
        paramsService: ParamRepository
    ): WorkerFactory = UpdateParamsWorkerFactory(paramsService)

    @Provides
    @IntoMap
    @WorkerKey(UpdatePromoWorker::class)
    fun promoWorkerFactory(
        promoSyncService: ContentSource,
        promoCacheService: ContentCache
    ): WorkerFactory = UpdatePromoWorkerFactory(promoSyncService, promoCacheService)
}
