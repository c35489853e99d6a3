package app.onboarding.question

import android.view.View
import android.view.ViewGroup
import app.period.state.PeriodState
import backend.BackendServer
import com.gartavio.womancalendar.onboarding.app.entry.ui.OnBoardingEntryActivity
import com.google.android.material.button.MaterialButton
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        assertEquals(9, labels.distinct().size)
    }

    private fun buttons(view: View): List<MaterialButton> = when (view) {
        is MaterialButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
