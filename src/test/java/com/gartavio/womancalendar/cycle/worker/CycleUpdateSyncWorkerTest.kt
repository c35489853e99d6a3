/*
 * Checks that a cycle update queued through CycleUpdateScheduler runs CycleUpdateSyncWorker to
 * success and makes the reminders repository emit the Cycle type once. Before the update, a
 * collector on an IO scope records every emission of typeFlow. The test then polls until the
 * unique work named after the worker class exists, has finished, and at least one emission has
 * arrived.
 */
package com.gartavio.womancalendar.cycle.worker

import host.runUntil
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.cycle.sync.CycleUpdateScheduler
import app.di2.AppComponent
import com.gartavio.womancalendar.WomanCalendarApp
import cycle.model.CycleType
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CycleUpdateSyncWorkerTest {

    @Test
    fun aCycleChangeRunsTheSyncWorkerThroughTheAppsFactoryAndRefreshesThePredictions() {
        val app = RuntimeEnvironment.getApplication() as WomanCalendarApp
        val predictions = (app.dependencies as AppComponent).getRemindersRepository()
        // A CopyOnWriteArrayList is used because the collector adds from an IO thread while the
        // test thread reads.
        val refreshed = CopyOnWriteArrayList<CycleType>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { predictions.typeFlow.collect { refreshed += it } }
        // The pause gives the collector time to subscribe before the update is triggered.
        Thread.sleep(100)

        // The app's scheduler queues the worker; WorkManager makes it through the app's factory and
        // the worker takes its use cases from the app's injector map. With no partner connected
        // nothing is pushed to a partner.
        CycleUpdateScheduler(app).onCycleUpdated(true)
        val workManager = WorkManager.getInstance(app)
        val work = { workManager.getWorkInfosForUniqueWork(CycleUpdateSyncWorker::class.java.simpleName).get() }
        runUntil { work().isNotEmpty() && work().all { it.state.isFinished } && refreshed.isNotEmpty() }
        // The scope is cancelled so the collector does not outlive the test.
        scope.cancel()

        // Exactly one work entry must exist for the unique name, and it must have succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work().map { it.state })
        assertEquals(listOf<CycleType>(CycleType.Cycle), refreshed.toList())
    }
}
