package com.gartavio.womancalendar.paywall.guide.pdf.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di2.AppComponent
import backend.BackendServer
import backend.saveSignInCredential
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.guide.GuideContent
import com.gartavio.womancalendar.guide.GuidePdfActivity
import host.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GuidePdfFragmentTest {

    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theGuideScreenAsksForTheGuideAndTellsWhenTheBackEndHasNone() {
        val app = RuntimeEnvironment.getApplication()
        saveSignInCredential(((app as WomanCalendarApp).dependencies as AppComponent).getKeyValueStore())
        // The gift guide banner opens the guide itself once it is available.
        val activity = Robolectric.buildActivity(
            GuidePdfActivity::class.java,
            GuidePdfActivity.buildIntent(app, GuideContent.GuideKind),
        ).setup().get()
        assertNotNull(activity.findViewById<View>(R.id.tvPdfGuideTitle))

        // The back end's seed holds no guide document, so the download ends in the failure dialog.
        val failed = app.getString(R.string.guide_pdf_download_failed)
        assertNotNull(waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && failed in texts(it.window!!.decorView) } })
    }

    private fun texts(view: View): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
