/*
 * Hands a string-to-string toggle map to a background worker. syncFeatureToggles turns the map
 * into a JSON string and places it in WorkManager input data. It then queues a one-time request
 * for FeatureTogglesTrackingWorker.
 */
package featuretoggles

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import syvavio.params.impl.worker.featureToggles.FeatureTogglesTrackingWorker

class FeatureTogglesSyncer(
    context: Context
) {

    private val json = Json {
        encodeDefaults = true
    }

    /**
     * Resolved on the first sync only, so building the syncer never touches WorkManager.
     */
    private val workManager: Lazy<WorkManager> = lazy { WorkManager.getInstance(context) }

    fun syncFeatureToggles(featureToggles: Map<String, String>) {

        val toggles = json.encodeToString(
            MapSerializer(String.serializer(), String.serializer()),
            featureToggles
        )

        // The worker reads the JSON from this key, and Data.build throws if the payload exceeds
        // WorkManager's data size limit.
        val workerData = Data.Builder()
            .putString("param_json_feature_toggles", toggles)
            .build()

        val request = OneTimeWorkRequest
            .Builder(FeatureTogglesTrackingWorker::class.java)
            .setInputData(workerData)
            .build()

        // Each call queues a new, separate request, so repeated syncs are not merged.
        workManager.value
            .enqueue(request)
    }
}
