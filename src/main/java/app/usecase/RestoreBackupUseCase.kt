/*
 * Replaces app state with a backup in a fixed order. It unregisters existing reminders, writes the
 * backup data, clears config and restores the profile. It then resets user-targeted content,
 * requests the price group, recreates reminders and logs analytics. If any step throws, the
 * previously active reminders are re-registered and the exception is rethrown.
 */
package app.usecase

import analytics.events.UserPropertiesEvent
import app.analytics.events3.RestoreDataEvent
import app.analytics.placement.PremiumChange
import app.billing.StoryRepository
import app.content2.TrackEventUseCase
import app.dradario.DradarioHolder
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.cycle3.PredictedCyclesService
import app.feature.ClearKeyValueStorageUseCase
import app.meta.ChangeListener
import app.meta.ReminderRepository
import app.profile.interactor.RequestPriceGroupUseCase
import app.profile.interactor.RestoreProfileBackupUseCase
import app.promo.model.PromoBannerRepository
import app.reminder.interactor.ReminderSyncUseCase
import backup2.BackupCollector
import backup2.BackupCycle
import backup2.BackupEntity
import banner.check.BannerCacheInvalidator
import kotlinx.coroutines.rx2.await
import usecase.CoroutineUseCase

/**
 * Replaces the current app state with the data from a backup.
 */
class RestoreBackupUseCase(
    private val reminderService: ChangeListener,
    private val storyRepository: StoryRepository,
    private val profileRepository: DradarioHolder,
    private val trackEventUseCase: TrackEventUseCase,
    private val clearConfigUseCase: ClearKeyValueStorageUseCase,
    private val reminderRepository: ReminderRepository,
    private val restoreUserUseCase: RestoreProfileBackupUseCase,
    private val promoBannerService: PromoBannerRepository,
    private val predictedCyclesService: PredictedCyclesService,
    private val backupRestoreDataService: BackupCollector,
    private val requestPriceGroupUseCase: RequestPriceGroupUseCase,
    private val recreateRemindersAfterBackupUseCase: ReminderSyncUseCase,
    private val invalidateBannerSchemeUseCase: BannerCacheInvalidator,
) :
    CoroutineUseCase<BackupEntity, Void?>() {

    /**
     * Runs only after the profile restore succeeds, and each call finishes before the next starts.
     * RESTORED_FROM_BACKUP is passed as the reason for invalidating banners.
     */
    private suspend fun clearUserTargetedContent() {
        predictedCyclesService.clear()
        invalidateBannerSchemeUseCase(PremiumChange.RESTORED_FROM_BACKUP)
        storyRepository.clearStories()
        promoBannerService.refreshBanners()
    }

    /**
     * Builds a Cycle with a fixed first argument of -1, copying noIntensity into a new mutable
     * list for the IntegerList.
     */
    private fun toRestoredEntry(backupCycle: BackupCycle): Cycle = Cycle(
        -1,
        backupCycle.periodStart,
        backupCycle.periodEnd,
        IntegerList(backupCycle.noIntensity.toMutableList())
    )

    @Suppress("TooGenericExceptionCaught")
    override suspend fun buildUseCase(param: BackupEntity): Void? {
        // Reminders are read and removed before any other step, so the catch block can re-register
        // this same list if a later step fails.
        val reminders = reminderRepository.getReminders()
        reminders.forEach { reminderService.onItemRemoved(it) }

        // Both values are read before the restore replaces the profile. hadTimestamp is later
        // reported in RestoreDataEvent, and prevTheme is passed into the restore parameter.
        val hadTimestamp = profileRepository.getCurrent().timestamp != null
        val prevTheme = profileRepository.getCurrent().theme
        try {
            backupRestoreDataService.collectBackup(
                param.tagEntities,
                param.backupCycles.map { toRestoredEntry(it) },
                param.weightEntities,
                param.textNoteEntities,
                param.basalTemperatureEntities,
            )

            // getOrThrow turns a failed result into an exception, so the rollback runs instead of
            // the remaining steps.
            clearConfigUseCase.executeCatching(null).getOrThrow()
            //restore
            restoreUserUseCase.executeCatching(RestoreProfileBackupUseCase.Param(
                param.backupProfile, prevTheme
            )).getOrThrow()
            clearUserTargetedContent()
            // await suspends until the reactive result arrives, so a failure here also reaches the
            // rollback.
            requestPriceGroupUseCase.invoke2(null).await()
            recreateRemindersAfterBackupUseCase.execute(null)
            trackEventUseCase.execute(UserPropertiesEvent.builder().setRestored(true).build())
            trackEventUseCase.execute(RestoreDataEvent(hadTimestamp))
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            //rollback
            reminders.forEach {
                // Only reminders that are currently active are re-registered.
                if (it.isActive()) {
                    reminderService.onItemSelected(it)
                }
            }
            // Rethrowing after the rollback passes the original exception to the caller.
            throw e
        }
    }
}
