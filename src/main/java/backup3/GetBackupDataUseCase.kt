/*
 * Gathers everything a backup holds into one BackupEntity. That covers the profile with install
 * time and weight-unit flag, the cycles reshaped into backup cycles, and tags, weights, notes and
 * basal temperatures passed through as the repositories return them. execute reads each source in
 * turn, and then the private helpers reshape the profile and cycle data. Nothing is written or
 * cached here.
 */
package backup3

import app.analytics2.TagRepository
import app.dradario.UserProfile
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.CycleInfo
import app.cycle4.GetCycleInfoUseCase
import app.deeplinks.BasalTemperatureRepository
import app.display.SdkSettings
import app.notifications.TextNoteRepository
import app.payments.WeightRepository
import app.profile.interactor.GetUserUseCase
import app.profile.interactor.GetWeightMetricSystemUseCase
import app.util.time.DateTimeUtils
import backup2.BackupCycle
import backup2.BackupEntity
import backup2.BackupProfile
import com.gartavio.womancalendar.domain.common.exception.ValidationException
import usecase.CoroutineUseCase

class GetBackupDataUseCase(
    private val tagRepository: TagRepository,
    private val cycleRepository: CycleEntityRepository,
    private val weightRepository: WeightRepository,
    private val getProfileUseCase: GetUserUseCase,
    private val textNoteRepository: TextNoteRepository,
    private val getCycleInfoUseCase: GetCycleInfoUseCase,
    private val installationService: SdkSettings,
    private val checkMetricSystemUseCase: GetWeightMetricSystemUseCase,
    private val basalTemperatureRepository: BasalTemperatureRepository
) : CoroutineUseCase<Void?, BackupEntity>() {

    override suspend fun execute(param: Void?): BackupEntity {
        // A missing profile aborts the whole backup with ValidationException before any other
        // repository is read.
        val profile = getProfileUseCase.executeRaw(null) ?: throw ValidationException("Cannot find profile")
        val tags = tagRepository.getAllTagEntities()
        val cycles = cycleRepository.getAll()
        val cycleInfos = getCycleInfos(cycles)
        val weights = weightRepository.fetchAll()
        val notes = textNoteRepository.getAll()
        val basalTemperatures = basalTemperatureRepository.getAll2()
        val installedAt = installationService.lastUpdated
        // false is passed as the fallback value for the metric-system flag.
        val isMetricSystem = checkMetricSystemUseCase.executeNonNull(null, false)
        return BackupEntity(
            buildProfile(profile, installedAt, isMetricSystem),
            toBackupCycles(cycleInfos),
            tags,
            weights,
            notes,
            basalTemperatures
        )
    }

    /**
     * Builds cycle info for each stored cycle in order. A cycle whose info comes back null, the
     * default given here, is left out, so the backup can hold fewer cycles than the repository.
     */
    private suspend fun getCycleInfos(cycles: List<Cycle>): List<CycleInfo> {
        val cycleInfos = mutableListOf<CycleInfo>()
        for (cycle in cycles) {
            getCycleInfoUseCase.executeOrDefault(cycle, null)?.let {
                cycleInfos.add(it)
            }
        }
        return cycleInfos
    }

    private fun toBackupCycles(cycleInfos: List<CycleInfo>): List<BackupCycle> {
        return cycleInfos.map {
            val entity = it.cycleEntity
            // The third date is derived, not stored: it is periodStart plus cycleLength days, so a
            // start on day 1 with a length of 28 gives day 29. Intensities are copied from the
            // map's values in that map's iteration order.
            BackupCycle(
                entity.periodStart,
                entity.periodEnd,
                entity.periodStart.plusDays(it.cycleLength.toLong()),
                entity.periodIntensity.values.toIntArray()
            )
        }
    }

    private fun buildProfile(profile: UserProfile, installedAt: Long, isMetricSystem: Boolean): BackupProfile {
        // Install time, read as epoch milliseconds from lastUpdated, becomes the profile's
        // creation time. It also stands in for the profile timestamp when that is null.
        val createdAt = DateTimeUtils.fromEpochMillis(installedAt)
        return BackupProfile(
            createdAt,
            profile.timestamp ?: createdAt,
            profile.stage,
            profile.birthYear,
            profile.cycleLength,
            profile.periodLength,
            isMetricSystem
        )
    }
}
