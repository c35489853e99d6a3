package storage2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link Lock2} backed by a {@link Lock}.
 */
public class DefaultLock implements Lock2 {
    protected final Lock lock;

    public DefaultLock(Lock lock) {
        this.lock = lock;
    }

    /**
     * Bit 0 of mask set means the lock was left out, and a new ReentrantLock is used.
     */
    public DefaultLock(Lock lock, int mask, Object marker) {
        this((mask & 1) != 0 ? new ReentrantLock() : lock);
    }

    @Override
    public void lock() {
        lock.lock();
    }

    @Override
    public void unlock() {
        lock.unlock();
    }
}
