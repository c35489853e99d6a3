/*
 * Performs members injection for WorkManager workers. injectWorker takes the worker's application
 * context, requires it to implement HasAndroidInjector, and hands the worker to that context's
 * AndroidInjector. Call it before the worker reads any injected field.
 */
package app.di2

import dagger.android.AndroidInjector
import androidx.work.ListenableWorker
import dagger.internal.Preconditions
import dagger.android.HasAndroidInjector

object WorkerInjector {

    /**
     * Injects the Workers in the application using the dagger generated components
     * @param worker Worker requiring injection
     */
    fun injectWorker(worker: ListenableWorker) {
        Preconditions.checkNotNull(worker, "worker")
        val application = worker.applicationContext
        // Any other context type ends in a RuntimeException naming its class, for example "<class>
        // does not implement dagger.android.HasAndroidInjector".
        if (application is HasAndroidInjector) {
            injectMembers(worker, application as HasAndroidInjector)
        } else {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName, HasAndroidInjector::class.java.canonicalName
                )
            )
        }
    }

    private fun injectMembers(worker: Any, application: HasAndroidInjector) {
        val androidInjector: AndroidInjector<Any> = application.androidInjector()
        // A null injector throws NullPointerException with the application class in the message,
        // instead of failing inside inject.
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.javaClass as Any)
        androidInjector.inject(worker)
    }
}
