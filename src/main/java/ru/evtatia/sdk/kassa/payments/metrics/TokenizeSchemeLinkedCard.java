/*
 * Concrete tokenizeScheme parameter whose value is always linked-card.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeLinkedCard extends TokenizeSchemeParam {

    @Override
    public final String getValue() {
        return "linked-card";
    }
}
