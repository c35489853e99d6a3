/*
 * Creates a WorkManager worker by turning the requested class name into a Class, looking that
 * class up in a map of factory providers built by WorkerFactoryModule, and handing creation to the
 * factory it finds.
 */
package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Creates workers through the factory registered for the requested worker class.
 */
class MapWorkerFactory(
    private val factories: Map<Class<out ListenableWorker>, Provider<WorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = try {
        // Only an exact class match finds an entry; an unmapped or unknown class yields null,
        // which lets WorkManager fall back to its default construction.
        factories[Class.forName(workerClassName)]?.get()?.createWorker(
            appContext = appContext,
            workerClassName = workerClassName,
            workerParameters = workerParameters
        )
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
        null
    }
}
