/*
 * Concrete linkedCardType parameter whose value is always BankCard.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class LinkedCardTypeBankCard extends LinkedCardTypeParam {

    @Override
    public final String getValue() {
        return "BankCard";
    }
}
