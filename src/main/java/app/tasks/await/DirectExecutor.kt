package app.tasks.await

import java.util.concurrent.Executor

/**
 * An executor that runs each command immediately on the calling thread.
 */
internal object DirectExecutor : Executor {
    /**
     * Runs the listener on whichever thread completes the task, with no thread switch.
     */
    override fun execute(r: Runnable) {
        r.run()
    }
}
