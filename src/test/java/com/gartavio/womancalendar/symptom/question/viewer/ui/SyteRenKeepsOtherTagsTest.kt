/*
 * Checks that answering the symptom question adds the chosen symptom to today without dropping
 * tags already logged that day. A mood tag is inserted for 09:00 today, and the viewer is opened
 * from the day info source. The first suggested symptom is picked and applied, then the result
 * intent and the stored tags are compared. The expected set is the returned symptoms plus the
 * mood.
 */
package com.gartavio.womancalendar.symptom.question.viewer.ui

import analytics.questions.QuestionSymptomsShownEvent
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.TagCategory
import app.analytics2.TagCategory.Companion.getTags
import app.analytics2.TagEntity
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import host.waitFor
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
class SyteRenKeepsOtherTagsTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun answeringKeepsTheDaysOtherTags() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val tags = (app.dependencies as AppComponent).getInsightsRepository()
        // A mood logged earlier today in the day panel; the question offers symptoms only.
        val mood = TagCategory.MOOD.getTags().first()
        runBlocking(Dispatchers.IO) { tags.insert(listOf(TagEntity(createdAt = LocalDate.now().atTime(9, 0), tag = mood))) }
        val activity = Robolectric.buildActivity(
            SyteRenViewerActivity::class.java,
            SyteRenViewerActivity.createIntent(app, QuestionSymptomsShownEvent.Source.DAY_INFO)
        ).setup().get()

        // The suggested symptoms, then "none" last.
        val list = waitFor { activity.findViewById<RecyclerView>(R.id.rvSymptoms)?.takeIf { it.childCount > 1 } }
        assertNotNull(list)
        list!!.getChildAt(0).findViewById<View>(R.id.cvSymptom).performClick()
        // The tap reaches the presenter after the item's 300 ms fade.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor { activity.findViewById<View>(R.id.btnApply).takeIf { it.isEnabled } }
        activity.findViewById<View>(R.id.btnApply).performClick()

        waitFor { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The key must match the one the activity writes. The cast fails unless the result is the
        // Selected case.
        val result = shadowOf(activity).resultIntent.getSerializableExtra("question_symptoms_result_key") as SyteRenResult.Selected
        assertEquals(1, result.symptoms.size)
        // fromCallable on the io scheduler with blockingGet runs the repository read off the test
        // thread and waits for its value.
        val saved = Single.fromCallable { tags.getTagEntitiesForDate(LocalDate.now()) }.subscribeOn(Schedulers.io()).blockingGet()
        // Sets are compared, so storage order does not matter. With one picked symptom the stored
        // tags must be exactly {that symptom, mood}.
        assertEquals((result.symptoms + mood).toSet(), saved.map { it.tag }.toSet())
    }
}
