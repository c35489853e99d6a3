package app.util.queue;

import ph0.g_2;

/**
 * Exposes a g_2 of the same element type through queue().
 */
public interface QueueSource<T> {
    g_2<T> queue();
}
