/*
 * Concrete moneyAuthLoginStatus parameter whose value is always Canceled.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class MoneyAuthLoginStatusCanceled extends MoneyAuthLoginStatusParam {
    @Override
    public final String getValue() {
        return "Canceled";
    }
}
