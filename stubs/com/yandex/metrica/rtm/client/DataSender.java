// Stand-in for the AppMetrica RTM library (com.yandex.metrica.rtm, not served by the registry)
package com.yandex.metrica.rtm.client;

/** Sends data through a service reporter, under a reporter descriptor. */
public class DataSender {

    private final IServiceReporter serviceReporter;
    private final ReporterDescriptor reporterDescriptor;

    public DataSender(IServiceReporter serviceReporter, ReporterDescriptor reporterDescriptor) {
        this.serviceReporter = serviceReporter;
        this.reporterDescriptor = reporterDescriptor;
    }

    public IServiceReporter getServiceReporter() {
        return serviceReporter;
    }

    public ReporterDescriptor getReporterDescriptor() {
        return reporterDescriptor;
    }
}
