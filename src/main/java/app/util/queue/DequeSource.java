package app.util.queue;

import io.reactivex.Maybe;

/**
 * Exposes an Maybe of the same element type through deque().
 */
public interface DequeSource<T> {
    Maybe<T> deque();
}
