/*
 * Drives the create-task screen end to end under Robolectric. It launches the activity for today
 * and gets hold of the view model the screen already holds. It feeds that view model a name, an
 * icon and a daily repeat, then saves. It then polls the app's series DAO for the new series,
 * checks the series' instances for today and tomorrow, and expects the screen to finish with an OK
 * result. The file-level suppression lets this file reference members Kotlin would otherwise
 * report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.gartavio.womancalendar.dailyTasks.create.ui

import host.waitFor
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.createtask.CreateTaskViewModel
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import dailytasks.model.RepeatType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class CreateTaskActivityTest {

    @Test
    fun aCreatedDailyTaskIsStoredWithItsDays() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        val today = LocalDate.now()
        val activity = Robolectric.buildActivity(
            CreateTaskActivity::class.java,
            CreateTaskActivity.createIntent(app, today),
        ).setup().get()
        // Runs pending main-looper work so the activity's startup has finished before its view
        // model is looked up.
        ShadowLooper.idleMainLooper()
        // The screen's view model, as its name field, icon picker and save button reach it.
        val viewModel = ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            // This factory only throws. The provider must return the view model the activity
            // already stored, so if none exists the test fails here instead of driving a new model
            // no screen is bound to.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = error("the screen made none")
        })[CreateTaskViewModel::class.java]
        // Each handler returns a Job. Joining them one after another makes sure name, icon and
        // repeat are all set before the create click reads them.
        runBlocking {
            viewModel.onNameChanged("Walk").join()
            viewModel.onIconSelected("run").join()
            viewModel.onRepeatSelected(RepeatType.DAILY).join()
            viewModel.onCreateClicked().join()
        }

        // Saving is asynchronous, so the series is polled for by its name rather than read once.
        val series = waitFor {
            runBlocking { component.getTaskSeriesDao().getAllSeries() }.firstOrNull { it.name == "Walk" }
        }
        assertNotNull(series)
        assertEquals(RepeatType.DAILY, series!!.repeatType)
        val todays = runBlocking { component.getTaskInstanceDao().getInstancesOnDate(today) }
        assertEquals(listOf("Walk"), todays.filter { it.seriesId == series.id }.map { it.name })
        // A daily series must also have exactly one instance tomorrow.
        assertEquals(1, runBlocking { component.getTaskInstanceDao().getInstancesOnDate(today.plusDays(1)) }
            .count { it.seriesId == series.id })
        // Saved: the screen closes with an OK result.
        waitFor { activity.isFinishing.takeIf { it } }
        assertTrue(activity.isFinishing)
        // The result code is read from the Robolectric shadow, which records what the activity
        // passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
