/*
 * Runs the follow-up work after a cycle change as a WorkManager coroutine job. It refreshes a
 * product parameter, reschedules reminders using the "is_new_current_cycle_created" input flag,
 * invalidates stories for the cycle-changed reason, sets the stored type to CycleType.Cycle, and
 * finally pushes a partner snapshot. The steps run one after another inside a single try. The push
 * result alone chooses between success and retry, while an exception from any step ends the work
 * as failure.
 */
package com.gartavio.womancalendar.cycle.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.di4.WorkerInjector
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import domain.partner.interactor.PushPartnerSnapshotUseCase
import cycle.model.CycleType
import cycle.model.TypeStore as UpdatePredictionService
import app.params3.UpdateCycleProductParamUseCase
import app.reminder.interactor.UpdateRemindersAfterCycleChangedUseCase
import app.billing.InvalidateStoryReason
import app.story.StoryUpdateUseCase

class CycleUpdateSyncWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    init {
        // The fields below have no initializers, so their place after this block does not undo
        // what the injector assigns.
        WorkerInjector.injectWorker(this)
    }

    @Inject
    lateinit var updatePredictionService: UpdatePredictionService

    @Inject
    lateinit var invalidateStoriesUseCase: StoryUpdateUseCase

    @Inject
    lateinit var updateCycleProductParamUseCase: UpdateCycleProductParamUseCase

    @Inject
    lateinit var updateRemindersAfterCycleChangedUseCase: UpdateRemindersAfterCycleChangedUseCase

    @Inject
    lateinit var pushPartnerSnapshotUseCase: PushPartnerSnapshotUseCase

    override suspend fun doWork(): Result {
        return try {
            updateCycleProductParamUseCase.executeOrDefault(null, Unit)
            // A missing key reads as false.
            val isNewCurrentCycleCreated = inputData.getBoolean("is_new_current_cycle_created", false)
            // await suspends until the Rx result completes, and an error thrown there is caught
            // below as failure.
            updateRemindersAfterCycleChangedUseCase.invoke2(isNewCurrentCycleCreated).await()
            invalidateStoriesUseCase.executeOrDefault(InvalidateStoryReason.CYCLE_CHANGED, Unit)
            updatePredictionService.setType(CycleType.Cycle)
            // Push snapshot to partner; retry the work if it fails
            pushPartnerSnapshotUseCase.execute(Unit).fold(
                onSuccess = { Result.success() },
                onFailure = { Result.retry() }
            )
        } catch (e: Exception) {
            // Unlike a failed push, this is not retried.
            Result.failure()
        }
    }
}
