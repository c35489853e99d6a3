/*
 * Turns each cycle-update callback into a one-time WorkManager job that runs
 * CycleUpdateSyncWorker, passing a flag that says whether a new current cycle was created. The
 * WorkManager instance is fetched lazily on first use.
 */
package app.cycle.sync

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.cycle2.CycleUpdateSyncDelegate
import com.gartavio.womancalendar.cycle.worker.CycleUpdateSyncWorker

class CycleUpdateScheduler(context: Context) : CycleUpdateSyncDelegate {

  private val workManagerLazy = lazy { createWorkManager(context) }
  private val workManager by workManagerLazy

  private fun createWorkManager(context: Context): WorkManager {
    return WorkManager.getInstance(context)
  }

  override fun onCycleUpdated(isNewCurrentCycleCreated: Boolean) {
    val inputData = Data.Builder()
        .putBoolean("is_new_current_cycle_created", isNewCurrentCycleCreated)
        .build()

    val cycleUpdateSyncWorkRequest = OneTimeWorkRequest.Builder(CycleUpdateSyncWorker::class.java)
        .setInputData(inputData)
        .build()

    // The unique name is the worker's class name and the policy is REPLACE, so any unfinished job
    // under that name is cancelled and only the newest request, with the latest flag, runs.
    workManager.enqueueUniqueWork(
        CycleUpdateSyncWorker::class.java.simpleName,
        ExistingWorkPolicy.REPLACE,
        cycleUpdateSyncWorkRequest
    )
  }
}
