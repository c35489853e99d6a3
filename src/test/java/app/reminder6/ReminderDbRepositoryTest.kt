package app.reminder6

import androidx.room.Room
import com.gartavio.womancalendar.data.db.AppDatabase
import app.metaparams.Reminder
import dradario.QuasaTra
import dradario.OcReminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import reminder3.ReminderMapper

@RunWith(RobolectricTestRunner::class)
class ReminderDbRepositoryTest {

    @Test
    fun remindersRoundTripThroughRoomAndTheMapper() = runBlocking(Dispatchers.IO) {
        // Off the main thread, as the app calls it. Built as DatabaseModule builds them: the Room database and the repository over its DAO.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations())
            .build()
        val repository = ReminderDbRepository(db.getReminderDao(), ReminderMapper())
        val at = LocalDateTime.of(2025, 4, 2, 8, 15)
        val patch = OcReminder().apply { dradarioMethod = "Patch"; hour = 8; isActive = true; createdAt = at }
        val ovulation = Reminder().apply { daysBefore = 3; isActive = false }
        repository.saveAll(listOf(patch, ovulation))

        // Type 2 picks its class from the stored method; values, time and flags come back.
        val loaded = repository.getReminderOfType(2) as OcReminder
        assertTrue(loaded.isActive)
        assertEquals(at, loaded.createdAt)
        assertEquals(8, loaded.hour)
        assertEquals(3, (repository.getReminderOfType(1) as Reminder).daysBefore)
        assertEquals(listOf(2), repository.getActiveReminders().map { it.version })
        assertEquals(listOf(1, 2), repository.observeReminders().blockingGet().map { it.version }.sorted())
        assertNull(repository.getReminderOfType(5))

        // Saving again replaces the row of that type; an unknown method falls back to the pill (QuasaTra).
        repository.saveReminder(OcReminder().apply { dradarioMethod = "oc"; isActive = false })
        assertTrue(repository.getReminderOfType(2) is QuasaTra)
        assertTrue(repository.getActiveReminders().isEmpty())
        db.close()
    }
}
