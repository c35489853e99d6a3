/*
 * Implements the rtm client's CrashesDirectoryProvider and is built from a CrashConfig.
 */
package app.metrics.report;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class MetricaCrashesDirectoryProvider implements CrashesDirectoryProvider {

    public MetricaCrashesDirectoryProvider(CrashConfig config) {
    }
}
