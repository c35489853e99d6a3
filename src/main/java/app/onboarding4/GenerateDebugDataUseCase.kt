/*
 * Replaces the stored history with randomly generated sample data anchored on the latest saved
 * period start. buildUseCase runs the steps in order. It reads that anchor, then wipes tags,
 * weights, text notes, basal temperatures and cycles. It writes newly invented period dates
 * through ChangeCyclesUseCase, reads the resulting cycles back and expands them into one entry per
 * day. Those days feed the note, temperature and weight generators, which each roll per day
 * whether to log a value, and the tag generator, which also uses a period-day flag; nothing is
 * touched when no cycle exists yet.
 */
package app.onboarding4

import app.cycle4.ChangeCyclesUseCase
import app.cycle4.ClearCyclesUseCase
import app.notes2.NoteDao
import app.notifications.TextNoteEntity
import app.analytics2.PillType as DradarioTag
import app.analytics2.DischargeType as Discharge
import app.analytics2.FlowType as FlowTag
import app.analytics2.MoodType as Mood
import app.analytics2.OvulationTestType as OvulationTest
import app.analytics2.PregnancyTestType as PregnancyTest
import app.analytics2.SexType as Sex
import app.analytics2.SymptomType as SymptomTag
import app.analytics2.Tag
import app.analytics2.TagEntity
import app.analytics2.TagRepository
import zalvotia.BasalTemperatureDao
import zalvotia.BasalTemperatureEntity
import app.cycle3.CycleEntityRepository
import app.cycle3.Cycle
import usecase.SuspendUseCase
import weight.WeightEntity
import weight.WeightRepository
import kotlin.random.Random
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Every path returns null, so the Unit? result carries no outcome; callers cannot tell a skipped
 * run from a completed one.
 */
