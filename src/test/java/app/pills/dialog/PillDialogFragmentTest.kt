/*
 * Starts the app's test backend and stores a repeatable pill reminder due at midnight today. It
 * then opens RootActivity and walks the pill dialog through Later and Remind. Last, it checks that
 * the reminder got a postpone delay and that the dialog closed.
 */
package app.pills.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import dradario.QuasaTra
import host.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class PillDialogFragmentTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own backend and
     * stopBackend ends it.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun remindLaterPostponesThePillReminder() {
        val component = (RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // A repeatable pill reminder due at midnight of its first day: the main tab offers the pill dialog.
        val reminders = component.getArticleRepository()
        runBlocking {
            reminders.saveReminder(QuasaTra().apply {
                isActive = true
                isRepeatablePill = true
                hour = 0
                minute = 0
                startDate = LocalDate.now()
                createdAt = LocalDate.now().atStartOfDay()
            })
        }
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()

        // Polls until a PillDialogFragment, at any depth of the fragment tree, has laid out its
        // Later button.
        val dialog = waitFor { find(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.btnLater) }
        assertNotNull(dialog)
        dialog!!.performClick()
        waitFor { find(activity.supportFragmentManager)?.view?.findViewById<View>(R.id.btnRemind) }!!.performClick()

        // The default delay is 60 minutes, counted on top of the minutes since the reminder was due.
        val postponed = waitFor { (runBlocking { reminders.getReminderOfType(2) } as QuasaTra).takeIf { it.repeatAfter > 0 } }
        assertTrue(postponed!!.repeatAfter >= 60)
        // takeIf yields null while the dialog is still found, so waitFor keeps polling until it is
        // gone.
        assertTrue(waitFor { true.takeIf { find(activity.supportFragmentManager) == null } } == true)
    }

    /**
     * Depth-first: a fragment is returned if it is the dialog, otherwise its child fragments are
     * searched; the result is null when none matches.
     */
    private fun find(manager: FragmentManager): PillDialogFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? PillDialogFragment ?: find(it.childFragmentManager) }
}
