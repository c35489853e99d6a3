/*
 * Implements the rtm service DefaultValuesProvider and is built from a SenderConfig.
 */
package app.metrics.report;

import com.yandex.metrica.rtm.service.DefaultValuesProvider;

class MetricaDefaultValuesProvider implements DefaultValuesProvider {

    MetricaDefaultValuesProvider(SenderConfig config) {
    }
}
