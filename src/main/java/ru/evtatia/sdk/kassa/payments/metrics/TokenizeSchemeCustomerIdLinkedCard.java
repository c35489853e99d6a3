/*
 * Concrete tokenizeScheme parameter whose value is always customer-id-linked-card.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeCustomerIdLinkedCard extends TokenizeSchemeParam {
    @Override
    public final String getValue() {
        return "customer-id-linked-card";
    }
}
