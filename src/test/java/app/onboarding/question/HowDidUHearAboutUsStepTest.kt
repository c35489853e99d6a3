/*
 * Drives the re-asked "how did you hear about us" question through the standalone entry activity
 * against a local BackendServer. Buttons are found by a recursive walk over the view tree. One
 * test checks that the first nine buttons carry distinct labels. The other taps the doctor answer
 * and reads the finishing activity's result intent.
 */
package app.onboarding.question

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.fromIntent
import app.period.state.PeriodState
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.gartavio.womancalendar.onboarding.common.question.extras.Answer
import com.google.android.material.button.MaterialButton
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowDidUHearAboutUsStepTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theReAskedQuestionShowsEachAnswerUnderItsOwnLabel() {
        val intent = OnBoardingEntryActivity.createStandaloneIntent(RuntimeEnvironment.getApplication(), PeriodState.HowDidUHearAboutUs)
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java, intent).setup().get()

        // The nine answers, then the confirm and skip buttons.
        val labels = waitFor { buttons(activity.window.decorView).takeIf { it.size > 9 } }!!.take(9).map { it.text.toString() }
        // If two answers shared a label, the distinct count would fall below 9.
        assertEquals(9, labels.distinct().size)
    }

    @Test
    fun theTappedAnswerGoesBackToTheCallerAndTheScreenCloses() {
        val intent = OnBoardingEntryActivity.createStandaloneIntent(RuntimeEnvironment.getApplication(), PeriodState.HowDidUHearAboutUs)
        val activity = Robolectric.buildActivity(OnBoardingEntryActivity::class.java, intent).setup().get()
        val doctor = activity.getString(R.string.how_did_u_hear_about_us_doctor)

        // The button is matched by its localized text, then tapped.
        waitFor { buttons(activity.window.decorView).firstOrNull { it.text.toString() == doctor } }!!.performClick()

        // takeIf turns false into null so waitFor keeps polling until the activity finishes; the
        // result code is checked only afterwards.
        assertTrue(waitFor { activity.isFinishing.takeIf { it } } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.fromIntent() as OnBoardingStepResult.Result
        // The data is a list of Answer; only the tapped answer is expected, identified by its
        // analytics name.
        assertEquals(listOf("Doctor"), (result.data as List<*>).map { (it as Answer).analyticsName })
    }

    /**
     * Depth-first collection: a MaterialButton is returned without looking inside it, other groups
     * are searched through their children, and any other view adds nothing.
     */
    private fun buttons(view: View): List<MaterialButton> = when (view) {
        is MaterialButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
