/*
 * Exercises the basal temperature use cases on a real Room database. SaveBasalTemperature builds
 * the entity to store from a date, an optional stored reading and a value, and the repository
 * writes it. The list, current-reading and remove use cases are Rx, so each is subscribed on the
 * io scheduler and blocked on. The repository is called directly inside runBlocking.
 */
package zalvotia

import androidx.room.Room
import app.basal.data.BasalTemperatureDbRepository
import app.basal.data.BasalTemperatureEntityConverter
import com.gartavio.womancalendar.data.db.AppDatabase
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class BasalTemperatureListUseCaseTest {

    @Test
    fun readingsAreSavedListedEditedAndRemoved() = runBlocking {
        // Built as DatabaseModule.provideDatabase / provideBasalTemperatureRepository build them.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations()).build()
        val repository = BasalTemperatureDbRepository(db.getBasalTemperatureDao(), BasalTemperatureEntityConverter())
        val build = SaveBasalTemperature()
        val monday = LocalDate.of(2024, 5, 6)

        // A null second argument means a new reading. getOrThrow rethrows a failure and !! rejects
        // a null entity, so either one fails the test here.
        repository.update(build.executeCatching(SaveBasalTemperature.Param(monday, null, 36.6f)).getOrThrow()!!)
        repository.update(build.executeCatching(SaveBasalTemperature.Param(monday.plusDays(1), null, 36.9f)).getOrThrow()!!)
        val list = BasalTemperatureListUseCase(repository).invoke2(null).subscribeOn(Schedulers.io()).blockingGet()
        // Sorting by createdAt keeps the check independent of the order in which the list comes
        // back.
        assertEquals(listOf(36.6f, 36.9f), list.sortedBy { it.createdAt }.map { it.value })

        // Editing keeps the stored row and its time; only the value changes.
        val stored = repository.getByDate(monday)!!
        repository.update(build.executeCatching(SaveBasalTemperature.Param(monday, stored, 36.4f)).getOrThrow()!!)
        assertEquals(stored.copy(value = 36.4f), repository.getByDate(monday))
        // The latest reading is expected to be the later day's 36.9, not the edited first-day one.
        val latest = GetCurrentBasalTemperatureUseCase(repository).invoke2(null).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(36.9f, latest.value)

        RemoveBasalTemperatureUseCase(repository).invoke2(latest).subscribeOn(Schedulers.io()).blockingAwait()
        assertNull(repository.getByDate(monday.plusDays(1)))
        // Removing the later reading leaves the first day's single row in place.
        assertEquals(1, repository.countByDate(monday))
        db.close()
    }

    @Test
    fun aDayWithoutReadingsIsEmpty() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations()).build()
        val repository = BasalTemperatureDbRepository(db.getBasalTemperatureDao(), BasalTemperatureEntityConverter())

        // Saving a day's first reading looks the day up first: it must complete empty, not fail.
        assertNull(repository.observeByDate(LocalDate.of(2024, 5, 6)).subscribeOn(Schedulers.io()).blockingGet())
        db.close()
    }
}
