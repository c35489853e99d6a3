/*
 * Drives the matching-game paywall end to end under Robolectric against a local back end. It dates
 * the current profile to now, opens the activity for the "Trial" source, checks the dealt cards in
 * the view model's state, skips the game through the Compose semantics tree and then presses
 * Continue. The test expects the app's default error toast while the screen stays open and the
 * profile holds no usable subscription. The choreographer pause is static shadow state, so
 * teardown lifts it along with stopping the server.
 */
package com.gartavio.womancalendar.paywall.matchinggame.ui

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.matching.MatchingGamePaywallViewModel
import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendServer
import com.gartavio.womancalendar.R
import host.composeRoot
import host.tap
import host.texts
import host.waitFrames
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class MatchingGamePaywallActivityTest {

    /**
     * A field initializer, so JUnit's new test instance per method starts its own server, which
     * the teardown below stops.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() {
        backend.stop()
        // Unpaused even though the test ends by destroying the activity, so later tests in the
        // same runner get normal frames.
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun anUnpaidUserWhoSkipsTheGameIsOfferedThePlayProductsAndAPurchaseEndsUnpaidWithTheAppsMessage() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // Assigning back to current, rather than only mutating the object, runs the repository's
        // setter with the new timestamp.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }

        // The rays spin forever: frames run only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        val intent = MatchingGamePaywallActivity.createIntent(app, "Trial")
        val controller = Robolectric.buildActivity(MatchingGamePaywallActivity::class.java, intent).setup()
        val activity = controller.get()
        // Keyed by the activity's store and class, so this is the same view model instance the
        // activity itself uses.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[MatchingGamePaywallViewModel::class.java]
        // A lambda, so each call reads the tree as composed at that moment; it yields null while
        // no compose root is attached yet.
        val screen = { composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode }

        // Six cards, each picture twice.
        val cards = viewModel.container.stateFlow.value.cards
        assertEquals(6, cards.size)
        // Each pairId must group exactly two cards, so six cards make three pairs.
        assertTrue(cards.groupBy { it.pairId }.values.all { it.size == 2 })
        // Skip shows once the cards are dealt; the prize then offers the store's products with their prices.
        assertTrue(waitFrames { screen()?.let { tap(it, "Skip") } != null })
        // Runs the node's click action directly instead of dispatching a touch.
        tap(screen()!!, "Skip")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // A dollar sign appears only once a formatted store price is on the screen.
        assertTrue(waitFrames { screen()?.let(::texts)?.any { "$" in it } == true })
        // No purchase in Play and no payment can be made here: the app tells so and the user stays unpaid.
        assertNull(viewModel.container.stateFlow.value.inAppPurchase)
        tap(screen()!!, "Continue")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitFrames { ShadowToast.getTextOfLatestToast() == app.getString(R.string.paywall_error_default) })
        assertFalse(activity.isFinishing)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
