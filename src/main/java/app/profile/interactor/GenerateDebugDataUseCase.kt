/*
 * Replaces the user's tracked data with random sample history reaching back a given number of
 * years from the latest stored period start. buildUseCase reads that start first and returns
 * before deleting anything when no cycle exists. Otherwise it wipes tags, weights, text notes,
 * basal temperatures and cycles, then writes new period days through ChangeCyclesUseCase. The
 * stored cycles are read back and expanded into one entry per day, flagged as period or not.
 * Notes, temperatures and weights are scattered over those days, and tags also use the flags and
 * the profile stage; the result is always null.
 */
package app.profile.interactor

import app.analytics2.DischargeType
import app.analytics2.FlowType
import app.analytics2.MoodType
import app.analytics2.OvulationTestType
import app.analytics2.PillType
import app.analytics2.PregnancyTestType
import app.analytics2.SexType
import app.analytics2.SymptomType
import app.analytics2.Tag
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import app.cycle3.Cycle
import app.cycle3.CycleEntityRepository
import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.deeplinks.BasalTemperatureEntity
import app.deeplinks.BasalTemperatureRepository
import app.notifications.TextNoteEntity
import app.notifications.TextNoteRepository
import app.payments.WeightEntity
import app.payments.WeightRepository
import kotlin.random.Random
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit
import usecase.CoroutineUseCase
import javax.inject.Inject

