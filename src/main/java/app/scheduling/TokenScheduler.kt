/*
 * Schedules a delayed stop of the work tied to a token. schedule builds a runnable that calls
 * launcher.stopWork after timeoutMs and stores it under the token. cancel removes that runnable
 * and withdraws it from runnableScheduler. Only the map access runs under lock; the scheduler
 * calls run outside it.
 */
package app.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.WorkLauncher as Launcher
import androidx.work.impl.StartStopToken as ScheduleToken
import java.util.concurrent.TimeUnit

/**
 * Планировщик задач с поддержкой отмены.
 * Автоматически запускает задачу через фиксированное время.
 */
class TokenScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: Launcher,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90)
) {
    private val lock = Any()
    /**
     * Maps each token to its runnable, so cancel can pass the exact scheduled instance to
     * runnableScheduler.
     */
    private val pendingRunnables = LinkedHashMap<ScheduleToken, Runnable>()
    private fun launch(token: ScheduleToken) =
        launcher.stopWork(token, 3)

    // Отменяет запланированную задачу
    fun cancel(token: ScheduleToken) {
        synchronized(lock) { pendingRunnables.remove(token) }
            ?.let(runnableScheduler::cancel)
    }

    // Устанавливает задачу с запуском через timeoutMs
    fun schedule(token: ScheduleToken) {
        Runnable { launch(token) }
            .also { runnable ->
                synchronized(lock) { pendingRunnables.put(token, runnable) }
            }
            .let { runnableScheduler.scheduleWithDelay(timeoutMs, it) }
    }
}
