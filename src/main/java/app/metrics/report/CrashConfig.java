package app.metrics.report;

/**
 * Settings of crash reporting that the reporters of this package are built from; the directory provider takes it.
 */
public class CrashConfig {
}
