/*
 * Concrete tokenizeScheme parameter whose value is always sber-pay.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeSberPay extends TokenizeSchemeParam {

    @Override
    public final String getValue() {
        return "sber-pay";
    }
}
