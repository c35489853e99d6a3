/*
 * Queues one background run of UpdatePromoWorker through WorkManager, which is fetched lazily on
 * the first scheduleUpdate call and reused afterwards.
 */
package promo.scheduling

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import syvavio.banners.promo.impl.worker.UpdatePromoWorker

class PromoUpdateScheduler(context: Context) {

    private val workManager: WorkManager by lazy { createWorkManager(context) }

    fun scheduleUpdate() {
        val workRequest = OneTimeWorkRequest.Builder(UpdatePromoWorker::class.java).build()
        // With KEEP and the worker's simple class name as the unique name, a call made while an
        // earlier request is still pending or running is ignored instead of replacing it.
        workManager.enqueueUniqueWork(UpdatePromoWorker::class.java.simpleName, ExistingWorkPolicy.KEEP, workRequest)
    }

    private fun createWorkManager(context: Context) = WorkManager.getInstance(context)
}
