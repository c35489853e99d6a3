/*
 * Takes a primitive long, so callers avoid boxing to Long each call.
 */
package functions;

public interface LongConsumer {
    void accept(long t);
}
