/*
 * Metrics parameter that pairs the fixed key sberPayConfirmationStatus with the constant value
 * Success.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class SberPayConfirmationStatusParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "sberPayConfirmationStatus";
    }

    @Override
    public final String getValue() {
        return "Success";
    }
}
