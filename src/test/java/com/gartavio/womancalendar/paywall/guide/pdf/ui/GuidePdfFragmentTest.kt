/*
 * Runs two guide screens against a local back end; the two GuidePdfActivity classes are told apart
 * by the PayWallGuidePdfActivity alias. The first test checks that the guide screen saves the
 * guide's PDF and offers it through a chooser. The second, under the ru-rRU qualifier, checks the
 * guide paywall's ruble price and that buying opens the email dialog.
 */
package com.gartavio.womancalendar.paywall.guide.pdf.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.di2.AppComponent
import app.guide.GuideType
import backend.BackendServer
import backend.newSignedInUser
import backend.saveSignInCredential
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.guide.GuideContent
import com.gartavio.womancalendar.guide.GuidePdfActivity
import com.gartavio.womancalendar.paywall.guide.GuidePdfActivity as PayWallGuidePdfActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import syvavio.payments.prirotec.email.EmailDialogActivity

@RunWith(RobolectricTestRunner::class)
class GuidePdfFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theGuideScreenDownloadsTheGuidesPdfAndOffersItToOpen() {
        val app = RuntimeEnvironment.getApplication()
        // The sign-in credential is stored through the health repository before the activity is
        // set up.
        saveSignInCredential(((app as WomanCalendarApp).dependencies as AppComponent).getHealthRepository())
        // The gift guide banner opens the guide itself once it is available.
        val activity = Robolectric.buildActivity(
            GuidePdfActivity::class.java,
            GuidePdfActivity.buildIntent(app, GuideContent.GuideKind),
        ).setup().get()
        assertNotNull(activity.findViewById<View>(R.id.tvPdfGuideTitle))

        // The back end's document for the guide points at its PDF, which is saved and handed to a viewer.
        val chooser = waitFor { shadowOf(activity).nextStartedActivity }!!
        // The viewer intent is wrapped in a chooser, and the inner intent sits under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The getParcelableExtra overload without a class argument is deprecated on newer APIs,
        // hence the suppression.
        @Suppress("DEPRECATION")
        val pdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reading through the content resolver shows that the Uri points at saved content and not
        // just a name.
        val bytes = app.contentResolver.openInputStream(pdf)!!.use { it.readBytes() }
        // Every PDF file starts with the %PDF- header, so the first five bytes are enough to tell
        // it apart.
        assertEquals("%PDF-", String(bytes, 0, 5))
    }

    // In Russia the guide's own product comes from the back end and is bought through the alternative store.
    @Test
    @Config(qualifiers = "ru-rRU")
    fun inRussiaTheGuidePaywallOffersTheGuidesProductAndBuyingAsksForTheReceiptEmail() {
        // The returned profile repository is used at the end to check that no subscription was
        // granted.
        val profiles = newSignedInUser()
        val intent = PayWallGuidePdfActivity.createIntent(RuntimeEnvironment.getApplication(), null, "Screenings PDF", GuideType.SCREEENINGS)
        val controller = Robolectric.buildActivity(PayWallGuidePdfActivity::class.java, intent).setup()
        val activity = controller.get()

        // Nothing bought yet: the screen stays open with the guide's price, and no error.
        assertNotNull(waitFor { activity.findViewById<TextView>(R.id.tvPrice)?.text?.takeIf { "₽" in it } })
        // A null latest toast means no error toast was shown while the price loaded.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.findViewById<TextView>(R.id.buyButton).performClick()
        // Buying goes to EmailDialogActivity first, started from this paywall, rather than
        // finishing a purchase.
        assertEquals(EmailDialogActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }?.component?.className)
        assertFalse(profiles.current.hasUsableSubscription)
        controller.pause().stop().destroy()
    }
}
