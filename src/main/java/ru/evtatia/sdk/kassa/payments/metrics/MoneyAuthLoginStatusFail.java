/*
 * Concrete moneyAuthLoginStatus parameter whose value is always Fail.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class MoneyAuthLoginStatusFail extends MoneyAuthLoginStatusParam {
    @Override
    public final String getValue() {
        return "Fail";
    }
}
