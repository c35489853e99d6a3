/*
 * Creates PremiumChangedSyncWorker instances for WorkManager and injects four collaborators held
 * by the factory: a story updater, a trial-activation saver, a banner cache invalidator and a
 * sales reminder action. The same four instances are shared by every worker this factory builds.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import banner.check.BannerCacheInvalidator
import com.gartavio.womancalendar.premium.worker.PremiumChangedSyncWorker
import promo.reminder.SalesReminderAction
import app.story.UpdateStoryUseCase
import app.cards.SaveTrialActivatedAtUseCase

class PremiumChangedSyncWorkerFactory(
    private val invalidateStoriesUseCase: UpdateStoryUseCase,
    private val setTrialActivatedDateUseCase: SaveTrialActivatedAtUseCase,
    private val invalidateBannerSchemeUseCase: BannerCacheInvalidator,
    private val invalidateSalesRemindersUseCase: SalesReminderAction
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // workerClassName is ignored, so every request yields this worker; the context and
        // parameters come first, followed by the four dependencies in the order the factory
        // declares them.
        return PremiumChangedSyncWorker(
            appContext,
            workerParameters,
            invalidateStoriesUseCase,
            setTrialActivatedDateUseCase,
            invalidateBannerSchemeUseCase,
            invalidateSalesRemindersUseCase
        )
    }
}
