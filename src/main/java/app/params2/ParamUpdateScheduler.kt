package app.params2

import android.content.Context
import app.params.ParamGroup
import app.params2.ParamGroupSerializer.toJsonString
import f7.m0_2
import f7.x_2
import syvavio.params.impl.worker.UpdateParamsWorker

class ParamUpdateScheduler(context: Context) {
    /**
     * Lazy, so it is created on the first enqueue call.
     */
    private val workManager: m0_2 by lazy { m0_2.a.a(context) }

    fun enqueueParamUpdate(paramGroup: ParamGroup) {
        // The whole group, wrapped in its ancestor chain, goes into one string. WorkManager caps
        // Data size, so a very large group can fail here.
        val inputData = androidx.work.Data.Builder()
            .putString(
                /* key = */ "param_json",
                /* value = */ paramGroup.toJsonString()
            )
            .build()
        val workRequest: f7.x_2 = x_2.a_2(UpdateParamsWorker::class.java)
            .m(inputData)
            .b()
        // Every call enqueues a new request; repeated updates are not merged.
        workManager.b(workRequest)
    }

    fun enqueueTokenUpdate() {
        val inputData = androidx.work.Data.Builder()
            .putBoolean(
                /* key = */ "param_update_push_token",
                /* value = */ true)
            .build()
        val workRequest: f7.x_2 = x_2.a_2(UpdateParamsWorker::class.java)
            .m(inputData)
            .b()
        workManager.b(workRequest)
    }
}
