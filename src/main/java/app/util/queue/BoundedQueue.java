/*
 * Joins CapacityQueue with RxJava Disposable, so one object both queues and disposes.
 */
package app.util.queue;

import io.reactivex.disposables.Disposable;

public interface BoundedQueue<T> extends CapacityQueue<T>, Disposable {
}
