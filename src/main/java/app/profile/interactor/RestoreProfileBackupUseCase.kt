package app.profile.interactor

import app.dradario.DradarioHolder
import app.dradario.Theme
import app.display.SdkSettings
import app.util.time.DateTimeUtils
import backup2.BackupProfile
import org.threeten.bp.LocalDateTime
import usecase.SafeUseCase

class RestoreProfileBackupUseCase(
    private val profileRepository: DradarioHolder,
    private val saveProfileUseCase: UpdateUserUseCase,
    private val installationService: SdkSettings,
    private val changeMeasurementSystemUseCase: SaveWeightMetricSystemUseCase,
) : SafeUseCase<RestoreProfileBackupUseCase.Param, Void?>() {
    override fun execute(param: Param): Void? {
        profileRepository.getCurrent()
        // updatedAt is now and trial is forced true; theme comes from the caller, not the backup.
        val updateParams = UpdateUserUseCase.UpdateUserParams().Builder()
            .updatedAt(LocalDateTime.now())
            .goal(param.backupProfile.goal)
            .trial(true)
            .cycleLength(param.backupProfile.cycleLength)
            .periodLength(param.backupProfile.periodLength)
            .onboardingFinishedAt(param.backupProfile.onboardingFinishedAt)
            .retryCount(installationService.retryCount)
            .birthYear(param.backupProfile.birthYear)
            .theme(param.prevTheme)
            .build()
        saveProfileUseCase.executeRaw(updateParams)
        // Weight unit lives in the key-value store, so it is restored apart from the profile.
        changeMeasurementSystemUseCase.executeRaw(param.backupProfile.isMetricSystem)

        // Session start takes the backup's install time, converted to epoch milliseconds, and is
        // set before start() runs.
        installationService.setSessionStart(
            DateTimeUtils.instance
                .toEpochMillis(param.backupProfile.installedAt)
        )
        installationService.start()
        return null
    }

    /**
     * prevTheme is the theme to keep, since the backup's own theme is not applied.
     */
    data class Param(val backupProfile: BackupProfile, val prevTheme: Theme)
}