class GenerateDebugDataUseCase(
    private val changeCyclesUseCase: ChangeCyclesUseCase,
    private val clearCyclesUseCase: ClearCyclesUseCase,
    private val cycleRepository: CycleEntityRepository,
    private val tagRepository: TagRepository,
    private val weightRepository: WeightRepository,
    private val getProfileUseCase: GetProfileUseCase,
    private val textNoteRepository: NoteDao,
    private val basalTemperatureRepository: BasalTemperatureDao,
) : SuspendUseCase<GenerateDebugDataUseCase.Param, Unit?>() {

    companion object {
        private val noteTexts = listOf(
            "Knee hurts",
            "Lost weight",
            "Gained weight",
            "Got exercises",
            "Dont forget",
            "Tried cup",
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        )

        /**
         * Values are picked uniformly from these fixed pools, so generated readings only ever take
         * these exact numbers.
         */
        private val basalTemperatures = listOf(36.6f, 36.8f, 36.9f, 37f)

        private val weights = listOf(66.6f, 66.8f, 66.9f, 66f, 66.2f, 66.5f, 66.4f)
    }

    private suspend fun clearCycles() {
        clearCyclesUseCase.execute(null)
    }

    private suspend fun addBasalTemperatures(dates: List<LocalDate>) {
        val basalTemperatureEntities = mutableListOf<BasalTemperatureEntity>()
        dates.forEach {
            // nextInt(100) yields 0..99, so this matches 31 of 100 values, about 31% of days; the
            // entry's time is the current clock time placed on that date.
            if (Random.nextInt(100) <= 30) {
                val basalTemperature = basalTemperatures.random(Random)
                basalTemperatureEntities.add(BasalTemperatureEntity(value = basalTemperature, createdAt = it.atTime(LocalTime.now())))
            }
        }
        basalTemperatureRepository.insertAll(basalTemperatureEntities)
    }

    private suspend fun generateCyclesDates(lastPeriodDate: LocalDate, generateYears: Int) {
        val dates = mutableListOf<LocalDate>()
        val firstGeneratedDate = lastPeriodDate.minusYears(generateYears.toLong())
        var currentDate = lastPeriodDate
        // The strict isAfter means a period that would start exactly on the lower bound is not
        // generated; e.g. with years = 1 and an anchor in March, periods are produced back to just
        // after the same March date a year earlier.
        while (currentDate.isAfter(firstGeneratedDate)) {
            val daysInCycle = Random.nextInt(7) + 2 // 2..8
            val cycleLength = Random.nextInt(19) + 22 // 22..40
            // Days are added newest-first so the whole list stays in descending order until the
            // reverse below; the first period starts on the anchor and extends forward from it.
            for (i in daysInCycle - 1 downTo 0) {
                // Randomly drops the third day of longer periods in even-length cycles, leaving a
                // one-day gap inside the period.
                if (i == 2 && daysInCycle > 3 && cycleLength % 2 == 0 && Random.nextBoolean()) {
                    continue
                }
                dates.add(currentDate.plusDays(i.toLong()))
            }

            // Steps back a full random cycle length; e.g. anchor March 1 with cycleLength 28 puts
            // the previous period start on February 1 in a non-leap year.
            currentDate = currentDate.minusDays(cycleLength.toLong())
        }

        // Turns the newest-first list into ascending date order before it is handed over as new
        // period dates.
        dates.reverse()

        changeCyclesUseCase.execute(
            ChangeCyclesUseCase.Param(
                newPeriodDates = dates,
                oldPeriodDates = mutableListOf(),
            )
        )
    }

    private suspend fun addTags(goal: Int, dates: List<Pair<LocalDate, Int>>) {
        val tagEntities = mutableListOf<TagEntity>()
        for ((date, isPeriodDay) in dates) {
            val tags = mutableListOf<Tag>()
            tags.add(Mood.entries.random(Random))
            tags.add(SymptomTag.entries.random(Random))
            tags.add(Discharge.entries.random(Random))

            // Matches 89% of days; the prefix length is 1..size-2, so SexType needs more than two
            // entries or nextInt gets a non-positive bound and throws.
            if (Random.nextInt(100) > 10) {
                tags.addAll(Sex.entries.subList(0, Random.nextInt(Sex.entries.size - 2) + 1))
            }

            // Matches 29% of days; goal 0 adds one pill tag, any other goal adds an ovulation and
            // a pregnancy test result.
            if (Random.nextInt(100) > 70) {
                if (goal == 0) {
                    tags.add(listOf(DradarioTag.TODAY_PILL, DradarioTag.YESTERDAY_PILL).random(Random))
                } else {
                    tags.add(OvulationTest.entries.random(Random))
                    tags.add(PregnancyTest.entries.random(Random))
                }
            }

            // On period days, 69% get a flow tag; its front position does not survive the shuffle
            // below.
            if (isPeriodDay == 1 && Random.nextInt(100) > 30) {
                tags.add(0, FlowTag.entries.random(Random))
            }

            // Mood, symptom and discharge are always added, so the else branch is the one taken:
            // it keeps 1..size-2 tags, e.g. 5 candidates keep between 1 and 3.
            val tagsCount = when {
                tags.isEmpty() -> 0
                tags.size == 1 -> 1
                else -> 1 + Random.nextInt(tags.size - 2)
            }
            // Shuffling first makes the kept prefix a random subset rather than always the
            // earliest-added tags.
            tags.shuffle()
            for (tag in if (tags.isEmpty()) emptyList() else tags.subList(0, tagsCount)) {
                tagEntities.add(TagEntity(createdAt = date.atStartOfDay(), tag = tag))
            }
        }

        tagRepository.insert(tagEntities)
    }

    private suspend fun addTextNotes(dates: List<LocalDate>) {
        val textNotes = mutableListOf<TextNoteEntity>()

        dates.forEach {
            if (Random.nextInt(100) <= 30) {
                val text = noteTexts.random(Random)
                textNotes.add(TextNoteEntity(content = text, createdAt = it.atTime(LocalTime.now())))
            }
        }

        textNoteRepository.insertAll(textNotes)
    }

    private suspend fun addWeights(dates: List<LocalDate>) {
        val weightsEntities = mutableListOf<WeightEntity>()
        dates.forEach {
            // Matches 39% of days.
            if (Random.nextInt(100) > 60) {
                val text = weights.random(Random)
                weightsEntities.add(WeightEntity(value = text, createdAt = it.atTime(LocalTime.now())))
            }
        }

        weightRepository.insertAll(weightsEntities)
    }

    private fun getCycleDates(cycles: List<Cycle>): MutableList<Pair<LocalDate, Int>> {
        val dateTomorrow = LocalDate.now()
        val dates = mutableListOf<Pair<LocalDate, Int>>()
        for ((index, cycle) in cycles.withIndex()) {
            val nextCycle = if (index < cycles.size - 1) cycles[index + 1] else null
            val startDate = cycle.periodStart
            // The end date is exclusive, so each cycle stops the day before the next period starts
            // and the last cycle stops the day before the current date.
            val endDate = nextCycle?.periodStart ?: dateTomorrow
            // E.g. periodStart Jan 1, periodEnd Jan 5 and next start Jan 29 give 28 pairs, Jan 1
            // to Jan 5 flagged 1 and Jan 6 to Jan 28 flagged 0; an end before the start gives an
            // empty range.
            dates.addAll(
                (0 until ChronoUnit.DAYS.between(startDate, endDate)).map { daysCount ->
                    val date = startDate.plusDays(daysCount)
                    // 1 marks a day inside the period, 0 any other day of the cycle
                    val periodDay = if (date.isBefore(startDate) || date.isAfter(cycle.periodEnd)) 0 else 1
                    date to periodDay
                }
            )
        }

        return dates
    }

    private fun getCycleLength(): Int {
        val profile = getProfileUseCase.execute(null)
        // Falls back to 0 when there is no profile, which addTags treats as the pill branch.
        return profile?.cycleLength ?: 0
    }

    private suspend fun getLastPeriodStartDate(): LocalDate? {
        val cycles = cycleRepository.getAll()
        // The last cycle returned is taken as the latest period start.
        val cycle = cycles.lastOrNull() ?: return null

        return cycle.periodStart
    }

    private suspend fun removeAllNotes() {
        // Cycles are not removed here; clearCycles handles them as a separate step.
        tagRepository.clear()
        weightRepository.deleteAll()
        textNoteRepository.deleteAll()
        basalTemperatureRepository.deleteAll()
    }

    override suspend fun buildUseCase(param: Param): Unit? {
        // Returning before any deletion leaves existing data intact when there is no anchor.
        val lastPeriodDate = getLastPeriodStartDate() ?: return null
        removeAllNotes()
        clearCycles()
        generateCyclesDates(lastPeriodDate, param.years)

        // Cycles are read back so the daily expansion uses the boundaries as ChangeCyclesUseCase
        // stored them, not the raw generated dates.
        val cycles = cycleRepository.getAll()
        val cycleDates = getCycleDates(cycles)
        val dates = mutableListOf<LocalDate>()
        for ((date) in cycleDates) {
            dates.add(date)
        }

        addTextNotes(dates)
        addBasalTemperatures(dates)
        addWeights(dates)

        // The profile's cycleLength is passed as addTags' goal, so only a value of 0 selects pill
        // tags.
        val cycleLength = getCycleLength()
        addTags(cycleLength, cycleDates)
        return null
    }

    data class Param(
        val years: Int,
    )
}
