/*
 * Runs the profile cycle statistics screen's PDF export end to end on the Robolectric host and
 * checks that the shared file holds drawn content. A shadow of PdfDocument gives each started page
 * an ARGB bitmap and writes those bitmaps as PNG, so the report code runs unchanged while its
 * output stays decodable. The test marks the profile premium, stores three cycles, opens the root
 * activity on the settings section and waits for the statistics fragment's binding. It then clicks
 * the PDF card and follows the chooser intent to the shared stream to decode its first page.
 */
package app.profile.stats

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.databinding.DataBindingUtil
import app.cycle3.Cycle
import app.cycle3.IntegerList
import app.di2.AppComponent
import app.dradario.Benefit
import app.navigation.MenuSection
import backend.BackendServer
import com.gartavio.womancalendar.R
import com.gartavio.womancalendar.WomanCalendarApp
import com.gartavio.womancalendar.root.ui.RootActivity
import host.waitFor
import java.io.OutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import ui.binding.FrProfileCycleStatFragmentBinding

// The host has no PDF writer: PdfDocument's natives answer 0, so a new document reads as closed.
// This shadow gives each page a bitmap canvas (native graphics draw for real) and writes the
// finished pages as PNG where the platform writes PDF.
@Implements(PdfDocument::class)
class BitmapPdfDocument {
    /**
     * Pages in the order the report started them; writeTo emits them in this order, so the start
     * of the written stream is the first page.
     */
    val pages = mutableListOf<Bitmap>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        // The size comes from the PageInfo the report passes. An ARGB_8888 bitmap starts fully
        // transparent, so any pixel with non-zero alpha at the end was drawn by the report.
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        pages += bitmap
        // PdfDocument.Page has no public constructor, so reflection builds one around a Canvas on
        // the page bitmap; whatever the report draws on page.canvas lands in that bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter(Canvas::class.java, Canvas(bitmap)), ClassParameter(PdfDocument.PageInfo::class.java, info))
    }

    /**
     * Nothing to flush: the bitmap already holds the drawing.
     */
    @Implementation
    fun finishPage(page: PdfDocument.Page) = Unit

    /**
     * The pages are written back to back into the same stream with no separator. The quality value
     * is ignored for lossless PNG.
     */
    @Implementation
    fun writeTo(out: OutputStream) = pages.forEach { it.compress(Bitmap.CompressFormat.PNG, 100, out) }

    /**
     * Closing keeps the page list, so nothing drawn is released early.
     */
    @Implementation
    fun close() = Unit
}

/**
 * NATIVE graphics mode makes Canvas rasterize for real; without it the first-page alpha check
 * would find no drawn pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [BitmapPdfDocument::class])
class ProfileCycleStatPdfReportTest {

    /**
     * Started as the instance is built; JUnit builds a new instance for each test, so each test
     * gets its own server.
     */
    private val backend = BackendServer.startForApp()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun thePdfCardSharesAReportOfTheStoredCycles() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as WomanCalendarApp).dependencies as AppComponent
        val profiles = component.getProfileRepository()
        // The report is for premium users: this one holds an active app subscription.
        profiles.current = profiles.current.apply {
            timestamp = LocalDateTime.now()
            subscriptions = listOf(Benefit.app)
        }
        // Three cycles 28 days apart: with it = 0, 1, 2 they start 70, 42 and 14 days ago, and
        // each period ends 4 days after its start.
        val start = LocalDate.now().minusDays(70)
        // insertAll suspends, so the insert finishes before the activity is built.
        runBlocking {
            component.getCycleRepository().insertAll((0..2).map {
                val periodStart = start.plusDays(28L * it)
                Cycle(-1, periodStart, periodStart.plusDays(4), IntegerList())
            })
        }
        // The intent opens the root screen on the settings section; setup runs create through
        // resume.
        val activity = Robolectric.buildActivity(
            RootActivity::class.java,
            RootActivity.createIntent(app, MenuSection.SETTINGS),
        ).setup().get()
        // Polls for up to 20 seconds until the tab container holds the statistics fragment with a
        // view, then takes its data binding; the !! makes a missing binding fail here.
        val binding = waitFor(20_000) {
            (activity.supportFragmentManager.findFragmentById(R.id.frContainer) as? ProfileCycleStatFragment)
                ?.view?.let { DataBindingUtil.getBinding<FrProfileCycleStatFragmentBinding>(it) }
        }!!

        binding.cvPDF.performClick()

        // nextStartedActivity removes each intent it returns, so non-chooser starts are discarded
        // while polling until the chooser appears.
        val chooser = waitFor(30_000) {
            shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
        }
        // A toast here would mean the export reported a problem instead of sharing.
        assertNull(ShadowToast.getTextOfLatestToast())
        // The chooser wraps the real share intent in EXTRA_INTENT; its type and stream are what a
        // receiving app would see.
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The bytes are read back through the content resolver from the shared URI, as a receiving
        // app would read them.
        val stored = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // The shared file holds the pages the report drew, and its first page is not blank.
        val firstPage = BitmapFactory.decodeByteArray(stored, 0, stored.size)
        // One int per pixel, with the row stride equal to the width so the rows are packed with no
        // gaps.
        val pixels = IntArray(firstPage.width * firstPage.height)
        firstPage.getPixels(pixels, 0, firstPage.width, 0, 0, firstPage.width, firstPage.height)
        assertTrue(pixels.any { Color.alpha(it) != 0 })
    }
}
