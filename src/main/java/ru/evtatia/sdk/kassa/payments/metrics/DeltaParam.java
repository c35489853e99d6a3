/*
 * Reports the key delta with the given double, turned into text once at construction by
 * String.valueOf; for example, 1.5 gives "1.5" and 2 gives "2.0".
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class DeltaParam extends MetricsParam {
    public final String deltaValue;

    public DeltaParam(double deltaValue) {
        this.deltaValue = String.valueOf(deltaValue);
    }

    @Override
    public final String getKey() {
        return "delta";
    }

    @Override
    public final String getValue() {
        return deltaValue;
    }
}
