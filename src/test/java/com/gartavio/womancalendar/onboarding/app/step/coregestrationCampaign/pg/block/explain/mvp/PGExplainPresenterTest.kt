/*
 * Checks that PGExplainPresenter logs its explain event once, tagged with the PG campaign, and
 * completes the step when continue is clicked. Events pass through the real TrackEventUseCase and
 * AnalyticsService into a tracker that collects them in events.
 */
package com.gartavio.womancalendar.onboarding.app.step.coregestrationCampaign.pg.block.explain.mvp

import analytics.TrackEventUseCase
import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.analytics5.AnalyticsEvent
import app.installation.HoursSinceInstall
import app.display.SdkSettings
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pgexplain.PGExplainView
import stepresult.StepResult

@RunWith(RobolectricTestRunner::class)
class PGExplainPresenterTest {

    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * This proxy answers getLastUpdated with 0 and every other SdkSettings call with null, so
     * HoursSinceInstall reads a last-update time of 0.
     */
    private val sdk = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, m, _ ->
        if (m.name == "getLastUpdated") 0L else null
    } as SdkSettings
    private val track = TrackEventUseCase(AnalyticsService(listOf(object : AnalyticsTracker() {
        override fun trackCustomEvent(event: AnalyticsEvent) { events += event }
    })), HoursSinceInstall(sdk))

    @Test
    fun explainIsLoggedOnceForItsCampaignAndContinueCompletesTheStep() {
        val presenter = PGExplainPresenter(track)
        val results = mutableListOf<StepResult>()
        val view = object : PGExplainView {
            override fun completeStep(result: StepResult) { results += result }
        }
        // Attaching, detaching and then attaching the view again still leaves one event, so
        // showing the view again does not log the event a second time.
        presenter.attachView(view)
        presenter.detachView(view)
        presenter.attachView(view)

        assertEquals(1, events.size)
        assertEquals("PG", events[0].params["Campaign"])

        // Continue hands the view a single StepResult.Complete().
        presenter.onContinueClicked()
        assertEquals(listOf<StepResult>(StepResult.Complete()), results)
    }
}
