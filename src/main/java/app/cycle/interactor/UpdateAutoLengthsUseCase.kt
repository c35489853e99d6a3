package app.cycle.interactor

import app.profile.interactor.UpdateUserUseCase
import app.analytics.event.UserPropertiesEvent
import app.onboarding4.SaveProfileUseCase
import analytics.TrackEventUseCase
import app.cycle3.CycleEntityRepository
import app.cycle3.Cycle
import onboarding7.ProfileRepository
import usecase.SuspendUseCase
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Recalculates the auto cycle and period lengths from recent cycles. It saves only values that
 * differ from the profile, and returns true only when something was saved.
 */
class UpdateAutoLengthsUseCase(
    private val profileRepository: ProfileRepository,
    private val cycleRepository: CycleEntityRepository,
    private val saveProfileUseCase: SaveProfileUseCase,
    private val trackEventUseCase: TrackEventUseCase,
) : SuspendUseCase<UpdateAutoLengthsUseCase.Param, Boolean>() {

    /**
     * Only the 4 newest lengths are considered. Values outside the range are dropped, and at least
     * 3 must remain. E.g. [30, 25, 60, 28] with 21..56 keeps [30, 25, 28] and suggests 28.
     */
    private fun suggestLength(
        lengths: List<Int>,
        currentLength: Int,
        range: IntRange,
    ): Int? {
        val recentLengths = lengths
            .take(MAX_RECENT_CYCLES_COUNT)
            .filter { length -> length in range }
            .take(MIN_CYCLES_FOR_UPDATE_SUGGESTION)

        if (recentLengths.size < MIN_CYCLES_FOR_UPDATE_SUGGESTION) return null

        // recentLengths holds exactly 3 items here, so index 1 of the sorted list is the median.
        val suggestedLength = when {
            // if any of last cycles have same length as current length
            // don't suggest any new values
            currentLength in recentLengths -> null

            // otherwise
            // pick median value as new length
            else -> recentLengths.sorted()[1]
        }

        // if new length is same as current length then don't suggest it because it's not an update
        return suggestedLength.takeIf { it != currentLength }
    }

    /**
     * Each value is a cycle's start minus the start of the next cycle in the list, so a
     * newest-first list gives positive day counts. n cycles give n - 1 lengths; fewer than 2 give
     * none.
     */
    private fun cycleLengths(cycles: List<Cycle>): List<Int> =
        cycles
            .takeIf(List<Cycle>::isNotEmpty)
            ?.let { list ->
                list
                    .asSequence()
                    .zipWithNext { current, prev ->
                        ChronoUnit.DAYS.between(prev.startDate, current.startDate)
                            .toInt()
                    }
                    .toList()
            }.orEmpty()

    private fun periodLengths(cycles: List<Cycle>): List<Int> {
        // Uses the system default time zone, so whether the newest period counts as finished
        // depends on device time.
        val today = LocalDate.now()
        return cycles
            .filterIndexed { idx: Int, c: Cycle ->
                // only allow ongoing cycle (index == 0) when its end date
                // is before today (interval of period is completed)
                idx > 0 || c.periodEnd.isBefore(today)
            }
            .map { cycle ->
                ChronoUnit.DAYS.between(cycle.startDate, cycle.periodEnd)
                    .toInt() + 1 // because period has both start and end days
            }
    }

    override suspend fun buildUseCase(param: Param): Boolean {
        // fetch profile
        val profile = profileRepository.get() ?: return false

        // check if update is needed
        val isCycleUpdateNeeded = param.isCycleLength && profile.isAutoCycleLength
        val isPeriodUpdateNeeded = param.isPeriodLength && profile.isAutoPeriodLength
        // False here means nothing was requested, or the requested lengths are set manually.
        if (!isCycleUpdateNeeded && !isPeriodUpdateNeeded) return false

        // one cycle more than lengths used, as cycle lengths are taken between neighbouring cycles
        val recentCycles = cycleRepository.getPage(MAX_RECENT_CYCLES_COUNT + 1, 0).filterNotNull()

        val newCycleLength = when (isCycleUpdateNeeded) {
            true -> suggestLength(
                lengths = cycleLengths(recentCycles),
                currentLength = profile.cycleLength,
                range = CYCLE_LENGTH_RANGE
            )

            else -> null
        }

        val newPeriodLength = when (isPeriodUpdateNeeded) {
            true -> suggestLength(
                lengths = periodLengths(recentCycles),
                currentLength = profile.periodLength,
                range = PERIOD_LENGTH_RANGE
            )

            else -> null
        }

        // check if we have anything to update
        if (newCycleLength == null && newPeriodLength == null) return false

        // build profile builder
        val profileBuilder = UpdateUserUseCase.UpdateUserParams().newBuilder()

        // build user property builder
        val userPropertiesBuilder = UserPropertiesEvent.builder()

        // The saved profile and the analytics event carry the same values, limited to the lengths
        // that changed.
        if (newCycleLength != null) {
            profileBuilder.setCycleLength(newCycleLength)
            userPropertiesBuilder.withCycleLength(newCycleLength)
        }

        if (newPeriodLength != null) {
            profileBuilder.setPeriodLength(newPeriodLength)
            userPropertiesBuilder.withPeriodsLength(newPeriodLength)
        }

        // update profile with combined settings
        saveProfileUseCase.executeRaw(profileBuilder.build())

        // report user property about changes
        trackEventUseCase.track(userPropertiesBuilder.build())

        return true
    }

    companion object {
        private val CYCLE_LENGTH_RANGE = 21..56 // inclusion range of suggested values
        private val PERIOD_LENGTH_RANGE = 1..12 // inclusion range of suggested values

        /**
         * These two limits mean a suggestion needs at least 3 in-range lengths among the 4 most
         * recent.
         */
        private const val MAX_RECENT_CYCLES_COUNT = 4
        private const val MIN_CYCLES_FOR_UPDATE_SUGGESTION = 3
    }

    data class Param(
        val isCycleLength: Boolean = true,
        val isPeriodLength: Boolean = true,
    )
}
