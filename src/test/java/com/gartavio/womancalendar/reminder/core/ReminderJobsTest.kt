/*
 * Covers the SHOW_REMINDER and UPDATE_REMINDER jobs of ReminderIntentService one reminder id at a
 * time. Each test checks the notification posted under that id: its channel, its title or text,
 * and for some what its content intent opens or which alarm follows. Setup writes what a job reads
 * through the app's own DatabaseModule and storage, such as a current profile, a stored cycle, a
 * reminder saved with saveReminder, or trial dates. handle calls the job body by reflection and
 * showReminder adds the wait for the notification. alarmFor finds the scheduled alarm whose intent
 * carries a given id.
 */
package com.gartavio.womancalendar.reminder.core

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.common.StoryId
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.DatabaseModule
import app.dradario.UserProfile
import app.meta.ReminderType
import app.meta.SettingsBase
import app.metaparams.ReminderSchedule
import app.metaparams.WeeklyTypeParam
import app.reminder.MultiTimeReminder10
import app.reminder.MultiTimeReminder11
import app.reminder.MultiTimeReminder16
import dradario.NoteReminder
import com.gartavio.womancalendar.R
import dradario.OcReminder
import dradario.ReminderPurpose
import dradario.RingReminder
import host.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import reminder3.ReminderMapper
import app.reminder6.ReminderDbRepository
import app.metaparams.Reminder
import android.app.AlarmManager
import app.billing2.SubscriptionStatus
import app.dradario.Benefit
import app.dradario.BenefitCategory
import com.gartavio.womancalendar.data.common.storage.SharedPreferencesStorage
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import zennonix.SetTrialCancelledAtUseCase

