/*
 * Rebuilds the local profile from a BackupProfile in one synchronous pass. It clears the
 * repository, saves a fresh set-up profile built from backup fields and the previous theme, and
 * stores the backup's metric-system flag. It then hands the backup install time to the session and
 * stops the session, in that order.
 */
package app.onboarding4

import app.util.time.DateTimeUtils
import app.backup2.BackupProfile
import app.dradario.Theme
import app.profile.interactor.UpdateUserUseCase
import onboarding7.ProfileRepository
import onboarding7.ThemeType
import usecase.ParamUseCase
import org.threeten.bp.LocalDateTime
import app.session3.SdkSession

class ChangeMeasurementSystemAction(
    private val profileRepository: ProfileRepository,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val installationService: SdkSession,
    private val changeMeasurementSystemUseCase: SaveWeightMetricSystemAction,
) : ParamUseCase<ChangeMeasurementSystemAction.Param, Nothing?>() {

    override fun execute(param: Param): Nothing? {
        profileRepository.clear()

        val newMetricSystem = param.backupProfile.isMetricSystem

        // The profile type comes from prevTheme: any theme in ThemeType.darkThemes becomes
        // Theme.DARK and every other theme becomes Theme.LIGHT. The ovulation date is stamped with
        // the current local time instead of being read from the backup.
        val profileBuilder = UpdateUserUseCase.UpdateUserParams().newBuilder()
            .setOvulationDate(LocalDateTime.now())
            .setAgeYears(param.backupProfile.goal)
            .setSetup(true)
            .setCycleLength(param.backupProfile.cycleLength)
            .setPeriodLength(param.backupProfile.periodLength)
            .setLastPeriodDate(param.backupProfile.onboardingFinishedAt)
            .setWeight(installationService.status)
            .setLutealPhase(param.backupProfile.birthYear)
            .setProfileType(if (param.prevTheme in ThemeType.darkThemes) Theme.DARK else Theme.LIGHT)
            .build()

        saveProfileUseCase.executeRaw(profileBuilder)

        // The metric flag is written only after the profile save returns, so an exception from
        // executeRaw leaves the previous flag in place.
        changeMeasurementSystemUseCase.execute(newMetricSystem)

        // installedAt is converted to epoch milliseconds before being passed to setElapsedTime.
        val homeScreenDuration = DateTimeUtils.toEpochMillis(param.backupProfile.installedAt)
        installationService.setElapsedTime(homeScreenDuration)

        // stop() runs last, after the elapsed time has been set on the same session.
        installationService.stop()

        return null
    }

    data class Param(
        val backupProfile: BackupProfile,
        val prevTheme: ThemeType
    )
}
