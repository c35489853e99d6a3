/*
 * Hands the TrackEventsTask given at construction to each FeatureTogglesTrackingWorker that
 * WorkManager asks this factory to create, so every such worker shares that one task instance.
 */
package app.worker

import analytics.TrackEventsTask
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import syvavio.params.impl.worker.featureToggles.FeatureTogglesTrackingWorker

class FeatureTogglesTrackingWorkerFactory(
    private val trackFeatureTogglesUseCase: TrackEventsTask
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // The class name is ignored, and the task is passed first, ahead of the context and
        // parameters.
        return FeatureTogglesTrackingWorker(trackFeatureTogglesUseCase, appContext, workerParameters)
    }
}
