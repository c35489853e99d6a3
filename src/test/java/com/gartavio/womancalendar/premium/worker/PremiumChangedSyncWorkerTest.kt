/*
 * Runs PremiumChangedSyncWorker through the app's real WorkManager with the status
 * TRIAL_ACTIVATED. It checks that the work succeeds and writes the trial_activated_at key to the
 * health repository. The key must be absent beforehand, so any value found later was written by
 * the worker.
 */
package com.gartavio.womancalendar.premium.worker

import host.runUntil
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PremiumChangedSyncWorkerTest {

    @Test
    fun aTrialActivationIsRecordedByTheWorkerTheAppsFactoryMakes() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val storage = (app.dependencies as AppComponent).getHealthRepository()
        assertFalse(storage.hasKey("trial_activated_at"))

        // WorkManager starts with the app's configuration; the worker can only be made by the app's
        // factory, which hands it the use cases it runs.
        val request = OneTimeWorkRequest.Builder(PremiumChangedSyncWorker::class.java)
            .setInputData(Data.Builder().putString("param_premium_changed_status", "TRIAL_ACTIVATED").build())
            .build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the wait ends on any outcome
        // and the next assertion tells success apart.
        runUntil { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }

        // getWorkInfoById returns a future, and get() blocks until the info has been read.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        assertNotNull(storage.getValue("trial_activated_at"))
    }
}
