/*
 * Reporter contract that records a string, a list or a boolean flag under a key.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

import java.util.List;

public interface MetricsReporter {

    void putParam(String key, String value);

    void putParamList(String key, List value);

    void putFlag(String key, boolean value);
}
