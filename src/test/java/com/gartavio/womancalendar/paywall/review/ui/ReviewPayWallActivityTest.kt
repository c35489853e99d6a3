/*
 * Runs ReviewPayWallActivity under ru-rRU against a local back end, opening it each time as
 * onboarding would after dating the profile and storing the signed-in credential. One test opens
 * the full plan list, checks its three labels and that the top product is chosen, then taps the
 * monthly card and waits for the bottom product to become the choice. The other test presses back,
 * refuses the dialog that appears and expects JackpotPayWallActivity to be started for a result
 * with the "Trial" paywall type.
 */
package com.gartavio.womancalendar.paywall.review.ui

import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.di2.AppComponent
import app.paywall.review.ScreenStage
import backend.BackendServer
import backend.signedInTokenService
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.paywall.jackpot.ui.JackpotPayWallActivity
import host.composeRoot
import host.tap
import host.texts
import host.waitFor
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDateTime

// A user in Russia buys through the alternative store, whose products the back end serves.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "ru-rRU")
class ReviewPayWallActivityTest {

    /**
     * Built with each test instance and stopped after each test.
     */
    private val backend = BackendServer.startForApp()
    private val app = RuntimeEnvironment.getApplication() as WomanCalendarApp

    @After
    fun stopBackend() = backend.stop()

    // Opened as onboarding opens it.
    private fun open(): ReviewPayWallActivity {
        val profiles = (app.dependencies as AppComponent).getProfileRepository()
        // Going through the setter records the profile as dated now.
        profiles.current = profiles.current.apply { timestamp = LocalDateTime.now() }
        // Stores the credential before the activity starts, because the activity asks the back end
        // for products as it opens.
        signedInTokenService()
        val intent = ReviewPayWallActivity.createIntent(app, null, "Onboarding")
        // setup runs create, start and resume, so the activity is on screen when this returns.
        return Robolectric.buildActivity(ReviewPayWallActivity::class.java, intent).setup().get()
    }

    private fun screen(activity: ReviewPayWallActivity): SemanticsNode =
        composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    @Test
    fun allPlansShowTheYearTrialAndMonthProductsAndATapChoosesOne() {
        val activity = open()
        // The wait yields the products once they are no longer null; the assertion catches a
        // timeout.
        val products = waitFor { activity.viewModel.container.stateFlow.value.genericProducts }
        assertNotNull(products)

        // The labels are semantics texts, so the node is found by them and its click action is run
        // directly.
        tap(screen(activity), "Review see all plans")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The wait returns the texts only after the monthly card appears, so the list has opened.
        val shown = waitFor { texts(screen(activity)).takeIf { "Review see all plans card monthly" in it } }!!
        assertTrue("Review see all plans card annually" in shown)
        assertTrue("Review 7 days free trial" in shown)
        // The yearly plan is chosen on opening the list; a tap on the monthly card chooses that one.
        assertEquals(products!!.topProduct, activity.viewModel.container.stateFlow.value.screenStage.selectedProduct)
        tap(screen(activity), "Review see all plans card monthly")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The wait yields the stage only once the selection has moved to the bottom product, so a
        // stage read too early cannot pass.
        val stage = waitFor { activity.viewModel.container.stateFlow.value.screenStage.takeIf { it.selectedProduct == products.bottomProduct } }
        // Choosing a card keeps the screen on the plan list.
        assertTrue(stage is ScreenStage.Plans)
    }

    @Test
    fun refusingTheInterruptionOfferHandsOnToTheJackpotPaywall() {
        val activity = open()
        waitFor { activity.viewModel.container.stateFlow.value.genericProducts }

        // Back goes through the dispatcher, where the activity shows its interruption offer
        // instead of closing.
        activity.onBackPressedDispatcher.onBackPressed()
        // The safe cast yields null for any other kind of dialog, so the wait goes on until the
        // alert dialog is shown.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }!!
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The jackpot paywall is started for a result from this activity, so its shadow records
        // it.
        val next = waitFor { shadowOf(activity).nextStartedActivityForResult }!!
        assertEquals(JackpotPayWallActivity::class.java.name, next.intent.component?.className)
        // The next paywall gets its type through this intent extra.
        assertEquals("Trial", next.intent.getStringExtra("param_paywall_type"))
    }
}
