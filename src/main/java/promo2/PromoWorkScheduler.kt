/*
 * Queues a one-time UpdatePromoWorker job through WorkManager, using the worker's class name as
 * the unique work name.
 */
package promo2

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import syvavio.banners.promo.impl.worker.UpdatePromoWorker

class PromoWorkScheduler(context: Context) {

    /**
     * The WorkManager instance is only fetched on the first scheduling call.
     */
    private val workManager by lazy { createWorkManager(context) }

    private fun createWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    fun scheduleUpdatePromoWork() {
        val request = OneTimeWorkRequest.Builder(UpdatePromoWorker::class.java).build()
        val tag = UpdatePromoWorker::class.java.simpleName
        // KEEP leaves any pending or running job with this name in place, so repeated calls do not
        // queue duplicates.
        workManager.enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request)
    }
}
