/*
 * Concrete tokenizeScheme parameter whose value is always sbp.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeSbp extends TokenizeSchemeParam {
    @Override
    public final String getValue() {
        return "sbp";
    }
}
