/*
 * Fixes the final key moneyAuthLoginStatus; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class MoneyAuthLoginStatusParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "moneyAuthLoginStatus";
    }
}
