/*
 * WorkManager job that loads promo items and saves them to the cache, with both calls running on
 * the IO dispatcher.
 */
package syvavio.banners.promo.impl.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.cache.CacheService
import sync.cache.ItemsLoader

class UpdatePromoWorker(
    appContext: Context,
    params: WorkerParameters,
    private val syncService: ItemsLoader,
    private val cacheService: CacheService
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            // Save is only reached after load returns. Any error in either step becomes
            // Result.failure, which WorkManager does not retry, and a failed load leaves the cache
            // untouched.
            withContext(Dispatchers.IO) {
                val list = syncService.load()
                cacheService.save(list)
            }
            Result.success()
        } catch (t: Throwable) {
            Result.failure()
        }
    }
}
