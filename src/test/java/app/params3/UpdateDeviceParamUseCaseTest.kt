/*
 * Runs UpdateDeviceParamUseCase for a range of memory sizes and reads back, from WorkManager's own
 * database, the param_json each call queued for UpdateParamsWorker. For each size it checks the
 * device name and manufacturer and collects memory_tier. It then cancels and prunes all work, so
 * the next call leaves exactly one queued request.
 */
package app.params3

import analytics.SetParamsTask
import app.data.api.ApiService
import app.di2.ParamsModule
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syvavio.params.impl.worker.UpdateParamsWorker

@RunWith(RobolectricTestRunner::class)
class UpdateDeviceParamUseCaseTest {


    @Test
    fun deviceParamsAreQueuedToTheWorkerWithTheirMemoryTier() {
        val context = RuntimeEnvironment.getApplication()
        WorkManager.initialize(context, Configuration.Builder().build())
        // The server API is an outside party; nothing here reaches it
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApiService::class.java)) { _, _, _ -> null } as ApiService
        val module = ParamsModule()
        val useCase = UpdateDeviceParamUseCase(module.provideParamsRepository(module.provideParamsService(context, api)))
        // gib is 2^30 bytes, so 10 * gib - 1 is the largest size below 10 GiB.
        val gib = 1024L * 1024 * 1024

        // Sizes sit on both sides of the 10 and 20 GiB bounds and at 63 and 64 GiB. Going by the
        // expected list, 1.0 covers sizes below 10 GiB, 1.1 covers 10 to below 20, and 1.2 covers
        // 20 through 63. 64, 128, 256 and 512 GiB give 1.3 to 1.6.
        val tiers = listOf(0L, 10 * gib - 1, 10 * gib, 20 * gib - 1, 20 * gib, 63 * gib, 64 * gib, 128 * gib, 256 * gib, 512 * gib).map { bytes ->
            useCase.executeCatching(UpdateDeviceParamUseCase.Param("Acme", "One", bytes, listOf(Locale.US))).getOrThrow()
            val workManager = WorkManagerImpl.getInstance(context)
            // Work is found by the worker's class-name tag, and single() fails if an earlier
            // request survived.
            val ids = workManager.getWorkInfosByTag(UpdateParamsWorker::class.java.name).get().map { it.id.toString() }
            // Room rejects queries on the main thread unless they are allowed, so the DAO read
            // runs on a pool thread and get() waits for it.
            val json = java.util.concurrent.CompletableFuture.supplyAsync {
                workManager.workDatabase.workSpecDao().getWorkSpec(ids.single())!!.input.getString("param_json")!!
            }.get()
            workManager.cancelAllWork().result.get()
            // Cancelling marks the work finished, and pruning then deletes it, so the next
            // iteration's tag query returns only its own request.
            workManager.pruneWork().result.get()
            val device = Json.parseToJsonElement(json).jsonObject["device"]!!.jsonObject
            // The device name joins manufacturer and model with a space.
            assertEquals("Acme One", device["name"]!!.jsonPrimitive.content)
            assertEquals("Acme", device["manufacturer"]!!.jsonPrimitive.content)
            device["memory_tier"]!!.jsonPrimitive.content
        }
        assertEquals(listOf("1.0", "1.0", "1.1", "1.1", "1.2", "1.2", "1.3", "1.4", "1.5", "1.6"), tiers)
    }
}
