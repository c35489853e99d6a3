/*
 * Concrete moneyAuthLoginStatus parameter whose value is always Success.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class MoneyAuthLoginStatusSuccess extends MoneyAuthLoginStatusParam {
    @Override
    public final String getValue() {
        return "Success";
    }
}
