/*
 * Robolectric tests of the main cycle tab inside RootActivity, each run against a local backend
 * and with a profile that has a fresh timestamp. The first test waits for the PCOS and tiredness
 * cards to be laid out and checks the date line. It then expects each card's start button to open
 * AssistantActivity. The second test inserts a period that makes today day 3, changes the
 * reminders type and checks that the cycle-day content ends up fully shown again. The other two
 * call MyCycleFragment directly: showCards with an empty list must leave only the Q slot, and
 * showCycleDecodeHint must show the hint dialog with the cycle-decode title.
 */
package app.torronix

import host.waitFor
import host.waitFrames
import app.cycle3.Cycle
import app.cycle3.IntegerList
import cycle.model.CycleType
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewRootImpl
import android.widget.LinearLayout
import android.widget.TextView
import app.date.DateFormatter
import app.di2.AppComponent
import app.ralrelio.PcosCardView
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
import org.junit.Assert.assertTrue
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
class MyCycleFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theMainTabShowsTheAssessmentCardsAndTheirStartOpensTheAssistant() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // A height above zero means the card has been laid out and shown, not just inflated.
        val pcos = waitFor { activity.findViewById<PcosCardView>(R.id.ralreLioCard)?.takeIf { it.height > 0 } }
        val tiredness = waitFor { activity.findViewById<TirednessAssessmentCardView>(R.id.tirednessAssessmentCard)?.takeIf { it.height > 0 } }
        assertNotNull(pcos)
        assertNotNull(tiredness)
        // The presenter shows today's date above the cards.
        assertEquals(DateFormatter.formatDateFull(activity, LocalDate.now()), activity.findViewById<TextView>(R.id.tvSelectedDate).text.toString())

        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Drains earlier starts, so each wait below returns only the start caused by its own
        // click.
        while (application.nextStartedActivity != null) { }
        pcos!!.findViewById<View>(R.id.btnStart).performClick()
        // Taken before the second click, so each result belongs to the button pressed just before
        // it.
        val pcosScript = waitFor { application.nextStartedActivity }
        tiredness!!.findViewById<View>(R.id.btnStart).performClick()
        val tirednessScript = waitFor { application.nextStartedActivity }

        assertEquals(AssistantActivity::class.java.name, pcosScript?.component?.className)
        assertEquals(AssistantActivity::class.java.name, tirednessScript?.component?.className)
    }

    @Test
    fun afterSymptomsAreSavedTheCycleDayShowsAgain() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val component = app.dependencies as AppComponent
        component.getProfileRepository().current = component.getProfileRepository().current.apply { timestamp = LocalDateTime.now() }
        // Today is day 3 of a period, so the day's circle takes the period's colour.
        val start = LocalDate.now().minusDays(2)
        runBlocking { component.getCycleRepository().insertAll(listOf(Cycle(-1, start, start.plusDays(4), IntegerList()))) }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // The window manager tells a shown app that its window is visible (Robolectric does not); the update stage's
        // check animation plays only in a visible window.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        val day = { activity.findViewById<View>(R.id.cycleDay) }
        // The expected text is the day-number string formatted with "3"; the wait below only
        // checks that the view's text ends with it.
        val dayNumber = activity.getString(R.string.my_cycle_day_number, "3")
        assertTrue(waitFrames { day().findViewById<TextView>(R.id.tvDay).text.endsWith(dayNumber) })

        // What SymptomListActivity's save tells the predictions.
        component.getRemindersRepository().setType(CycleType.Notes(emptyList()))

        // The day's content hides for the update and comes back once the update stage has played.
        waitFrames(3_000) { false }
        // Read after the frames above have run; an alpha and scaleX of 1 show the content came
        // back at full size and opacity after the update.
        val content = day().findViewById<View>(R.id.clCycleDayContent)
        assertEquals(1f, content.alpha)
        assertEquals(1f, content.scaleX)
    }

    @Test
    fun anEmptyCardListLeavesOnlyTheQSlot() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val tab = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? MyCycleFragment)?.takeIf { it.view != null } }

        // Calls the tab directly with no cards, in place of a presenter update.
        tab!!.showCards(emptyList())

        val cards = tab.requireView().findViewById<LinearLayout>(R.id.llCards)
        // One child that is the Q slot means the slot is kept while every card view is removed.
        assertEquals(1, cards.childCount)
        assertEquals(R.id.slotQ, cards.getChildAt(0).id)
    }

    @Test
    fun theCycleDecodeHintOpensOverTheMainTab() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        val tab = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? MyCycleFragment)?.takeIf { it.view != null } }

        tab!!.showCycleDecodeHint()

        // Looked up by the dialog's tag and its overlay view; null until the dialog's view exists,
        // so the wait keeps polling.
        val overlay = waitFor {
            (activity.supportFragmentManager.findFragmentByTag(HintDialogFragment.TAG) as? HintDialogFragment)
                ?.view?.findViewById<HintOverlayView>(R.id.hintOverlay)
        }
        // The title text is expected in the overlay's tvSubtitle view.
        assertEquals(activity.getText(R.string.hint_cycle_decode_title).toString(), overlay!!.findViewById<TextView>(R.id.tvSubtitle).text.toString())
    }
}
