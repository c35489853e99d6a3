/*
 * Fixes the final key savePaymentMethod; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class SavePaymentMethodParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "savePaymentMethod";
    }
}
