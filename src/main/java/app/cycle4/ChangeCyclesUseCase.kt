/*
 * Rewrites stored period cycles when period dates change: inside one repository transaction it
 * first takes each old date out of its cycle, then adds each new date, then clears menstrual flow
 * tags. Only after the transaction does it refresh predictions, cycle-day tracking, the story
 * cache and the sync step. A cycle spans periodStart to periodEnd, and its periodIntensity holds
 * day offsets from periodStart that the code treats as days without period. Adding a date removes
 * or appends such offsets, or extends, merges, creates or moves cycles; removing one adds an
 * offset and may trim or split the span. The isLastCycle field carries one flag from the adding
 * step to the sync step.
 */
package app.cycle4

import analytics.events.LogEvent
import app.billing.StoryCache
import app.common.Pair
import app.content2.TrackCycleDayUseCase
import app.content2.TrackEventUseCase
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle3.IntegerList
import app.cycle3.PredictedCyclesService
import app.library.ClearMenstrualFlowTagsUseCase
import java.util.Random
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import usecase.CoroutineUseCase

/**
 * Param is nullable in the type, but buildUseCase dereferences it with !!, so a null param ends in
 * an exception that is logged and rethrown.
 */
class ChangeCyclesUseCase(
    private val cycleRepository: CycleEntityRepository,
    private val trackEventUseCase: TrackEventUseCase,
    private val predictedCyclesService: PredictedCyclesService,
    private val getNextCycleUseCase: GetNextCycleUseCase,
    private val findCycleUseCase: FindCycleUseCase,
    private val cycleRelatedStoryService: StoryCache,
    private val trackCycleInfoUseCase: TrackCycleDayUseCase,
    private val scheduleSyncCycleUpdateUseCase: SyncCycleUpdatesUseCase,
    private val clearMenstrualFlowTagsUseCase: ClearMenstrualFlowTagsUseCase
) : CoroutineUseCase<ChangeCyclesUseCase.Param?, Unit>() {

    companion object {
        private val TAG: String = ChangeCyclesUseCase::class.java.simpleName
        /**
         * Distance in days used twice: a new date at most this far after a period end, or before
         * the next period start, attaches to that cycle; in unsetPeriodDate a run of this many gap
         * days ends one piece of the cycle.
         */
        private const val MIN_PERIOD_DAYS = 6
    }

    /**
     * This is set only in the far-from-both branch. It is reset to false at the start of each run
     * and is passed to the sync step.
     */
    private var isLastCycle = false

    data class Param(
        val newPeriodDates: List<LocalDate>,
        val oldPeriodDates: List<LocalDate>
    )

    override suspend fun buildUseCase(param: Param?) {
        isLastCycle = false
        try {
            // Old dates are taken out before new ones go in, and all three writes share one
            // transaction.
            cycleRepository.runInTransaction {
                unsetPeriodDate(param!!.oldPeriodDates)
                setPeriodDateKt(param.newPeriodDates)
                clearMenstrualFlowTagsUseCase.executeForResult(null)
            }
            predictedCyclesService.update()
            trackCycleInfoUseCase.executeForResult(null)
            cycleRelatedStoryService.clear()
            updateCycleRelatedData()
        } catch (exception: Exception) {
            trackEventUseCase.execute(LogEvent(TAG, exception))
            throw exception
        }
    }

    /**
     * Returns the cycle found for date, with null as the default result of the lookup.
     */
    private suspend fun findCycleForDate(date: LocalDate): Cycle? {
        return findCycleUseCase.executeOrDefault(
            FindCycleUseCase.FindCycleParams(date, true),
            null
        )
    }

    private suspend fun getNextCycle(currentCycle: Cycle): Cycle? {
        return getNextCycleUseCase.executeOrDefault(currentCycle, null)
    }

    /**
     * Both bounds are inclusive.
     */
    private fun isDateInRange(date: LocalDate, startOfRange: LocalDate, endOfRange: LocalDate): Boolean {
        return date >= startOfRange && date <= endOfRange
    }

    /**
     * Builds a placeholder cycle with id -1 spanning only date, and does not save it, when date is
     * today or earlier; a date after today yields null, which makes setPeriodDateKt skip that
     * date.
     */
    private fun createCycleIfFuture(date: LocalDate): Cycle? {
        return if (LocalDate.now() >= date) Cycle(
            -1,
            date,
            date,
            IntegerList()
        ) else null
    }

    private suspend fun saveCycle(cycle: Cycle) {
        cycleRepository.insert(cycle)
    }

    private suspend fun removeCycle(cycle: Cycle) {
        cycleRepository.delete(cycle)
    }

    private suspend fun setPeriodDateKt(newPeriodDates: List<LocalDate>) {
        newPeriodDates.toList().forEach { it: LocalDate ->
            val foundCycle = findCycleForDate(it)
            // A missing cycle and a placeholder with id -1 are both replaced by a fresh
            // placeholder for the date.
            var cycle = if (foundCycle == null || foundCycle.id == -1) {
                createCycleIfFuture(it) ?: return@forEach
            } else {
                foundCycle
            }
            var nextCycle = getNextCycle(cycle)
            // A placeholder next cycle is ignored, so the branches below see no next cycle.
            if (nextCycle != null && nextCycle.id == -1) {
                nextCycle = null
            }
            // This is the period length in days, inclusive: periodStart Mar 1 and periodEnd Mar 5
            // give 5.
            val startOfCycle = ChronoUnit.DAYS.between(cycle.periodStart, cycle.periodEnd).toInt() + 1
            val daysToStartOfCycle = ChronoUnit.DAYS.between(cycle.periodStart, it).toInt()
            val isFutureCycle = cycle.id == -1
            // Placeholders keep MAX_VALUE, so they never count as close to their own end and can
            // only reach the new-cycle branch or the final else.
            var daysFromLastDayOfCycle = Int.MAX_VALUE
            if (!isFutureCycle) {
                daysFromLastDayOfCycle = ChronoUnit.DAYS.between(cycle.periodEnd, it).toInt()
            }
            // With no next cycle the distance stays MAX_VALUE, which always exceeds
            // MIN_PERIOD_DAYS.
            var daysToNextCycle = Int.MAX_VALUE
            if (nextCycle != null) {
                daysToNextCycle = ChronoUnit.DAYS.between(it, nextCycle.periodStart).toInt()
            }
            when {
                // The date lies inside the period span: its offset is taken out of periodIntensity
                // so it counts as a period day again; nothing is saved if the offset was not
                // listed.
                daysToStartOfCycle < startOfCycle && !isFutureCycle -> {
                    val intensity = cycle.periodIntensity
                    if (intensity.contains(daysToStartOfCycle)) {
                        intensity.remove(daysToStartOfCycle)
                        saveCycle(cycle)
                    }
                }
                // Close after the period end and the next cycle farther off: the end moves to the
                // date and the skipped days become gap offsets, e.g. Mar 1–5 plus Mar 8 adds
                // offsets 5 and 6 and ends on Mar 8.
                daysFromLastDayOfCycle <= MIN_PERIOD_DAYS && daysToNextCycle > MIN_PERIOD_DAYS -> {
                    val intensity = cycle.periodIntensity
                    for (i2 in startOfCycle until daysToStartOfCycle) {
                        intensity.add(i2)
                    }
                    saveCycle(Cycle(
                        cycle.id,
                        cycle.periodStart,
                        it,
                        intensity
                    ))
                }
                // Far from both neighbours: a one-day cycle with id -1 is saved for the date.
                daysFromLastDayOfCycle > MIN_PERIOD_DAYS && daysToNextCycle > MIN_PERIOD_DAYS -> {
                    cycle = Cycle(
                        -1,
                        it,
                        it,
                        IntegerList()
                    )
                    saveCycle(cycle)
                    // True only when no next cycle exists.
                    isLastCycle = daysToNextCycle == Int.MAX_VALUE
                }
                daysFromLastDayOfCycle <= MIN_PERIOD_DAYS -> {
                    // The date joins the current cycle with the next one
                    val startDateOfNextCycle = nextCycle
                    // Offset of the next cycle's start counted from this cycle's start.
                    val relevantNextIntensity = daysToStartOfCycle + daysToNextCycle
                    val startOfNextCycle =
                        ChronoUnit.DAYS.between(cycle.periodStart, startDateOfNextCycle!!.periodEnd).toInt() + 1
                    val intensity2 = cycle.periodIntensity
                    val nextCycleIntensity = startDateOfNextCycle.periodIntensity
                    for (i2 in startOfCycle until startOfNextCycle) {
                        // Days before the next start become gaps except the date itself; from the
                        // next start on, the next cycle's gaps are copied shifted. With Mar 1–5,
                        // date Mar 8 and next Mar 11–14 without gaps, offsets 5, 6, 8 and 9 are
                        // added.
                        if (i2 < relevantNextIntensity && i2 != daysToStartOfCycle ||
                            i2 - relevantNextIntensity in nextCycleIntensity
                        ) {
                            intensity2.add(i2)
                        }
                    }
                    // The next cycle is deleted and the merged span is saved under the current
                    // cycle's id.
                    removeCycle(startDateOfNextCycle)
                    saveCycle(Cycle(
                        cycle.id,
                        cycle.periodStart,
                        startDateOfNextCycle.periodEnd,
                        intensity2
                    ))
                }
                else -> {
                    // The next cycle now starts on the given date
                    val daysToEndOfNextCycle = ChronoUnit.DAYS
                        .between(it, nextCycle!!.periodEnd).toInt() + 1
                    val relevantIntensities = nextCycle.periodIntensity
                    val intensity3 = IntegerList()
                    // Offset 0 is the date itself and never a gap; offsets before the old next
                    // start become gaps and later ones copy the next cycle's gaps shifted by
                    // daysToNextCycle. Date Mar 8 before Mar 11–14 gives length 7 and gaps 1 and
                    // 2.
                    for (i4 in 1 until daysToEndOfNextCycle) {
                        if (i4 < daysToNextCycle || i4 - daysToNextCycle in relevantIntensities) {
                            intensity3.add(i4)
                        }
                    }
                    // The next cycle keeps its id and end while its start moves back to the date.
                    saveCycle(Cycle(
                        nextCycle.id,
                        it,
                        nextCycle.periodEnd,
                        intensity3
                    ))
                }
            }
        }
    }

    /**
     * Marks each old date as a day without period in its cycle, then rebuilds the cycle from the
     * period days that remain, dropping, trimming or splitting it.
     */
    private suspend fun unsetPeriodDate(oldPeriodDates: List<LocalDate>) {
        oldPeriodDates.toList().forEach { localDate: LocalDate ->
            val cycle = findCycleForDate(localDate) ?: return@forEach
            // Placeholder cycles and dates outside the stored span are left untouched.
            if (cycle.id != -1) {
                val start = cycle.periodStart
                val end = cycle.periodEnd
                if (isDateInRange(localDate, start, end)) {
                    val daysOfCycle = (ChronoUnit.DAYS.between(cycle.periodStart, cycle.periodEnd) + 1).toInt()
                    val daysToDate = ChronoUnit.DAYS.between(cycle.periodStart, localDate).toInt()
                    // This works on the cycle's own periodIntensity, so the offset added here is
                    // also seen by the rebasing loop further down.
                    val daysOfPeriod = cycle.periodIntensity.run {
                        add(daysToDate)
                        val daysOfCycleWithoutPeriod: MutableList<Pair<Int, Int>> = mutableListOf()
                        var rangeStart: Int? = null
                        var rangeEnd: Int? = null
                        var previousDay = -1
                        var consecutiveDaysCount = 0
                        // Period days open or extend the current range, while a run of gap days
                        // reaching MIN_PERIOD_DAYS closes it; shorter gap runs stay inside one
                        // piece, and leading or trailing gaps fall outside every piece.
                        for (i in 0 until daysOfCycle) {
                            if (!contains(i)) {
                                if (rangeStart == null) {
                                    rangeStart = i
                                } else {
                                    rangeEnd = i
                                }
                                continue
                            }
                            // A gap not adjacent to the previous gap run starts a new run.
                            if (i != previousDay + consecutiveDaysCount) {
                                previousDay = i
                                consecutiveDaysCount = 1
                                continue
                            }
                            ++consecutiveDaysCount
                            if (consecutiveDaysCount < MIN_PERIOD_DAYS) {
                                continue
                            }
                            // With no range open, a long gap run just keeps counting.
                            if (rangeStart != null) {
                                previousDay = i
                                consecutiveDaysCount = 1
                                val daysRange = Pair.of(rangeStart, rangeEnd ?: rangeStart)
                                rangeEnd = null
                                rangeStart = null
                                daysOfCycleWithoutPeriod.add(daysRange)
                            }
                        }
                        // The last open range is closed at the end of the span.
                        rangeStart?.apply {
                            daysOfCycleWithoutPeriod.add(Pair.of(this, rangeEnd ?: this))
                        }
                        return@run daysOfCycleWithoutPeriod
                    }
                    when (daysOfPeriod.size) {
                        // With no ranges, no period day is left, so the cycle is removed.
                        0 -> removeCycle(cycle)
                        else -> {
                            // First id value for the first part of the cycle that is before the removed date.
                            var id = cycle.id
                            // For Mar 1–14 without gaps: unsetting Mar 14 leaves range 0..12,
                            // ending the cycle on Mar 13; unsetting Mar 1 leaves 1..13, starting
                            // it on Mar 2; unsetting Mar 8 keeps 0..13 with gap 7.
                            for (period in daysOfPeriod) {
                                // Changing the id value for the next split
                                id = if (daysOfPeriod.indexOf(period) == 0) {
                                    cycle.id
                                } else {
                                    Random().nextInt()
                                }
                                val firstCycleOfPeriod = start.plusDays(period.first.toLong())
                                val lastCycleOfPeriod = start.plusDays(period.second.toLong())
                                val intensity = IntegerList()
                                // Gap offsets are rebased to the piece's own start, so for range
                                // 1..13 a gap at 5 becomes 4.
                                for (i2 in period.first..period.second) {
                                    if (cycle.periodIntensity.contains(i2)) {
                                        intensity.add(i2 - period.first)
                                    }
                                }
                                saveCycle(Cycle(
                                    id,
                                    firstCycleOfPeriod,
                                    lastCycleOfPeriod,
                                    intensity
                                ))
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun updateCycleRelatedData() {
        // The flag reflects the last new date handled by the far-from-both branch in this run,
        // since each such date overwrites it.
        scheduleSyncCycleUpdateUseCase.executeForResult(isLastCycle)
    }
}
