/*
 * Queues one-off background jobs for UpdateParamsWorker through WorkManager, which is looked up on
 * the first enqueue and then reused.
 */
package app.params

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.paramtree.ParamGroup
import syvavio.params.impl.worker.UpdateParamsWorker

class ParamUpdateScheduler(context: Context) {
    private val workManager: Lazy<WorkManager> = lazy {
        WorkManager.getInstance(context)
    }

    private fun getWorkManager(): WorkManager = workManager.value

    /**
     * Sends the group's nested JSON text from ParamJsonCodec under the "param_json" input key.
     */
    fun enqueueParamGroupUpdate(paramGroup: ParamGroup) {
        val inputData = Data.Builder()
            .putString(
                "param_json",
                with(ParamJsonCodec) { paramGroup.toJsonString() }
            )
            .build()

        val app = OneTimeWorkRequest.Builder(UpdateParamsWorker::class.java)
            .setInputData(inputData)
            .build()

        getWorkManager().enqueue(app)
    }

    /**
     * Sends only a true "param_update_push_token" flag without any parameter JSON; neither request
     * sets constraints.
     */
    fun enqueuePushTokenUpdate() {
        val inputData = Data.Builder()
            .putBoolean("param_update_push_token", true)
            .build()

        val app = OneTimeWorkRequest.Builder(UpdateParamsWorker::class.java)
            .setInputData(inputData)
            .build()

        getWorkManager().enqueue(app)
    }
}
