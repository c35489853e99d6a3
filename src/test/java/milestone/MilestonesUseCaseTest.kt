/*
 * Tests the milestone handlers against storage backed by SharedPreferences and an event bus that
 * records emitted events in a list. Stories count distinct ids, and the tenth earns one STORIES
 * achievement. Symptom days extend a streak when the last day was yesterday and restart it after a
 * gap; the eighth day earns SYMPTOMS. The fifth distinct cycle-decode day earns CYCLE_DECODE.
 * MilestonesUseCase reads progress back as a list indexed symptoms 0, cycle decode 1, stories 2.
 */
package milestone

import app.milestone.MilestoneStorage
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import cycle.tracking.AchievementType
import cycle.tracking.CountableMilestoneRecord
import cycle.tracking.MilestoneEvent
import cycle.tracking.MilestoneEventBus
import cycle.tracking.MilestoneProgress
import cycle.tracking.SymptomStreakRecord
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class MilestonesUseCaseTest {

    private val storage = MilestoneStorage(SharedPreferencesStorage(RuntimeEnvironment.getApplication()))
    // The app names no implementation of its event bus yet; this one records what is posted.
    private val events = mutableListOf<MilestoneEvent>()
    private val bus = object : MilestoneEventBus {
        // getEvents returns a new empty flow on each call. emit appends each event in order, so
        // the assertions compare whole lists.
        override fun getEvents(): SharedFlow<MilestoneEvent> = MutableSharedFlow()
        override fun emit(event: MilestoneEvent) { events += event }
    }
    /**
     * today is fixed when the test instance is made. Dates in progress records are compared as
     * today.toString().
     */
    private val today = LocalDate.now()

    @Test
    fun tenDistinctStoriesEarnTheStoriesBadgeOnce() {
        val stories = StoriesMilestoneHandler(storage, bus)
        (1..9).forEach { stories.execute("2024-03-0$it", null) }
        stories.execute("2024-03-01", null)
        assertEquals(emptyList<MilestoneEvent>(), events)
        stories.execute("2024-03-10", null)
        // 2024-03-10 is the tenth distinct id and earns the badge. 2024-03-11 emits nothing more,
        // so the list holds exactly one event.
        stories.execute("2024-03-11", null)

        assertEquals(listOf<MilestoneEvent>(MilestoneEvent.Achievement(AchievementType.STORIES)), events)
        val progress = MilestonesUseCase(storage).execute(Unit, emptyList())
        // Stories progress reads 10 of 10, achieved today.
        assertEquals(MilestoneProgress(AchievementType.STORIES, true, 10, 10, today.toString()), progress[2])
        assertEquals(MilestoneProgress(AchievementType.CYCLE_DECODE, false, 0, 5, null), progress[1])
    }

    @Test
    fun symptomStreakGrowsDayByDayAndRestartsAfterAGap() {
        val symptoms = SymptomsMilestoneHandler(storage, bus)
        // The last symptom day was two days ago, a gap, so the streak of 4 restarts at 1 and emits
        // StreakDay(1) for today's weekday. The second call on the same day emits nothing.
        storage.saveSymptomStreakRecord(SymptomStreakRecord(4, today.minusDays(2), DayOfWeek.MONDAY, false, null))
        symptoms.execute(Unit, null)
        symptoms.execute(Unit, null)
        assertEquals(listOf<MilestoneEvent>(MilestoneEvent.StreakDay(1, today.dayOfWeek)), events)

        events.clear()
        // The last day was yesterday with a streak of 7. Today makes 8, the target in the progress
        // check below, so an achievement is emitted instead of a streak day.
        storage.saveSymptomStreakRecord(SymptomStreakRecord(7, today.minusDays(1), DayOfWeek.MONDAY, false, null))
        symptoms.execute(Unit, null)
        assertEquals(listOf<MilestoneEvent>(MilestoneEvent.Achievement(AchievementType.SYMPTOMS)), events)
        assertEquals(MilestoneProgress(AchievementType.SYMPTOMS, true, 8, 8, today.toString()),
            MilestonesUseCase(storage).execute(Unit, emptyList())[0])

        // Cycle-decode days: the fifth distinct day earns it.
        storage.updateCountableMilestone(CountableMilestoneRecord((1..4).map { today.minusDays(it.toLong()).toString() }, false, null))
        CycleMilestoneHandler(storage, bus).execute(Unit, null)
        assertEquals(MilestoneEvent.Achievement(AchievementType.CYCLE_DECODE), events.last())
    }
}
