package app.util.queue;

import io.reactivex.Flowable;

/**
 * Exposes a Flowable of the same element type through queue().
 */
public interface QueueSource<T> {
    Flowable<T> queue();
}
