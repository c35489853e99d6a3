/*
 * Contract for reporting a message together with the Throwable it describes.
 */
package app.metrics.report;

public interface ExceptionReporter {

    void reportException(String message, Throwable error);
}
