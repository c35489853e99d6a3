/*
 * Implements DataReporter around an rtm service EventToReporterProxy, which is either passed in
 * directly or built from configuration.
 */
package app.metrics.report;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventToReporterProxy;

import java.util.concurrent.Executor;

public class EventDataReporter implements DataReporter {

    private final EventToReporterProxy proxy;

    EventDataReporter(EventToReporterProxy eventToReporterProxy) {
        proxy = eventToReporterProxy;
    }

    /**
     * The crash config feeds a crashes-directory provider and the sender config feeds a
     * default-values provider. Both go into the proxy together with the context and the executor.
     */
    public EventDataReporter(CrashConfig config, Context context, Executor executor,
                             SenderConfig senderConfig) {
        this(new EventToReporterProxy(
                new MetricaCrashesDirectoryProvider(config),
                context,
                executor,
                new MetricaDefaultValuesProvider(senderConfig)
        ));
    }

    @Override
    public void reportData(Bundle data) {
        try {
            EventToReporterProxy eventProxy = this.proxy;
        } catch (Throwable ignored) {
        }
    }
}
