/*
 * Returns every job the given JobScheduler currently has pending.
 */
package workmanager

import android.app.job.JobInfo
import android.app.job.JobScheduler

internal object PendingJobs {
    fun getPendingJobs(jobScheduler: JobScheduler): List<JobInfo> {
        return jobScheduler.allPendingJobs
    }
}
