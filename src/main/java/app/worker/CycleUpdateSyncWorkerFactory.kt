/*
 * Gives WorkManager a CycleUpdateSyncWorker built from only the context and parameters it
 * supplies, since this factory holds no dependencies of its own.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.gartavio.womancalendar.cycle.worker.CycleUpdateSyncWorker

class CycleUpdateSyncWorkerFactory() : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // workerClassName is not checked, so any request to this factory yields this worker.
        return CycleUpdateSyncWorker(appContext, workerParameters)
    }
}
