/*
 * One tick of a PollingScheduler: runs its task, or once the deadline has passed runs
 * timeoutAction and resets the scheduler.
 */
package device.fingerprint;

public final class TimeoutRunnable implements Runnable {
    public final PollingScheduler owner;

    public TimeoutRunnable(PollingScheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public final void run() {
        // A deadline of 0 or less disables the timeout; with deadline 5000, a run at 5001 times
        // out while one at 5000 still runs the task.
        if (this.owner.deadlineMillis > 0 && System.currentTimeMillis() > this.owner.deadlineMillis) {
            Runnable runnable = this.owner.timeoutAction;
            if (runnable != null) {
                runnable.run();
            }
            this.owner.reset();
        } else {
            Runnable task = this.owner.task;
            if (task != null) {
                task.run();
            }
        }
    }
}
