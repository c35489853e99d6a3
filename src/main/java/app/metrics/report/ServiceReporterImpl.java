/*
 * Implements the rtm client's IServiceReporter; DataSenderReporter passes one into each
 * DataSender.
 */
package app.metrics.report;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class ServiceReporterImpl implements IServiceReporter {

    public ServiceReporterImpl(ReporterContext context) {
    }
}
