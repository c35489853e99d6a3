/*
 * Runs as a WorkManager coroutine worker that reads a subscription status name from its input data
 * and turns it into a SubscriptionStatus. On the IO dispatcher it runs a fixed sequence of steps.
 * The trial activation date is saved only for TRIAL_ACTIVATED. The status then becomes a
 * PremiumChange for the banner invalidator, followed by the story update and the sales reminder
 * call. The steps run one after another, so a throw in one skips the rest, and any throw ends the
 * work as failed.
 */
package com.gartavio.womancalendar.premium.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics.placement.PremiumChange
import app.billing.InvalidateStoryReason
import app.cards.SaveTrialActivatedAtUseCase
import app.dradario.SubscriptionStatus
import app.story.UpdateStoryUseCase
import banner.check.BannerCacheInvalidator
import promo.reminder.SalesReminderAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PremiumChangedSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val invalidateStoriesUseCase: UpdateStoryUseCase,
    private val setTrialActivatedDateUseCase: SaveTrialActivatedAtUseCase,
    private val invalidateBannerSchemeUseCase: BannerCacheInvalidator,
    private val invalidateSalesRemindersUseCase: SalesReminderAction
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing input key falls back to DEFAULT's name, so the worker still runs the full
        // refresh.
        val subscriptionStatusStr =
            inputData.getString("param_premium_changed_status") ?: SubscriptionStatus.DEFAULT.name
        // An unknown status falls back to DEFAULT
        val statusChange = runCatching {
            SubscriptionStatus.valueOf(
                subscriptionStatusStr
            )
        }.getOrElse { SubscriptionStatus.DEFAULT }
        // Exceptions from the steps below produce Result.failure rather than Result.retry, so
        // WorkManager does not run this work again.
        return runCatching {
            withContext(Dispatchers.IO) {
                if (statusChange == SubscriptionStatus.TRIAL_ACTIVATED) {
                    setTrialActivatedDateUseCase.executeOrDefault(null, Unit)
                }
                // The when has no else branch, so DEFAULT and TRIAL_ACTIVATED give
                // PREMIUM_CHANGED, RESUBSCRIBED gives PREMIUM_RESUBSCRIBED, and a new
                // SubscriptionStatus value needs a branch here.
                val premiumChange = when (statusChange) {
                    SubscriptionStatus.DEFAULT,
                    SubscriptionStatus.TRIAL_ACTIVATED -> PremiumChange.PREMIUM_CHANGED
                    SubscriptionStatus.RESUBSCRIBED -> PremiumChange.PREMIUM_RESUBSCRIBED
                }
                invalidateBannerSchemeUseCase.executeOrDefault(premiumChange, Unit)
                invalidateStoriesUseCase.executeOrDefault(InvalidateStoryReason.PREMIUM_CHANGED, Unit)
                invalidateSalesRemindersUseCase.sendSalesReminders(Unit)
            }
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() }
        )
    }
}
