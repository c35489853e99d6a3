/*
 * Joins CapacityQueue with the Subscription type from the reactive package.
 */
package app.util.queue;

import reactive.Subscription;

public interface DeferredQueue<T> extends CapacityQueue<T>, Subscription {
}
