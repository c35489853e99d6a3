package app.util.queue;

import ph0.i_2;

/**
 * Exposes an i_2 of the same element type through deque().
 */
public interface DequeSource<T> {
    i_2<T> deque();
}
