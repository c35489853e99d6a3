/*
 * Checks that GetAllNotesForDayUseCase merges entries for one day from four stores (tags, weights,
 * text notes and basal temperatures) and returns them ordered by time. One entry of each kind is
 * written at a distinct hour on the day. A weight on the next day is also written and must be left
 * out. The use case then runs on the IO dispatcher.
 */
package app.notes.interactor

import androidx.room.Room
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags
import app.analytics2.TagEntity
import app.basal.data.BasalTemperatureDbRepository
import app.basal.data.BasalTemperatureEntityConverter
import app.deeplinks.BasalTemperatureEntity
import app.notifications.TextNoteEntity
import app.payments.WeightEntity
import app.textnote.TextNoteDbRepository
import app.textnote.TextNoteMapper
import app.weight.WeightDbEntityMapper
import app.weight.WeightDbRepository
import com.gartavio.womancalendar.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import tag.TagDbRepository
import tag.TagMapper

@RunWith(RobolectricTestRunner::class)
class GetAllNotesForDayUseCaseTest {

    @Test
    fun dayNotesFromEveryStoreComeBackInTimeOrder() = runBlocking {
        // Database and repositories built as DatabaseModule builds them.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations()).build()
        val tags = TagDbRepository(db.getTagDao(), TagMapper())
        val weights = WeightDbRepository(db.getWeightDao(), WeightDbEntityMapper())
        val texts = TextNoteDbRepository(db.getNoteDao(), TextNoteMapper())
        val temperatures = BasalTemperatureDbRepository(db.getBasalTemperatureDao(), BasalTemperatureEntityConverter())
        // A fixed day, so the hours checked below do not depend on the clock.
        val day = LocalDate.of(2024, 5, 10)
        // Any mood tag would do; the first is taken.
        val mood = TagCategory.MOOD.getTags().first()

        tags.insert(listOf(TagEntity(createdAt = day.atTime(10, 0), tag = mood)))
        texts.insert(TextNoteEntity(createdAt = day.atTime(9, 0), content = "tired"))
        // The weight and temperature writes run on IO, unlike the tag and text inserts above.
        withContext(Dispatchers.IO) {
            weights.add(WeightEntity(value = 61.5f, createdAt = day.atTime(8, 0)))
            // Next day's weight at the same hour; the expected list has no second 8.
            weights.add(WeightEntity(value = 62f, createdAt = day.plusDays(1).atTime(8, 0)))
            temperatures.add(BasalTemperatureEntity(value = 36.6f, createdAt = day.atTime(7, 0)))
        }

        // Off the main thread, as its callers run it.
        val notes = withContext(Dispatchers.IO) { GetAllNotesForDayUseCase(tags, weights, texts, temperatures).execute(day) }
        db.close()
        // Hours 7, 8, 9 and 10 belong to temperature, weight, text and tag, so results are in
        // ascending time rather than store order.
        assertEquals(listOf(7, 8, 9, 10), notes.map { it.dateTime.hour })
        assertEquals(36.6f, (notes[0] as BasalTemperatureEntity).value)
        assertEquals(61.5f, (notes[1] as WeightEntity).value)
        assertEquals("tired", (notes[2] as TextNoteEntity).content)
        assertEquals(mood, (notes[3] as TagEntity).tag)
    }
}
