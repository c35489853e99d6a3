/*
 * Stores an onboarded profile with a nickname, launches the profile settings screen, and reads the
 * texts of its Compose tree until the nickname appears. shownTexts polls with its own 20-second
 * deadline and idles the main looper on each round. collect walks the semantics tree depth-first,
 * gathering both plain and editable text.
 */
package com.gartavio.womancalendar.settings.profile.ui

import host.composeRoot
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppComponent
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsActivityTest {

    /**
     * A back end is started for each test instance and stopped after each test.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theProfileSettingsScreenShowsTheStoredName() {
        val profiles = ((RuntimeEnvironment.getApplication() as WomanCalendarApp).dependencies as AppComponent).getProfileRepository()
        profiles.current = profiles.current.apply {
            timestamp = LocalDateTime.now()
            nickname = "Ann"
        }

        val activity = Robolectric.buildActivity(ProfileSettingsActivity::class.java).setup().get()

        // The predicate ends polling as soon as the nickname is among the collected texts.
        val texts = shownTexts(activity.window.decorView) { "Ann" in it }
        // The collected texts are the failure message, so a miss shows what was actually on
        // screen.
        assertTrue(texts.toString(), "Ann" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.settings_personal_data) in texts)
    }

    // The profile is read off the main thread; the screen's state comes back through the main looper.
    private fun shownTexts(decorView: View, done: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 20_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // composeRoot gives null before the Compose view is attached; orEmpty turns that into
            // an empty list, so polling goes on.
            texts = composeRoot(decorView)?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            if (done(texts)) return texts
            Thread.sleep(20)
        }
        // On timeout the last read is returned and the assertions report it.
        return texts
    }

    /**
     * For each node, its own Text values come first, then its EditableText if it has one, then
     * each child's list in turn.
     */
    private fun collect(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.children.flatMap { collect(it) }
}
