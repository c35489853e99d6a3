/*
 * Marker interface with no methods, implemented by DataSenderReporter.
 */
package app.metrics.report;

public interface Reporter {
}
