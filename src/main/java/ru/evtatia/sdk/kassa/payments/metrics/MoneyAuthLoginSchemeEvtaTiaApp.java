/*
 * Concrete moneyAuthLoginScheme parameter whose value is always evtatiaApp.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public final class MoneyAuthLoginSchemeEvtaTiaApp extends MoneyAuthLoginSchemeParam {
    @Override
    public final String getValue() {
        return "evtatiaApp";
    }
}
