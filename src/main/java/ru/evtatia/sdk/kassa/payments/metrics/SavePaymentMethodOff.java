/*
 * Concrete savePaymentMethod parameter whose value is always off.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class SavePaymentMethodOff extends SavePaymentMethodParam {

    @Override
    public final String getValue() {
        return "off";
    }
}
