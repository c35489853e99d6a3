package app.productivity2

import androidx.room.Room
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.CycleUseCaseModule
import app.di2.DatabaseModule
import app.dradario.UserProfile
import app.productivity.ProductivityBlock
import com.gartavio.womancalendar.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

@RunWith(RobolectricTestRunner::class)
class ProductivityCalendarUseCaseTest {

    @Test
    fun monthDaysAreClassifiedByCyclePhase() = runBlocking(Dispatchers.IO) {
        // Built as DatabaseModule and CycleUseCaseModule build them, over Room and SharedPreferences.
        val app = RuntimeEnvironment.getApplication()
        val db = DatabaseModule()
        val database = Room.databaseBuilder(app, AppDatabase::class.java, "app_database")
            .addMigrations(*AppDatabase.getMigrations()).build()
        val cycles = db.provideSymptomRepository(database)
        val profiles = db.provideProfileRepository(db.provideStorage(app))
        profiles.setCurrent(UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 })
        val m = CycleUseCaseModule()
        val avg = m.provideGetAvgCycleLengthUseCase(profiles)
        val delay = m.provideGetDelayLengthUseCase(avg)
        val predicted = db.provideDataStore(cycles, delay, avg, m.provideGetCycleStartUseCase(profiles))
        val findDay = m.provideGetCycleInfoUseCase(
            m.provideFindCycleUseCase(cycles, predicted),
            m.provideCycleInfoUseCase(m.provideGetCycleLengthUseCase(m.provideGetNextCycleUseCase(cycles, predicted), avg), delay)
        )
        val useCase = ProductivityCalendarUseCase(findDay)
        // A 40-day cycle from 1 January (5 period days), the next one 28 days long.
        val jan1 = LocalDate.of(2025, 1, 1)
        cycles.insert(Cycle(-1, jan1, jan1.plusDays(4), IntegerList()))
        cycles.insert(Cycle(-1, jan1.plusDays(40), jan1.plusDays(44), IntegerList()))
        cycles.insert(Cycle(-1, jan1.plusDays(68), jan1.plusDays(72), IntegerList()))

        // No cycle covers December: no calendar at all.
        assertNull(useCase.execute(YearMonth.of(2024, 12)).getOrThrow())
        val january = useCase.execute(YearMonth.of(2025, 1)).getOrThrow()!!
        assertEquals(31, january.days.size)
        assertEquals(10, january.days[10].dayType)
        // Period and early follicular days (phase day < ceil(35 * 0.3) = 11) are "leave me alone";
        // late follicular, ovulation (day 26) and high luteal are "unstoppable"; then low patience.
        val blocks = january.days.map { it.block }
        assertEquals(List(16) { ProductivityBlock.LEAVE_ME_ALONE }, blocks.subList(0, 16))
        assertEquals(List(13) { ProductivityBlock.UNSTOPPABLE }, blocks.subList(16, 29))
        assertEquals(List(2) { ProductivityBlock.LOW_PATIENCE }, blocks.subList(29, 31))
        // February: the cycle's last 9 days (low luteal and PMS) are low patience; the 28-day
        // cycle from 10 February starts with 10 "leave me alone" days.
        val february = useCase.execute(YearMonth.of(2025, 2)).getOrThrow()!!
        assertEquals(9 + 2, february.countLowPatience())
        assertEquals(10, february.countLeaveMeAlone())
        assertEquals(7, february.countUnstoppable())
        database.close()
    }
}
