package app.coroutines2

import java.util.concurrent.Executor

/**
 * Executor that runs commands directly on the calling thread to avoid thread switching.
 */
internal object DirectExecutor : Executor {
    /**
     * The runnable finishes before execute returns; nothing is queued or handed to another thread.
     */
    override fun execute(r: Runnable) {
        r.run()
    }
}
