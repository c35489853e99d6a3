package com.gartavio.womancalendar.statistics.analysis.worker

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import host.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoteAnalysisWorkerTest {

    @Test
    fun theNoteAnalysisWorkerIsMadeThroughTheAppsFactoryAndSyncsTheAnalysis() {
        val app = RuntimeEnvironment.getApplication()
        val workManager = WorkManager.getInstance(app)

        // WorkManager makes the worker through the app's configuration; the worker takes its use
        // case from the app's injector map as it is made, then runs the analysis over all cycles.
        val request = OneTimeWorkRequest.from(NoteAnalysisWorker::class.java)
        workManager.enqueue(request)

        val state = waitFor { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
