/*
 * One-method hook for stopping work; what cancel stops is left to implementers.
 */
package functions;

public interface Cancelable {
    void cancel();
}
