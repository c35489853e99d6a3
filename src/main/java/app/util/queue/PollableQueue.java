/*
 * Redeclares poll() without the checked exceptions that Queue.poll() declares.
 */
package app.util.queue;

public interface PollableQueue<T> extends Queue<T> {
    @Override
    T poll();
}
