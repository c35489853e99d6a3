package app.metrics.report;

/**
 * Settings of the event sender that EventDataReporter hands to its default values provider.
 */
public class SenderConfig {
}
