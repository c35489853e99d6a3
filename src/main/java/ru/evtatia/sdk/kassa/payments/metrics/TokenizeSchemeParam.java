/*
 * Fixes the final key tokenizeScheme; subclasses supply only the value.
 */
package ru.evtatia.sdk.kassa.payments.metrics;

public abstract class TokenizeSchemeParam extends MetricsParam {

    @Override
    public final String getKey() {
        return "tokenizeScheme";
    }
}
