/*
 * Checks that the intro review step presenter, on next, sends one analytics event naming the step
 * and reports Completed to its view. The tracker adds the params of both custom and conversion
 * events to sent, so single() fails if more than one event of either kind is sent.
 */
package com.gartavio.womancalendar.onboarding.app.step.introNaomiReview.mvp

import analytics.TrackEventUseCase
import app.analytics.AnalyticsTracker
import app.analytics.core.AnalyticsService
import app.analytics.event.ConversionEvent
import app.analytics5.AnalyticsEvent
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import java.lang.reflect.Proxy
import introreview.IntroReviewStepView
import org.junit.Assert.assertEquals
import org.junit.Test
import scope.ScopeResult

class IntroNaomiReviewStepPresenterTest {

    @Test
    fun nextRecordsTheReviewStepAndCompletesIt() {
        // Outside parties: the analytics back end records what it is sent; the install SDK has
        // no update time yet.
        val sent = mutableListOf<Map<String, Any?>>()
        val tracker = object : AnalyticsTracker() {
            override fun trackCustomEvent(event: AnalyticsEvent) { sent += event.params }
            override fun trackEvent(event: ConversionEvent) { sent += event.params }
        }
        // getLastUpdated answers 0 and every other call answers null, the same SdkSettings setup
        // used in the PG explain test.
        val sdk = Proxy.newProxyInstance(SdkSettings::class.java.classLoader, arrayOf(SdkSettings::class.java)) { _, method, _ ->
            if (method.name == "getLastUpdated") 0L else null
        } as SdkSettings
        val results = mutableListOf<ScopeResult>()
        val presenter = IntroNaomiReviewStepPresenter(TrackEventUseCase(AnalyticsService(listOf(tracker)), HoursSinceInstall(sdk)))
        presenter.attachView(object : IntroReviewStepView {
            override fun showResult(result: ScopeResult) { results += result }
        })

        presenter.onNextClick()

        // Completed() has no argument, so this step passes no answer on.
        assertEquals(listOf<ScopeResult>(ScopeResult.Completed()), results)
        assertEquals("Intro Ellen Review", sent.single()["Step"])
    }
}
