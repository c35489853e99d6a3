/*
 * Checks that an achievement reached through StoriesMilestoneHandler is emitted on the shared
 * MilestoneEventBus to a collector that subscribes later. Stories 1 to 5 are executed while nobody
 * collects. The collector then starts, and stories 6 to 10 are executed. Exactly one STORIES
 * achievement must arrive, so this relies on the collector seeing events only while it is
 * subscribed.
 */
package app.milestone

import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import cycle.tracking.AchievementType
import cycle.tracking.MilestoneEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import milestone.StoriesMilestoneHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MilestoneEventBusTest {

    @Test
    fun earnedBadgeReachesTheCollectingTracker() = runBlocking {
        // Built as MilestoneModule builds them: one bus shared by the handlers and the tracker.
        val bus = MilestoneEventBus()
        // Built over the app's SharedPreferencesStorage, so counts are kept in the same
        // preferences the app uses.
        val stories = StoriesMilestoneHandler(MilestoneStorage(SharedPreferencesStorage(RuntimeEnvironment.getApplication())), bus)
        (1..5).forEach { stories.execute("story-$it", null) }

        // The tracker collects only while an activity is resumed; nothing emitted before is replayed.
        val received = mutableListOf<MilestoneEvent>()
        // UNDISPATCHED runs the collector up to its first suspension immediately, so it is
        // subscribed before story 6 is executed. take(1) ends it after the first event.
        val tracker = launch(start = CoroutineStart.UNDISPATCHED) { bus.getEvents().take(1).toList(received) }
        (6..10).forEach { stories.execute("story-$it", null) }
        // The 20 s cap makes the test fail instead of hanging if no event arrives.
        withTimeout(20_000) { tracker.join() }
        assertEquals(listOf<MilestoneEvent>(MilestoneEvent.Achievement(AchievementType.STORIES)), received)
    }
}
