/*
 * Concrete tokenizeScheme parameter whose value is always customer-id-linked-card-cvc.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class TokenizeSchemeCustomerIdLinkedCardCvc extends TokenizeSchemeParam {
    @Override
    public final String getValue() {
        return "customer-id-linked-card-cvc";
    }
}
