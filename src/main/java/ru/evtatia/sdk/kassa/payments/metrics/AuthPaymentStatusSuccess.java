/*
 * Concrete authPaymentStatus parameter whose value is always Success.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class AuthPaymentStatusSuccess extends AuthPaymentStatusParam {
    @Override
    public final String getValue() {
        return "Success";
    }
}
