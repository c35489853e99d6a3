/*
 * Concrete linkedCardType parameter whose value is always Wallet.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class LinkedCardTypeWallet extends LinkedCardTypeParam {

    @Override
    public final String getValue() {
        return "Wallet";
    }
}
