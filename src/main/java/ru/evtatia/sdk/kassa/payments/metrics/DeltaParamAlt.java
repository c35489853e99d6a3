/*
 * Reports the key delta with a double that String.valueOf converts once, in the constructor; for
 * example, 0.25 becomes "0.25" and 3 becomes "3.0".
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class DeltaParamAlt extends MetricsParam {

    public final String deltaValue;

    public DeltaParamAlt(double deltaValue) {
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
