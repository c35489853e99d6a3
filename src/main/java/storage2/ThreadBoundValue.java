/*
 * Holds a value that can be read only from the thread that constructed it. getValue throws
 * IllegalStateException on any other thread, so callers check isOwnerThread first.
 */
package storage2;

class ThreadBoundValue<T> {
    private final T    value;

    private final Thread owner;

    ThreadBoundValue(final T value) {
        this.value = value;
        this.owner = Thread.currentThread();
    }

    public T getValue() {
        if (!isOwnerThread()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return this.value;
    }

    public boolean isOwnerThread() {
        // Compares thread identity, so even a thread of the same name counts as a different owner.
        return this.owner == Thread.currentThread();
    }

}
