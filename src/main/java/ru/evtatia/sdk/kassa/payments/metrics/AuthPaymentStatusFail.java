/*
 * Concrete authPaymentStatus parameter whose value is always Fail.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class AuthPaymentStatusFail extends AuthPaymentStatusParam {
    @Override
    public final String getValue() {
        return "Fail";
    }
}
