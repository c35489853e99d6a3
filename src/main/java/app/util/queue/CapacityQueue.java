/*
 * Adds remainingCapacity to Queue; it takes a count and returns an int.
 */
package app.util.queue;

public interface CapacityQueue<T> extends Queue<T> {
    int remainingCapacity(int count);
}
