/*
 * Metrics parameter that pairs the fixed key alfaPayConfirmationStatus with the constant value
 * Success.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class AlfaPayConfirmationStatusParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "alfaPayConfirmationStatus";
    }

    @Override
    public final String getValue() {
        return "Success";
    }
}
