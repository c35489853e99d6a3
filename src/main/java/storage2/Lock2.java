/*
 * Two-method locking contract with a shared LockFactory. The factory returns a RunnableLock when
 * given both a Runnable and an interrupt handler, and otherwise a DefaultLock built with null for
 * both.
 */
package storage2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface Lock2 {
    LockFactory FACTORY = LockFactory.INSTANCE;

    void lock();
    void unlock();

    final class LockFactory {
        static final LockFactory INSTANCE = new LockFactory();

        private LockFactory() {
        }

        public final DefaultLock create(Runnable runnable, Function1<? super InterruptedException, Unit> onInterrupted) {
            if (runnable == null || onInterrupted == null) return new DefaultLock(null, 1, null);
            else return new RunnableLock(runnable, onInterrupted);
        }
    }
}
