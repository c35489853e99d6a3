/*
 * RxJava FlowableSubscriber that also answers accept(data) with a boolean.
 */
package app.util.queue;

import io.reactivex.FlowableSubscriber;

public interface FilterableQueue<T> extends FlowableSubscriber<T> {
    boolean accept(T data);
}
