/*
 * Drives the standalone late-period question end to end in Robolectric. A local BackendServer
 * starts with each test instance and is stopped after each test. The entry activity is launched
 * with a standalone intent, and answers are tapped by matching a button's text to the localized
 * string. Results are read from the finishing activity's result intent through fromIntent, the
 * same way the caller reads them.
 */
package app.jalrevik

import android.app.Activity
import android.view.View
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.injection.pregnancycongrats.PregnancyCongratsFragment
import app.onboarding.toolbar.OnBoardingStepResult
import app.onboarding.toolbar.fromIntent
import app.period.state.PeriodState
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.google.android.material.button.MaterialButton
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The late-period question asked alone: OnBoardingEntryActivity (STANDALONE) hosts
// StandaloneStepFragment, which opens PeriodLateBlockFragment and its question. The chosen answer's
// analytics name goes back to the caller (the launch slot) as its step result; only "Pregnant"
// shows the congratulations step first.
@RunWith(RobolectricTestRunner::class)
class PeriodLateBlockFragmentTest {

    /**
     * A field, so the server is up before the activity is built. stopBackend shuts it down after
     * every test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anotherAnswerGoesStraightBackToTheCaller() {
        val activity = start()
        tapAnswer(activity, R.string.period_late_question_forgot_to_log)

        // The result is the answer's analytics name, not its localized label.
        assertEquals("Forgot to log", resultValue(activity))
    }

    @Test
    fun thePregnancyAnswerShowsTheCongratulationsBeforeGoingBack() {
        val activity = start()
        tapAnswer(activity, R.string.period_late_question_yes_pregnant)

        // The congratulations fragment may sit in a child fragment manager, so the search walks
        // the whole tree and waits until an instance is resumed.
        val congrats = waitFor {
            fragments(activity.supportFragmentManager).filterIsInstance<PregnancyCongratsFragment>().firstOrNull { it.isResumed }
        }!!
        // The activity must still be open while the congratulations step shows; it finishes only
        // after that step's button is pressed.
        assertFalse(activity.isFinishing)
        // single() fails unless the congratulations view holds exactly one MaterialButton.
        buttons(congrats.requireView()).single().performClick()

        assertEquals("Pregnant", resultValue(activity))
    }

    private fun start(): OnBoardingEntryActivity {
        val intent = OnBoardingEntryActivity.createStandaloneIntent(RuntimeEnvironment.getApplication(), PeriodState.PeriodLate)
        return Robolectric.buildActivity(OnBoardingEntryActivity::class.java, intent).setup().get()
    }

    private fun tapAnswer(activity: Activity, answerRes: Int) {
        val text = activity.getString(answerRes)
        // Waits until a button with exactly the answer's text exists, then taps it. The text is
        // resolved from resources, so the check follows the test's locale.
        waitFor { buttons(activity.window.decorView).firstOrNull { it.text.toString() == text } }!!.performClick()
    }

    private fun resultValue(activity: Activity): Any? {
        // takeIf turns false into null, so waitFor keeps polling until the activity finishes. Only
        // a true result passes the assertion.
        assertTrue(waitFor { activity.isFinishing.takeIf { it } } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Read as the launch slot reads it.
        return (shadowOf(activity).resultIntent.fromIntent() as OnBoardingStepResult.Result).data
    }

    /**
     * Depth-first list of every fragment, each followed by all fragments in its child manager, at
     * any depth.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * allViews yields the view itself and all of its descendants, so buttons nested in any layout
     * are found.
     */
    private fun buttons(view: View): List<MaterialButton> = view.allViews.filterIsInstance<MaterialButton>().toList()
}