// An alarm's broadcast reaches ReminderIntentService with SHOW_REMINDER and the reminder's id; the
// service builds that id's job over its reminder component and starts it.
@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {

    /**
     * These fields are made anew with each test instance, so every test starts from its own
     * DatabaseModule and references.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Each call builds a fresh service and passes the action and reminder_id that an alarm's
     * broadcast would carry.
     */
    private fun handle(action: String, id: Int) {
        val service = Robolectric.buildService(ReminderIntentService::class.java).create().get()
        // onHandleWork is what the job queue calls; the host runs no JobScheduler job.
        ReminderIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, Intent(action).putExtra("reminder_id", id))
    }

    /**
     * The notification is looked up under the same id as the reminder, and the !! makes a missing
     * notification fail the test.
     */
    private fun showReminder(id: Int): Notification {
        handle("com.gartavio.womancalendar.action.SHOW_REMINDER", id)
        // Jobs that read storage post from a background thread.
        return waitFor { shadowOf(manager).getNotification(id) }!!
    }

    /**
     * contentIntent is the PendingIntent a tap sends, and its saved Intent is what the
     * notification opens.
     */
    private fun Notification.opens() = shadowOf(contentIntent).savedIntent

    /**
     * Scans every scheduled alarm, so other alarms cannot hide the one for this id. An alarm with
     * no operation maps to null and one without the extra maps to -1, so neither matches a real
     * id. The result is null when nothing matches.
     */
    private fun alarmFor(id: Int) = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).let { alarms ->
        waitFor { alarms.scheduledAlarms.firstOrNull { it.operation?.let { op -> shadowOf(op).savedIntent.getIntExtra("reminder_id", -1) } == id } }
    }

    @Test
    fun monthlyReportReminderOpensTheLauncher() {
        // Nothing is saved first, so reminder 6 is shown from whatever the job finds by default.
        val shown = showReminder(6)
        assertEquals("cycle_report_channel", shown.channelId)
        assertEquals(app.getString(R.string.cycle_report_reminder_title), shown.extras.getString(Notification.EXTRA_TITLE))
        // Only the id is checked: a tap must carry reminder 6 back.
        assertEquals(6, shown.opens().getIntExtra("reminder_id", -1))
    }

    @Test
    fun patchReminderShowsTheStoredTextAndIsSetAgainAWeekOn() {
        saveReminder(OcReminder().apply { dradarioMethod = "Patch"; isActive = true; text = "New patch today" })
        val shown = showReminder(2)
        assertEquals("dradario_channel", shown.channelId)
        assertEquals("New patch today", shown.extras.getString(Notification.EXTRA_TEXT))
        // A patch is changed weekly: after the job, its alarm is set for the same time (12:00 by default) a week after its start.
        val alarm = alarmFor(2)
        // A start today gives today at 12:00 plus seven days, converted to epoch milliseconds in
        // the default zone. alarm!! fails the test if alarmFor found nothing.
        assertEquals(LocalDate.now().atTime(12, 0).plusWeeks(1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm!!.triggerAtTime)
    }

    @Test
    fun ringCheckReminderShowsTheCheckTextBeforeTheJobMovesItOnToTheNewRing() {
        // Day 21 of the ring: the check alarm fires, and stop() stores the reminder as the new-ring one.
        saveReminder(RingReminder().apply {
            dradarioMethod = "Vaginal ring"; isActive = true; purpose = ReminderPurpose.CHECK
            // startDate 21 days ago at 00:00 with purpose CHECK makes text the one shown now.
            // newRingText belongs to the new-ring reminder.
            startDate = LocalDate.now().minusDays(21); hour = 0; minute = 0
            text = "Check your ring"; newRingText = "Insert a new ring"
        })
        handle("com.gartavio.womancalendar.action.SHOW_REMINDER", 2)
        // Posted before the job moves the stored reminder on, so it is there once the job returns.
        assertEquals("Check your ring", shadowOf(manager).getNotification(2)!!.text())
    }

    @Test
    fun ovulationReminderShowsItsStoredTextToAUserWhoCanUseTheApp() {
        // The profile allowing app features is written before the reminder, so the job sees both.
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()).apply { canUseAppFeatures = true })
        saveReminder(Reminder().apply { isActive = true; text = "Ovulation in two days" })
        val shown = showReminder(1)
        assertEquals("ovulation_channel", shown.channelId)
        assertEquals("Ovulation in two days", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun cycleDayInsightFollowsTheStoredCycle() {
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()))
        val db = database.provideDatabase(app)
        // A start 9 days ago makes today day 10 of the cycle, counting the start as day 1, hence
        // the day-10 insight title.
        val start = LocalDate.now().minusDays(9)
        // The period runs from start to four days after, and runBlocking on IO waits for the
        // insert before the handle is closed.
        runBlocking(Dispatchers.IO) { database.provideSymptomRepository(db).insert(Cycle(1, start, start.plusDays(4), IntegerList())) }
        db.close()
        val shown = showReminder(18)
        assertEquals(app.getString(R.string.insight_reminder_cycle_day_10), shown.extras.getString(Notification.EXTRA_TITLE))
    }

    /**
     * Opens a handle, saves on the IO dispatcher and waits for it, then closes the handle before
     * any service is built.
     */
    private fun saveReminder(reminder: SettingsBase) {
        val db = database.provideDatabase(app)
        runBlocking(Dispatchers.IO) { ReminderDbRepository(db.getReminderDao(), ReminderMapper()).saveReminder(reminder) }
        db.close()
    }

    /**
     * Reads the notification's body text, the field most of these tests compare.
     */
    private fun Notification.text() = extras.getString(Notification.EXTRA_TEXT)

    @Test
    fun periodReminderShowsTheStoredText() {
        saveReminder(ReminderSchedule().apply { isActive = true; text = "Period in two days" })
        val shown = showReminder(0)
        assertEquals("period_channel", shown.channelId)
        assertEquals("Period in two days", shown.text())
    }

    @Test
    fun firstDayLogSymptomNudgeIsShown() {
        // Nothing is stored before the job, yet it must still post its fixed resource text.
        val shown = showReminder(4)
        assertEquals("on_boarding_channel", shown.channelId)
        assertEquals(app.getString(R.string.on_boarding_reminder_1_text), shown.text())
    }

    @Test
    fun pmsReminderIsShownOnADayWithoutNotes() {
        // No notes or reminder are written first, so the day the job looks at has no notes.
        val shown = showReminder(7)
        assertEquals("pms_channel", shown.channelId)
        assertEquals(app.getString(R.string.pms_reminder_text), shown.text())
    }

    @Test
    fun weeklyReminderShowsTheTextOfItsStoredType() {
        // weeklyType picks the text: LANDADOR leads to weekly_reminder_landador_text.
        saveReminder(WeeklyTypeParam().apply { isActive = true; weeklyType = ReminderType.LANDADOR })
        val shown = showReminder(8)
        assertEquals("weekly_channel", shown.channelId)
        assertEquals(app.getString(R.string.weekly_reminder_landador_text), shown.text())
    }

    @Test
    fun periodLastDayReminderShowsTheStoredText() {
        saveReminder(NoteReminder().apply { text = "Last day of period" })
        val shown = showReminder(9)
        assertEquals("period_last_day_channel", shown.channelId)
        assertEquals("Last day of period", shown.text())
    }

    @Test
    fun landadorReminderShowsTheStoredText() {
        saveReminder(MultiTimeReminder10().apply { isActive = true; setText("Landador test") })
        val shown = showReminder(10)
        assertEquals("landador_channel", shown.channelId)
        assertEquals("Landador test", shown.text())
    }

    @Test
    fun weightReminderShowsTheStoredText() {
        saveReminder(MultiTimeReminder11().apply { isActive = true; setText("Weigh in") })
        val shown = showReminder(11)
        assertEquals("weight_channel", shown.channelId)
        assertEquals("Weigh in", shown.text())
    }

    @Test
    fun basalTemperatureReminderShowsTheStoredText() {
        saveReminder(MultiTimeReminder16().apply { isActive = true; setText("Measure now") })
        val shown = showReminder(16)
        assertEquals("basal_temperature_channel", shown.channelId)
        assertEquals("Measure now", shown.text())
    }

    @Test
    fun pcosAssessmentReminderIsShown() {
        // For this reminder the resource string is in the title, not the body.
        val shown = showReminder(22)
        assertEquals("assessment_channel", shown.channelId)
        assertEquals(app.getString(R.string.pcos_assessment_notification), shown.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun conceptionReminderIsShown() {
        val shown = showReminder(24)
        assertEquals("conception_channel", shown.channelId)
        assertEquals(app.getString(R.string.conception_content_notification_subtitle), shown.text())
    }

    @Test
    fun mammographyReminderIsShown() {
        val shown = showReminder(25)
        assertEquals("mammography_channel", shown.channelId)
        assertEquals(app.getString(R.string.mammography_reminder_text), shown.text())
    }

    @Test
    fun dailyTasksReminderIsShown() {
        val shown = showReminder(28)
        assertEquals("daily_tasks_channel", shown.channelId)
        assertEquals(app.getString(R.string.daily_tasks_notification_text), shown.text())
    }

    @Test
    fun trialCancelledOfferIsShownDuringItsSale() {
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()).apply {
            // Onboarding two days ago and a cancellation one day ago fall within the five days, so
            // the sale began yesterday and today is inside its two weeks. getOrThrow fails the
            // test at setup if the use case reports a failure.
            timestamp = LocalDateTime.now().minusDays(2)
            subscriptions = listOf(Benefit("app", BenefitCategory.AppPremium, SubscriptionStatus.CANCELLED_TRIAL))
        })
        // Cancelled within five days of onboarding: a sale runs from that day for two weeks.
        SetTrialCancelledAtUseCase(SharedPreferencesStorage(app))
            .executeCatching(SetTrialCancelledAtUseCase.Action.Sync(LocalDateTime.now().minusDays(1))).getOrThrow()
        val shown = showReminder(20)
        assertEquals("offer_channel", shown.channelId)
        // The subtitle resource is formatted with "80%" as its argument.
        assertEquals(app.getString(R.string.holiday_offer_notification_subtitle_unlock_now, "80%"), shown.text())
    }

    @Test
    fun trialEndsReminderIsSetForItsTimeAndShownDuringATrial() {
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()).apply {
            subscriptions = listOf(Benefit("app", BenefitCategory.AppPremium, SubscriptionStatus.ACTIVE_TRIAL))
        })
        // What a started trial stores (reminder5.TrialEndsReminderAction) before it asks for the update.
        val remindAt = LocalDate.now().plusDays(6).atTime(10, 15)
        // The stored time is six days from today at 10:15, and UPDATE_REMINDER must arm alarm 29
        // for exactly that instant in the default zone.
        SharedPreferencesStorage(app).putDateTime("trial_ends_reminder.remind_at", remindAt)
        handle("com.gartavio.womancalendar.action.UPDATE_REMINDER", 29)
        val alarm = alarmFor(29)
        assertEquals(remindAt.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm!!.triggerAtTime)

        // After the alarm is checked, the same reminder is shown through SHOW_REMINDER.
        val shown = showReminder(29)
        assertEquals("trial_ends_channel", shown.channelId)
        assertEquals(app.getString(R.string.trial_alert_notification_text), shown.text())
    }

    @Test
    fun personalOfferIsShownFromTheFifthDayAfterOnboarding() {
        // The personal sale opens at midnight five days after the profile's date; day 12 is its last reminder day.
        database.provideProfileRepository(database.provideStorage(app)).setCurrent(UserProfile(StoryId.newId()).apply {
            // Five days after a profile dated six days ago is yesterday, so the sale is already
            // open today and day 12 is still ahead.
            timestamp = LocalDateTime.now().minusDays(6)
        })
        val shown = showReminder(14)
        assertEquals("personal_offer_channel", shown.channelId)
        assertEquals(app.getString(R.string.paywall_personal_sale_personal_discount_emoji), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(app.getString(R.string.holiday_offer_notification_subtitle_gift), shown.text())
        // The content intent wraps the paywall's own Intent under target_intent. The typed
        // getParcelableExtra overload used here exists from API 33.
        val paywall = shown.opens().getParcelableExtra("target_intent", Intent::class.java)!!
        assertEquals("Personal Holiday", paywall.getStringExtra("param_pay_wall_type"))
    }
}
