/*
 * Serializes a map of feature toggle names to values into a JSON string and enqueues a one-time
 * background request for FeatureTogglesTrackingWorker. The JSON is passed as the request's input
 * data under a fixed key. WorkManager is obtained lazily from the given context on the first call.
 */
package app.featuretoggles

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import syvavio.params.impl.worker.featureToggles.FeatureTogglesTrackingWorker

class FeatureTogglesTracker constructor(context: Context) {

    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    private val workManager: WorkManager by lazy { WorkManager.getInstance(context) }

    fun trackFeatureToggles(featureToggles: Map<String, String>) {
        val featureTogglesJson = json.encodeToString(featureToggles)
        val data = Data
            .Builder()
            .putString(
                PARAM_JSON_FEATURE_TOGGLES,
                featureTogglesJson
            )
            .build()
        val request = OneTimeWorkRequest
            .Builder(FeatureTogglesTrackingWorker::class.java)
            .setInputData(data)
            .build()
        // Each call enqueues a separate request, so repeated calls with the same map are not
        // merged.
        workManager.enqueue(request)
    }

    private companion object {
        const val PARAM_JSON_FEATURE_TOGGLES = "param_json_feature_toggles"
    }
}
