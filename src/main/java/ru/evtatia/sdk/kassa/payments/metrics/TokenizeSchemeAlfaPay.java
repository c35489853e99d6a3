/*
 * Concrete tokenizeScheme parameter whose value is always alfa-pay.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeAlfaPay extends TokenizeSchemeParam {
    @Override
    public final String getValue() {
        return "alfa-pay";
    }
}
