/*
 * Concrete tokenizeScheme parameter whose value is always recurring-card.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeRecurringCard extends TokenizeSchemeParam {

    @Override
    public final String getValue() {
        return "recurring-card";
    }
}
