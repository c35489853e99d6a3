/*
 * Concrete savePaymentMethod parameter whose value is always on.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class SavePaymentMethodOn extends SavePaymentMethodParam {

    @Override
    public final String getValue() {
        return "on";
    }
}
