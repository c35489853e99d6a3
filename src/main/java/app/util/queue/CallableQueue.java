/*
 * Callable whose call() declares no checked exception, so callers need no catch.
 */
package app.util.queue;

import java.util.concurrent.Callable;

public interface CallableQueue<T> extends Callable<T> {
    @Override
    T call();
}
