/*
 * Turns each subscription status change into a new one-off WorkManager job for
 * PremiumChangedSyncWorker. WorkManager then runs the work outside this call.
 */
package storage

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.dradario.SubscriptionStatus
import app.dradario.SubscriptionStatusListener
import com.gartavio.womancalendar.premium.worker.PremiumChangedSyncWorker

/**
 * Hands each premium status change to PremiumChangedSyncWorker, which reads it back from
 * "param_premium_changed_status".
 */
class ProfileStorage(private val context: Context) : SubscriptionStatusListener {

    /**
     * The enum is passed as its name string, which work input data can hold. The worker has to
     * turn it back into a status.
     */
    override fun onStatusChanged(status: SubscriptionStatus) {
        val request = OneTimeWorkRequestBuilder<PremiumChangedSyncWorker>()
            .setInputData(workDataOf(PARAM_PREMIUM_CHANGED_STATUS to status.name))
            .build()
        // Requests are not unique, so several quick changes queue several jobs.
        WorkManager.getInstance(context).enqueue(request)
    }

    companion object {
        /**
         * The key the worker reads the status back under.
         */
        private const val PARAM_PREMIUM_CHANGED_STATUS = "param_premium_changed_status"
    }
}
