/*
 * Each command is queued in a wrapper whose finally block starts the next, so a throwing command
 * still passes the turn on; both methods lock one monitor over the queue and the active field.
 */
package util.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the commands given to it one at a time, in order, on the wrapped executor.
 */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        // An empty queue makes poll return null, which clears active so the next execute starts
        // the chain again.
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }
}
