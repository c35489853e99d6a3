/*
 * A WorkManager coroutine worker that decodes the "param_json_feature_toggles" input as a JSON
 * object of string keys to string values. It passes that map to the tracking task on the IO
 * dispatcher. Missing input, undecodable JSON and any thrown exception all end as Result.failure.
 */
package syvavio.params.impl.worker.featureToggles

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import analytics.TrackEventsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class FeatureTogglesTrackingWorker(
    private val trackFeatureTogglesUseCase: TrackEventsTask,
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun doWork(): Result {
        return runCatching {
            val enabledFeatureTogglesJsonMap =
                inputData.getString("param_json_feature_toggles")
                    ?: return Result.failure()
            // For example, {"dark_mode":"on"} decodes to a map with one entry.
            val params = json.decodeFromString<Map<String, String>>(enabledFeatureTogglesJsonMap)

            trackEnabledFeatureToggles(params)
        }.getOrElse { Result.failure() }
    }

    private suspend fun trackEnabledFeatureToggles(featureToggles: Map<String, String>): Result =
        withContext(Dispatchers.IO) {
            // Unit goes in as the second argument, and the call's return value is discarded.
            trackFeatureTogglesUseCase.executeOrDefault(featureToggles, Unit)
            Result.success()
        }

    companion object
}
