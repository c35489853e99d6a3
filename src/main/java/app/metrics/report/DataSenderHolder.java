/*
 * Carries one rtm client DataSender into DataSenderReporter's package-private constructor.
 */
package app.metrics.report;

import com.yandex.metrica.rtm.client.DataSender;

class DataSenderHolder {

    private final DataSender dataSender;

    public DataSenderHolder(DataSender dataSender) {
        this.dataSender = dataSender;
    }

    public DataSender getDataSender() {
        return dataSender;
    }
}