class GenerateDebugDataUseCase @Inject constructor(
        private val changeCyclesUseCase: ChangeCyclesUseCase,
        private val clearCyclesUseCase: ClearCyclesUseCase,
        private val cycleRepository: CycleEntityRepository,
        private val tagRepository: TagRepository,
        private val weightRepository: WeightRepository,
        private val getProfileUseCase: GetUserUseCase,
        private val textNoteRepository: TextNoteRepository,
        private val basalTemperatureRepository: BasalTemperatureRepository
) : CoroutineUseCase<GenerateDebugDataUseCase.Param, Any?>() {

    /**
     * With zero or a negative value the generation loop never runs, so an empty date list is
     * passed to ChangeCyclesUseCase.
     */
    data class Param(val years: Int)

    companion object {
        private val noteTexts = listOf(
                "Knee hurts",
                "Lost weight",
                "Gained weight",
                "Got exercises",
                "Dont forget",
                "Tried cup",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua."
        )
        private val temperatures = listOf(36.6f, 36.8f, 36.9f, 37f)
        private val weights = listOf(66.6f, 66.8f, 66.9f, 66f, 66.2f, 66.5f, 66.4f)
    }

    override suspend fun buildUseCase(param: Param): Any? {
        val lastPeriodStartDate = getLastPeriodStartDate() ?: return null
        removeAllNotes()
        clearCycles()
        generateCyclesDates(lastPeriodStartDate, param.years)
        // The day list is built from what the repository holds after the change, not from the
        // generated dates themselves.
        val cycles = cycleRepository.getAll()
        val datesData = buildCycleDates(cycles)
        val dates = datesData.map { it.first }
        addNotes(dates)
        addBasalTemperatures(dates)
        addWeights(dates)
        addTags(getCycleLength(), datesData)
        return null
    }

    private suspend fun clearCycles() {
        clearCyclesUseCase.execute(null)
    }

    private suspend fun addBasalTemperatures(dates: List<LocalDate>) {
        val r = Random
        val entities = mutableListOf<BasalTemperatureEntity>()
        dates.forEach { date ->
            if (r.nextInt(100) <= 30) {
                entities.add(BasalTemperatureEntity(
                        value = temperatures.random(r),
                        createdAt = date.atTime(LocalTime.now())
                ))
            }
        }
        basalTemperatureRepository.saveAll(entities)
    }

    private suspend fun generateCyclesDates(lastPeriod: LocalDate, years: Int) {
        val r = Random
        val dates: MutableList<LocalDate> = mutableListOf()
        var date = lastPeriod
        val yearsAgo = date.minusYears(years.toLong())
        while (date.isAfter(yearsAgo)) {
            // Period length is 2..8 days and cycle length is 22..40 days.
            val periodLength = 2 + r.nextInt(7)
            val cycleLength = 22 + r.nextInt(19)
            for (dayShift in 0 until periodLength) {
                // For periods longer than three days in an even-length cycle, a coin flip drops
                // the third day, leaving a gap inside the period.
                if (dayShift == 2 && periodLength > 3 && cycleLength % 2 == 0 && Random.nextBoolean()) continue
                // Days are counted backward, so each `date` is the last day of its period. With
                // periodLength 5 the days are date-4..date; the next period ends cycleLength days
                // earlier.
                dates.add(date.minusDays(dayShift.toLong()))
            }
            date = date.minusDays(cycleLength.toLong())
        }
        // Dates were collected newest first, so they are sorted ascending before being handed over
        // with an empty second list.
        dates.sort()
        changeCyclesUseCase.execute(ChangeCyclesUseCase.Param(dates, arrayListOf()))
    }

    private suspend fun addTags(goal: Int, dates: List<Pair<LocalDate, Int>>) {
        val r = Random
        val tags = mutableListOf<TagEntity>()
        dates.forEach { (date, status) ->
            val list = arrayListOf<Tag>()
            list.add(MoodType.entries.random(r))
            list.add(SymptomType.entries.random(r))
            list.add(DischargeType.entries.random(r))
            val sex = r.nextInt(100)
            if (sex > 10) {
                // nextInt needs a positive bound, so SexType must have more than two entries. With
                // five entries this keeps the first 1..3 of them.
                list.addAll(SexType.entries.subList(0, 1 + r.nextInt(SexType.entries.size - 2)))
            }
            val r2 = r.nextInt(100)
            // Only 29 of 100 values pass. Profile stage 0 adds a pill tag; any other stage adds
            // one ovulation and one pregnancy test tag.
            if (r2 > 70) {
                if (goal == 0) {
                    list.add(listOf(PillType.TODAY_PILL, PillType.YESTERDAY_PILL).random(r))
                } else {
                    list.add(OvulationTestType.entries.random(r))
                    list.add(PregnancyTestType.entries.random(r))
                }
            }

            // Flow is offered only on period days and is then kept 69% of the time.
            if (status == 1) {
                val r3 = r.nextInt(100)
                if (r3 > 30) {
                    list.add(0, FlowType.entries.random(r))
                }
            }
            // The list always holds at least mood, symptom and discharge. With 3 tags the limit is
            // 1 + nextInt(1) = 1, and with 5 tags it is 1..3, so at most size minus two tags
            // survive the shuffle and cut.
            val limit = if (list.isEmpty()) 0 else 1 + if (list.size == 1) 0 else r.nextInt(list.size - 2)
            list.shuffle()
            list.subList(0, limit).forEach {
                tags.add(TagEntity(createdAt = date.atStartOfDay(), tag = it))
            }
        }
        tagRepository.insert(tags)
    }

    private suspend fun addNotes(dates: List<LocalDate>) {
        val r = Random
        val entities = mutableListOf<TextNoteEntity>()
        dates.forEach { date ->
            if (r.nextInt(100) <= 30) {
                entities.add(TextNoteEntity(
                        content = noteTexts.random(r),
                        createdAt = date.atTime(LocalTime.now())
                ))
            }
        }
        textNoteRepository.insertAll(entities)
    }

    private suspend fun addWeights(dates: List<LocalDate>) {
        val r = Random

        val entities = mutableListOf<WeightEntity>()
        dates.forEach { date ->
            if (r.nextInt(100) > 60) {
                entities.add(WeightEntity(
                        value = weights.random(r), createdAt = date.atTime(LocalTime.now())
                ))
            }
        }
        weightRepository.saveAll(entities)
    }

    // Pairs every day of each cycle with 1 if it falls inside the period, 0 otherwise
    private fun buildCycleDates(cycles: List<Cycle>): List<Pair<LocalDate, Int>> {
        val now = LocalDate.now()
        return mutableListOf<Pair<LocalDate, Int>>().also {
            cycles.forEachIndexed { index, cycle ->
                val nextCycle = if (index < cycles.size - 1) cycles[index + 1] else null
                val from = cycle.periodStart
                val to = nextCycle?.periodStart ?: now
                val duration = ChronoUnit.DAYS.between(from, to)

                for (shift in 0 until duration) {
                    val date = from.plusDays(shift)
                    it.add(date to (if (!date.isBefore(from) && !date.isAfter(cycle.periodEnd)) 1
                    else 0))
                }
            }
        }
    }

    private fun getCycleLength(): Int {
        val profile = getProfileUseCase.executeRaw(null)
        // Without a profile the stage defaults to 0, which makes addTags pick pill tags.
        return profile?.stage ?: 0
    }

    private suspend fun getLastPeriodStartDate(): LocalDate? {
        val cycles = cycleRepository.getAll()
        // Uses the latest period start among the stored cycles.
        return cycles.maxOfOrNull { it.periodStart }
    }

    /**
     * Clears tags, weights, text notes and basal temperatures; cycles are cleared separately by
     * clearCycles.
     */
    private suspend fun removeAllNotes() {
        tagRepository.clear()
        weightRepository.clearAll()
        textNoteRepository.deleteAll()
        basalTemperatureRepository.deleteAll()
    }
}
