/*
 * Builds an rtm client DataSender from a ServiceReporterImpl and a ReporterDescriptor that carries
 * the sender name and the dry-run flag, then keeps it.
 */
package app.metrics.report;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public class DataSenderReporter implements Reporter {

    private final DataSender dataSender;

    /**
     * Takes a prebuilt holder, so package code can supply its own DataSender.
     */
    DataSenderReporter(DataSenderHolder holder) {
        dataSender = holder.getDataSender();
    }

    public DataSenderReporter(ReporterContext context, String dataSenderName,
                              boolean dryRunDataSender) {
        this(new DataSenderHolder(new DataSender(
                new ServiceReporterImpl(context),
                new ReporterDescriptor(dataSenderName, dryRunDataSender)
        )));
    }
}
