/*
 * Unit-tests NoteAnalysisDialogPresenter with its collaborators replaced. A tracker records each
 * event's "action" parameter, a view records each compare call, and java.lang.reflect.Proxy builds
 * interface objects that answer by method name. presenter() builds one, initializes it with
 * nothing preselected from DAY_INFO, attaches the view and hands it the items. The tests then
 * check which actions were sent and which pair was compared.
 */
package com.gartavio.womancalendar.statistics.analysis.dialog.mvp

import analysis.AnalysisItem
import analysis.AnalysisView
import analytics.TrackEventUseCase
import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.analytics2.PillType
import app.analytics2.TagRepository
import app.analytics4.AnalyticsSource
import app.analytics5.AnalyticsEvent
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tags.analysis.GetAnalysisItems

@RunWith(RobolectricTestRunner::class)
class NoteAnalysisDialogPresenterTest {

    // Outside parties: the analytics back end records what it is sent; the install SDK has no
    // update time yet. The tag store (a Room database not in the build yet) is not reached.
    private val sent = mutableListOf<String?>()
    private val tracker = object : AnalyticsTracker() {
        // Only the action parameter is kept; it is null when the event carries none.
        override fun trackCustomEvent(event: AnalyticsEvent) { sent += event.params["action"] as String? }
    }
    /**
     * Every call on the proxy is answered by the lambda with the method's name, and its arguments
     * are ignored. The TagRepository proxy throws on any call, so a test that reached the tag
     * store would fail.
     */
    private inline fun <reified T> outside(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Both lists collect across every presenter a test builds, which is why later checks read
     * last().
     */
    private val compared = mutableListOf<Pair<AnalysisItem?, AnalysisItem?>>()
    private val view = object : AnalysisView {
        override fun showCompareItems(firstAnalysisItem: AnalysisItem?, secondAnalysisItem: AnalysisItem?) {
            compared += firstAnalysisItem to secondAnalysisItem
        }
        override fun showAnalysisItemsList(analysisItemsList: List<List<AnalysisItem>>) {}
        override fun showAnalysisItems(analysisItems: List<AnalysisItem>) {}
        override fun setAnalysisModes(isAnalysisEnabled: Boolean, isCompareMode: Boolean) {}
    }

    private fun presenter(items: List<AnalysisItem>) = NoteAnalysisDialogPresenter(
        GetAnalysisItems(outside<TagRepository> { throw UnsupportedOperationException(it) }),
        TrackEventUseCase(AnalyticsService(listOf(tracker)), HoursSinceInstall(outside<SdkSettings> { if (it == "getLastUpdated") 0L else null }))
    ).apply {
        // Nulls mean no symptoms are preselected, so the compared pair comes only from the items
        // set below.
        initialize(null, null, AnalyticsSource.DAY_INFO)
        attachView(view)
        setAnalysisItems(items)
    }

    private val today = AnalysisItem(PillType.TODAY_PILL, 2)
    private val yesterday = AnalysisItem(PillType.YESTERDAY_PILL, 3)
    private val all = AnalysisItem(PillType.ALL, 5)

    @Test
    fun compareShowsTheFirstTwoChosenSymptomsAndClosingAfterwardsIsNotReported() {
        // With three items, compare pairs the first two, today and yesterday. The close afterwards
        // sends no event, so only start and compare are recorded.
        presenter(listOf(today, yesterday, all)).apply { onCompareClick(); onCloseClick() }
        assertEquals(listOf("start", "compare"), sent)
        assertEquals(today to yesterday, compared.last())

        // With a single item the action sent is show, and the second slot of the pair is null.
        presenter(listOf(today)).onCompareClick()
        assertEquals("show", sent.last())
        assertEquals(today to null, compared.last())

        // With no items, closing is reported as close.
        presenter(emptyList()).onCloseClick()
        assertEquals("close", sent.last())
    }

    @Test
    fun aDialogOpenedWithTwoSymptomsComparesThemInTheOrderGiven() {
        NoteAnalysisDialogPresenter(
            GetAnalysisItems(outside<TagRepository> { throw UnsupportedOperationException(it) }),
            TrackEventUseCase(AnalyticsService(listOf(tracker)), HoursSinceInstall(outside<SdkSettings> { if (it == "getLastUpdated") 0L else null }))
        ).apply {
            // Preselected items are passed straight to initialize, with no setAnalysisItems call.
            initialize(today, yesterday, AnalyticsSource.DAY_INFO)
            attachView(view)
            onCompareClick()
        }
        assertEquals(today to yesterday, compared.last())
    }
}
