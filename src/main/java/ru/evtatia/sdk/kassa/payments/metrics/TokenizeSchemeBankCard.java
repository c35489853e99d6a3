/*
 * Concrete tokenizeScheme parameter whose value is always bank-card.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeBankCard extends TokenizeSchemeParam {
    @Override
    public final String getValue() {
        return "bank-card";
    }
}
