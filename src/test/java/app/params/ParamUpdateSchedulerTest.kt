/*
 * Runs the params service through a real WorkManager whose WorkerFactory builds UpdateParamsWorker
 * from the service and every other worker from the feature-toggle tracking factory. ApiService and
 * SdkSettings are dynamic proxies. The API records each fetchParams payload and always answers
 * with the current features list, while settings report 0 for last updated. The tests wait on
 * analytics events to know the tracking worker has run, then check the uploaded payload, the
 * cached feature names and the reported toggles. startWork must run before applyGroup, since it
 * initializes WorkManager.
 */
package app.params

import host.runUntil
import analytics.TrackEventsTask
import android.content.Context
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsListener
import app.content2.TrackEventUseCase
import app.data.api.ApiService
import app.di2.ParamsModule
import app.display.SdkSettings
import app.installation.HoursSinceInstall
import app.paramtree.ParamGroupImpl
import app.paramtree.ParamStringField
import app.worker.FeatureTogglesTrackingWorkerFactory
import app.worker.UpdateParamsWorkerFactory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syvavio.params.impl.ParamsServiceImpl
import syvavio.params.impl.worker.UpdateParamsWorker

@RunWith(RobolectricTestRunner::class)
class ParamUpdateSchedulerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val sentParams = mutableListOf<Map<String, Any?>>()
    private val events = mutableListOf<AnalyticsEvent>()

    // The params server: answers with the enabled feature list under product.meta.features.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        if (method.name == "fetchParams") sentParams += args[0] as Map<String, Any?>
        // features is read on every call, so changing it between fetches changes the server's
        // answer. The same map is returned for every method, not only fetchParams.
        mapOf("meta" to mapOf("features" to features))
    } as ApiService
    /**
     * Declared after api, but only read inside the proxy handler when a call arrives, by which
     * time it is initialised.
     */
    private var features = listOf("stories", "assistant")

    private val sdkSettings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SdkSettings::class.java)) { _, method, _ ->
        if (method.name == "getLastUpdated") 0L else null
    } as SdkSettings

    private fun startWork(): ParamsServiceImpl {
        val service = ParamsModule().provideParamsService(context, api) as ParamsServiceImpl
        val analytics = object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent) { events += event }
        }
        val paramsFactory = UpdateParamsWorkerFactory(service)
        val togglesFactory = FeatureTogglesTrackingWorkerFactory(
            ParamsModule().provideParamsTracker(TrackEventUseCase(analytics, HoursSinceInstall(sdkSettings)))
        )
        val factory = object : WorkerFactory() {
            // Dispatch is by class name: UpdateParamsWorker gets the service-backed factory, and
            // any other worker gets the toggle factory.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                (if (workerClassName == UpdateParamsWorker::class.java.name) paramsFactory else togglesFactory)
                    .createWorker(appContext, workerClassName, workerParameters)
        }
        // Initializing WorkManager with this configuration makes later enqueued work use the
        // custom factory; it must happen before any work is queued.
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        return service
    }

    @Test
    fun appliedGroupIsUploadedCachedAndNewlyEnabledTogglesAreReported() {
        val service = startWork()

        // A group locale under parent product, with field lang=en, nests into product, locale,
        // lang in the upload, as the first assertion checks.
        service.applyGroup(ParamGroupImpl("locale", ParamGroupImpl("product", null, emptyList()), listOf(ParamStringField("lang", "en"))))
        // The tracking event is the last sign of the chain, so once it arrives the upload and
        // cache are checked.
        runUntil(20_000) { events.isNotEmpty() }

        assertEquals(listOf(mapOf("product" to mapOf("locale" to mapOf("lang" to "en")))), sentParams)
        assertEquals(listOf("stories", "assistant"), service.getNames())
        assertEquals(1, events.size)
        // With nothing known before, both fetched features are reported as "true".
        assertEquals(mapOf("stories" to "true", "assistant" to "true"), events[0].properties)
    }

    @Test
    fun laterFetchReportsOnlyChangedTogglesAndUnreadablePayloadFails() {
        val service = startWork()
        val group = ParamGroupImpl("product", null, listOf(ParamStringField("lang", "en")))
        service.applyGroup(group)
        runUntil(20_000) { events.size == 1 }
        features = listOf("assistant", "partner")
        service.applyGroup(group)
        runUntil(20_000) { events.size == 2 }
        // Example: before the change the features are stories and assistant, after it assistant
        // and partner. partner is new and reported "true", stories is gone and reported "false",
        // and the unchanged assistant is left out.
        assertEquals(mapOf("partner" to "true", "stories" to "false"), events[1].properties)

        // A JSON array where the worker reads param_json makes the work fail. It is enqueued
        // directly, without applyGroup.
        val broken = OneTimeWorkRequest.Builder(UpdateParamsWorker::class.java)
            .setInputData(Data.Builder().putString("param_json", "[1,2]").build())
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(broken)
        // Polls the WorkInfo until its state is terminal before reading it.
        runUntil(20_000) { workManager.getWorkInfoById(broken.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.FAILED, workManager.getWorkInfoById(broken.id).get()!!.state)
        // The failed work must not have called fetchParams, so only the two applyGroup uploads are
        // recorded.
        assertEquals(2, sentParams.size)
    }
}
