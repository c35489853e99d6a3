/*
 * Fixes the final key moneyAuthLoginScheme; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class MoneyAuthLoginSchemeParam extends MetricsParam {
    @Override
    public final String getKey() {
        return "moneyAuthLoginScheme";
    }
}
