/*
 * Concrete moneyAuthLoginScheme parameter whose value is always moneyAuthSdk.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class MoneyAuthLoginSchemeSdk extends MoneyAuthLoginSchemeParam {
    @Override
    public final String getValue() {
        return "moneyAuthSdk";
    }
}
