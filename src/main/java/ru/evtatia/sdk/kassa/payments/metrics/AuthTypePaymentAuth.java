/*
 * Concrete authType parameter whose value is always paymentAuth.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class AuthTypePaymentAuth extends AuthTypeParam {

    @Override
    public final String getValue() {
        return "paymentAuth";
    }
}
