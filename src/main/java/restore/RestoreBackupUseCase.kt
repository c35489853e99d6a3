/*
 * Restores user data from a BackupEntity: the backup's tags, cycles, weights, notes and
 * temperatures go to a builder, stored key-value config is cleared, the backup profile is applied
 * with the current theme kept, cached user-targeted content is dropped, and then the price group,
 * reminders, cycle sync and analytics are refreshed in that order. Before any of this, the current
 * reminders are read and each is saved through the reminder service. If any step throws, only the
 * active ones among them are saved again and the exception propagates.
 */
package restore

import analytics.TrackEventUseCase
import app.backup2.BackupBuilder
import app.backup2.BackupCycle
import app.backup2.BackupEntity
import app.cycle4.SyncCycleUpdatesUseCase
import app.experiments.ClearKeyValueStorageUseCase
import app.onboarding4.ChangeMeasurementSystemAction
import app.onboarding4.RequestPriceGroupAction
import app.paywall2.PremiumChangeReason
import reminder.ReminderRepository
import reminder.ReminderService
import cycle.DateRange
import cycle.IntegerList
import app.cycle3.PredictedCyclesService
import tracking.RemoteStoryDataSource
import app.analytics.event.UserPropertiesEvent
import usecase.SuspendUseCase
import reminder.ScheduleRemindersUseCase
import story.StoryRepository
import promo.PromoBannerService
import banner.check.BannerCacheInvalidator as InvalidateBannerSchemeUseCase
import onboarding7.ProfileRepository

class RestoreBackupUseCase(private val reminderService: ReminderService,
                           private val storyRepository: StoryRepository,
                           private val profileRepository: ProfileRepository,
                           private val trackEventUseCase: TrackEventUseCase,
                           private val clearConfigUseCase: ClearKeyValueStorageUseCase,
                           private val reminderRepository: ReminderRepository,
                           private val restoreUserUseCase: ChangeMeasurementSystemAction,
                           private val promoBannerService: PromoBannerService,
                           private val predictedCyclesService: PredictedCyclesService,
                           private val backupRestoreDataService: BackupBuilder,
                           private val requestPriceGroupUseCase: RequestPriceGroupAction,
                           private val recreateRemindersAfterBackupUseCase: ScheduleRemindersUseCase,
                           private val invalidateBannerSchemeUseCase: InvalidateBannerSchemeUseCase,
                           private val scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase) : SuspendUseCase<BackupEntity, Void?>() {

    private suspend fun clearUserTargetedContent() {
        predictedCyclesService.clear()
        // getOrThrow turns a failed invalidation into an exception, so stories and promo banners
        // stay uncleared and the restore falls into the catch block.
        invalidateBannerSchemeUseCase.executeCatching(PremiumChangeReason.RESTORED_FROM_BACKUP).getOrThrow()
        storyRepository.clearStories()
        promoBannerService.clear()
    }

    private fun toCycleEntry(backupCycle: BackupCycle): DateRange {
        // The ArrayList constructor copies noIntensity, so the IntegerList does not share the
        // backup entity's list.
        return DateRange(-1, backupCycle.periodStart, backupCycle.periodEnd, IntegerList(ArrayList(backupCycle.noIntensity)))
    }

    override suspend fun buildUseCase(backupEntity: BackupEntity): Void? {
        // Captured before the restore so the catch block can bring back the pre-restore reminders.
        val existingReminders = reminderRepository.getAll()
        existingReminders.forEach{
            this.reminderService.save(it)
        }

        // Both values are read before restoreUserUseCase replaces the profile, so they describe
        // the user's state before the backup is applied.
        val trackingStartDate = profileRepository.getProfile().lastCycleDate != null
        val prevTheme = profileRepository.getProfile().getThemeType()

        try {
            backupRestoreDataService.build(
                    tagEntities = backupEntity.backupTags,
                    cycleEntries = backupEntity.backupCycles.map { toCycleEntry(it) },
                    weightEntities =  backupEntity.backupWeight,
                    textNoteEntries = backupEntity.backupTextNotes,
                    temperatureEntries = backupEntity.backupTemperatures)


            // Config is cleared only after the builder has succeeded; a failure here is rethrown
            // and handled by the catch below.
            clearConfigUseCase.executeCatching(null).getOrThrow()
            // The backup profile is applied together with prevTheme, so the current theme is
            // carried over into the restored profile.
            restoreUserUseCase.execute(ChangeMeasurementSystemAction.ChangeMeasurementSystemParam(
                    profile = backupEntity.backupProfile,
                    nextThemeType = prevTheme
            ))

            clearUserTargetedContent()
            requestPriceGroupUseCase.execute(null)

            recreateRemindersAfterBackupUseCase.execute(null)

            // trigger a sync of cycles
            scheduleSyncCycleUpdateUseCase.execute(false)

            trackEventUseCase.track(UserPropertiesEvent.builder().setBackupRestored(true).build())
            // trackingStartDate is true only if the profile had a last cycle date before the
            // restore.
            trackEventUseCase.track(RemoteStoryDataSource(trackingStartDate))

        } catch (e: Exception) {
            e.printStackTrace()
            // Only reminders that were active before the restore are scheduled again; the exception is
            // then rethrown to the caller.
            existingReminders.filter { it.isActive }.forEach {
                reminderService.save(it)
            }
            throw e
        }

        // The result type is Void?, so null is the only value to return.
        return null
    }
}
