/*
 * Marker interface with no methods, taken as input by the reporter constructors.
 */
package app.metrics.report;

public interface ReporterContext {
}
