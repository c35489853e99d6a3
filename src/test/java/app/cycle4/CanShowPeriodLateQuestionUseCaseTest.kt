/*
 * Checks, on a real Room database under Robolectric, when the late-period question may be shown.
 * It isn't shown 40 days into a cycle, it is shown 70 days in, and it isn't shown again once
 * marked shown. The use cases are assembled by hand from the app's modules with a fixed 28/5
 * profile. canShow and markShown share the same preferences storage and cycle lookup, which is how
 * marking one changes the other's answer.
 */
package app.cycle4

import androidx.room.Room
import app.common.StoryId
import app.cycle2.CycleDbRepository
import app.cycle2.CycleEntityMapper
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.cycle3.PredictedCyclesService
import app.di.factory7.UseCaseModule
import app.di2.CycleUseCaseModule
import app.dradario.DradarioHolder
import app.dradario.UserProfile
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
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

@RunWith(RobolectricTestRunner::class)
class CanShowPeriodLateQuestionUseCaseTest {

    @Test
    fun lateQuestionOnlyForSixtyDayDelayAndOncePerCycle() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Built as DatabaseModule and the cycle/use-case modules build them.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "app_database").addMigrations(*AppDatabase.getMigrations()).build()
        // Cycles go through the database-backed repository, so predictions and lookups read real
        // rows.
        val repository = CycleDbRepository(db, db.getCycleDao(), CycleEntityMapper())
        val storage = SharedPreferencesStorage(app)
        val user = UserProfile(StoryId.newId()).apply { cycleLength = 28; periodLength = 5 }
        val holder = object : DradarioHolder {
            override fun getCurrent() = user
            override fun setCurrent(current: UserProfile?) {}
            override fun get() = user
        }
        val module = CycleUseCaseModule()
        val avg = module.provideGetAvgCycleLengthUseCase(holder)
        // The prediction, lookup, length and cycle-info use cases chain into findDay, which
        // canShow receives.
        val predicted = PredictedCyclesService(repository, module.provideGetDelayLengthUseCase(avg), avg, GetAvgPeriodsLengthUseCase(holder))
        val findCycle = module.provideFindCycleUseCase(repository, predicted)
        val length = module.provideGetCycleLengthUseCase(module.provideGetNextCycleUseCase(repository, predicted), avg)
        val findDay = module.provideGetCycleInfoUseCase(findCycle, module.provideCycleInfoUseCase(length, module.provideGetDelayLengthUseCase(avg)))
        val canShow = UseCaseModule().provideCanShowPeriodLateQuestion(storage, findDay)
        val markShown = MarkPeriodLateQuestionShownUseCase(storage, findCycle)
        // Room refuses queries on the main thread, so every database call moves to Dispatchers.IO.
        suspend fun ask() = withContext(Dispatchers.IO) { canShow.execute(null) }

        val today = LocalDate.now()
        withContext(Dispatchers.IO) { repository.insert(Cycle(0, today.minusDays(40), today.minusDays(36), IntegerList())) }
        assertEquals(false, ask())   // 40 days in: late, but not 60 days yet
        // The 40-day cycle is deleted first, so the next check sees only the 70-day one.
        withContext(Dispatchers.IO) { repository.delete(repository.getByDate(today)!!) }
        withContext(Dispatchers.IO) { repository.insert(Cycle(0, today.minusDays(70), today.minusDays(66), IntegerList())) }
        assertEquals(true, ask())    // 70 days without a period
        // Records the shown mark in the shared storage for the cycle that covers today.
        withContext(Dispatchers.IO) { markShown.execute(null) }
        assertEquals(false, ask())   // asked once for this cycle
        db.close()
    }
}
