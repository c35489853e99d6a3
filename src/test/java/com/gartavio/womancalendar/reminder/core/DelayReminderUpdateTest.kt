package com.gartavio.womancalendar.reminder.core

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.DatabaseModule
import app.dradario.UserProfile
import app.metaparams.ReminderParam
import app.reminder6.ReminderDbRepository
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import reminder3.ReminderMapper

// The late-period reminder (type 5) is updated through the service, as a cycle change or its own
// alarm does: it is set for two days after the next expected period start, at its own time.
@RunWith(RobolectricTestRunner::class)
class DelayReminderUpdateTest {

    @Test
    fun theLatePeriodReminderIsSetTwoDaysAfterTheNextPeriod() {
        val app = RuntimeEnvironment.getApplication()
        val database = DatabaseModule()
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()))
        val db = database.provideDatabase(app)
        val start = LocalDate.now().minusDays(9)
        runBlocking(Dispatchers.IO) {
            database.provideSymptomRepository(db).insert(Cycle(1, start, start.plusDays(4), IntegerList()))
            ReminderDbRepository(db.getReminderDao(), ReminderMapper())
                .removeReminder(ReminderParam().apply { isActive = true; hour = 9; minute = 15 })
        }
        db.close()

        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent("com.gartavio.womancalendar.action.UPDATE_REMINDER").putExtra("reminder_id", 5))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = waitFor { alarms.nextScheduledAlarm }
        assertNotNull(alarm)
        // A 28-day cycle: the next period starts on day 29, the reminder two days later.
        val expected = start.plusDays(28 + 2).atTime(9, 15)
        assertEquals(expected.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm!!.triggerAtTime)
        assertEquals(5, shadowOf(alarm.operation).savedIntent.getIntExtra("reminder_id", -1))
    }
}
