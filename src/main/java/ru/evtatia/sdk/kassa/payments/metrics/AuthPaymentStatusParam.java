/*
 * Fixes the final key authPaymentStatus; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class AuthPaymentStatusParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "authPaymentStatus";
    }
}
