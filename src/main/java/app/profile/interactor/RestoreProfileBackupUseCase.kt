/*
 * Rebuilds the local profile from a backup. One update is built from backup fields, the current
 * time and the previous theme, and then saved. Next the backup's metric flag is stored, and the
 * backup's install time becomes the settings session start before start() is called.
 */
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
        // Backup fields are mapped as written: goal to age years, birth year to luteal phase, and
        // onboardingFinishedAt to last period date. The ovulation date is always now.
        val updateParams = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setOvulationDate(LocalDateTime.now())
            .setAgeYears(param.backupProfile.goal)
            .setSetup(true)
            .setCycleLength(param.backupProfile.cycleLength)
            .setPeriodLength(param.backupProfile.periodLength)
            .setLastPeriodDate(param.backupProfile.onboardingFinishedAt)
            .setWeight(installationService.retryCount)
            .setLutealPhase(param.backupProfile.birthYear)
            .setProfileType(param.prevTheme)
            .build()
        saveProfileUseCase.executeRaw(updateParams)
        changeMeasurementSystemUseCase.executeRaw(param.backupProfile.isMetricSystem)

        installationService.setSessionStart(
            DateTimeUtils
                .toEpochMillis(param.backupProfile.installedAt)
        )
        installationService.start()
        return null
    }

    data class Param(val backupProfile: BackupProfile, val prevTheme: Theme)
}
