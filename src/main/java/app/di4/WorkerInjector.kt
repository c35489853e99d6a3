/*
 * Injects dependencies into WorkManager workers through the worker's application context.
 * injectWorker requires that context to implement HasAndroidInjector. inject then asks the context
 * for its AndroidInjector, checks that it is not null and calls inject on the worker.
 */
package app.di4

import androidx.work.ListenableWorker
import dagger.internal.Preconditions
import dagger.android.HasAndroidInjector as InjectorHost

/**
 * Injects Workers
 */
object WorkerInjector {
    private fun inject(target: Any, hasAndroidInjector: InjectorHost) {
        val injector =
            hasAndroidInjector.androidInjector()
        Preconditions.checkNotNull(
            injector,
            "%s.androidInjector() returned null",
            hasAndroidInjector.javaClass
        )
        injector.inject(target)
    }

    fun injectWorker(worker: ListenableWorker) {
        Preconditions.checkNotNull(worker, "worker")
        val ctx = worker.applicationContext
        if (ctx is InjectorHost) {
            inject(worker, ctx as InjectorHost)
        } else {
            // A context without the interface fails here, with both canonical class names in the
            // message.
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    *arrayOf<Any>(ctx.javaClass.canonicalName, InjectorHost::class.java.canonicalName)
                )
            )
        }
    }
}
