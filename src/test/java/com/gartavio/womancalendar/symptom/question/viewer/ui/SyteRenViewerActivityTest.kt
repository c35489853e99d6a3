/*
 * Two tests of the symptom question viewer opened from day info, each against its own back end.
 * The first picks the first suggestion, applies it, and checks both the Selected result and that
 * today's stored tags are exactly the picked symptoms. The second picks a symptom, recreates the
 * activity through the same controller, and checks that Apply is enabled on the new instance. Both
 * advance the main looper 300 ms between the tap and the enabled check.
 */
package com.gartavio.womancalendar.symptom.question.viewer.ui

import analytics.questions.QuestionSymptomsShownEvent
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import symptoms.SyteRenResult
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SyteRenViewerActivityTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pickingASymptomAndApplyingSavesItForTodayAndClosesWithIt() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val activity = Robolectric.buildActivity(
            SyteRenViewerActivity::class.java,
            SyteRenViewerActivity.createIntent(app, QuestionSymptomsShownEvent.Source.DAY_INFO)
        ).setup().get()

        // The suggested symptoms, then "none" last.
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.rvSymptoms)?.takeIf { it.childCount > 1 } }
        assertNotNull(list)
        // The click goes to the card view inside the item, not to the item's root view.
        list!!.getChildAt(0).findViewById<View>(R.id.cvSymptom).performClick()
        // The tap reaches the presenter after the item's 300 ms fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor { activity.findViewById<View>(R.id.btnApply).takeIf { it.isEnabled } }
        activity.findViewById<View>(R.id.btnApply).performClick()

        // Polling isFinishing until it is true makes the result checks wait for the apply to close
        // the screen.
        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The key must match the one the activity writes, and the cast fails unless the result is
        // the Selected case.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("question_symptoms_result_key") as SyteRenResult.Selected
        assertEquals(1, result.symptoms.size)
        val tags = (app.dependencies as AppComponent).getInsightsRepository()
        val saved = Single.fromCallable { tags.getTagEntitiesForDate(LocalDate.now()) }.subscribeOn(Schedulers.io()).blockingGet()
        // Compared as lists: with nothing else logged that day, storage must hold the picked
        // symptoms in the same order and nothing more.
        assertEquals(result.symptoms, saved.map { it.tag })
    }

    @Test
    fun aPickedSymptomStaysPickedWhenTheViewerIsRecreated() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        // The controller is kept, not just the activity, so recreate can be called later. After
        // that, get returns the new instance.
        val controller = Robolectric.buildActivity(
            SyteRenViewerActivity::class.java,
            SyteRenViewerActivity.createIntent(app, QuestionSymptomsShownEvent.Source.DAY_INFO)
        ).setup()
        // Views are looked up through controller.get() each time, because references from the
        // first instance are stale after recreate.
        val list = waitFor { controller.get().findViewById<RecyclerView>(R.id.rvSymptoms)?.takeIf { it.childCount > 1 } }
        list!!.getChildAt(0).findViewById<View>(R.id.cvSymptom).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNotNull(waitFor { controller.get().findViewById<View>(R.id.btnApply).takeIf { it.isEnabled } })

        // As on a rotation: the question restored on screen still holds the pick.
        controller.recreate()
        // On the new instance the button may be missing until the layout is set, hence the safe
        // call. An enabled Apply shows the pick survived.
        assertNotNull(waitFor(5_000) { controller.get().findViewById<View>(R.id.btnApply)?.takeIf { it.isEnabled } })
    }
}
