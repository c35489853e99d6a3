/*
 * Runs the period reminder step in a bare FragmentActivity under Robolectric, with notifications
 * granted and exact alarms allowed in every test. A fragment result listener on
 * "on_boarding_step_request" catches completion, and the StepResult is read under
 * "on_boarding_step_result". The first test picks 8:30 through the presenter, presses Next and
 * reads the saved schedule back from the repository. The others check that the time and Next
 * survive a recreate, and that a stage-2 profile still completes.
 */
package com.gartavio.womancalendar.onboarding.step.reminder.period.ui

import android.Manifest
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import app.date.DateFormatter
import app.metaparams.ReminderSchedule
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.LocalTime
import stepresult.StepResult

@RunWith(RobolectricTestRunner::class)
class PeriodReminderSetupFragmentTest {

    @Test
    fun pickedTimeIsSavedAsAnActivePeriodReminderWhenTheStepIsCompleted() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // Notifications and exact alarms allowed, so the step offers Next rather than the permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The repository from the app's component that the test later queries with
        // getReminderOfType(0) to find the saved schedule.
        val reminders = (app.dependencies as AppComponent).getArticleRepository()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // The listener is registered before the fragment is added, with the activity as its
        // lifecycle owner, so the result set on Next lands in result.
        activity.supportFragmentManager.setFragmentResultListener("on_boarding_step_request", activity) { _, bundle ->
            result = bundle
        }
        val step = PeriodReminderSetupFragment.newInstance()
        // commitNow adds the fragment synchronously, so requireView works right away. The time
        // text can still arrive later, which is why the next check waits.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()

        // A first start shows the default time, 10:00, and Next.
        val time = step.requireView().findViewById<TextView>(R.id.etReminderTime)
        // The expected text comes from the same DateFormatter and context, so it follows whatever
        // time format the formatter picks. takeIf keeps waiting while the field is still empty.
        assertEquals(DateFormatter.formatTime(app, LocalTime.of(10, 0)), host.waitFor { time.text?.toString()?.takeIf { it.isNotEmpty() } })
        val next = step.requireView().findViewById<TextView>(R.id.btnNext)
        assertEquals(app.getString(R.string.on_boarding_next), next.text.toString())

        // The time picker hands 8:30 to the presenter.
        step.presenter.onReminderTimeChanged(8, 30)
        val picked = DateFormatter.formatTime(app, LocalTime.of(8, 30))
        // Waiting until the field shows 8:30 makes sure the presenter has applied the change
        // before Next is pressed.
        assertEquals(picked, host.waitFor { time.text.toString().takeIf { it == picked } })
        next.performClick()

        // The ?. guards against no result arriving at all, so a missing result fails the equality
        // check instead of throwing.
        assertEquals(StepResult.Completed, host.waitFor { result }?.getSerializable("on_boarding_step_result"))
        // runBlocking lets the test call the repository lookup. The cast to ReminderSchedule
        // throws if nothing of type 0 was saved.
        val saved = runBlocking { reminders.getReminderOfType(0) } as ReminderSchedule
        assertTrue(saved.isActive)
        // Hour 8 and minute 30 are exactly the values handed to onReminderTimeChanged.
        assertEquals(8, saved.hour)
        assertEquals(30, saved.minute)
    }

    @Test
    fun aRecreatedStepStillShowsNextAndTheTime() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        // The controller is kept here, unlike in the first test, so that recreate can rebuild the
        // activity.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val step = PeriodReminderSetupFragment.newInstance()
        // After recreate the fragment manager restores a new fragment instance, and the tag "step"
        // is how it is found again.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, step, "step").commitNow()
        val shown = DateFormatter.formatTime(app, LocalTime.of(10, 0))
        assertEquals(shown, host.waitFor { step.requireView().findViewById<TextView>(R.id.etReminderTime).text?.toString()?.takeIf { it.isNotEmpty() } })

        // As on a rotation: the presenter stays and replays its state to the new view.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentByTag("step")!!
        val next = again.requireView().findViewById<TextView>(R.id.btnNext)
        assertEquals(app.getString(R.string.on_boarding_next), next.text.toString())
        // No wait here: the restored view is expected to already show the same 10:00 text as
        // before the recreate.
        assertEquals(shown, again.requireView().findViewById<TextView>(R.id.etReminderTime).text.toString())
    }

    @Test
    fun theStepAlsoCompletesForAUserAtALimitedStage() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Stage 2 (planning a pregnancy) can use the restricted version, so no ovulation reminder is set.
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // apply changes the stage on the current profile, and the profile is then assigned back
        // through the repository's current property.
        profiles.current = profiles.current.apply { stage = 2 }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("on_boarding_step_request", activity) { _, bundle ->
            result = bundle
        }
        val step = PeriodReminderSetupFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, step).commitNow()
        // Next is pressed at once with the default time, and the step must still report Completed
        // for stage 2.
        step.requireView().findViewById<TextView>(R.id.btnNext).performClick()

        assertEquals(StepResult.Completed, host.waitFor { result }?.getSerializable("on_boarding_step_result"))
    }
}
