/*
 * Opening the daily conception task screen must store a shown-at value in the health repository.
 * Its primary button must then start the symptom list and finish the screen. The test polls by
 * hand for the started activity for up to 20 seconds, idling the main looper and sleeping 20 ms on
 * each pass.
 */
package com.gartavio.womancalendar.dailyTask.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ProfileBindingBase
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.symptom.list.ui.SymptomListActivity
import org.junit.After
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

@RunWith(RobolectricTestRunner::class)
class DailyTaskForConceptionActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theTaskIsMarkedShownAndGetTaskOpensTheSymptomList() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val storage = (app.dependencies as AppComponent).getHealthRepository()

        val activity = Robolectric.buildActivity(DailyTaskForConceptionActivity::class.java).setup().get()
        // This is checked right after setup, so the value must be stored while the screen is being
        // created.
        assertNotNull(storage.getValue("daily_task_for_conception_shown_at"))

        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The content root is a data-bound layout, and its ProfileBindingBase gives access to the
        // primary button.
        DataBindingUtil.getBinding<ProfileBindingBase>(root)!!.primaryButton.performClick()
        val end = System.currentTimeMillis() + 20_000
        var next = shadowOf(app).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            // Each read removes the intent it returns, so a null here means no start has been
            // queued yet.
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(SymptomListActivity::class.java.name, next?.component?.className)
        // Finishing is checked after the start has been seen.
        assertTrue(activity.isFinishing)
    }
}
