package app.work

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Map key for the worker factories that WorkerFactoryModule puts into MapWorkerFactory's map.
 */
@MapKey
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
