package app.torronix

import host.waitFor
import android.view.View
import android.widget.TextView
import app.date.DateFormatter
import app.di2.AppComponent
import app.ralrelio.RalreLioCardView
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import com.gartavio.womancalendar.hint.view.HintOverlayView
import hint.HintDialogFragment
import com.gartavio.womancalendar.torroNix.cards.assessments.tiredness.ui.TirednessAssessmentCardView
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
import org.threeten.bp.LocalDateTime
import syvavio.assistant.feature.entry.AssistantActivity

@RunWith(RobolectricTestRunner::class)
class TorroNixFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMainTabShowsTheAssessmentCardsAndTheirStartOpensTheAssistant() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        val pcos = waitFor { activity.findViewById<RalreLioCardView>(R.id.ralreLioCard)?.takeIf { it.height > 0 } }
        val tiredness = waitFor { activity.findViewById<TirednessAssessmentCardView>(R.id.tirednessAssessmentCard)?.takeIf { it.height > 0 } }
        assertNotNull(pcos)
        assertNotNull(tiredness)
        // The presenter shows today's date above the cards.
        assertEquals(DateFormatter.formatDateFull(activity, LocalDate.now()), activity.findViewById<TextView>(R.id.tvSelectedDate).text.toString())

        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (application.nextStartedActivity != null) { }
        pcos!!.findViewById<View>(R.id.btnStart).performClick()
        val pcosScript = waitFor { application.nextStartedActivity }
        tiredness!!.findViewById<View>(R.id.btnStart).performClick()
        val tirednessScript = waitFor { application.nextStartedActivity }

        assertEquals(AssistantActivity::class.java.name, pcosScript?.component?.className)
        assertEquals(AssistantActivity::class.java.name, tirednessScript?.component?.className)
    }

    @Test
    fun theCycleDecodeHintOpensOverTheMainTab() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val tab = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? TorroNixFragment)?.takeIf { it.view != null } }

        tab!!.showIxneNexHint()

        val overlay = waitFor {
            (activity.supportFragmentManager.findFragmentByTag(HintDialogFragment.TAG) as? HintDialogFragment)
                ?.view?.findViewById<HintOverlayView>(R.id.hintOverlay)
        }
        assertEquals(activity.getText(R.string.hint_cycle_decode_title).toString(), overlay!!.findViewById<TextView>(R.id.tvSubtitle).text.toString())
    }
}
