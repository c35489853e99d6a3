/*
 * Lock2 implementation whose lock and unlock do nothing. It is shared through INSTANCE2 because
 * the constructor is private.
 */
package storage2;

public final class NoOpLock implements Lock2 {
    public static final NoOpLock INSTANCE2 = new NoOpLock();

    private NoOpLock() {
        super();
    }

    @Override
    public void lock() {
        // do nothing
    }

    @Override
    public void unlock() {
        // do nothing
    }
}
