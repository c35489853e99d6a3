/*
 * Returns a JobScheduler scoped to the WorkManager system job scheduler namespace.
 */
package workmanager

import android.app.job.JobScheduler

internal object JobSchedulerNamespace {
    fun forWorkManagerNamespace(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }
}
