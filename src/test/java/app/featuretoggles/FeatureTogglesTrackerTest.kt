/*
 * Checks that tracking feature toggles runs a WorkManager job that sends one analytics event per
 * non-empty map. WorkManager is initialized with a factory whose tracker sends events to a
 * recording listener. It must be set up before FeatureTogglesTracker enqueues anything. Two maps
 * are tracked, and the test waits for each job to finish before reading results.
 */
package app.featuretoggles

import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.content2.TrackEventUseCase
import app.di2.ParamsModule
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import app.worker.FeatureTogglesTrackingWorkerFactory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeatureTogglesTrackerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<AnalyticsEvent>()


    @Test
    fun trackedTogglesReachAnalyticsAndAnEmptyMapSendsNothing() {
        // HoursSinceInstall needs a last-updated time; every other SdkSettings method answers
        // null.
        val sdkSettings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkSettings::class.java)) { _, method, _ ->
            if (method.name == "getLastUpdated") 0L else null
        } as SdkSettings
        val analytics = object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) { events += event }
        }
        val factory: WorkerFactory = FeatureTogglesTrackingWorkerFactory(
            ParamsModule().provideParamsTracker(TrackEventUseCase(analytics, HoursSinceInstall(sdkSettings)))
        )
        // Initializing with this factory makes the tracking worker use the recording analytics
        // rather than the app's own.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        val tracker = FeatureTogglesTracker(context)

        tracker.trackFeatureToggles(mapOf("stories" to "true", "partner" to "false"))
        // Waiting for the first job keeps the two jobs from overlapping, so the second count of
        // finished work includes both.
        awaitFinishedWork(1)
        // An empty map still runs a job, which succeeds without sending an event.
        tracker.trackFeatureToggles(emptyMap())
        val states = awaitFinishedWork(2)

        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), states)
        assertEquals(1, events.size)
        // The event carries the toggles unchanged as its properties.
        assertEquals(mapOf("stories" to "true", "partner" to "false"), events[0].properties)
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper each pass. Each pass fetches
     * all work with the worker's tag and keeps the finished states. On timeout it returns what
     * finished so far, so the caller's assertion shows the shortfall.
     */
    private fun awaitFinishedWork(count: Int): List<WorkInfo.State> {
        val workManager = WorkManager.getInstance(context)
        val deadline = System.currentTimeMillis() + 20_000
        var finished = emptyList<WorkInfo.State>()
        while (finished.size < count && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
            finished = workManager.getWorkInfosByTag(
                "syvavio.params.impl.worker.featureToggles.FeatureTogglesTrackingWorker"
            ).get().map { it.state }.filter { it.isFinished }
        }
        return finished
    }
}
