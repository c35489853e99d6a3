/*
 * Lets WorkManager build an UpdateParamsWorker that receives the ParamRepository passed into this
 * factory, so one repository is shared by every worker created.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.paramtree.ParamRepository
import syvavio.params.impl.worker.UpdateParamsWorker

class UpdateParamsWorkerFactory(
    private val paramsService: ParamRepository
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // Any workerClassName yields this worker, and the repository precedes the context and
        // parameters.
        return UpdateParamsWorker(paramsService, appContext, workerParameters)
    }
}
