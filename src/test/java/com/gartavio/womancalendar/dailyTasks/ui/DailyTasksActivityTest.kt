/*
 * Checks that the daily-tasks planner shows today's progress when built from the app's own
 * dependency graph. Two daily series are created first through the create use case, wired by hand
 * over the app component's DAOs, so today's instances exist before the activity starts. The test
 * then polls the Compose semantics tree until the completed label reads "0/2".
 */
package com.gartavio.womancalendar.dailyTasks.ui

import app.di2.AppComponent
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import dailytask.interactor.CreateTaskSeriesUseCase
import dailytask.interactor.GenerateTaskInstancesUseCase
import dailytasks.model.RepeatType
import dailytasks.model.SeriesDateGenerator
import dailytasks.model.TaskOrdering
import host.composeRoot
import host.texts
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DailyTasksActivityTest {

    @Test
    fun thePlannerShowsTodaysTasks() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val today = LocalDate.now()
        val instances = component.getTaskInstanceDao()
        // Wired over the same app component the planner's view model is built from, so the stored
        // series are what the screen loads.
        val create = CreateTaskSeriesUseCase(component.getTaskSeriesDao(), TaskOrdering(), GenerateTaskInstancesUseCase(instances, SeriesDateGenerator()))
        runBlocking {
            for (name in listOf("Drink water", "Walk")) {
                // getOrThrow makes a failed creation fail the test here, instead of showing up
                // later as a missing task.
                create.execute(CreateTaskSeriesUseCase.Param(name, "icon", "deep_blue", RepeatType.DAILY, today, null, today)).getOrThrow()
            }
        }
        // The daily-tasks notification opens the planner.
        val activity = Robolectric.buildActivity(DailyTasksActivity::class.java, DailyTasksActivity.createIntent(app)).setup().get()

        // The view model built from the app's graph loads the day: none of its two tasks done yet.
        val progress = app.getString(R.string.daily_tasks_card_completed_label, "0/2")
        // On each try the main looper is advanced by 50 ms so pending UI work and recomposition
        // run, then every text in the unmerged semantics tree is collected. The block stays null,
        // and the wait continues, until the progress label is among those texts.
        assertNotNull(waitFor(20_000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            composeRoot(activity.window.decorView)
                ?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
                ?.takeIf { progress in it }
        })
    }
}
