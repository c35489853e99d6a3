package app.concurrent;

import android.os.Process;

/**
 * Runs the task on the thread made by NamedThreadFactory at the given thread priority.
 */
final class ThreadNameRunnable implements Runnable {

    private final Runnable runnable;
    private final int priority;

    ThreadNameRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
