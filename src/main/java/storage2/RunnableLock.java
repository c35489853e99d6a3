package storage2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A {@link DefaultLock} that, while it waits for the lock, runs its check every 50 ms (the check
 * may throw to give up), and hands an interruption to onInterrupted.
 */
public final class RunnableLock extends DefaultLock {
    private final Runnable checkCancelled;
    private final Function1<? super InterruptedException, Unit> onInterrupted;

    public RunnableLock(Runnable checkCancelled, Function1<? super InterruptedException, Unit> onInterrupted) {
        super(new ReentrantLock());
        this.checkCancelled = checkCancelled;
        this.onInterrupted = onInterrupted;
    }

    @Override
    public void lock() {
        try {
            while (!lock.tryLock(50, TimeUnit.MILLISECONDS)) {
                checkCancelled.run();
            }
        } catch (InterruptedException e) {
            onInterrupted.invoke(e);
        }
    }
}
