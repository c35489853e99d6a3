/*
 * Supplies WorkManager with UpdatePromoWorker instances, and each one receives the same
 * ContentSource and ContentCache that this factory holds.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import sync.cache.ContentCache
import sync.cache.ContentSource
import syvavio.banners.promo.impl.worker.UpdatePromoWorker

class UpdatePromoWorkerFactory(
    private val promoSyncService: ContentSource,
    private val promoCacheService: ContentCache
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // workerClassName is ignored here. Unlike the params and toggles factories, this one
        // passes its dependencies after the context and parameters, with the source before the
        // cache.
        return UpdatePromoWorker(appContext, workerParameters, promoSyncService, promoCacheService)
    }
}
