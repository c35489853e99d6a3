/*
 * Queues one-time background work for the params update worker and passes the job in its input
 * data. The data holds either the group serialized by toJsonString under "param_json", or a true
 * flag under "param_update_push_token" for a token update.
 */
package app.params2

import android.content.Context
import app.params.ParamGroup
import app.params2.ParamGroupSerializer.toJsonString
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import syvavio.params.impl.worker.UpdateParamsWorker

class ParamUpdateScheduler(context: Context) {
    /**
     * The WorkManager instance is looked up on the first enqueue call, not at construction.
     */
    private val workManager: WorkManager by lazy { WorkManager.getInstance(context) }

    fun enqueueParamUpdate(paramGroup: ParamGroup) {
        val inputData = androidx.work.Data.Builder()
            .putString(
                /* key = */ "param_json",
                /* value = */ paramGroup.toJsonString()
            )
            .build()
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdateParamsWorker::class.java)
            .setInputData(inputData)
            .build()
        // This is a plain enqueue with no unique name, so each call adds another request even if
        // one is already pending.
        workManager.enqueue(workRequest)
    }

    fun enqueueTokenUpdate() {
        val inputData = androidx.work.Data.Builder()
            .putBoolean(
                /* key = */ "param_update_push_token",
                /* value = */ true)
            .build()
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(UpdateParamsWorker::class.java)
            .setInputData(inputData)
            .build()
        workManager.enqueue(workRequest)
    }
}
